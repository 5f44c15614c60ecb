package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads, which no registry here serves: the reward a rewarded ad grants. */
public interface RewardItem {
}
