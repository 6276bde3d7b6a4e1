/*
 * The ArrayAdapter's own list stays empty. getCount, getItem and getView read allFileDatas
 * instead, and only the filter replaces it. performFiltering scans the shared files list on the
 * filter's worker thread, then publishResults installs the matches on the UI thread. Until the
 * first filter pass runs, no suggestions appear.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the main screen's search box: the videos whose title contains the typed text,
 * ignoring case. allFileDatas holds the suggestions now shown, so a tapped position indexes it.
 */
public class VideoSearchAdapter extends ArrayAdapter<MediaFile> {
    public List<MediaFile> allFileDatas = new ArrayList<>();
    private final List<MediaFile> files;

    public VideoSearchAdapter(Context context, List<MediaFile> files) {
        // No objects go to the base adapter; it supplies only the one-line dropdown layout whose
        // TextView getView reuses.
        super(context, android.R.layout.simple_dropdown_item_1line);
        this.files = files;
    }

    /** The suggestions now shown. */
    public List<MediaFile> getAll() {
        return allFileDatas;
    }

    @Override
    public int getCount() {
        return allFileDatas.size();
    }

    @Override
    public MediaFile getItem(int position) {
        return allFileDatas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row; its text is then replaced with the file's
        // title.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).title);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<MediaFile> found = new ArrayList<>();
                // A null constraint becomes "", which every title contains, so all files match.
                // For example, "Cat" matches "my cat clip".
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                for (MediaFile file : files) {
                    // Both sides are lowercased with the default locale before the substring test.
                    if (file.title.toLowerCase().contains(text)) {
                        found.add(file);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The reference to the new result list replaces the shown list.
                allFileDatas = (List<MediaFile>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text placed in the search box when a suggestion is picked is the file's
                // title.
                return ((MediaFile) resultValue).title;
            }
        };
    }
}
