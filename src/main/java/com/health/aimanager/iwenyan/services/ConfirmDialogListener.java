/*
 * Handles a click on a rating dialog button. Both branches first set checkedFlags[0], so a creator
 * holding the same array can tell that a button was used, then dismiss the dialog and pass the
 * choice to callback. The buttonType fixed at construction picks the answer, with 0 sending FALSE
 * and any other value TRUE; the clicked index i is ignored.
 */
package com.health.aimanager.iwenyan.services;

import app.feedback.RatingResultCallback;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final int buttonType;
    public final boolean[] checkedFlags;
    public final RatingResultCallback callback;

    public ConfirmDialogListener(boolean[] checkedFlags, RatingResultCallback callback, int buttonType) {
        this.buttonType = buttonType;
        this.checkedFlags = checkedFlags;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int buttonType = this.buttonType;
        RatingResultCallback callback = this.callback;
        boolean[] checkedFlags = this.checkedFlags;
        switch (buttonType) {
            case 0:
                checkedFlags[0] = true;
                dialogInterface.dismiss();
                callback.handleRatingChoice(Boolean.FALSE);
                return;
            default:
                checkedFlags[0] = true;
                dialogInterface.dismiss();
                callback.handleRatingChoice(Boolean.TRUE);
                return;
        }
    }
}
