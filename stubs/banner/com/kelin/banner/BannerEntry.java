package com.kelin.banner;

/**
 * Stand-in for the banner library's entry type (not served): one page of a banner.
 */
public interface BannerEntry {
}
