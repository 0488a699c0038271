/*
 * Pairs a title with a boxed length and prints both.
 */
package com.health.aimanager.iwenyan.models;

public class FinishBookContentItem {

    public String title;
    public Integer length;

    public FinishBookContentItem(String title, Integer length) {
        this.title = title;
        this.length = length;
    }

    @Override
    public final String toString() {
        // Example: title "A" with length 3 gives Item{title: A, length: 3}; a null field prints as
        // null.
        return "Item{" +
                "title: " + this.title + ", " +
                "length: " + this.length +
                "}";
    }
}
