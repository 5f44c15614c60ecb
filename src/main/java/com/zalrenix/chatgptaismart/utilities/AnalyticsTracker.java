/*
 * Reads feature switches and counts from the app's private settings file and returns a built-in
 * default when a key is absent. Each switch defaults to true, and the free-use and review-launch
 * counts default to 3. initialize must run before any getter, because every getter reads the
 * settings field it sets. Nothing here writes values, and each call reads the current value
 * afresh.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrenix.chatgptaismart.activities.PreferenceHelper;

/**
 * The app's switches, read from its settings file with in-app defaults, so that a fresh install can
 * ask at once.
 */
public class AnalyticsTracker {

    private SharedPreferences settings;

    /**
     * Until this runs, settings is null and any getter throws a NullPointerException.
     */
    public void initialize(Context context) {
        settings = context.getSharedPreferences(PreferenceHelper.prefsFileName, Context.MODE_PRIVATE);
    }

    public boolean areAdsEnabled() {
        return settings.getBoolean("ads_enabled", true);
    }

    public boolean isSubscriptionEnabled() {
        return settings.getBoolean("subscription_enabled", true);
    }

    public boolean isRatingDialogCancelable() {
        return settings.getBoolean("rating_dialog_cancelable", true);
    }

    public long getFreeUseCount() {
        // getLong throws ClassCastException if the key was stored as another type such as an int,
        // so writers must use putLong.
        return settings.getLong("free_use_count", 3);
    }

    public boolean isRateToUnlockEnabled() {
        return settings.getBoolean("rate_to_unlock_enabled", true);
    }

    public boolean isAskFeatureEnabled() {
        return settings.getBoolean("ask_feature_enabled", true);
    }

    public boolean isRatingPromptEnabled() {
        return settings.getBoolean("rating_prompt_enabled", true);
    }

    public boolean isReviewPromptEnabled() {
        return settings.getBoolean("review_prompt_enabled", true);
    }

    public long getReviewLaunchCount() {
        return settings.getLong("review_launch_count", 3);
    }

    public boolean shouldAskForReview() {
        return settings.getBoolean("should_ask_for_review", true);
    }
}
