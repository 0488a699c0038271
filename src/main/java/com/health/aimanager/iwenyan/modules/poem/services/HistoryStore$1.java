/*
 * Captures the generic type List<Map<String, Object>> for Gson; read once into
 * JsonUtils.mapListType.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class HistoryStore$1 extends TypeToken<List<Map<String, Object>>> {
    public HistoryStore$1() {
    }
}
