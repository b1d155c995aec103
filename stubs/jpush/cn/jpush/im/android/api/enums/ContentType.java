package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the IM SDK's message content types (not served).
 */
public enum ContentType {
    text, eventNotification, prompt
}
