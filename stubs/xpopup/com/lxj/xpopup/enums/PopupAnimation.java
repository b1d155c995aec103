package com.lxj.xpopup.enums;

/**
 * Stand-in for the popup library (not served): preset popup animations. The app only passes null,
 * which keeps each popup's own animation, so no preset is offered.
 */
public enum PopupAnimation {
}
