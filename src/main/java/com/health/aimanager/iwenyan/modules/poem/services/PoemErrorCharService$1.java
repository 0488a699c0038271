/*
 * Captures List<Map<String, Object>> for Gson when ErrorCharLoader parses the unpacked JSON text.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

class PoemErrorCharService$1 extends TypeToken<List<Map<String, Object>>> {
    public PoemErrorCharService$1() {
    }
        }
