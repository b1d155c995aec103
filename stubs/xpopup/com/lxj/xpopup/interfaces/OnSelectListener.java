package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the popup library (not served): an item of an attached list was chosen.
 */
public interface OnSelectListener {
    void onSelect(int position, String text);
}
