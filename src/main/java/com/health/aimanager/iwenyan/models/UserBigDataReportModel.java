/*
 * Wraps a report reply: an Integer code, a message and a list of item records, which can be set
 * directly or through the three-argument constructor.
 */
package com.health.aimanager.iwenyan.models;

import java.util.List;

public class UserBigDataReportModel {
    public Integer code;
    public List<UserBigDataReportItemModel> data;
    public String message;

    public UserBigDataReportModel() {}

    public UserBigDataReportModel(Integer code, List<UserBigDataReportItemModel> data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }
}
