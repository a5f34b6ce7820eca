/*
 * Shows a translation of an English word in a TextView, taking it from TranslationStore when
 * present and otherwise requesting it from the Google Translate web endpoint. The HTTP reply
 * arrives asynchronously, and its segments are joined and displayed. When saveTrans is set, the
 * result is saved as a Translate record, so later calls for the same word and language hit the
 * store. The three-argument overload always saves.
 */
package english.essaycollection.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import english.essaycollection.model.Translate;
import english.essaycollection.model.TranslationStore;

import org.json.JSONArray;
import org.json.JSONException;

public class Translator {

    // The translation endpoint that StoryActivity and translate ask.
    public static String endpoint = "https://translate.googleapis.com/translate_a/single";

    public Translator() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void translate(String word, final TextView textView, final String targetLang) {
        translate(word, textView, targetLang, true);
    }

    public static void translate(final String word, final TextView textView, final String targetLang, final boolean saveTrans) {
        String translationText = TranslationStore.find(word, targetLang);
        // Here textView must be non-null; the network path instead tolerates a null view.
        if (translationText != null) {
            // cached translation
            textView.setText(translationText);
            textView.setVisibility(View.VISIBLE);
        } else {
            // fetch from Google Translate and optionally cache the result
            final String url = endpoint + "?client=gtx&sl=en&tl=" + targetLang + "&dt=t&q=" + Uri.encode(word);
            com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
            // The url comes encoded; the client's own encoding would decode it first
            client.setURLEncodingEnabled(false);
            client.get(url, new com.loopj.android.http.JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONArray response) {
                    StringBuilder str = new StringBuilder();
                    try {
                        // The reply's first element is an array of segments whose element 0 is the
                        // translated text; segments are concatenated, so multi-sentence input
                        // comes back as one string.
                        JSONArray jsonArray = response.getJSONArray(0);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String s = jsonArray.getJSONArray(i).getString(0);
                            str.append(s);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a malformed reply nothing is shown or saved.
                        return;
                    }
                    String result = str.toString();
                    if (textView != null) {
                        textView.setText(result);
                        textView.setVisibility(View.VISIBLE);
                        // Saving is skipped when textView is null, so a translation fetched
                        // without a view is never stored.
                        if (saveTrans) {
                            Translate translate = new Translate();
                            translate.setLanguage(targetLang);
                            translate.setWord(word);
                            translate.setTranslation(result);
                            translate.save();
                        }
                    }
                }
            });
        }
    }

}
