/*
 * Orders media groups A to Z by the title from getTitle, ignoring letter case.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaGroup;

final class MediaTitleComparator implements Comparator<MediaGroup> {
    public int compare(MediaGroup lhs, MediaGroup rhs) {
        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
    }
}
