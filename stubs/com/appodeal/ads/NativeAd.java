package com.appodeal.ads;

import android.view.View;

/** Stand-in for an Appodeal native ad; the stand-in service never gives one. */
public interface NativeAd {
    boolean containsVideo();

    void registerViewForInteraction(View view);
}
