/*
 * Captures List<String> for Gson; stored once as JsonUtils.stringListType.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HistoryStore$2 extends TypeToken<List<String>> {
    public HistoryStore$2() {
    }
}
