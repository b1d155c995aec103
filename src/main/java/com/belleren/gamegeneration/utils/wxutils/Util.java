/*
 * Turns a Bitmap into PNG bytes, for example for a WeChat share thumbnail, and can recycle the
 * bitmap afterwards.
 */
package com.belleren.gamegeneration.utils.wxutils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享工具
 */
public class Util {

    /**
     * Bitmap转为PNG字节数组(微信分享缩略图)
     *
     * @param needRecycle 转换后是否回收bmp
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // The bytes are already in output at this point, so recycling is allowed here; the
            // caller must not draw bmp after this.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
