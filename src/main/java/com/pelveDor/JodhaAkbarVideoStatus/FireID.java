package com.pelveDor.JodhaAkbarVideoStatus;

/**
 * Ad unit ids: Google's published test units for a banner and an interstitial.
 */
public class FireID {
    public static final String bnr_admob = "ca-app-pub-3940256099942544/6300978111";
    public static final String int_admob = "ca-app-pub-3940256099942544/1033173712";
}
