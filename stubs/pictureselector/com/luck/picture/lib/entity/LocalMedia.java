package com.luck.picture.lib.entity;

/**
 * Stand-in for the picture picker's picked file (not served): a local file path, never
 * compressed by the stand-in.
 */
public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return path;
    }

    public String getCompressPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    @Override
    public String toString() {
        return path;
    }
}
