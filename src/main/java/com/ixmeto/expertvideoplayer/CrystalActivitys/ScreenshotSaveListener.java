/*
 * Saves the bitmap last grabbed into the activity's screenshot field through saveScreenshot, then
 * dismisses the preview dialog.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import android.app.Dialog;
import android.view.View;

class ScreenshotSaveListener implements View.OnClickListener { final ScreenshotClickListener owner; final Dialog dialog; ScreenshotSaveListener(ScreenshotClickListener self, Dialog dialog)
{
    this.owner = self;

    this.dialog = dialog;
}

@Override
public void onClick(View view)
{

    owner.activity.saveScreenshot(owner.activity.screenshot);
    dialog.dismiss();
}
}
