package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for a Facebook native ad, which is not rebuilt here: loadAd() reports at once that a
 * placeholder ad has loaded.
 */
public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onAdLoaded(this);
    }
}
