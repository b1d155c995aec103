package com.lxj.xpopup.interfaces;

/**
 * Stand-in for the popup library (not served): the confirm button of an input popup was tapped, with the typed text.
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
