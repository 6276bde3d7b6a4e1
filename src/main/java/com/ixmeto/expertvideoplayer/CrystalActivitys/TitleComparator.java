/*
 * Orders media files A to Z by title, ignoring letter case.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class TitleComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        return lhs.title.compareToIgnoreCase(rhs.title);
    }
}
