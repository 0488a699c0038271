/*
 * Carries a message, a purchaseStatus string and two flags, all set together by the one
 * constructor; the fields stay public and can be reassigned later.
 */
package com.health.aimanager.iwenyan.models;

public class MessageModel {
    public String message;
    public String purchaseStatus;
    public boolean success;
    public boolean dialogCancel;

    public MessageModel(String message, String purchaseStatus, boolean success, boolean dialogCancel) {
        this.message = message;
        this.purchaseStatus = purchaseStatus;
        this.success = success;
        this.dialogCancel = dialogCancel;
    }
}
