package com.appodeal.ads.native_ad.views;

import android.content.Context;

import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeAdView;

/** Stand-in for one layout of an Appodeal native ad view. */
public class NativeAdViewAppWall extends NativeAdView {
    public NativeAdViewAppWall(Context context, NativeAd ad) {
        super(context, ad);
    }
}
