/*
 * Lists stories in a RecyclerView with dashed dividers and opens a tapped one in StoryActivity.
 * The stories travel in the fragment arguments as an ArrayList under "stories", so onCreate
 * restores them even when the system recreates the fragment with the no-argument constructor. The
 * adapter is built once in onCreateView from that list, and taps return through onItemClick, which
 * sends the item as the "story" extra.
 */
package english.essaycollection.paper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activeandroid.Model;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import english.essaycollection.ItemClickListener;
import english.essaycollection.R;
import english.essaycollection.adapter.StoryAdapter;
import english.essaycollection.activity.MainActivity;
import english.essaycollection.activity.StoryActivity;
import english.essaycollection.model.Story;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StoryFragment extends Fragment implements ItemClickListener{

    RecyclerView recyclerView;
    StoryAdapter adapter;
    List<Story> stories;

    // The system makes the fragment anew with this one, after a rotation or a restore
    public StoryFragment(){
    }

    /**
     * The copy into an ArrayList makes the list Serializable for the Bundle; a null list throws
     * here.
     */
    public StoryFragment(List<Story> stories){
        this.stories = stories;
        Bundle arguments = new Bundle();
        arguments.putSerializable("stories", new ArrayList<>(stories));
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must come from the list constructor; otherwise getArguments returns null and
        // this line throws.
        stories = (List<Story>) getArguments().getSerializable("stories");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homeView = inflater.inflate(R.layout.custome_view_paper, container, false);

        // getContext is used here, unlike the getActivity calls below; both give the host while
        // the fragment is attached.
        adapter = new StoryAdapter(getContext(), stories, this);
        recyclerView = homeView.findViewById(R.id.rcvStory);


        // Dashed divider between items
        Paint paint = new Paint();
        paint.setStrokeWidth(1);
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        // Alternating 25-pixel dashes and 25-pixel gaps, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[] { 25, 25}, 0);
        paint.setPathEffect(effects);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).paint(paint).build());

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return homeView;
    }

    @Override
    public void onItemClick(Model item) {
        Intent i = new Intent(getActivity(), StoryActivity.class);
        Bundle b = new Bundle();

        // StoryActivity's loadStory handles the Story branch by hiding the speak and translate
        // buttons.
        b.putSerializable("story", (Serializable) item);
        i.putExtras(b);
        // The request code matches the result code that StoryActivity sets on back, and the result
        // goes to the host activity.
        getActivity().startActivityForResult(i, MainActivity.adRequestCode);
    }

}
