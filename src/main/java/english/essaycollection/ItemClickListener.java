package english.essaycollection;

import com.activeandroid.Model;

/**
 * Told of the item tapped in a list.
 */
public interface ItemClickListener {
    void onItemClick(Model item);
}
