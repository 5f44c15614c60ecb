package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which no registry here serves: an error a load reports. */
public class LoadAdError extends AdError {
}
