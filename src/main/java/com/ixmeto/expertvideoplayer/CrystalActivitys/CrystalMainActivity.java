package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdManager;
import unnamed.AlbumListAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.MediaGroup;
import unnamed.NetworkUtils;
import unnamed.PreferenceStore;
import unnamed.PrefsHelper;
import unnamed.VideoSearchAdapter;

/**
 * The main screen. It reads the device's videos from the MediaStore, groups them by folder into
 * GroupRegistry.groups and lists the folders; a tap opens a folder's video list and a long press
 * selects. The bottom toolbar selects all, deletes and shows properties of the selection. The
 * toolbar searches by title; last play, sort and settings sit above the list, a native ad below.
 */
public class CrystalMainActivity extends BaseToolbarActivity {

    /**
     * The sort orders of the sort menu, at the index saved as the "location" setting. They order
     * the files inside each folder; the folders themselves are always ordered by title.
     */
    static final List<Comparator<MediaFile>> SORT_ORDERS = Arrays.asList(new TitleComparator(),
            new DateComparator(), new DurationComparator(), new SizeComparator(),
            new BucketNameComparator(), new ResolutionComparator(), new MimeTypeComparator());

    private static final String[] PROJECTION = {"_data", "title", "bucket_display_name", "bucket_id",
            "_size", "date_added", "duration", "mime_type", "width", "height"};

    public static AlbumListAdapter albumListAdapter;
    Context activityContext, context;
    RelativeLayout bottomToolbar;
    TextView crystal_tvTital1;
    ImageView iv_SearchView1;
    AutoCompleteTextView searchBox1;
    VideoSearchAdapter searchAdapter;
    int searchPosition;
    ArrayList<MediaFile> playList = new ArrayList<>();
    UnifiedNativeAd currentNativeAd;

    /**
     * Returns the files whose path already came earlier in the list, in list order.
     */
    static List<MediaFile> findDuplicates(List<MediaFile> files) {
        List<MediaFile> duplicates = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (MediaFile file : files) {
            if (!seen.add(file.path)) {
                duplicates.add(file);
            }
        }
        return duplicates;
    }

