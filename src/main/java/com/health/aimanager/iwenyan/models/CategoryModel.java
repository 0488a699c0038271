/*
 * Wraps a list of CategoryItemModel in result, which is null under the no-argument constructor.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class CategoryModel {
    public List<CategoryItemModel> result;

    public CategoryModel() {
    }

    public CategoryModel(List<CategoryItemModel> result) {
        this.result = result;
    }
}
