package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the IM SDK's message status (not served).
 */
public enum MessageStatus {
    created, send_success, send_fail, receive_success
}
