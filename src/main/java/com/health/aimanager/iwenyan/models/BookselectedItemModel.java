/*
 * Mutable counterpart of BookDetailModel with public fields and no declared constructor, so a new
 * instance has every field null.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class BookselectedItemModel {
    /**
     * A String here, unlike the int id of BookDetailModel, so it may be null or non-numeric.
     */
    public String id;
    /**
     * Each entry can produce its own JsonObject through BookselectedAttrModel.toJsonObject.
     */
    public List<BookselectedAttrModel> attr;
    public String allBook;
    public String allCount;
    public String end;
    public String endNote;
    public String first;
    public String firstNote;
    public String middle1;
    public String middle10;
    public String middle10Note;
    public String middle1Note;
    public String middle2;
    public String middle2Note;
    public String middle3;
    public String middle3Note;
    public String middle4;
    public String middle4Note;
    public String middle5;
    public String middle5Note;
    public String middle6;
    public String middle6Note;
    public String middle7;
    public String middle7Note;
    public String middle8;
    public String middle8Note;
    public String middle9;
    public String middle9Note;
    public String rhetoric;
    public String scene;
    public String structure;
    public String keyName;
    public String keyType;

}
