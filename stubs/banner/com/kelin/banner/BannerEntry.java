package com.kelin.banner;

/**
 * Stand-in for the banner library's entry type (not served): one page of a banner, shown as the
 * image at getImageUrl.
 */
public interface BannerEntry {
    String getImageUrl();
}
