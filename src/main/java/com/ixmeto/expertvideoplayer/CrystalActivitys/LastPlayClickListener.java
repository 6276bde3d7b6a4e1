/*
 * Resumes the last played video from the main screen's button, using the file position and group
 * saved by PrefsHelper.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import unnamed.GroupRegistry;
import unnamed.PrefsHelper;

class LastPlayClickListener implements View.OnClickListener {

    final CrystalMainActivity activity;


    LastPlayClickListener(CrystalMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void onClick(View view) {
        // With no groups it only shows a toast. When either saved value is empty it does nothing
        // at all.
        if (GroupRegistry.groups.size() <= 0) {
            Toast.makeText(activity.getApplicationContext(), "No any video available for playback", Toast.LENGTH_SHORT).show();
        } else if (!PrefsHelper.getSettings(activity.context, "LAST_POSITON1").isEmpty() && !PrefsHelper.getSettings(activity.context, "LAST_GROUP_POSITON1").isEmpty()) {
            Intent intent = new Intent(activity.context, CrystalVideoPlayActivity.class);
            // The saved position string is converted to an Integer. The group is passed as a
            // string, and the activity starts with request code 200.
            intent.putExtra("position", Integer.valueOf(PrefsHelper.getSettings(activity.context, "LAST_POSITON1")));
            intent.putExtra("group", PrefsHelper.getSettings(activity.context, "LAST_GROUP_POSITON1"));
            intent.putExtra("type", "lastplay");
            intent.putExtra("loadad", true);
            activity.startActivityForResult(intent, 200);
        }
    }
}
