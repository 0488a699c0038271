package com.health.aimanager.iwenyan.models;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Static helpers that treat a missing key and an explicit JSON null the same way.
 */
public class JsonUtil {

    // 私有构造函数，防止实例化
    private JsonUtil() {
    }

    /**
     * 检查 JsonObject 中是否存在 non-null 的对应 key 的 value 属性
     * @param jsonObject 要检查的 JsonObject
     * @param key 要检查的 key
     * @return 如果存在 non-null 的 value 属性，返回 true；否则返回 false
     */
    public static boolean hasNonNullValue(JsonObject jsonObject, String key) {
        // 检查传入的 jsonObject 是否为 null
        if (jsonObject == null) {
            return false; // 如果 jsonObject 为 null，直接返回 false
        }

        // 从 jsonObject 中获取对应的 key 的 value
        JsonElement element = jsonObject.get(key);
        // 检查 element 是否存在且不是 JsonNull
        return element != null && !(element instanceof JsonNull);
    }

    /**
     * 获取 JsonObject 中对应的 key 的 value 转换为 String 后的值
     * @param jsonObject 要检查的 JsonObject
     * @param key 要检查的 key
     * @return 如果存在 non-null 的 value 属性，返回转换为 String 后的值；如果 value 是 JsonNull 或 null，返回 null
     */
    public static String getStringValue(JsonObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }

        JsonElement element = jsonObject.get(key);
        if (element != null && !(element instanceof JsonNull)) {
            // Numbers and booleans come back in text form. A JSON object value makes getAsString
            // throw instead of returning null.
            return element.getAsString();
        }

        return null;
    }

    public static boolean has(JsonObject jsonObject, String key) {
        return hasNonNullValue(jsonObject, key);
    }

    public static String getString(JsonObject jsonObject, String key) {
        return getStringValue(jsonObject, key);
    }
}
