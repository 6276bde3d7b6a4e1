/*
 * Lists the videos of one media group, with an optional banner ad and a bottom toolbar for
 * select-all, share and delete. onCreate sets up the toolbar first. initViews then reads the file
 * list, group index and bucket id from the launching intent into the static getArgument list and
 * builds a VideoListAdapter over it. BottomMenuHandlar uses the adapter's selected count to choose
 * between the selection toolbar and the last-played bar. startAct opens CrystalVideoPlayActivity
 * for a tapped item, and deleteFiles removes a file's entry from the MediaStore by path.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmeto.expertvideoplayer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import unnamed.AppInstanceHolder;
import unnamed.AdManager;
import unnamed.GroupRegistry;
import unnamed.MediaFile;
import unnamed.MediaGroup;
import unnamed.NetworkUtils;
import unnamed.PrefsHelper;
import unnamed.PreferenceStore;
import unnamed.VideoListAdapter;

public class CrystalVideoListActivity extends BaseToolbarActivity {

    private RecyclerView recyclerView;
    private LinearLayout noMediaView;
    public static Handler VideoFragment_Handler;

    private ProgressBar loadingIndicator;
    /**
     * Static, and reassigned on every initViews call, so it refers to the adapter of the most
     * recently created list screen.
     */
    public static VideoListAdapter imagesListAdapter;
    private Toolbar toolbar2;

    Context context;

    ImageView allSelectButton, deleteButton, shareButton;
    RelativeLayout bottomToolbar;
    LinearLayout lastPlayLayout;

    public static int num = 1;
    /**
     * Static list of the group's files, replaced from the "FilesList" extra. initViews and
     * BottomMenuHandlar read its first element, so it must hold at least one file.
     */
    public static ArrayList<MediaFile> getArgument = new ArrayList<>();
    public ImageView iv_SearchView1;

    public TextView tvLocation1, tvTital;
    String bucketId = "";
    /**
     * Parsed as an int index into GroupRegistry.groups and overwritten by the "group_pos" extra.
     */
    String groupPosition = "0";
    Boolean isConnected = false;

    /**
     * Writes the current getArgument list back into the registry group at index groupPosition,
     * then redraws the adapter. groupPosition must be a valid index.
     */
    final void refreshGroupPaths() {

        MediaGroup group = GroupRegistry.groups.get(Integer.parseInt(groupPosition));
        group.setPathlist(getArgument);
                imagesListAdapter.notifyDataSetChanged();

    }

    /**
     * Order matters here: the extras fill getArgument before the adapter and the location label
     * use it. BottomMenuHandlar runs last because it reads the adapter's selected count.
     */
    private void initViews() {


        tvLocation1 = findViewById(R.id.location);
        lastPlayLayout = findViewById(R.id.lin_last_play);

        loadingIndicator = findViewById(R.id.images_loader);
        noMediaView = findViewById(R.id.noMediaLayout);
        recyclerView = findViewById(R.id.Image_recyclerview2);
        recyclerView.setVisibility(View.GONE);

        bottomToolbar = findViewById(R.id.toolbar_bottom);
        bottomToolbar.setVisibility(View.GONE);

        allSelectButton = findViewById(R.id.menu_allselect);
        deleteButton = findViewById(R.id.menu_delete);
        shareButton = findViewById(R.id.menu_share);

        isConnected = NetworkUtils.isInternetOn(getApplicationContext());


        // Any exception while reading the extras is swallowed, and the fields keep whatever had
        // been assigned before the failure.
        try {

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                getArgument = new ArrayList<>();
                getArgument = (ArrayList<MediaFile>) extras.getSerializable("FilesList");
                groupPosition = extras.getString("group_pos");
                bucketId = extras.getString("bucket_id");


            }

        } catch (Exception e) {

        }

        Log.e("TAG", "lin_video_cutter: " + getArgument.size() + " ?? " + groupPosition);




        recyclerView.setLayoutManager((new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)));

        imagesListAdapter = new VideoListAdapter(CrystalVideoListActivity.this, context, getArgument, Integer.valueOf(groupPosition));

        recyclerView.setAdapter(imagesListAdapter);

        recyclerView.setVisibility(View.VISIBLE);
        // Shows the parent directory of the first file, e.g. /sdcard/Movies/clip.mp4 gives
        // /sdcard/Movies.
        tvLocation1.setText(new File(getArgument.get(0).path).getParent());


        // The location label is visible only when the stored "location" preference equals 4.
        if (PrefsHelper.getLocation(context, "location") == 4) {

            tvLocation1.setVisibility(View.VISIBLE);

        } else {

            tvLocation1.setVisibility(View.GONE);
        }



        lastPlayLayout.setOnClickListener(new LastPlayedClickListener(this));


        // Wires the three bottom buttons, then sets the initial toolbar and title state from the
        // adapter's current selection.
        onBottomMenuClickEvent();
        BottomMenuHandlar(getApplicationContext());

        Log.e("TAG", "run: " + new Random().nextInt(3));


    }

    private boolean isAdLoaded = false;
    /**
     * Builds a banner with the unit id stored under "AD_BANNER_ID" (empty if none), starts loading
     * it with AdManager's request and adds it to the adViewRel container. BannerAdListener2
     * receives the activity and the container.
     */
    private void loadBannerAd() {


        String AD_UNIT_ID = PreferenceStore.getString(this, "AD_BANNER_ID", "");


        RelativeLayout adContainer = findViewById(R.id.adViewRel);


        AdRequest adRequest = AdManager.getI().myreq();


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.loadAd(adRequest);

        adContainer.addView(adView);


        adView.setAdListener(new BannerAdListener2(this, adContainer));
    }

    /**
     * With 3 selected items the bottom toolbar shows and the title reads "3 selected". With none,
     * the last-played bar shows and the title is the first file's bucket name. tvTital must
     * already be bound by setToolbarData1.
     */
    public void BottomMenuHandlar(Context context) {


        if (imagesListAdapter.getSelectedCount() > 0) {

            bottomToolbar.setVisibility(View.VISIBLE);
            lastPlayLayout.setVisibility(View.GONE);


        } else {

            bottomToolbar.setVisibility(View.GONE);
            lastPlayLayout.setVisibility(View.VISIBLE);

        }


        if (bottomToolbar.getVisibility() == View.VISIBLE) {
            tvTital.setText(String.valueOf(imagesListAdapter.getSelectedCount()) + " selected");
        } else {
            tvTital.setText(getArgument.get(0).bucket_name);

        }





    }

    boolean isSelectionActive = false;


    /**
     * Deletes rows in the external MediaStore Files table whose _data column equals the file's
     * path. It gets its resolver from the AppInstanceHolder context, not from an activity.
     */
    public static void deleteFiles(File file) {
        ContentResolver contentResolver = AppInstanceHolder.getInstance().getApplicationContext().getContentResolver();
        String absPath;
        try {
            // If resolving the canonical path throws, the absolute path is used instead.
            absPath = file.getCanonicalPath();
        } catch (Exception e) {
            absPath = file.getAbsolutePath();
        }
        Uri filesUri = MediaStore.Files.getContentUri("external");
        int deleted = contentResolver.delete(filesUri, "_data=?", new String[]{absPath});
        // Retry with the absolute path when the canonical one matched no row
        if (deleted == 0 && !file.getAbsolutePath().equals(absPath)) {
            contentResolver.delete(filesUri, "_data=?", new String[]{file.getAbsolutePath()});
        }
    }

    public void deleteVideoFromMediaStore(String path) {
        File file = new File(path);
        deleteFiles(file);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Finishes first, then clears the static adapter's selection when the list is non-empty, and
     * passes the back press to the StartApp SDK.
     */
    @Override
    public void onBackPressed() {
        finish();

        if (getArgument.size() > 0) {
            imagesListAdapter.removeSelection();
        }
        // Start Ad Code
        StartAppAd.onBackPressed(this);

    }

    public void onBottomMenuClickEvent() {

        allSelectButton.setOnClickListener(new SelectAllClickListener2(this));

        shareButton.setOnClickListener(new ShareSelectedVideosListener(this));

        deleteButton.setOnClickListener(new DeleteClickListener2(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.code_fragment_video_list);
        // Installs a VM policy with no checks enabled, which replaces the process-wide policy.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
        StrictMode.setVmPolicy(vmPolicy);


        context = getApplicationContext();

        // Must run before initViews, because BottomMenuHandlar at the end of initViews writes to
        // tvTital, which is found here.
        setToolbarData1(true);
        initViews();
        if (NetworkUtils.isInternetOn(CrystalVideoListActivity.this)) {
            loadBannerAd();
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    public AutoCompleteTextView searchBox;

    /**
     * Binds the title and search views, hides both search views and installs the toolbar as the
     * action bar. isColor true shows the back-arrow home button; false hides it.
     */
    public void setToolbarData1(boolean isColor) {
        toolbar2 = findViewById(R.id.toolbar);
        tvTital = toolbar2.findViewById(R.id.tv_tital);
        setSupportActionBar(toolbar2);

        toolbar2.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.crystal_ic_overflow));


        iv_SearchView1 = toolbar2.findViewById(R.id.search_icon);
        searchBox = toolbar2.findViewById(R.id.search_box);

        iv_SearchView1.setVisibility(View.GONE);
        searchBox.setVisibility(View.GONE);


        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.crystal_left_arrow);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (isColor) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else {
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

    }


    /**
     * Opens the player at item position of group gp_pos, with the group sent as a string and the
     * type "code_folder". putExtras runs last, so any same-named keys in bundle replace these
     * three. Request code 200 is used.
     */
    public void startAct(int position, int gp_pos, Bundle bundle) {

        Intent intent = new Intent(CrystalVideoListActivity.this, CrystalVideoPlayActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("group", String.valueOf(gp_pos));
        intent.putExtra("type", "code_folder");
        intent.putExtras(bundle);

        startActivityForResult(intent, 200);
    }
}
