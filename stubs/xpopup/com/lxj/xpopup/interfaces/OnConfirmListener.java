package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the popup library (not served): the confirm button of a popup was tapped.
 */
public interface OnConfirmListener {
    void onConfirm();
}
