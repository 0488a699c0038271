/*
 * Captures List<Object> for Gson; instantiated by JsonUtils.readStringList on each call.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class HistoryStore$3 extends TypeToken<List<Object>> {
    public HistoryStore$3() {
    }
    }
