/*
 * Immutable holder of one book's detail text: every field is final and set once by the single
 * constructor, with no setters and no no-argument constructor. It has the same field names as
 * BookselectedItemModel, but here id is a primitive int and there is no attr list.
 */
package com.health.aimanager.iwenyan.models;

public class BookDetailModel {
    /**
     * Primitive int, so it can never be null; an id held as a String must be parsed before
     * construction.
     */
    public final int id;
    public final String allBook;
    public final String allCount;
    public final String end;
    public final String endNote;
    public final String first;
    public final String firstNote;
    public final String middle1;
    public final String middle10;
    public final String middle10Note;
    public final String middle1Note;
    public final String middle2;
    public final String middle2Note;
    public final String middle3;
    public final String middle3Note;
    public final String middle4;
    public final String middle4Note;
    public final String middle5;
    public final String middle5Note;
    public final String middle6;
    public final String middle6Note;
    public final String middle7;
    public final String middle7Note;
    public final String middle8;
    public final String middle8Note;
    public final String middle9;
    public final String middle9Note;
    public final String rhetoric;
    public final String scene;
    public final String structure;
    public final String keyName;
    public final String keyType;

    /**
     * Parameters follow the alphabetical order of the names, not numeric order, so middle10 and
     * middle10Note sit between middle1 and middle1Note: arguments 8 to 11 are middle1, middle10,
     * middle10Note, middle1Note. The 31 strings after id all share one type, so passing two in the
     * wrong order compiles without error and stores text in the wrong field.
     */
    public BookDetailModel(int id, String allBook, String allCount, String end, String endNote, String first, String firstNote, String middle1, String middle10, String middle10Note, String middle1Note, String middle2, String middle2Note, String middle3, String middle3Note, String middle4, String middle4Note, String middle5, String middle5Note, String middle6, String middle6Note, String middle7, String middle7Note, String middle8, String middle8Note, String middle9, String middle9Note, String rhetoric, String scene, String structure, String keyName, String keyType) {
        this.id = id;
        this.allBook = allBook;
        this.allCount = allCount;
        this.end = end;
        this.endNote = endNote;
        this.first = first;
        this.firstNote = firstNote;
        this.middle1 = middle1;
        this.middle10 = middle10;
        this.middle10Note = middle10Note;
        this.middle1Note = middle1Note;
        this.middle2 = middle2;
        this.middle2Note = middle2Note;
        this.middle3 = middle3;
        this.middle3Note = middle3Note;
        this.middle4 = middle4;
        this.middle4Note = middle4Note;
        this.middle5 = middle5;
        this.middle5Note = middle5Note;
        this.middle6 = middle6;
        this.middle6Note = middle6Note;
        this.middle7 = middle7;
        this.middle7Note = middle7Note;
        this.middle8 = middle8;
        this.middle8Note = middle8Note;
        this.middle9 = middle9;
        this.middle9Note = middle9Note;
        this.rhetoric = rhetoric;
        this.scene = scene;
        this.structure = structure;
        this.keyName = keyName;
        this.keyType = keyType;
    }


}
