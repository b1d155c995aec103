package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the multi-item entity of the quick-adapter library (not served): an item that
 * tells its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
