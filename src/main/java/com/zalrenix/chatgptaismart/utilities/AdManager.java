/*
 * Loads one interstitial ad at a time into a shared static slot and shows it on request. A reload
 * starts after each dismissal or failed show. Loading and showing both pass through canShowAds,
 * which returns true for any context, so neither step is currently skipped.
 */
package com.zalrenix.chatgptaismart.utilities;

import android.app.Activity;
import android.content.Context;

import com.zalrenix.chatgptaismart.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    /**
     * Shared across all callers. It is null until a load succeeds, and it is set back to null once
     * an ad shows or fails to show, so a shown ad is not shown twice.
     */
    public static InterstitialAd interstitialAd;


    public static void loadInterstitialAd(Context context) {

        if (!canShowAds(context))
            return;

        InterstitialAd.load(context, context.getString(R.string.ad_unit_main_interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;

            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                super.onAdLoaded(interstitialAd);

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        loadInterstitialAd(context);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        interstitialAd = null;
                        loadInterstitialAd(context);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears; the next load starts only after the
                        // ad is dismissed.
                        interstitialAd = null;
                    }
                });
            }


        });
    }


    public static void showInterstitialAd(Activity activity) {
        if (!canShowAds(activity))
            return;
        // The current ad is read before posting to the UI thread, so the runnable shows that ad
        // even if a callback clears the field meanwhile. A null slot simply shows nothing.
        InterstitialAd ad = interstitialAd;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ad != null)
                    ad.show(activity);
            }
        });

    }


    public static boolean canShowAds(Context context) {
        return true;
    }
}
