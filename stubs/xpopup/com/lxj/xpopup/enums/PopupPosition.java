package com.lxj.xpopup.enums;

/**
 * Stand-in for the popup library (not served): where a popup sits next to its anchor view.
 */
public enum PopupPosition {
    /** 锚点下方 */
    Bottom
}
