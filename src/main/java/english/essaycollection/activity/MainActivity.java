/*
 * Shows the stored stories and essays on two swipeable pages, and shows an interstitial ad when a
 * screen opened with adRequestCode returns. onCreate reads both tables once, and the pager adapter
 * hands each list to the fragment of its page. onActivityResult looks only at the request code,
 * whatever result code comes back.
 */
package english.essaycollection.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.activeandroid.query.Select;

import english.essaycollection.R;
import english.essaycollection.model.Essay;
import english.essaycollection.model.Story;
import english.essaycollection.paper.EssayFragment;
import english.essaycollection.paper.StoryFragment;
import english.essaycollection.util.NativeAds;

import java.util.List;

/**
 * The launcher: a pager with every story on its first page and every essay on its second.
 */
public class MainActivity extends AppCompatActivity {

    // The request code of StoryActivity, and the result code it returns when left.
    public static int adRequestCode = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        // Both tables are read in full on the main thread each time the screen is made; an empty
        // table gives an empty list and so an empty page.
        final List<Story> stories = new Select().from(Story.class).execute();
        final List<Essay> essays = new Select().from(Essay.class).execute();

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager calls this only for a page its fragment manager does not already hold;
                // position 0 gets the stories and any other position the essays.
                return position == 0 ? new StoryFragment(stories) : new EssayFragment(essays);
            }

            @Override
            public int getCount() {
                // Two pages, matching the two branches of getItem and getPageTitle.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.stories : R.string.essays);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so leaving the opened screen by any path counts.
        if (requestCode == adRequestCode) {
            NativeAds.showInterstitial(this);
        }
    }
}
