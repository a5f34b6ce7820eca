package english.essaycollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import english.essaycollection.util.Translator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import translate.TranslateServer;

/**
 * The app's start in its host, Robolectric (the README's start command; the tests leave it out):
 * runs the translation stand-in on 127.0.0.1 with Translator.endpoint pointed at it, opens the
 * launcher activity that the manifest names, and prints each page of the main screen with the
 * titles it lists.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Opens the manifest's launcher activity as the launcher would. */
    public static AppCompatActivity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppCompatActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    public static RecyclerView list(AppCompatActivity main, int page) {
        Fragment fragment = main.getSupportFragmentManager().getFragments().get(page);
        return (RecyclerView) fragment.getView().findViewById(R.id.rcvStory);
    }

    /** The titles that a page of the main screen lists. */
    public static List<String> titles(AppCompatActivity main, int page) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(main, page);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Runs the main looper, where the HTTP library posts its callbacks, until done holds; at most
     * ten seconds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                Thread.sleep(10);
            }
        }
    }

    @Test
    public void start() throws Exception {
        TranslateServer server = new TranslateServer();
        Translator.endpoint = server.getEndpoint();
        AppCompatActivity main = launch();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            System.out.println("== " + pager.getAdapter().getPageTitle(page));
            for (String title : titles(main, page)) {
                System.out.println("   " + title);
            }
        }
        server.stop();
    }
}
