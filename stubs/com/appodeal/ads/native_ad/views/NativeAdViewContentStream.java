package com.appodeal.ads.native_ad.views;

import android.content.Context;

import com.appodeal.ads.NativeAd;

/** Stand-in for one layout of an Appodeal native ad view. */
public class NativeAdViewContentStream extends a_2 {
    public NativeAdViewContentStream(Context context, NativeAd ad) {
        super(context, ad);
    }
}
