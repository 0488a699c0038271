/*
 * Wraps a single BookselectedItemModel in result, which the no-argument constructor leaves null.
 */
package com.health.aimanager.iwenyan.models;

public class BookselectedModel {
    public BookselectedItemModel result;

    public BookselectedModel() {
    }

    public BookselectedModel(BookselectedItemModel result) {
        this.result = result;
    }
}
