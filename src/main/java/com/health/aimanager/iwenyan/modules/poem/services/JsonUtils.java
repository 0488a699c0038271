/*
 * Static helpers that turn loosely typed Gson output into ints, strings and lists. Two readers
 * parse JSON lists stored under a key via AppUiHelper.getString2. Each reader falls back to an
 * empty list or zero instead of throwing, so a missing, empty or malformed stored value behaves
 * like no data.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.poem.util.AppUiHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class JsonUtils {

    public static final Gson gson = new Gson();

    /**
     * Type tokens are built once at class load and shared, like the gson instance the readers
     * reuse.
     */
    public static final Type mapListType = new HistoryStore$1().getType();

    public static final Type stringListType = new HistoryStore$2().getType();

    public static int toInt(Object value) {
        if (value instanceof Number) {
            // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
            return (int) Math.round(((Number) value).doubleValue());
        }
        if (value instanceof String) {
            long rounded;
            try {
                rounded = Math.round(Double.parseDouble((String) value));
            } catch (NumberFormatException e) {
                // Unparseable text such as "abc" yields 0, the same result as null or any other
                // type.
                return 0;
            }
            return (int) rounded;
        }
        return 0;
    }

    public static ArrayList toMapList(Object value) {
        ArrayList result = new ArrayList<>();
        if (value instanceof List) {
            for (Object element : (List) value) {
                // Non-map elements are dropped, so the result may be shorter than the input list.
                if (element instanceof Map) {
                    result.add((Map) element);
                }
            }
        }

        return result;
    }

    public static String toText(Object value) {
        return value != null ? String.valueOf(value) : "";
    }

    public static List readMapList(String key) {
        String json = AppUiHelper.getString2(key, null);
        // A parse exception and a JSON literal null both end in a fresh empty list.
        if (json != null && !json.isEmpty()) {
            try {
                List parsed = (List) gson.fromJson(json, TypeToken.get(mapListType));
                if (parsed == null) {
                    return new ArrayList();
                } else {
                    return parsed;
                }
            } catch (Exception e) {
                return new ArrayList();
            }
        } else {
            return new ArrayList();
        }
    }

    public static ArrayList readStringList(String key) {
        String json = AppUiHelper.getString2(key, null);
        if (json != null && !json.isEmpty()) {
            try {
                // Parses as List<Object>, so numbers and booleans are accepted and stringified.
                // Gson reads untyped numbers as Double, so a stored [1, "a"] yields ["1.0", "a"].
                Type type = new HistoryStore$3().getType();
                List parsed = (List) gson.fromJson(json, TypeToken.get(type));
                ArrayList result = new ArrayList<>();
                if (parsed != null) {
                    for (Object element : parsed) {
                        result.add(String.valueOf(element));
                    }
                }

                return result;
            } catch (Exception e) {
                return new ArrayList();
            }
        } else {
            return new ArrayList();
        }
    }
}
