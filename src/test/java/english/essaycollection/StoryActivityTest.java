/*
 * Checks the reading screen opened by a tap on the main screen. The tests cover which buttons a
 * story or an essay shows, speaking and stopping, shutting the speaker down on recreation, storing
 * the chosen language, translating through a local translation server and restoring the text, and
 * the ad gate. Each test builds the screen from the intent the tap produced, so the screen gets
 * the same record and extras the app would pass.
 */
package english.essaycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import english.essaycollection.activity.StoryActivity;
import english.essaycollection.util.NativeAds;
import english.essaycollection.util.Translator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    /** Robolectric's TextToSpeech, speaking from speak() until stop(). */
    @Implements(TextToSpeech.class)
    public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
        @Implementation
        protected boolean isSpeaking() {
            // True once some text was spoken and stop() has not been called, so a second click can
            // see that speech is in progress.
            return getLastSpokenText() != null && !isStopped();
        }
    }

    /** Opens an item of a page of the main screen as a tap does. */
    static StoryActivity open(int page, int item) throws Exception {
        // Launches a fresh main screen each time, taps the item and builds the reading screen from
        // the started intent; setup runs it through create, start and resume.
        return Robolectric.buildActivity(StoryActivity.class, MainActivityTest.tap(AppStart.launch(), page, item).intent)
                .setup().get();
    }

    static String text(StoryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(StoryActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void storyHidesTheButtonsAndEssayKeepsThem() throws Exception {
        StoryActivity story = open(0, 0);
        assertEquals("The Fox and the Grapes", text(story, R.id.tvTitle));
        assertTrue(text(story, R.id.tvContent).startsWith("A hungry fox saw some grapes"));
        // The story from page 0 must hide both the speak and the translate button with GONE, not
        // just INVISIBLE.
        assertEquals(View.GONE, visibility(story, R.id.btnSpeakVocabularyQuestion));
        assertEquals(View.GONE, visibility(story, R.id.btnTranslate));

        StoryActivity essay = open(1, 1);
        assertEquals("The Value of Reading", text(essay, R.id.tvTitle));
        assertTrue(text(essay, R.id.tvContent).startsWith("Reading opens the door to new worlds."));
        // An essay keeps both buttons visible.
        assertEquals(View.VISIBLE, visibility(essay, R.id.btnSpeakVocabularyQuestion));
        assertEquals(View.VISIBLE, visibility(essay, R.id.btnTranslate));
    }

    @Test
    @Config(shadows = SpeakingTextToSpeech.class)
    public void speakReadsTheContentOnceAndAClickWhileSpeakingStops() throws Exception {
        StoryActivity essay = open(1, 0);
        View speak = essay.findViewById(R.id.btnSpeakVocabularyQuestion);
        // The first click speaks the whole shown content and switches the button background to the
        // disabled speaker shape.
        speak.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals(text(essay, R.id.tvContent), tts.getLastSpokenText());
        assertEquals(R.drawable.shape_speaker_disable, shadowOf(speak.getBackground()).getCreatedFromResId());

        // A second click, while isSpeaking reports true, must stop the speech and bring back the
        // speaker shape.
        speak.performClick();
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.shape_speaker, shadowOf(speak.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theSpeakerIsShutDownWhenTheScreenIsMadeAnew() throws Exception {
        ActivityController<StoryActivity> controller = Robolectric.buildActivity(StoryActivity.class,
                MainActivityTest.tap(AppStart.launch(), 1, 0).intent).setup();
        // Kept from the first creation so it can still be checked after recreate replaces the
        // activity.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        controller.recreate();
        // The engine of the destroyed activity must be shut down, not just stopped.
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void choosingALanguageStoresIt() throws Exception {
        StoryActivity essay = open(1, 0);
        // Runs the posted main-looper work, so the toolbar menu with its language spinner exists
        // and its first selection has been handled.
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = (Spinner) ((Toolbar) essay.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_lang).getActionView();
        // With no stored choice, the language is expected to be vi.
        assertEquals("vi", Translator.getPreferences(essay).getString("CURRENT_LANG", null));

        // Position 1 of the spinner is expected to be fr; the selection callback is posted, hence
        // the idle before the preference is read.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fr", Translator.getPreferences(essay).getString("CURRENT_LANG", null));
    }

    @Test
    public void translateShowsTheTranslationAndTheNextClickRestores() throws Exception {
        TranslateServer server = new TranslateServer();
        // Translator.endpoint is static, so every later request in this process goes to the local
        // server.
        Translator.endpoint = server.getEndpoint();
        final StoryActivity essay = open(1, 0);
        String original = text(essay, R.id.tvContent);
        // An array, so the lambda below can record whether the progress indicator was ever
        // visible.
        final boolean[] indicatorShown = {false};

        essay.findViewById(R.id.btnTranslate).performClick();
        // The indicator can appear and vanish between checks, so it is sampled on every looper
        // step; the wait ends only when the text is translated and the indicator is hidden again.
        AppStart.idleUntil(() -> {
            indicatorShown[0] |= visibility(essay, R.id.indicatorTranslate) == View.VISIBLE;
            return text(essay, R.id.tvContent).contains("[vi]")
                    && visibility(essay, R.id.indicatorTranslate) == View.GONE;
        });
        assertTrue(indicatorShown[0]);
        // Each of the three sentences carries its own [vi] marker.
        assertEquals("[vi] My hometown is a small town by a river. [vi] The streets are quiet and the people are "
                + "friendly. [vi] I love walking along the river in the evening.", text(essay, R.id.tvContent));

        // The second click must bring back the original text at once, with no looper work between.
        essay.findViewById(R.id.btnTranslate).performClick();
        assertEquals(original, text(essay, R.id.tvContent));

        // Reserved characters of the text reach the service as text
        ((TextView) essay.findViewById(R.id.tvContent)).setText("Salt & pepper #1");
        // The text holds & and #, so the request must carry them encoded; the expected result
        // keeps them unchanged.
        essay.findViewById(R.id.btnTranslate).performClick();
        AppStart.idleUntil(() -> text(essay, R.id.tvContent).startsWith("[vi]"));
        server.stop();
        assertEquals("[vi] Salt & pepper #1", text(essay, R.id.tvContent));
    }

    @Test
    public void adsStayOffBehindTheGateAndAFacebookAdAddsItsView() throws Exception {
        StoryActivity story = open(0, 0);
        LinearLayout container = (LinearLayout) story.findViewById(R.id.native_ad_container);
        // showNativeAd must add nothing to the container here, because the gate keeps ads off.
        NativeAds.showNativeAd(story, container, story.getString(R.string.facebook_native_ad_all));
        assertEquals(0, container.getChildCount());

        // loadFacebookAd skips the gate: it must add exactly one view and make the container
        // visible.
        NativeAds.loadFacebookAd(story, container, story.getString(R.string.facebook_native_ad_all));
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
