package unnamed;

import java.util.ArrayList;

/**
 * The folders the main screen read, shared by every screen. searchable1 is set while the player
 * plays a search result, so next and previous do not step through a folder.
 */
public class GroupRegistry {
    public static ArrayList<MediaGroup> groups = new ArrayList<>();
    public static boolean searchable1 = false;
}
