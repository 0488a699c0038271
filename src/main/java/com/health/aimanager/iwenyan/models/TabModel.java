/*
 * Pairs a boxed id with a title; the no-argument constructor leaves both null.
 */
package com.health.aimanager.iwenyan.models;

public class TabModel {
    public Integer id;
    public String title;

    public TabModel() {
    }

    public TabModel(Integer id, String title) {
        this.id = id;
        this.title = title;
    }
}
