package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker's mime choices (not served): all media or images only.
 */
public class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }
}