    /**
     * A byte count in the largest unit that keeps it at 1 or more, e.g. 3145728 gives "3 MB".
     */
    static String getFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value = value / 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#").format(value) + " " + units[unit];
    }

    /**
     * The search icon's tap (false) and long press (true) both open the search box in place of the
     * title; the tap that follows a long press finds it open already.
     */
    void handleClick(boolean longClick) {
        crystal_tvTital1.setVisibility(View.GONE);
        iv_SearchView1.setVisibility(View.GONE);
        searchBox1.setVisibility(View.VISIBLE);
        searchBox1.requestFocus();
    }

    /**
     * Shows the sort menu when show is true. The chosen index is saved as the "location" setting,
     * and the folders are sorted again and redrawn.
     */
    void handleMenuClick(boolean show) {
        if (!show) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activityContext);
        builder.title("Sort by");
        builder.items(R.array.sort_by);
        builder.itemsCallbackSingleChoice(PrefsHelper.getLocation(context, "location"), (dialog, view, which, text) -> {
            PrefsHelper.saveSettings(context, "location", String.valueOf(which));
            sortGroups();
            albumListAdapter.AddAll(GroupRegistry.groups);
            return true;
        });
        builder.show();
    }

    /**
     * With any folder selected, shows the bottom toolbar and the title reads e.g. "2 selected";
     * with none, hides it and shows the app name.
     */
    public void BottomMenuHandlar(Context context) {
        if (albumListAdapter.getSelectedCount() > 0) {
            bottomToolbar.setVisibility(View.VISIBLE);
            crystal_tvTital1.setText(String.valueOf(albumListAdapter.getSelectedCount()) + " selected");
        } else {
            bottomToolbar.setVisibility(View.GONE);
            crystal_tvTital1.setText(R.string.app_name);
        }
    }

    /**
     * Removes the file's MediaStore row the way the video list does.
     */
    public void deleteVideoFromMediaStore(String path) {
        CrystalVideoListActivity.deleteFiles(new File(path));
    }

    /**
     * Opens the video list of the folder at position in GroupRegistry.groups.
     */
    public void startAct(int position) {
        MediaGroup group = GroupRegistry.groups.get(position);
        Intent intent = new Intent(CrystalMainActivity.this, CrystalVideoListActivity.class);
        intent.putExtra("FilesList", group.getPathlist());
        intent.putExtra("group_pos", String.valueOf(position));
        intent.putExtra("bucket_id", group.getBucketId());
        startActivity(intent);
    }

    /**
     * Reads every video row of the MediaStore into GroupRegistry.groups, one group per bucket,
     * then sorts them.
     */
    void loadVideos() {
        GroupRegistry.groups.clear();
        Map<String, MediaGroup> buckets = new HashMap<>();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, null);
        // A null cursor means no MediaStore is reachable; the screen then shows no videos.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                MediaFile file = new MediaFile();
                file.path = cursor.getString(0);
                file.title = cursor.getString(1);
                file.bucket_name = cursor.getString(2);
                file.size = String.valueOf(cursor.getLong(4));
                file.date1 = cursor.getLong(5);
                file.duration = cursor.getInt(6);
                file.mime_type = cursor.getString(7);
                file.width = cursor.getInt(8);
                file.height = cursor.getInt(9);
                MediaGroup group = buckets.get(cursor.getString(3));
                if (group == null) {
                    group = new MediaGroup(file.bucket_name, cursor.getString(3));
                    buckets.put(cursor.getString(3), group);
                    GroupRegistry.groups.add(group);
                }
                group.getPathlist().add(file);
            }
            cursor.close();
        }
        sortGroups();
    }

    /**
     * Orders the folders by title and the files in each by the saved sort order.
     */
    void sortGroups() {
        Collections.sort(GroupRegistry.groups, new MediaTitleComparator());
        Comparator<MediaFile> order = SORT_ORDERS.get(PrefsHelper.getLocation(context, "location"));
        for (MediaGroup group : GroupRegistry.groups) {
            Collections.sort(group.getPathlist(), order);
        }
    }

    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, PreferenceStore.getString(context, "AD_Native_ID", ""));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(new VideoOptions.Builder().build());
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new NativeAdFailureListener(this));
        builder.build().loadAd(AdManager.getI().myreq());
    }

    /**
     * Binds each ad asset to its view of R.layout.ad_unified; a missing asset hides its view.
     */
    void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        showAdText(adView.getBodyView(), ad.getBody());
        showAdText(adView.getCallToActionView(), ad.getCallToAction());
        showAdText(adView.getPriceView(), ad.getPrice());
        showAdText(adView.getStoreView(), ad.getStore());
        showAdText(adView.getAdvertiserView(), ad.getAdvertiser());
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
        VideoController videoController = ad.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new MainVideoEndListener(this));
        }
    }

    private static void showAdText(View view, String text) {
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) view).setText(text);
    }

    /**
     * Asks for the permission to modify system settings; Allow opens the system screen for it.
     */
    private void showWriteSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setTitle("Modify system settings");
        builder.setMessage("Allow this app to modify system settings?");
        builder.setPositiveButton("Allow", new WriteSettingsClickListener(this));
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_activity_main);
        context = getApplicationContext();
        activityContext = this;

        setToolbarData1(R.string.app_name, false);
        crystal_tvTital1 = tvTital;
        iv_SearchView1 = findViewById(R.id.search_icon);
        searchBox1 = findViewById(R.id.search_box);
        bottomToolbar = findViewById(R.id.toolbar_bottom);

        loadVideos();
        findViewById(R.id.main_no_videos).setVisibility(GroupRegistry.groups.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.main_folder_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        albumListAdapter = new AlbumListAdapter(this, GroupRegistry.groups);
        recyclerView.setAdapter(albumListAdapter);

        ArrayList<MediaFile> allFiles = new ArrayList<>();
        for (MediaGroup group : GroupRegistry.groups) {
            allFiles.addAll(group.getPathlist());
        }
        searchAdapter = new VideoSearchAdapter(this, allFiles);
        searchBox1.setAdapter(searchAdapter);
        searchBox1.setOnItemClickListener(new MainSearchItemClickListener(this));
        iv_SearchView1.setOnClickListener(new MainActivityClickListener(this));
        iv_SearchView1.setOnLongClickListener(new MainActivityLongClickListener(this));

        findViewById(R.id.menu_allselect).setOnClickListener(new SelectAllClickListener(this));
        findViewById(R.id.menu_delete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.menu_properties).setOnClickListener(new PropertiesClickListener(this));
        findViewById(R.id.last_play).setOnClickListener(new LastPlayClickListener(this));
        findViewById(R.id.main_sort).setOnClickListener(new MainMenuClickListener(this));
        findViewById(R.id.main_settings).setOnClickListener(
                v -> NetworkUtils.getInstance().loadintertialads(this, new SettingsOpenCallback(this)));

        // The permission exists from Android 6 on; earlier versions grant it at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            showWriteSettingsDialog();
        }
        loadNativeAd();
    }

    /**
     * The last play button shows unless the settings screen turned last played off ("0").
     */
    @Override
    protected void onResume() {
        super.onResume();
        findViewById(R.id.last_play).setVisibility(PrefsHelper.getSettings(context, "last_played").equals("0") ? View.GONE : View.VISIBLE);
    }
}
