/*
 * Immutable, serializable record of one character-correction item, built from a parsed JSON row by
 * fromMap. fromMap turns every missing field into an empty string via JsonUtils.toText. It keeps
 * distractors only when the row holds a list.
 */
package com.health.aimanager.iwenyan.modules.poem.services;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final public class ErrorChar implements Serializable {
    public ErrorChar(String charText, String prefix, String suffix, ArrayList distractors, String tip, String source, String grade) {
        this.charText = charText;
        this.prefix = prefix;
        this.suffix = suffix;
        this.distractors = distractors;
        this.tip = tip;
        this.source = source;
        this.grade = grade;
    }

    public static ErrorChar fromMap(Map map) {
        ArrayList distractorList = new ArrayList<>();
        Object rawDistractors = map.get("distractors");
        // A missing or non-list distractors value yields an empty list rather than failing. Null
        // elements inside the list become the string "null" through String.valueOf.
        if (rawDistractors instanceof List) {
            for (Object entry : (List) rawDistractors) {
                distractorList.add(String.valueOf(entry));
            }
        }

        return new ErrorChar(JsonUtils.toText(map.get("char")), JsonUtils.toText(map.get("prefix")), JsonUtils.toText(map.get("suffix")), distractorList, JsonUtils.toText(map.get("tip")), JsonUtils.toText(map.get("source")), JsonUtils.toText(map.get("grade")));
    }

    final public String charText;
    final public String prefix;
    final public String suffix;
    final public ArrayList<String> distractors;
    final public String tip;
    final public String source;
    final public String grade;
}
