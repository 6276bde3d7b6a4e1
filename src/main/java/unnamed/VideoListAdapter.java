package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoListActivity;

import java.util.ArrayList;

// PLACEHOLDER: smallest compiling form until the video list issue fills it.
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public VideoListAdapter(CrystalVideoListActivity activity, Context context, ArrayList<MediaFile> files, int groupPosition) {
    }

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
