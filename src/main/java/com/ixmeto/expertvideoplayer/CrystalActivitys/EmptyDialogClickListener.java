package com.ixmeto.expertvideoplayer.CrystalActivitys;

import unnamed.CustomDialog;
import unnamed.DialogButtonType;

/**
 * Handler for the Ok button in the Properties dialog. It takes no action.
 */
class EmptyDialogClickListener implements CustomDialog.DialogClickListener {
    final PropertiesClickListener parent;

    EmptyDialogClickListener(PropertiesClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(CustomDialog dialog, DialogButtonType which) {
    }
}
