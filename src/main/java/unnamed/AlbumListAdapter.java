package unnamed;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalMainActivity;
import com.ixmeto.expertvideoplayer.R;

import java.util.ArrayList;

/**
 * The main screen's folder rows, each with its name and video count. A tap opens the folder, or
 * toggles its selection while any row is selected; a long press toggles the selection. Selected
 * rows are tinted.
 */
public class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CrystalMainActivity activity;
    private final ArrayList<MediaGroup> groups = new ArrayList<>();
    private SparseBooleanArray selectedIds = new SparseBooleanArray();

    public AlbumListAdapter(CrystalMainActivity activity, ArrayList<MediaGroup> groups) {
        this.activity = activity;
        this.groups.addAll(groups);
    }

    public SparseBooleanArray getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    /** Marks the row selected, or drops it from the selection when value is false. */
    public void selectView(int position, boolean value) {
        if (value) {
            selectedIds.put(position, true);
        } else {
            selectedIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public void removeSelection() {
        selectedIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /** Shows the given groups in place of the current rows. */
    public void AddAll(ArrayList<MediaGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.code_folder_row, parent, false);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MediaGroup group = groups.get(position);
        ((TextView) holder.itemView.findViewById(R.id.folder_name)).setText(group.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.folder_count)).setText(group.getPathlist().size() + " videos");
        holder.itemView.setBackgroundColor(selectedIds.get(position) ? 0xFFBBDEFB : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (getSelectedCount() > 0) {
                toggle(pos);
            } else {
                activity.startAct(pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            toggle(holder.getAdapterPosition());
            return true;
        });
    }

    private void toggle(int position) {
        selectView(position, !selectedIds.get(position));
        activity.BottomMenuHandlar(activity.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
