/*
 * Lists essays by their titles through TitleAdapter, which makes the rows and handles clicks; this
 * class only picks the text an essay shows.
 */
package english.essaycollection.adapter;

import android.content.Context;

import english.essaycollection.ItemClickListener;
import english.essaycollection.model.Essay;

import java.util.List;

public class EssayAdapter extends TitleAdapter<Essay> {

    public EssayAdapter(Context context, List<Essay> essays, ItemClickListener listener) {
        super(context, essays, listener);
    }

    @Override
    String getTitle(Essay essay) {
        return essay.getTitle();
    }
}
