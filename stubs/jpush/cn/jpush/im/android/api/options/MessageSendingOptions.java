package cn.jpush.im.android.api.options;

/**
 * Stand-in for the IM SDK's sending options (not served).
 */
public class MessageSendingOptions {
    private boolean needReadReceipt;

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }
}
