/*
 * Looks up Throwable's public addSuppressed method that takes one Throwable, once, during class
 * initialization. It scans Throwable.class.getMethods() for that name with exactly one parameter
 * of that type. The first match, or null when none is found, is stored in addSuppressedMethod for
 * reflective callers to invoke.
 */
package app.util.reflect;

import app.poem.util.AppHelper;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression extends Object {

  static {
    Method throwableMethods[] = Throwable.class.getMethods();
    AppHelper.checkNotNullMessage(throwableMethods, "throwableMethods");
    int length;
    Method it;
    Class p;
    length = throwableMethods.length;
    it = null;
    // 查找 addSuppressed(Throwable)，找不到时为 null
    for (int i = 0; i < length; i++) {
      Method candidate = throwableMethods[i];
      // p is reset on every pass so a candidate with a different parameter count never reuses an
      // earlier type.
      p = null;

      if (AppHelper.equalsNullable(candidate.getName(), "addSuppressed")) {
        Class parameterTypes[] = candidate.getParameterTypes();
        AppHelper.checkNotNullMessage(parameterTypes, "it.parameterTypes");
        if (parameterTypes.length == 1)
          p = parameterTypes[0];
        // equalsNullable accepts a null p, which here means the candidate did not have exactly one
        // parameter.
        if (AppHelper.equalsNullable(p, Throwable.class)) {
          it = candidate;
          break;
        }
      }
    }

    addSuppressedMethod = ((it));

    length = throwableMethods.length;
    for (int k = 0; k < length
        && !AppHelper.equalsNullable(throwableMethods[k].getName(), "getSuppressed"); k++) {
    }
  }

  /**
   * Null when no matching method was found, so callers must check it before invoking.
   */
  public static final Method addSuppressedMethod;

}
