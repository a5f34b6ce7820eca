/*
 * Shows one Story or Essay passed in the launching intent's "story" extra: it decrypts the content
 * with AesDecryptor and renders it as HTML in contentView. onCreate sets up the speaker and
 * translate buttons before loadStory, because loadStory hides both buttons for a Story and needs
 * them already found. The translate button sends the shown text to Translator.endpoint with the
 * target language stored under CURRENT_LANG, which the toolbar spinner writes, and puts the reply
 * in contentView; a second click calls loadStory again to restore the original. A TextToSpeech
 * engine made in setupSpeaker reads the text aloud and is shut down when the activity finishes or
 * is destroyed.
 */
package english.essaycollection.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.appodeal.ads.Appodeal;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.wang.avi.AVLoadingIndicatorView;

import english.essaycollection.R;
import english.essaycollection.adapter.LanguageAdapter;
import english.essaycollection.adapter.LanguageAdapter.Language;
import english.essaycollection.util.AdGate;
import english.essaycollection.util.AesDecryptor;
import english.essaycollection.util.NativeAds;
import english.essaycollection.util.Translator;
import english.essaycollection.model.Essay;
import english.essaycollection.model.Story;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialIconView;

import org.json.JSONArray;
import org.json.JSONException;

public class StoryActivity extends AppCompatActivity {

    private MaterialIconView translateButton;
    private ImageView speakButton;


    TextView contentView;
    TextView titleView;

    /**
     * True while contentView holds a translation; onSuccess sets it and the translate click reads
     * it to choose between requesting and restoring.
     */
    boolean translated = false;

    /**
     * Filled from R.array.languages each time the options menu is built.
     */
    private ArrayList<Language> languages;

    // The first selection event comes from restoring the saved language, not from the user
    public boolean initialLanguageSelect = true;

    /**
     * Each entry of R.array.languages is split on "|" into code, name and native name, so every
     * entry needs at least three parts or the indexing throws. The entry starting with the saved
     * code plus "|" becomes the selection; if none matches, selected stays a new empty Language.
     */
    private void setupLanguageSpinner(Menu menu){
        MenuItem langItem = menu.findItem(R.id.action_lang);

        final Spinner action_lang_spinner = (Spinner) langItem.getActionView();
        languages = new ArrayList<>();

        String[] languagesString = getResources().getStringArray(R.array.languages);

        Language selected = new Language();
        String currentLang = Translator.getPreferences(getApplicationContext()).getString("CURRENT_LANG", "vi");

        for(String languageString : languagesString){
            String[] languageInfos = languageString.split("\\|");

            Language language = new Language();
            language.setCode(languageInfos[0]);
            language.setName(languageInfos[1]);
            language.setNativeName(languageInfos[2]);

            languages.add(language);

            // Matching up to the delimiter keeps a saved code such as "zh" from matching an entry
            // "zh-TW|…", which starts with the same letters.
            if(languageString.startsWith(currentLang + "|"))
                selected  = language;
        }

        final LanguageAdapter adapter = new LanguageAdapter(StoryActivity.this, android.R.layout.simple_list_item_1, languages);

        final int selectedPosition = adapter.positionOf(selected);
        action_lang_spinner.setSelection(selectedPosition);
        action_lang_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                action_lang_spinner.setSelection(position);

                Language selectedLanguage;
                // The first callback uses the position computed from the saved language rather
                // than the reported one, then clears the flag so later callbacks follow the user's
                // choice.
                if(initialLanguageSelect == true)
                    selectedLanguage = adapter.getLanguage(selectedPosition);
                else
                    selectedLanguage = adapter.getLanguage(position);

                // commit writes synchronously, and the translate click reads this key again on
                // every click, so a new choice applies to the next translation without other
                // wiring.
                Translator.getPreferences(getApplicationContext()).edit().putString("CURRENT_LANG", selectedLanguage.getCode()).commit();

                initialLanguageSelect = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        action_lang_spinner.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The spinner lives in the inflated menu's action_lang item, so the menu must be inflated
        // first.
        setupLanguageSpinner(menu);
        return true;
    }


