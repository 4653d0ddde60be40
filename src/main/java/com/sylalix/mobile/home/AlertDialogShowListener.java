/*
 * Restyles an AlertDialog once it is on screen. Both buttons get 15 sp text and the regular
 * typeface, and so does the message view when the dialog has one. getButton only returns the
 * buttons after show, which is why this runs as an OnShowListener and not when the dialog is
 * built.
 */
package com.sylalix.mobile.home;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.mobile.utils.typeface.TypefaceUtils;

class AlertDialogShowListener implements DialogInterface.OnShowListener
{
    final HomeActivity activity;
    final AlertDialog alertDialog;

    AlertDialogShowListener(HomeActivity homeActivity, AlertDialog dialog) {
        activity = homeActivity;
        alertDialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextSize(15);
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextSize(15);
        // findViewById returns null when the dialog's layout has no android.R.id.message view, so
        // the message font is applied only when it is found.
        TextView messageTv = (TextView) alertDialog.findViewById(android.R.id.message);
        if (messageTv != null) {
            TypefaceUtils.setFontRegular(messageTv, activity);
        }
        if (positiveButton != null) {
            TypefaceUtils.setFontRegular(positiveButton, activity);
        }

        if (negativeButton != null) {
            TypefaceUtils.setFontRegular(negativeButton, activity);
        }
    }

}
