/*
 * Lists stories by their titles through TitleAdapter, which makes the rows and handles clicks;
 * this class only picks the text a story shows.
 */
package english.essaycollection.adapter;

import android.content.Context;

import english.essaycollection.ItemClickListener;
import english.essaycollection.model.Story;

import java.util.List;

public class StoryAdapter extends TitleAdapter<Story> {

    public StoryAdapter(Context context, List<Story> storys, ItemClickListener listener) {
        super(context, storys, listener);
    }

    @Override
    String getTitle(Story story) {
        return story.getTitle();
    }
}
