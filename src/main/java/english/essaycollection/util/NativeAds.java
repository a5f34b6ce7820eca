/*
 * Places native ads into a caller's container and shows interstitials, each only when AdGate
 * reports ads as not enabled. showNativeAd asks Appodeal for one fresh native ad and adds it to a
 * static cache. When none is available, it reuses a random cached ad through pollCachedAd. If
 * neither yields an ad and a Facebook placement id is given, loadFacebookAd fetches one
 * asynchronously instead. The cache and the Random are static and shared by all callers.
 */
package english.essaycollection.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativeAds {
    private static Random random = new Random();
    private static List<NativeAd> cachedAds = new ArrayList<>();

    // Picks a random cached ad, dropping null entries until one is found.
    private static NativeAd pollCachedAd() {
        if(cachedAds.size()>0){
            int index = random.nextInt(cachedAds.size());
            NativeAd ad = cachedAds.get(index);
            if(ad == null){
                // Removing the null shrinks the list, so the recursion ends either on a non-null
                // ad or at an empty list that returns null.
                cachedAds.remove(index);
                return pollCachedAd();
            }else{
                return ad;
            }
        }

        return null;
    }

    public static void showNativeAd(Context context, ViewGroup parent,String facebookId) {
        showNativeAd(context, parent, facebookId, false);
    }

    public static void showNativeAd(Context context, ViewGroup parent, String facebookId, boolean full) {
        if (!AdGate.isAdEnabled(context)) {
            final List<NativeAd> nativeAds = Appodeal.getNativeAds(1);
            NativeAd current = null;
            if (nativeAds.size() > 0) {
                current = nativeAds.get(0);
                // Fresh ads are kept so later calls can reuse them when Appodeal has none; nothing
                // here evicts non-null entries, so the list keeps growing.
                cachedAds.add(current);
            } else {
                if (cachedAds == null) {
                    cachedAds = new ArrayList<>();
                }
                if(cachedAds.size()>0){
                    current = pollCachedAd();
                }
            }

            if (current != null) {
                com.appodeal.ads.NativeAdView view = null;
                // The full layout always uses the app-wall view; otherwise video ads get the
                // content-stream view.
                if (full) {
                    view = new NativeAdViewAppWall(context, current);
                } else {
                    view = current.containsVideo() ? new NativeAdViewContentStream(context, current) : new NativeAdViewAppWall(context, current);
                }
                // Clearing first keeps exactly one ad view in the container, and interaction is
                // registered after the view is attached.
                parent.removeAllViews();
                parent.addView(view);
                parent.setVisibility(View.VISIBLE);
                current.registerViewForInteraction(view);
            } else if (facebookId != null&&!facebookId.equals("")) {
                loadFacebookAd(context, parent, facebookId);
            }
        }
    }

    public static void loadFacebookAd(final Context context, final ViewGroup parent, String key) {
        final com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, key);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Runs when loading finishes; unlike the Appodeal path, existing children are not
                // removed, and a null parent skips display. Load errors are ignored.
                View view = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_100);
                if(parent!=null){
                    parent.addView(view);
                    parent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    public static void showInterstitial(Activity activity) {
        if (!AdGate.isAdEnabled(activity)) {
            // Roughly one in ten times, prefer ad type 128 when it is loaded; otherwise show type 3.
            if (random.nextInt(10) == 5) {
                if (Appodeal.isLoaded(128)) {
                    Appodeal.show(activity, 128);
                } else {
                    Appodeal.show(activity, 3);
                }
            } else {
                Appodeal.show(activity, 3);
            }
        }
    }

}
