/*
 * Robolectric tests of the main folder screen CrystalMainActivity. Its video rows come from
 * MediaProvider, an in-memory SQLite table registered under the MediaStore authority. addVideo
 * writes a real temporary file plus a row for it, and start() builds the activity and drains the
 * main looper so the load's posted work has run. Tests then check folder grouping in
 * GroupRegistry.groups, selection with the bottom toolbar, properties and delete, search, last
 * play, sorting saved through PrefsHelper, the write-settings dialog and the native ad.
 * GroupRegistry.groups and albumListAdapter are static, so they reflect the activity started last.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** The MediaStore's video rows in an in-memory table. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Set in onCreate, which setupContentProvider calls, so every method below can assume the
         * database exists.
         */
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database held only by this provider instance. Since
            // @Before registers a new provider, each test starts with no rows.
            db = SQLiteDatabase.create(null);
            // The columns have no types, so they accept any value, and they are named after
            // MediaStore video columns. Query, insert and delete ignore the Uri, so table f serves
            // every content URI.
            db.execSQL("CREATE TABLE f (_data, title, bucket_display_name, bucket_id, _size, date_added, duration, mime_type, width, height)");
            return true;
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Projection, selection, arguments and sort order pass through unchanged, so the
            // screen's own query runs on this table; grouping and having are not used.
            return db.query("f", p, s, a, null, null, o);
        }

        @Override
        public Uri insert(Uri u, ContentValues v) {
            db.insert("f", null, v);
            // Returns the URI it was given rather than a row URI; the new row id is dropped.
            return u;
        }

        @Override
        public int delete(Uri u, String s, String[] a) {
            // Returns the count of rows removed. The delete test checks the effect by querying
            // what is left.
            return db.delete("f", s, a);
        }

        @Override
        public int update(Uri u, ContentValues v, String s, String[] a) {
            // Updates change nothing and report 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri u) {
            return null;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void registerMediaStore() {
        // "media" is the authority of MediaStore.Video.Media.EXTERNAL_CONTENT_URI, so resolver
        // calls for video rows land in this provider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * The empty file makes the row's _data path exist on disk. bucket_id is the bucket name's
     * hashCode, so videos with the same bucket name share one folder.
     */
    private void addVideo(String title, String bucket, long size) throws Exception {
        File file = folder.newFile(title + ".mp4");
        ContentValues v = new ContentValues();
        v.put("_data", file.getCanonicalPath());
        v.put("title", title);
        v.put("bucket_display_name", bucket);
        v.put("bucket_id", bucket.hashCode());
        v.put("_size", size);
        // date_added copies size, so date order and size order give the same sequence in these
        // tests.
        v.put("date_added", size);
        v.put("duration", 1000);
        v.put("mime_type", "video/mp4");
        v.put("width", 640);
        v.put("height", 360);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
    }

    private CrystalMainActivity start() {
        CrystalMainActivity activity = Robolectric.buildActivity(CrystalMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CrystalMainActivity.class)).setup().get();
        // Idling runs what the load posted to the main looper before the test looks at views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private View row(CrystalMainActivity activity, int i) {
        // getChildAt counts laid-out child views; these match adapter positions because the list
        // is short and not scrolled.
        return ((RecyclerView) activity.findViewById(R.id.main_folder_list)).getChildAt(i);
    }

    /**
     * Gives two folders: Movies with a 1 MB and a 2 MB clip, and Camera with one 1 MB clip
     * (1048576 bytes is 1 MB).
     */
    private void addThree() throws Exception {
        addVideo("clip a", "Movies", 1048576);
        addVideo("clip b", "Movies", 2097152);
        addVideo("clip c", "Camera", 1048576);
    }

    @Test
    public void listsFoldersFromMediaStoreAndOpensOne() throws Exception {
        addThree();
        CrystalMainActivity activity = start();

        // Camera is expected in row 0, so Movies, with its two videos, is row 1.
        assertEquals(2, GroupRegistry.groups.size());
        assertEquals("Camera", ((TextView) row(activity, 0).findViewById(R.id.folder_name)).getText().toString());
        assertEquals("2 videos", ((TextView) row(activity, 1).findViewById(R.id.folder_count)).getText().toString());
        row(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrystalVideoListActivity.class.getName(), intent.getComponent().getClassName());
        // The extras carry the row index as the text "1", the bucket id as the text of
        // "Movies".hashCode(), and the folder's two files in FilesList.
        assertEquals("1", intent.getStringExtra("group_pos"));
        assertEquals(String.valueOf("Movies".hashCode()), intent.getStringExtra("bucket_id"));
        assertEquals(2, ((ArrayList<?>) intent.getSerializableExtra("FilesList")).size());
    }

    @Test
    public void selectAllThenPropertiesCountsAndSizesTheSelection() throws Exception {
        addThree();
        CrystalMainActivity activity = start();

        // A long click starts selection with that row and shows the toolbar; select all then takes
        // both folders.
        row(activity, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.bottomToolbar.getVisibility());
        assertEquals("1 selected", activity.crystal_tvTital1.getText().toString());
        activity.findViewById(R.id.menu_allselect).performClick();
        assertEquals("2 selected", activity.crystal_tvTital1.getText().toString());

        activity.findViewById(R.id.menu_properties).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Properties totals the videos inside the selected folders, not the folders themselves: 3
        // videos, and 1 + 2 + 1 MB gives 4 MB. Opening it also ends selection mode, hiding the
        // toolbar.
        assertEquals("3 videos", ((TextView) dialog.findViewById(R.id.contain_name)).getText().toString());
        assertEquals("4 MB", ((TextView) dialog.findViewById(R.id.totalsize_name)).getText().toString());
        assertEquals(View.GONE, activity.bottomToolbar.getVisibility());
    }

    @Test
    public void deleteRemovesSelectedFoldersAndTheirMediaStoreRows() throws Exception {
        addThree();
        CrystalMainActivity activity = start();

        // Row 1 is Movies. The positive button confirms the delete, and idling lets the refresh
        // run.
        row(activity, 1).performLongClick();
        activity.findViewById(R.id.menu_delete).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only Camera remains in the registry and in the adapter. The provider keeps only clip c,
        // so the Movies rows were deleted from MediaStore as well.
        assertEquals(1, GroupRegistry.groups.size());
        assertEquals("Camera", GroupRegistry.groups.get(0).getTitle());
        assertEquals(1, CrystalMainActivity.albumListAdapter.getItemCount());
        Cursor left = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"title"}, null, null, null);
        assertEquals(1, left.getCount());
        left.moveToFirst();
        assertEquals("clip c", left.getString(0));
    }

    @Test
    public void searchByTitleOpensThePlayerWithTheTappedFile() throws Exception {
        addThree();
        CrystalMainActivity activity = start();

        // The search icon shows the box, and "clip" matches all three titles.
        activity.iv_SearchView1.performClick();
        assertEquals(View.VISIBLE, activity.searchBox1.getVisibility());
        activity.searchBox1.setText("clip");
        // Filtering runs on a background thread, so this polls up to 200 times at 10 ms, idling
        // the looper each time, until the adapter holds any item.
        for (int i = 0; i < 200 && activity.searchAdapter.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Position 2 is expected to be clip b, and the click below picks that same position.
        assertEquals("clip b", activity.searchAdapter.getItem(2).title);
        // The listener is invoked directly with null parent and view, so it is expected to use the
        // position alone.
        activity.searchBox1.getOnItemClickListener().onItemClick(null, null, 2, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrystalVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file", intent.getStringExtra("type"));
        // The player gets a one-item list holding just the tapped file, with pos pointing into it.
        // The box closes and GroupRegistry.searchable1 is left true.
        ArrayList<MediaFile> data = (ArrayList<MediaFile>) intent.getSerializableExtra("data");
        assertEquals(1, data.size());
        assertEquals("clip b", data.get(intent.getIntExtra("pos", -1)).title);
        assertEquals(View.GONE, activity.searchBox1.getVisibility());
        assertTrue(GroupRegistry.searchable1);
    }

    @Test
    public void lastPlayOpensThePlayerOnlyOnceAPositionIsSaved() throws Exception {
        addThree();
        CrystalMainActivity activity = start();
        View lastPlay = activity.findViewById(R.id.last_play);

        // With nothing saved, Last play starts nothing.
        lastPlay.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A group without a position opens nothing either.
        PrefsHelper.saveSettings(activity, "LAST_GROUP_POSITON1", "0");
        lastPlay.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only once LAST_POSITON1 is saved as well does it open the player. It passes position as
        // the int 1 and group as the text "0".
        PrefsHelper.saveSettings(activity, "LAST_POSITON1", "1");
        lastPlay.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrystalVideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("lastplay", intent.getStringExtra("type"));
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals("0", intent.getStringExtra("group"));

        // Saving last_played "0" hides the button on the next start.
        PrefsHelper.saveSettings(activity, "last_played", "0");
        assertEquals(View.GONE, start().findViewById(R.id.last_play).getVisibility());
    }

    @Test
    public void noVideosShowsTheEmptyListAndLastPlayOnlyToasts() {
        CrystalMainActivity activity = start();

        // With no rows, the empty-state view shows and the adapter is empty; Last play then only
        // shows a toast.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_no_videos).getVisibility());
        assertEquals(0, CrystalMainActivity.albumListAdapter.getItemCount());
        activity.findViewById(R.id.last_play).performClick();
        assertEquals("No any video available for playback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sortChoiceIsSavedAndAppliedAgainAtLoad() throws Exception {
        // clip b's 3221225472 bytes (3 GB) is more than an int can hold, so its size only compares
        // correctly when read as a long.
        addVideo("clip a", "Movies", 1048576);
        addVideo("clip b", "Movies", 3221225472L);
        addVideo("clip c", "Camera", 1048576);
        CrystalMainActivity activity = start();
        // With no sort saved, clip a comes first in Movies at load.
        assertEquals("clip a", GroupRegistry.groups.get(1).getPathlist().get(0).title);

        activity.findViewById(R.id.main_sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        // Choosing item 3 of the sort dialog stores "3" under location and puts the 3 GB clip b
        // first in Movies.
        assertEquals("3", PrefsHelper.getSettings(activity, "location"));
        assertEquals("clip b", GroupRegistry.groups.get(1).getPathlist().get(0).title);

        // A new start reads location back and applies the same order at load.
        start();
        assertEquals("clip b", GroupRegistry.groups.get(1).getPathlist().get(0).title);
    }

    @Test
    public void writeSettingsDialogSettingsButtonAndNativeAd() {
        // This ad has only a headline and a call to action; every other asset returns null.
        AdLoader.fillNext(new UnifiedNativeAd() {
            public String getHeadline() { return "Ad title"; }
            public String getBody() { return null; }
            public String getCallToAction() { return "Open"; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
            public String getStore() { return null; }
            public String getAdvertiser() { return null; }
            public VideoController getVideoController() { return new VideoController(); }
            public void destroy() { }
        });
        android.app.Application app = RuntimeEnvironment.getApplication();
        // MODE_ERRORED for WRITE_SETTINGS means the app may not change system settings, so a
        // request dialog is expected at start.
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        CrystalMainActivity activity = start();

        FrameLayout ad = activity.findViewById(R.id.fl_adplaceholder);
        assertEquals("Ad title", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());

        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The latest dialog's positive button leads to the system MANAGE_WRITE_SETTINGS page for
        // this package's package: URI.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getDataString());

        // The settings icon opens CrystalSettingActivity.
        activity.findViewById(R.id.main_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CrystalSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
