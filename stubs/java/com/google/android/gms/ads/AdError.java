package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads, which no registry here serves: an error a load or show reports. */
public class AdError {
}
