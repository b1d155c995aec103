package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the popup library (not served): the cancel button of a popup was tapped.
 */
public interface OnCancelListener {
    void onCancel();
}
