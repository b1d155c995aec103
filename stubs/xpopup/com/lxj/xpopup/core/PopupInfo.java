package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * Stand-in for the popup library (not served): the settings an XPopup.Builder hands to its popup.
 */
public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public int offsetX;
    public int offsetY;
    public PopupPosition popupPosition;
    public boolean autoOpenSoftInput;
    /** 0 不限 */
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
