/*
 * Plain data holder for one report record: an Integer id plus strings for times, device and app
 * details, channel, nickname, three numbered codingKey/codingStr/codingContent sets and five
 * bigdata slots. Every field is public and mutable, and there is only the default constructor, so
 * any field not set stays null.
 */
package com.health.aimanager.iwenyan.models;

public class UserBigDataReportItemModel {
    public Integer id;
    public String actionTime;
    public String aName;
    public String pName;
    public String channel;
    public String openId;
    public String iosid;
    public String wxios;
    public String idfa;
    public String uuid;
    public String idfv;
    public String systemVer;
    public String deviceModel;
    public String dId;
    public String verName;
    public String verCode;
    public String loginTime;
    public String firstLinkTime;
    public String everyDayStartTime;
    public String codingKey;
    public String codingStr;
    public String codingContent;
    public String codingKey1;
    public String codingStr1;
    public String codingContent1;
    public String codingKey2;
    public String codingStr2;
    public String codingContent2;
    public String nickname;
    public String bigdata1;
    public String bigdata2;
    public String bigdata3;
    public String bigdata4;
    public String bigdata5;
    public String vipid;
}
