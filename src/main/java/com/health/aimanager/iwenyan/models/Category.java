/*
 * Pairs a label with a string list; unlike TitleModel it has no no-argument constructor.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class Category {
    public String cate;
    public List<String> list;

    public Category(String cate, List<String> list) {
        this.cate = cate;
        this.list = list;
    }
}
