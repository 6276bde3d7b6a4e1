package unnamed;

import java.io.Serializable;

/**
 * One video as the MediaStore lists it. size holds the byte count as a decimal string.
 */
public class MediaFile implements Serializable {
    public String path;
    public String title;
    public String bucket_name;
    public String size;
    public String mime_type;
    public long date1;
    public int duration;
    public int width;
    public int height;

    /** Every entry is a video row, view type 1. */
    public int getViewType() {
        return 1;
    }
}
