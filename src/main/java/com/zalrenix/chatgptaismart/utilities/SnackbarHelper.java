/*
 * Shows a message in a long-duration Material Snackbar found from the given view.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    public static void showSnackbar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

}
