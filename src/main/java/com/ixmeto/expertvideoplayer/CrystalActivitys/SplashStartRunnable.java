/*
 * Picks the splash path when run: with a connection, getappdetails() fetches the remote app
 * details; without one, it calls doFunc() directly, the step the reply handler also ends with.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import unnamed.NetworkUtils;

class SplashStartRunnable implements Runnable {
    final CrystalSplashActivity activity;

    SplashStartRunnable(CrystalSplashActivity activeSplashActivity) {
        this.activity = activeSplashActivity;
    }

    @Override
    public void run() {
        if (NetworkUtils.isInternetOn(activity)) {
            activity.getappdetails();
        } else {
            activity.doFunc();
        }
    }
}
