package cn.jpush.im.android.api.enums;

/**
 * Stand-in for the IM SDK's conversation type (not served).
 */
public enum ConversationType {
    single, group
}
