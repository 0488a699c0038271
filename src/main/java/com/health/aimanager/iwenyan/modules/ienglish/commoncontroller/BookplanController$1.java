/*
 * Gson type token that captures List<String>, so Gson can read a JSON array into a list of
 * strings.
 */
package com.health.aimanager.iwenyan.modules.ienglish.commoncontroller;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookplanController$1 extends TypeToken<List<String>> {
    public BookplanController$1() {}
}
