/*
 * Envelope of a numeric code, a list of FeedBackItemModel and a message; code is boxed and may be
 * null.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class FeedBackModel {
    public Integer code;
    public List<FeedBackItemModel> data;
    public String message;

    public FeedBackModel() {
    }

    public FeedBackModel(Integer code, List<FeedBackItemModel> data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
