package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

// PLACEHOLDER: smallest compiling form until the main screen issue fills it.
public class VideoSearchAdapter extends ArrayAdapter<MediaFile> {
    public List<MediaFile> allFileDatas = new ArrayList<>();

    public VideoSearchAdapter(Context context) {
        super(context, 0);
    }

    public List<MediaFile> getAll() {
        return allFileDatas;
    }
}
