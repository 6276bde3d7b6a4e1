/*
 * Orders media files Z to A by mime_type, ignoring case, because rhs is compared against lhs.
 */
package com.ixmeto.expertvideoplayer.CrystalActivitys;

import java.util.Comparator;

import unnamed.MediaFile;

final class MimeTypeComparator implements Comparator<MediaFile> {
    public int compare(MediaFile lhs, MediaFile rhs) {
        return rhs.mime_type.compareToIgnoreCase(lhs.mime_type);
    }
}
