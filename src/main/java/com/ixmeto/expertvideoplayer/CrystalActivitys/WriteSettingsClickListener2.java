/*
 * Dialog button handler that opens the system screen where the user can allow this app to modify
 * system settings.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class WriteSettingsClickListener2 implements DialogInterface.OnClickListener {
    final CrystalVideoPlayActivity activity;

    WriteSettingsClickListener2(CrystalVideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package: URI built from the activity's own package name limits that settings screen
        // to this app.
        Intent dialogIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        dialogIntent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(dialogIntent);
    }
}
