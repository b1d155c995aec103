/*
 * Bitmap helpers: scale to a given size, save as JPEG in the app cache, and read an image file's
 * height-to-width ratio without loading its pixels.
 */
package com.briladex.vic.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briladex.vic.baselibrary.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtil {

    /**
     * 缩放到指定宽高
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // Returns the same object, not a copy, when it is null or already the requested size.
        if (bitmap == null || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        // true enables bilinear filtering for a smoother result.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 保存到应用缓存目录，返回文件路径
     */
    public static String saveBitmapBackPath(Bitmap bitmap) throws IOException {
        File dir = new File(BaseApplication.getAppContext().getCacheDir(), "images");
        // Fails with IOException only when the folder is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("mkdirs failed: " + dir);
        }
        // File named by the current time in milliseconds, e.g. 1700000000000.jpg.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the least lossy JPEG setting; try-with-resources closes the stream
            // even if writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
        return file.getAbsolutePath();
    }

    /**
     * 图片高宽比，读不到尺寸时为0
     */
    public static float getImageRatio(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the dimensions are decoded; no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth stays at -1 when the file cannot be decoded, which returns 0 and also prevents
        // division by zero.
        if (options.outWidth <= 0) {
            return 0;
        }
        // Example: a 1080×1920 image gives 1920 / 1080 ≈ 1.78.
        return (float) options.outHeight / options.outWidth;
    }
}
