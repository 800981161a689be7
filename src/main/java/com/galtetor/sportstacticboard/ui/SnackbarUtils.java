/*
 * Shows a short Snackbar anchored to the given view, with its message text centered horizontally.
 */
package com.galtetor.sportstacticboard.ui;

import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galtetor.sportstacticboard.R;

/**
 * Helper class for easier manipulation with snackbars.
 * Used for showing snackbars centered on any device.
 */
public class SnackbarUtils {

    public static void showCentered(View view, String message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        // snackbar_text is the message TextView inside the support library's Snackbar layout.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        // setTextAlignment exists from API 17; older devices center the text through gravity
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }
}
