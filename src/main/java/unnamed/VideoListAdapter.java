/*
 * Shows a list of MediaFile rows and keeps the selected positions in a SparseBooleanArray. The
 * click handlers, attached once per holder, call back into CrystalVideoListActivity: startAct
 * opens a row, and BottomMenuHandlar runs after every selection toggle. The constructor keeps the
 * caller's list itself rather than a copy. Selection keys are adapter positions, so they stay tied
 * to those positions even if the activity reorders or shrinks the list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.CrystalActivitys.CrystalVideoListActivity;
import com.ixmeto.expertvideoplayer.R;

import java.util.ArrayList;

/**
 * The rows of the video list: title, duration and size of each file. A long press toggles a row's
 * selection; a tap opens the player, or toggles the selection while one is active. The list is
 * shown as handed in, so changes the activity makes to it show after a notify.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    private final CrystalVideoListActivity activity;
    private final Context context;
    private final ArrayList<MediaFile> files;
    /**
     * Passed unchanged to every startAct call, together with the tapped row's position.
     */
    private final int groupPosition;
    /**
     * Not final, because removeSelection swaps in a new array; a caller still holding the array
     * from getSelectedIds keeps the old keys.
     */
    private SparseBooleanArray selectedIds = new SparseBooleanArray();

    public VideoListAdapter(CrystalVideoListActivity activity, Context context, ArrayList<MediaFile> files, int groupPosition) {
        this.activity = activity;
        this.context = context;
        this.files = files;
        this.groupPosition = groupPosition;
    }

    /** Selected positions as keys, each with the value true. */
    public SparseBooleanArray getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public void selectView(int position, boolean value) {
        if (value) {
            selectedIds.put(position, true);
        } else {
            selectedIds.delete(position);
        }
        // Only this row is rebound, which is enough to redraw its tint.
        notifyItemChanged(position);
    }

    public void removeSelection() {
        selectedIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    private void toggle(int position) {
        // get returns false for a key that is absent, so an unselected row becomes selected. The
        // menu handler runs after the change, so it sees the new count.
        selectView(position, !selectedIds.get(position));
        activity.BottomMenuHandlar(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.code_video_list_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read when the tap happens, because a recycled holder may now show a
            // different row.
            int position = holder.getAdapterPosition();
            // While any row is selected, a tap toggles the selection instead of opening the
            // player.
            if (getSelectedCount() > 0) {
                toggle(position);
            } else {
                activity.startAct(position, groupPosition, new Bundle());
            }
        });
        view.setOnLongClickListener(v -> {
            toggle(holder.getAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaFile file = files.get(position);
        holder.title.setText(file.title);
        holder.duration.setText(TimeFormatter.stringForTime(file.duration));
        // size is a decimal string of bytes; it is parsed to a long and shown in readable units.
        holder.size.setText(Formatter.formatFileSize(context, Long.parseLong(file.size)));
        // The tint is set on every bind, because recycled holders would otherwise keep the
        // previous row's colour.
        holder.itemView.setBackgroundColor(selectedIds.get(position) ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, duration, size;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.video_title);
            duration = view.findViewById(R.id.video_duration);
            size = view.findViewById(R.id.video_size);
        }
    }
}
