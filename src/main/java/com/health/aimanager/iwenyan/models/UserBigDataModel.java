/*
 * Envelope of a boxed code, a list of UserBigDataItemModel and a message, shaped like
 * FeedBackModel.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class UserBigDataModel {
    public Integer code;
    public List<UserBigDataItemModel> data;
    public String message;

    public UserBigDataModel() {
    }

    public UserBigDataModel(Integer code, List<UserBigDataItemModel> data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
