/*
 * Dialog button that opens the system screen for granting this app permission to modify system
 * settings. The intent targets this app through a "package:" URI built from the activity's package
 * name and is started from the activity.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    final CrystalMainActivity activity;

    WriteSettingsClickListener(CrystalMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.activity.getPackageName()));
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        this.activity.startActivity(intent);
    }
}
