/*
 * Checks the main screen. Both pages list the seeded stories and essays, also after the activity
 * is recreated. A tap opens StoryActivity for result with the tapped record. Leaving by the home
 * arrow returns adRequestCode as the result code.
 */
package english.essaycollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import english.essaycollection.activity.MainActivity;
import english.essaycollection.activity.StoryActivity;
import english.essaycollection.model.Essay;
import english.essaycollection.model.Story;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Taps an item of a page of the main screen and returns the intent it started for result. */
    static ShadowActivity.IntentForResult tap(AppCompatActivity main, int page, int item) {
        // Takes the child view at that index, so the item must be laid out on screen; if the tap
        // starts no activity, the next line returns null.
        AppStart.list(main, page).getChildAt(item).performClick();
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void startListsEveryStoryAndEveryEssay() throws Exception {
        AppCompatActivity main = AppStart.launch();
        // Page 0 holds the stories and page 1 the essays, each in the order the table query
        // returns them.
        assertEquals(Arrays.asList("The Fox and the Grapes", "The Lion and the Mouse"), AppStart.titles(main, 0));
        assertEquals(Arrays.asList("My Hometown", "The Value of Reading"), AppStart.titles(main, 1));
    }

    @Test
    public void pagesListTheirItemsAgainWhenTheScreenIsMadeAnew() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys the activity and restores it from saved state, so the pages come back
        // through the fragment manager rather than only through a fresh getItem call.
        controller.recreate();
        assertEquals(Arrays.asList("The Fox and the Grapes", "The Lion and the Mouse"), AppStart.titles(controller.get(), 0));
        assertEquals(Arrays.asList("My Hometown", "The Value of Reading"), AppStart.titles(controller.get(), 1));
    }

    @Test
    public void tapOpensStoryActivityForResultWithTheItem() throws Exception {
        AppCompatActivity main = AppStart.launch();
        // Item 1 of page 0 is the second story, The Lion and the Mouse, and the record travels as
        // the Serializable extra "story".
        ShadowActivity.IntentForResult story = tap(main, 0, 1);
        assertEquals(StoryActivity.class.getName(), story.intent.getComponent().getClassName());
        assertEquals(MainActivity.adRequestCode, story.requestCode);
        assertEquals("The Lion and the Mouse", ((Story) story.intent.getSerializableExtra("story")).getTitle());

        ShadowActivity.IntentForResult essay = tap(main, 1, 0);
        assertEquals(MainActivity.adRequestCode, essay.requestCode);
        // Essays travel in the same "story" extra as stories, with the same request code.
        assertEquals("My Hometown", ((Essay) essay.intent.getSerializableExtra("story")).getTitle());
    }

    @Test
    public void homeArrowHandsAdRequestCodeBack() throws Exception {
        AppCompatActivity main = AppStart.launch();
        Intent intent = tap(main, 0, 0).intent;
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, intent).setup().get();
        // Pressing the home arrow must finish the activity with result code adRequestCode, the
        // same number as the request code.
        shadowOf(story).clickMenuItem(android.R.id.home);

        assertTrue(story.isFinishing());
        assertEquals(MainActivity.adRequestCode, shadowOf(story).getResultCode());
        // Hands the result back to the main screen, so its onActivityResult runs with request code
        // adRequestCode and reaches the interstitial call.
        shadowOf(main).receiveResult(intent, shadowOf(story).getResultCode(), shadowOf(story).getResultIntent());
    }
}
