/*
 * Collects the enum constants declared by type, leaving out every other declared field, and
 * returns them as a Field array already made accessible. As a PrivilegedAction, it does all of
 * this reflective work when run() is invoked.
 */
package app.json;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

/** Reflects on the enum fields and marks them as accessible. */
public final class EnumFieldsAction implements PrivilegedAction {
    public final Class type;

    public EnumFieldsAction(Class type) {
        this.type = type;
    }

    @Override
    public Object run() {
        final Field[] fields = type.getDeclaredFields();
        final ArrayList enumFields = new ArrayList(fields.length);
        for (Field field : fields) {
            if (field.isEnumConstant()) {
                enumFields.add(field);
            }
        }
        // A type with no enum constants yields an empty array.
        final Field[] result = (Field[]) enumFields.toArray(new Field[0]);
        AccessibleObject.setAccessible(result, true);
        return result;
    }
}
