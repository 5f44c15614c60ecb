/*
 * Declares logging and tracking calls whose bodies are empty, so every call here returns without
 * doing anything.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.content.Context;

public class Logger {

    public static void log(String message) {
    }

    public void initialize(Context context) {
    }

    public void trackScreen(String screen) {
    }

    public void trackEvent(String eventToTrack, String parameter) {
    }
}
