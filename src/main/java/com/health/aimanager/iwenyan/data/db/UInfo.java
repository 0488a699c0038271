/*
 * Plain holder of an Integer id and 23 string fields, with no methods or validation, so callers
 * read and write the public fields directly and any of them may be null.
 */
package com.health.aimanager.iwenyan.data.db;

public class UInfo {
    public Integer id;
    public String openId;
    public String uuid;
    public String dId;
    public String idfa;
    public String idfv;
    public String channel;
    public String firstLinkTime;
    public String verCode;
    public String verName;
    public String bk1;
    public String bk2;
    public String bk3;
    public String bk4;
    public String bk5;
    public String vipid;
    public String wxios;
    public String nickname;
    public String iosId;
    public String aName;
    public String fullName;
    public String pName;
    public String pNumber;
    public String loginTime;
}
