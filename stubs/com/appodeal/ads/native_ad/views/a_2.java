package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

/** Stand-in for the view of an Appodeal native ad: an empty frame. */
public class a_2 extends FrameLayout {
    public a_2(Context context, NativeAd ad) {
        super(context);
    }
}
