package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One folder of videos: its title (the bucket name), its bucket id and the files in it.
 */
public class MediaGroup implements Serializable {
    private String title;
    private String bucketId;
    private ArrayList<MediaFile> pathlist = new ArrayList<>();

    public MediaGroup(String title, String bucketId) {
        this.title = title;
        this.bucketId = bucketId;
    }

    public String getTitle() {
        return title;
    }

    public String getBucketId() {
        return bucketId;
    }

    public ArrayList<MediaFile> getPathlist() {
        return pathlist;
    }

    public void setPathlist(ArrayList<MediaFile> pathlist) {
        this.pathlist = pathlist;
    }
}
