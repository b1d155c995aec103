package cn.sharesdk.tencent.qzone;

/**
 * Stand-in for the share SDK's QZone platform (not served): its name for ShareSDK.getPlatform.
 */
public class QZone {
    public static final String NAME = "QZone";
}
