package com.sylalix.mobile.customviews.picker.internal.entity;

/**
 * Where camera captures from the picker are stored: the FileProvider authority, whether the
 * file is public, and the sub-directory.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
