/*
 * Holds a category label, its list of strings and an attrList of maps, and turns the label and
 * list into a Gson JsonObject.
 */
package com.health.aimanager.iwenyan.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public class BookselectedAttrModel {
    public String cate;

    public List<String> list;

    public List<Map<String, Object>> attrList;

    public BookselectedAttrModel() {
    }

    public BookselectedAttrModel(String cate, List<String> list) {
        this.cate = cate;
        this.list = list;
    }

    /**
     * Writes only cate and list; attrList is left out. Example: cate "a" with list ["x","y"] gives
     * {"cate":"a","list":["x","y"]}, and a null cate or list is stored as JSON null.
     */
    public final JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cate", cate); // 添加 cate 属性
        if (list != null) {
            JsonArray jsonArray = new JsonArray();
            for (String item : list) {
                jsonArray.add(item); // 添加 list 中的每个元素到 JsonArray
            }
            jsonObject.add("list", jsonArray); // 添加 list 到 JsonObject
        } else {
            jsonObject.add("list", null); // 如果 list 为 null，则添加为 null
        }
        return jsonObject;
    }
}
