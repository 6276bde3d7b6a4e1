/*
 * Plays a video chosen from the main screen's search results and then closes the search UI.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import unnamed.GroupRegistry;
import unnamed.MediaFile;

class MainSearchItemClickListener implements AdapterView.OnItemClickListener {

    final CrystalMainActivity activity;

    MainSearchItemClickListener(CrystalMainActivity mainactivity) {

        activity = mainactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {

        Log.e("positionofsearch", String.valueOf(activity.searchPosition));
        activity.searchAdapter.getFilter();
        // The tapped file goes first in the playlist, followed by findDuplicates applied to the
        // adapter's full list, so pos 0 always points to the tapped file.
        MediaFile mediafile = activity.searchAdapter.allFileDatas.get(position);
        activity.playList.clear();
        activity.playList.add(mediafile);
        activity.playList.addAll(CrystalMainActivity.findDuplicates(activity.searchAdapter.getAll()));
        Intent intent = new Intent(activity, CrystalVideoPlayActivity.class);
        intent.putExtra("pos", 0);
        intent.putExtra("data", activity.playList);
        intent.putExtra("type", "file");
        activity.startActivityForResult(intent, 200);
        // After launching the player, it sets the shared search flag, hides the search box, shows
        // the title and search icon, hides the keyboard and clears the query.
        GroupRegistry.searchable1 = true;
        activity.searchBox1.setVisibility(View.GONE);
        activity.iv_SearchView1.setVisibility(View.VISIBLE);
        activity.crystal_tvTital1.setVisibility(View.VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(activity.searchBox1.getWindowToken(), 0);
        activity.searchBox1.setText("");
    }
}
