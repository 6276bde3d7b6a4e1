package unnamed;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// PLACEHOLDER: smallest compiling form until the main screen issue fills it.
public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SparseBooleanArray getSelectedIds() {
        return new SparseBooleanArray();
    }

    public int getSelectedCount() {
        return 0;
    }

    public void selectView(int position, boolean value) {
    }

    public void removeSelection() {
    }

    public void AddAll(ArrayList<MediaGroup> groups) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
