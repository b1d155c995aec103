package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the IM SDK's message direction (not served).
 */
public enum MessageDirect {
    send, receive
}
