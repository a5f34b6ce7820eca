/*
 * Returns true whatever the stored ad_show preference holds, since the flag it reads is ORed with
 * true.
 */
package english.essaycollection.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class AdGate {
    public static boolean isAdEnabled(Context context) {
        boolean gate = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ad_show", false);
        return gate || true;
    }
}
