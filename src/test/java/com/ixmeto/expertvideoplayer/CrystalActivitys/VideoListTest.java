/*
 * Checks the video list of one folder: its rows, opening the player, multi-selection, sharing and
 * deletion. Before building the activity, setup writes three real temporary files, puts one group
 * holding them in the static GroupRegistry, and passes the files through the intent. A fake
 * "media" provider answers deletes, so the tests can see which paths reached the media store. The
 * registry, the activity's static lists and the provider's record are all static, so each test
 * resets or reads them.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.MediaGroup;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {
    /**
     * Real files let the delete code tell existing files from missing ones.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Stands in for the media provider and records the paths whose rows were deleted. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself. It is cleared before
         * each test.
         */
        static final List<String> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        /**
         * Records the first selection argument, which the delete test compares with a file's
         * canonical path, and always reports one row deleted.
         */
        @Override public int delete(Uri u, String s, String[] a) { deleted.add(a[0]); return 1; }
    }

    private final ArrayList<MediaFile> files = new ArrayList<>();
    private CrystalVideoListActivity activity;

    @Before
    public void open() throws Exception {
        MediaProvider.deleted.clear();
        // "media" is the MediaStore authority, so the activity's content-resolver deletes land in
        // this class.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        for (String name : new String[]{"a", "b", "c"}) {
            MediaFile f = new MediaFile();
            f.path = tmp.newFile(name + ".mp4").getPath();
            f.title = name;
            f.bucket_name = "Movies";
            f.size = "2048";
            // 61000 ms is what the rows show as "01:01".
            f.duration = 61000;
            files.add(f);
        }
        // The group's id "7" matches the bucket_id extra, and it sits at registry index 0,
        // matching group_pos "0".
        MediaGroup group = new MediaGroup("Movies", "7");
        group.setPathlist(new ArrayList<>(files));
        GroupRegistry.groups = new ArrayList<>();
        GroupRegistry.groups.add(group);
        // Stored before the activity is built. With this value, the first test expects the folder
        // path to be shown.
        PrefsHelper.saveSettings(RuntimeEnvironment.getApplication(), "location", "4");
        Intent intent = new Intent().putExtra("FilesList", new ArrayList<>(files)).putExtra("group_pos", "0").putExtra("bucket_id", "7");
        activity = Robolectric.buildActivity(CrystalVideoListActivity.class, intent).setup().get();
        // Runs the posted banner "no fill" answer so that the ad area is hidden.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        // Takes the laid-out child at that index. This matches the adapter position only while all
        // three rows fit on screen.
        return ((RecyclerView) activity.findViewById(R.id.Image_recyclerview2)).getChildAt(i);
    }

    private String title() {
        return activity.tvTital.getText().toString();
    }

    @Test
    public void rowsShowFilesAndTapOpensPlayer() {
        assertEquals("01:01", ((TextView) row(1).findViewById(R.id.video_duration)).getText().toString());
        assertEquals(tmp.getRoot().getPath(), activity.tvLocation1.getText().toString());
        assertEquals(View.VISIBLE, activity.tvLocation1.getVisibility());
        assertEquals("Movies", title());
        // The banner stand-in answers "no fill", so its place is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.adViewRel).getVisibility());

        row(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrystalVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The tapped row's adapter position is passed as "position", with the group index as a
        // string.
        assertEquals(1, play.getIntExtra("position", -1));
        assertEquals("0", play.getStringExtra("group"));
        assertEquals("code_folder", play.getStringExtra("type"));

        activity.findViewById(R.id.lin_last_play).performClick();
        assertEquals("lastplay", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    @Test
    public void selectionTogglesAndTapSelectsWhileActive() {
        // A long press starts selection mode. The title becomes a count, and the last-played bar
        // is hidden.
        row(0).performLongClick();
        assertEquals("1 selected", title());
        assertEquals(View.GONE, activity.lastPlayLayout.getVisibility());
        row(2).performClick();
        assertEquals("2 selected", title());
        // While selecting, a tap toggles the row instead of opening the player.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A long press on a selected row deselects it. Deselecting the last selected row ends the
        // mode, and the folder title returns.
        row(0).performLongClick();
        row(2).performClick();
        assertEquals("Movies", title());
        assertEquals(View.GONE, activity.bottomToolbar.getVisibility());
    }

    @Test
    public void selectAllThenShareSendsEveryFile() {
        activity.findViewById(R.id.menu_allselect).performClick();
        assertEquals("3 selected", title());
        activity.findViewById(R.id.menu_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share goes out as a chooser wrapping ACTION_SEND_MULTIPLE, with one file Uri per
        // file in list order.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(3, uris.size());
        assertEquals(Uri.fromFile(new File(files.get(2).path)), uris.get(2));
        // Sharing also ends selection mode.
        assertEquals("Movies", title());
    }

    private void deleteSelected() {
        // Deletion asks first. Only the positive button deletes, and the idle lets the list
        // refresh.
        activity.findViewById(R.id.menu_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesRowsOfSelectedFilesAndSkipsMissingOnes() throws Exception {
        // The third file is removed from disk beforehand, so only the first selected file still
        // exists.
        new File(files.get(2).path).delete();
        row(0).performLongClick();
        row(2).performClick();
        deleteSelected();
        // The missing file leaves the list but sends no delete to the media store.
        assertEquals(List.of(new File(files.get(0).path).getCanonicalPath()), MediaProvider.deleted);
        // Of the three files, only the unselected "b" remains in the activity's static list, in
        // the registry's group and in the adapter.
        assertEquals(1, CrystalVideoListActivity.getArgument.size());
        assertEquals("b", GroupRegistry.groups.get(0).getPathlist().get(0).title);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.Image_recyclerview2)).getAdapter().getItemCount());
        // After a delete the selection is cleared.
        assertEquals(0, CrystalVideoListActivity.imagesListAdapter.getSelectedCount());
    }

    @Test
    public void deletingEveryFileEmptiesTheGroup() {
        activity.findViewById(R.id.menu_allselect).performClick();
        deleteSelected();
        // One provider delete for each existing file. The group stays in the registry, but its
        // list becomes empty.
        assertEquals(3, MediaProvider.deleted.size());
        assertTrue(GroupRegistry.groups.get(0).getPathlist().isEmpty());
        assertEquals("Movies", title());
        assertFalse(activity.bottomToolbar.getVisibility() == View.VISIBLE);
    }
}
