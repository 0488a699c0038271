/*
 * Holds one feedback record together with app and device fields named like the u_info columns; all
 * fields are public and mutable.
 */
package com.health.aimanager.iwenyan.models;

public class FeedBackItemModel {
    public String aName;
    public String channel;
    public String dId;
    public String everyDayStartTime;
    public String firstLinkTime;
    public Integer id;
    public String pName;
    public String userContent;
    public String userInfo;
    public String userKind;
    public String verCode;
    public String verName;

    public FeedBackItemModel() {
    }

    /**
     * Parameters follow the alphabetical order of the names, so the Integer id comes sixth, after
     * firstLinkTime. The other eleven are Strings, so a misplaced argument among them compiles
     * without error.
     */
    public FeedBackItemModel(String aName, String channel, String dId, String everyDayStartTime, String firstLinkTime, Integer id, String pName, String userContent, String userInfo, String userKind, String verCode, String verName) {
        this.aName = aName;
        this.channel = channel;
        this.dId = dId;
        this.everyDayStartTime = everyDayStartTime;
        this.firstLinkTime = firstLinkTime;
        this.id = id;
        this.pName = pName;
        this.userContent = userContent;
        this.userInfo = userInfo;
        this.userKind = userKind;
        this.verCode = verCode;
        this.verName = verName;
    }
}
