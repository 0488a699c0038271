/*
 * Captures the type List<String> so Gson can deserialize a JSON string array.
 */
package com.health.aimanager.iwenyan.services;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class PendingPoemListType extends TypeToken<List<String>> {
    public PendingPoemListType() {
    }
}
