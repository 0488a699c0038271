/*
 * Immutable record of one word book: its subject, group, name, user and code, plus bookCount and
 * isEnabled, both held as strings. All fields are final and are set by the one constructor in
 * declaration order.
 */
package com.health.aimanager.iwenyan.models;

public class WordKeyModel {
    public final int id;
    public final String subjectName;
    public final String bookGroupName;
    public final String bookName;
    public final String bookUser;
    public final String bookCode;
    public final String bookCount;
    public final String isEnabled;

    public WordKeyModel(int id, String subjectName, String bookGroupName, String bookName, String bookUser, String bookCode, String bookCount, String isEnabled) {
        this.id = id;
        this.subjectName = subjectName;
        this.bookGroupName = bookGroupName;
        this.bookName = bookName;
        this.bookUser = bookUser;
        this.bookCode = bookCode;
        this.bookCount = bookCount;
        this.isEnabled = isEnabled;
    }
}
