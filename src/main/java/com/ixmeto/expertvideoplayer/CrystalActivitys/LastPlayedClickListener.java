/*
 * Click handler in the video list that opens CrystalVideoPlayActivity on the first entry of the
 * static getArgument list. It passes type lastplay and the activity's groupPosition, and waits for
 * a result under request code 200; an empty list makes the click do nothing.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import unnamed.PrefsHelper;

class LastPlayedClickListener implements View.OnClickListener {
    final CrystalVideoListActivity activity;

    LastPlayedClickListener(CrystalVideoListActivity crystalVideoListActivity) {
        this.activity = crystalVideoListActivity;
    }

    @Override
    public void onClick(View view) {
        Log.e("TAG", "onBindViewHolder: " + CrystalVideoListActivity.getArgument.size());
        // getArgument is a static list shared across the class, and this empty check guards the
        // get(0) reads below.
        if (CrystalVideoListActivity.getArgument.size() <= 0) {
            return;
        }
        Intent intent;
        if (PrefsHelper.getSettings(activity.context, CrystalVideoListActivity.getArgument.get(0).bucket_name).equals(CrystalVideoListActivity.getArgument.get(0).title)) {
            intent = new Intent(activity.context, CrystalVideoPlayActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("group", activity.groupPosition);
            intent.putExtra("type", "lastplay");
            // The result for this launch returns to the list activity's onActivityResult tagged
            // with request code 200.
            activity.startActivityForResult(intent, 200);
            return;
        }
        Log.e("TAG", "onClick:------ 0000000000");
        intent = new Intent(activity.context, CrystalVideoPlayActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("group", activity.groupPosition);
        intent.putExtra("type", "lastplay");
        activity.startActivityForResult(intent, 200);
    }
}
