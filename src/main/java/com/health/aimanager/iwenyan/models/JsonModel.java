/*
 * Wraps a list of Category objects and offers only a constructor that takes that list.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class JsonModel {
    public List<Category> categories;

    public JsonModel(List<Category> categories) {
        this.categories = categories;
    }
}
