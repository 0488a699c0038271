/*
 * Reads the pending-poem list stored as a JSON string under "poem_open_pending" and converts it
 * with the shared Gson and PendingPoemListType's List<String> type. It returns null when nothing
 * is stored or when reading or parsing throws, so callers must handle null.
 */
package com.health.aimanager.iwenyan.services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.poem.util.AppUiHelper;

import java.lang.reflect.Type;
import java.util.List;

public abstract class PendingPoemStore {
    public static final Gson gson = new Gson();

    public static List loadPendingPoems() {
        try {
            String rawPoems = AppUiHelper.getString("poem_open_pending", null);
            if (rawPoems != null) {
                Type t = new PendingPoemListType().getType();
                return (List) gson.fromJson(rawPoems, TypeToken.get(t));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
