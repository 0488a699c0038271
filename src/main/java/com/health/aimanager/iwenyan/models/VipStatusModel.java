/*
 * Holds three strings for VIP state, all set together by the constructor; the fields are public
 * and not final, so they can still change afterwards.
 */
package com.health.aimanager.iwenyan.models;

public class VipStatusModel {

    public String vipPayStatus;
    public String vipEndDay; // 会员结束的日期
    public String vipStatusInfo; // 会员展示信息

    public VipStatusModel(String vipPayStatus, String vipEndDay, String vipStatusInfo) {
        this.vipPayStatus = vipPayStatus;
        this.vipEndDay = vipEndDay;
        this.vipStatusInfo = vipStatusInfo;
    }
}
