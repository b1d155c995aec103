package cn.jpush.im.api;

/**
 * Stand-in for the IM SDK's result callback (not served): code 0 is success.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
