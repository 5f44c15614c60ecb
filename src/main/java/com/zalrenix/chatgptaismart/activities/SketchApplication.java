/*
 * Publishes the running Application through the static instance field, which stays null until
 * onCreate has run.
 */
package com.zalrenix.chatgptaismart.activities;

import android.app.Application;

public class SketchApplication extends Application {

    public static SketchApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
