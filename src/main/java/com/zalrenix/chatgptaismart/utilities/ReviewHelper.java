/*
 * Drives the Play in-app review flow. fetchReviewInfo asks the ReviewManager for a ReviewInfo and
 * caches it, and requestReviewIfEligible later launches the flow with that cached object after a
 * one-second delay. Both steps are gated by the tracker's shouldAskForReview. launchReviewFlow
 * only logs when no ReviewInfo is cached yet, so a fetch must complete before a launch, and each
 * launch requests a new ReviewInfo for the next one. openPlayStore is separate and opens the app's
 * store page directly.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewHelper {
    private final Activity activity;
    private final ReviewManager reviewManager;
    AnalyticsTracker prefs;
    private ReviewInfo reviewInfo;

    public ReviewHelper(Context context, Activity activity) {
        this.activity = activity;
        reviewManager = ReviewManagerFactory.create(context);
        prefs = new AnalyticsTracker();
        prefs.initialize(context);
    }

    public void requestReviewIfEligible() {
        if (!prefs.shouldAskForReview())
            return;
        // A Handler built without arguments binds to the calling thread's Looper, so this must be
        // called from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                launchReviewFlow();
            }
        }, 1000);

    }

    public void launchReviewFlow() {
        if (this.reviewInfo != null) {
            Task launchTask = reviewManager.launchReviewFlow(this.activity, this.reviewInfo);

            launchTask.addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task task) {
                    Logger.log("Review dialog launched successfully");
                }
            });
            // Requests a new ReviewInfo right after launching, so a later launch does not reuse
            // this one.
            fetchReviewInfo();
            return;
        }
        Logger.log("Review object is null");
    }

    public void onReviewInfoFetched(Task task) {
        if (task.isSuccessful()) {
            this.reviewInfo = (ReviewInfo) task.getResult();
            Logger.log("Review fetch request successful");
            return;
        }
        Logger.log("Error fetching review request");

    }


    public void openPlayStore() {
        String packageName = activity.getPackageName();
        try {
            // The market scheme needs an app that can handle it. If no activity can, the same
            // details page is opened over https instead.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Logger.log(e.getMessage());

            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void fetchReviewInfo() {
        if (!prefs.shouldAskForReview())
            return;
        Task requestTask = this.reviewManager.requestReviewFlow();

        requestTask.addOnCompleteListener(new OnCompleteListener() {
            @Override
            public final void onComplete(Task task) {
                ReviewHelper.this.onReviewInfoFetched(task);
            }
        });
    }
}
