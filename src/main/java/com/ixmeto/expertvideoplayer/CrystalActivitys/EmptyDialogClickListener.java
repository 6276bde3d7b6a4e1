/*
 * No-op positive-button callback for the Properties dialog built by PropertiesClickListener.
 * Pressing Ok runs no code of its own.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

class EmptyDialogClickListener implements MaterialDialog.SingleButtonCallback {
    final PropertiesClickListener parent;

    EmptyDialogClickListener(PropertiesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
    }
}
