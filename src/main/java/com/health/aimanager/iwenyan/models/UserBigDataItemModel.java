/*
 * Holds one user record of app, device and login fields and declares no constructor, so every
 * field starts null. Its iosid is spelled in lower case, unlike the iosId column of u_info, which
 * matters when mapping one to the other by name.
 */
package com.health.aimanager.iwenyan.models;

public class UserBigDataItemModel {
    public String aName;
    public String channel;
    public String dId;
    public String everyDayStartTime;
    public String firstLinkTime;
    public Integer id;
    public String idfa;
    public String idfv;
    public String iosid;
    public String loginTime;
    public String nickname;
    public String openId;
    public String pName;
    public String uuid;
    public String verCode;
    public String verName;
    public String vipid;
    public String wxios;
}
