/*
 * Orders media files A to Z by bucket_name, ignoring letter case, so "clips" and "Clips" compare
 * equal.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class BucketNameComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        return lhs.bucket_name.compareToIgnoreCase(rhs.bucket_name);
    }
}
