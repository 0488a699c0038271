/*
 * Each hidden member is looked up once, when the class loads, and kept in a static final field.
 * Every lookup catches any Throwable and yields null, so callers must null-check before use.
 * Methods are searched on ActivityThread and fields on Activity, with setAccessible applied. The
 * relaunch method is looked up only on API 26 and 27 and is null on every other level.
 */
package app.baseactivity;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The hidden framework members an activity relaunch reaches by reflection below API 28. Each is
 * null when this platform lacks it.
 */
public final class ReflectionHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Must stay above the method fields. Static initialisers run in order and findMethod reads
     * this field, so moving it lower would make every method lookup return null.
     */
    public static final Class activityThreadClass = findClass("android.app.ActivityThread");
    /** Activity.mMainThread: the activity thread that holds the activity's record. */
    public static final Field clientRecordField = findField("mMainThread");
    /** Activity.mToken. */
    public static final Field tokenField = findField("mToken");
    /** ActivityThread.performStopActivity with three parameters. */
    public static final Method primaryField = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    /** ActivityThread.performStopActivity with two parameters. */
    public static final Method fallbackField = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** ActivityThread.requestRelaunchActivity, the relaunch API 26 and 27 need. */
    public static final Method performRestartMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? findMethod("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
                    int.class, boolean.class, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class findClass(String name) {
        try {
            // Class.forName also initialises the class; any failure, not only
            // ClassNotFoundException, gives null.
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            // getDeclaredField searches only Activity's own fields, not those of its superclasses.
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            // getDeclaredMethod needs the exact parameter types; that is how the two
            // performStopActivity overloads are told apart.
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
