/*
 * Pairs a cate label with a string list, both null under the no-argument constructor; it has the
 * same shape as Category.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class TitleModel {
    public String cate;
    public List<String> list;

    public TitleModel() {
    }

    public TitleModel(String cate, List<String> list) {
        this.cate = cate;
        this.list = list;
    }
}
