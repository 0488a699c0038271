/*
 * Holds a user's counters as boxed Integers, which stay null until set, along with account strings
 * such as username and tel.
 */
package com.health.aimanager.iwenyan.models;

public class UserModel {
    public Integer footmark;
    public Integer quota;
    public Integer gold;
    public Integer collect;
    public Integer coupon;
    public Integer redPacket;
    public Integer follow;
    public String sId;
    public String tel;
    public String salt;
    public String password;
    public String username;
}
