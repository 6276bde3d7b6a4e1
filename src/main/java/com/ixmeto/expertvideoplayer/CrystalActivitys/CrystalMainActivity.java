package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumListAdapter;
import unnamed.MediaFile;
import unnamed.VideoSearchAdapter;

// PLACEHOLDER: smallest compiling form until the main screen issue fills it.
public class CrystalMainActivity extends BaseToolbarActivity {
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

    static List<MediaFile> findDuplicates(List<MediaFile> files) {
        return new ArrayList<>();
    }

    static String getFileSize(long size) {
        return "";
    }

    void handleClick(boolean longClick) {
    }

    void handleMenuClick(boolean show) {
    }

    public void BottomMenuHandlar(Context context) {
    }

    public void deleteSongFromMediaStore(String path) {
    }

    void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
    }
}
