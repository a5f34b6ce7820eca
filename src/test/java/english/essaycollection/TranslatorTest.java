/*
 * Checks the translation cache and the translate call. A row is found only by its exact word and
 * language pair. A fetched translation is shown, stored and then served from the store without a
 * request.
 */
package english.essaycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import english.essaycollection.model.Translate;
import english.essaycollection.model.TranslationStore;
import english.essaycollection.util.Translator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import translate.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {

    @Test
    public void storeFindsATranslationByWordAndLanguage() {
        Translate translate = new Translate();
        translate.setWord("river");
        translate.setLanguage("fr");
        translate.setTranslation("rivière");
        translate.save();

        assertEquals("rivière", TranslationStore.find("river", "fr"));
        // A different word or a different language finds nothing: both columns must match.
        assertNull(TranslationStore.find("town", "fr"));
        assertNull(TranslationStore.find("river", "de"));
    }

    @Test
    public void aWordIsFetchedShownAndSavedThenFoundWithoutARequest() throws Exception {
        TranslateServer server = new TranslateServer();
        Translator.endpoint = server.getEndpoint();
        final TextView fetched = new TextView(RuntimeEnvironment.getApplication());
        // Runs asynchronously; the view stays empty until the response's callback runs on the main
        // looper, which idleUntil drives.
        Translator.translate("salt & pepper", fetched, "de");
        AppStart.idleUntil(() -> fetched.getText().length() > 0);
        server.stop();
        assertEquals("[de] salt & pepper", fetched.getText().toString());
        assertEquals("[de] salt & pepper", TranslationStore.find("salt & pepper", "de"));

        // The server is gone, so only the stored translation can show, and at once.
        TextView stored = new TextView(RuntimeEnvironment.getApplication());
        // The server is stopped, so this text can only come from the store, and it is asserted
        // with no looper run, so it must be set synchronously.
        Translator.translate("salt & pepper", stored, "de");
        assertEquals("[de] salt & pepper", stored.getText().toString());
    }
}
