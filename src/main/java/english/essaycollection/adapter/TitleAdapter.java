/*
 * Binds a list of stored records to RecyclerView rows that each show one title, and reports the
 * record of a tapped row to a listener. Subclasses supply getTitle. The adapter keeps the list and
 * listener it was given and reads the list on each bind and each count.
 */
package english.essaycollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activeandroid.Model;

import english.essaycollection.ItemClickListener;
import english.essaycollection.R;

import java.util.List;

/**
 * Lists items by their titles, one item_title row each. A click on a row tells the listener of
 * its item.
 */
public abstract class TitleAdapter<T extends Model> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<T> items;
    private ItemClickListener listener;

    TitleAdapter(Context context, List<T> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Gives the text of a row; it is called on every bind.
     */
    abstract String getTitle(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts the row's root to TextView, so item_title must be a bare
        // TextView.
        View row = LayoutInflater.from(context).inflate(R.layout.item_title, parent, false);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // item is final, so the click handler below reports the record bound now; when the row is
        // reused for another position, the next bind sets a new handler.
        final T item = items.get(position);
        ((TextView) holder.itemView).setText(getTitle(item));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
