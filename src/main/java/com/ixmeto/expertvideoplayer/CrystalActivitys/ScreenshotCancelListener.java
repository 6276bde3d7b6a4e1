/*
 * Dismisses the screenshot dialog it was given, discarding the preview; nothing is written to
 * storage.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.Dialog;
import android.view.View;

class ScreenshotCancelListener implements View.OnClickListener { final ScreenshotClickListener owner; final Dialog dialog; ScreenshotCancelListener(ScreenshotClickListener self, Dialog dialog)
{
    this.owner = self;

    this.dialog = dialog;
}

@Override
public void onClick(View view) {
    dialog.dismiss();
}
}
