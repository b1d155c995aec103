package cn.sharesdk.tencent.qq;

/**
 * Stand-in for the share SDK's QQ platform (not served): its name for ShareSDK.getPlatform.
 */
public class QQ {
    public static final String NAME = "QQ";
}
