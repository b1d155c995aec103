package com.luck.picture.lib.config;

/**
 * Stand-in for the picture picker's config constants (not served).
 */
public class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
