/*
 * Wraps a list of BookCategoryItemModel in the field result, which stays null under the
 * no-argument constructor.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class BookCategoryModel {
    public List<BookCategoryItemModel> result;

    public BookCategoryModel() {
    }

    public BookCategoryModel(List<BookCategoryItemModel> result) {
        this.result = result;
    }
}
