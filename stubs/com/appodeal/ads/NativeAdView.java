package com.appodeal.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the view of an Appodeal native ad, which every template extends: an empty frame. */
public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, NativeAd ad) {
        super(context);
    }
}