    private void setupTranslateButton(){
        translateButton = findViewById(R.id.btnTranslate);
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AVLoadingIndicatorView progressView = findViewById(R.id.indicatorTranslate);

                // With CURRENT_LANG "vi" and text "Hi there", the URL is endpoint +
                // "?client=gtx&sl=en&tl=vi&dt=t&q=Hi%20there"; the source language is always
                // English.
                String urlBase = Translator.endpoint;
                urlBase += "?client=gtx&sl=en&tl=";
                urlBase += Translator.getPreferences(getApplicationContext()).getString("CURRENT_LANG", "vi");
                urlBase += "&dt=t&q=";
                // Concatenating with "" turns the spanned CharSequence into a plain String, so
                // only the characters are sent and the HTML styling is dropped.
                String textToTranslate = contentView.getText() + "";
                String url = urlBase + Uri.encode(textToTranslate);

                // A second click restores the original text
                if(translated == true){
                    // The original text is not kept; loadStory decrypts it again from the intent
                    // extras.
                    loadStory();
                    translateButton.setBackgroundResource(R.drawable.shape_speaker);
                    translated = false;

                }else {
                    translate(url, progressView);
                }
            }
        });

    }



    /**
     * If there are no extras, or the "story" extra is neither type, the views keep their layout
     * text. Only the Story branch hides the speak and translate buttons; for an Essay both stay
     * visible.
     */
    public void loadStory(){
        Bundle b = getIntent().getExtras();
        if(b != null) {
            if(b.getSerializable("story") instanceof Story) {
                Story story = (Story)b.getSerializable("story");

                if (story != null) {
                    titleView.setText(story.getTitle());

                    AesDecryptor d = new AesDecryptor();
                    String decrypted = d.decryptUrl(story.getContent());
                    // The decrypted content is HTML markup, rendered here as styled text.
                    contentView.setText(Html.fromHtml(decrypted));

                    speakButton.setVisibility(View.GONE);
                    translateButton.setVisibility(View.GONE);
                    setTitle(story.getTitle());
                }
            }else if(b.getSerializable("story") instanceof Essay) {
                Essay story = (Essay) b.getSerializable("story");

                if (story != null) {
                    titleView.setText(story.getTitle());
                    AesDecryptor d = new AesDecryptor();
                    String decrypted = d.decryptUrl(story.getContent());
                    contentView.setText(Html.fromHtml(decrypted));
                    setTitle(story.getTitle());
                }
            }
        }
    }

    /**
     * The onStart override shows and starts the progress indicator, and the onFinish override
     * stops and hides it.
     */
    public void translate(String url, final AVLoadingIndicatorView progressView) {
        // A new client is made for each request; get returns at once and the handler runs when the
        // reply arrives.
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        // The url comes encoded; the client's own encoding would decode it first
        client.setURLEncodingEnabled(false);

        client.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressView.setVisibility(View.VISIBLE);
                progressView.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressView.hide();
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONArray response) {
                // For a reply whose first element is [["Hola ","Hello "],["mundo","world"]], the
                // loop joins the first string of each segment into "Hola mundo". If the JSON does
                // not have that shape, it returns early, leaving the text, the button and the
                // translated flag unchanged.
                StringBuilder text = new StringBuilder();

                try {
                    // The first element holds the translated segments, each starting with its text
                    JSONArray translations = response.getJSONArray(0);

                    for(int i = 0; i < translations.length(); i++){
                        JSONArray splitArray = translations.getJSONArray(i);
                        text.append(splitArray.getString(0));
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    return;
                }

                String responseString = text.toString();
                // The translation is set as plain text, so the HTML styling of the original is
                // lost until loadStory restores it.
                contentView.setText(responseString);

                translateButton.setBackgroundResource(R.drawable.shape_speaker_disable);
                translated = true;
            }
        });
    }


    /**
     * Null until setupSpeaker runs in onCreate; finish and onDestroy check for null before using
     * it.
     */
    TextToSpeech tts;
    @Override
    public void finish() {
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Also when destroyed without finish, as on rotation
        if(tts != null)
            tts.shutdown();
        super.onDestroy();
    }

    private void setupSpeaker(){
        // onInit is called asynchronously; US English is set only when initialisation did not
        // report ERROR.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.US);
                }
            }
        });

        speakButton = findViewById(R.id.btnSpeakVocabularyQuestion);
        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same button toggles: while speaking, it stops and resets the background;
                // otherwise it sets the disabled-looking background and reads the whole current
                // text, translated or not.
                if(tts != null && tts.isSpeaking()){
                    speakButton.setBackgroundResource(R.drawable.shape_speaker);
                    tts.stop();
                }
                else{
                    speakButton.setBackgroundResource(R.drawable.shape_speaker_disable);

                    String text = contentView.getText().toString();
                    speak(text);
                }
            }
        });
    }

    /**
     * API 21 added the speak overload that takes a Bundle and an utterance id; older versions use
     * the map-based one.
     */
    public void speak(String text) {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            speakModern(text);
        else
            speakLegacy(text);
    }

    private void speakLegacy(String text){
        HashMap<String, String> map = new HashMap<>();
        map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
        // QUEUE_FLUSH drops anything still playing or queued, so a new click replaces earlier
        // speech.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private  void speakModern(String text){
        // The id comes from the activity's hash code, so every utterance from one activity shares
        // the same id.
        String utteranceId = String.valueOf(this.hashCode());
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow is routed to onBackPressed so it returns the same result as the
        // back key.
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        Toolbar toolbar = findViewById(R.id.toolbar);
        contentView = findViewById(R.id.tvContent);
        titleView = findViewById(R.id.tvTitle);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        setupSpeaker();
        setupTranslateButton();
        loadStory();

        // The medium-rectangle and native ads are set up only when AdGate.isAdEnabled returns
        // false; the native ad fills native_ad_container with the placement from a string
        // resource.
        if(!AdGate.isAdEnabled(this)){
            Appodeal.setMrecViewId(R.id.appodealMrecView);

            Appodeal.show(this, 256);

            NativeAds.showNativeAd(this, findViewById(R.id.native_ad_container), getString(R.string.facebook_native_ad_all));
        }

    }

    @Override
    public void onBackPressed() {
        // The result code is MainActivity.adRequestCode with an empty intent; the fragments start
        // this activity with the same value as the request code, so the host's onActivityResult
        // receives both.
        Intent i = new Intent();
        setResult(MainActivity.adRequestCode, i);
        finish();

    }
}
