/*
 * Composes a tall share image from three vertically stacked sections: a top and a bottom section
 * inflated from layout_draw_canvas, with a caller-supplied content bitmap between them.
 * Construction inflates the layout, measures the top and bottom sections against the screen width
 * and records their sizes. setContentView snapshots a view into contentBitmap. startDraw then
 * paints all three onto one white canvas, saves it, compresses it to JPEG at a width chosen from
 * its aspect ratio, and reports the file path or a failure to the Listener. Calling startDraw
 * before setContentView leaves the middle section empty.
 */
package com.belleren.gamegeneration.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.briladex.vic.baselibrary.utils.ImageUtil;
import com.briladex.vic.baselibrary.utils.ScreenUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.belleren.gamegeneration.R;

import java.io.File;
import java.io.IOException;

/**
 * 长图合成的工具类
 */
public class DrawLongPictureUtil extends LinearLayout {

    private final String TAG = "DrawLongPictureUtil";

    //长图的宽度
    private int longPictureWidth;

    //最终压缩的长图宽度
    private int finalCompressLongPictureWidth;

    //合成根view,包括顶部、content、底部三个子布局
    private View rootView;

    //分享文字
    private LinearLayout llTopView;

    //扫码+返利金额
    private LinearLayout llContent;

    //标签+注册语
    private LinearLayout llBottomView;

    //顶部Bit宽
    private int widthTop = 0;
    //顶部Bit高
    private int heightTop = 0;

    //上下文
    private Context context;

    //回调监听
    private Listener listener;

    //布局内容
    private Bitmap contentBitmap;

    public DrawLongPictureUtil(Context context) {
        super(context);
        init(context);
    }

    public DrawLongPictureUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DrawLongPictureUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void removeListener() {
        this.listener = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    private void init(Context context) {

        this.context = context;
        // The screen width becomes the width of the composed image.
        longPictureWidth = ScreenUtil.getScreenWidth(context);

        // Inflated with attachToRoot false, so rootView is not added to this layout; it is only
        // measured and drawn off-screen.
        rootView = LayoutInflater.from(context).
                inflate(R.layout.layout_draw_canvas, this,
                        false);
        initView();
    }

    //content
    private int widthContent = 0;
    /**
     * Stays 0 after initView; draw replaces it with the content bitmap's height when one is set.
     */
    private int heightContent = 0;

    //底部
    private int widthBottom = 0;
    private int heightBottom = 0;

    /**
     * 绑定代码
     */
    private void initView() {

        llTopView = rootView.findViewById(R.id.llTopView);
        llContent = rootView.findViewById(R.id.llContent);
        llBottomView = rootView.findViewById(R.id.llBottomView);


        // The sections are never attached to a window, so they must be measured and laid out by
        // hand here; otherwise their measured sizes read as 0.
        layoutView(llTopView);
        layoutView(llContent);
        layoutView(llBottomView);

        widthTop = llTopView.getMeasuredWidth();
        heightTop = llTopView.getMeasuredHeight();

        widthContent = llContent.getMeasuredWidth();

        widthBottom = llBottomView.getMeasuredWidth();
        heightBottom = llBottomView.getMeasuredHeight();

        Log.d(TAG, "drawLongPicture layout top view = " + widthTop + " × " + heightTop);
        Log.d(TAG, "drawLongPicture layout llContent view = " + widthContent + " × " + heightContent);
        Log.d(TAG, "drawLongPicture layout bottom view = " + widthBottom + " × " + heightBottom);
    }

    /**
     * 测量
     *
     * @param view 需要测量布局的 view
     */
    private void layoutView(View view) {

        int width = ScreenUtil.getScreenWidth(context);
        int height = ScreenUtil.getScreenHeight(context);
        view.layout(0, 0, width, height);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

        // Width is fixed at the screen width, while height may grow up to Integer.MAX_VALUE >> 2,
        // letting the section take its natural height. The shift keeps the size within the 30 bits
        // that MeasureSpec leaves for it.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        view.measure(widthSpec, heightSpec);

        int left = 0;
        int top = 0;
        int right = view.getMeasuredWidth();
        int bottom = view.getMeasuredHeight();

        // The final bounds match the measured size, so drawing renders the section at its natural
        // height.
        view.layout(left, top, right, bottom);
    }

    /**
     * 设置内容 bitmap
     */
    public void setContentView(View view) {

        // Null when the view's drawing cache cannot be built; draw then skips the content section
        // and counts its height as 0.
        contentBitmap = getCacheBitmap(view);
    }

    /**
     * 开始绘制
     */
    public void startDraw() {

        draw();
    }


    /**
     * 获取LinearLayout的Bitmap
     *
     * @param linearLayout 要绘制的布局
     * @param width 宽度
     * @param h 高度
     * @return 缩放到长图宽度后的 Bitmap
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout linearLayout, int width, int h) {
        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        // The section is rendered at its measured size, then passed to ImageUtil.resizeImage with
        // the long-picture width and the same height.
        bitmap = ImageUtil.resizeImage(bitmap, longPictureWidth, h);
        return bitmap;
    }

    /**
     * 长图合成所有地图
     */
    private void draw() {

        if (contentBitmap != null) {
            heightContent = contentBitmap.getHeight();
        }

        // The total height sums the three sections; e.g., top 300 + content 1800 + bottom 200
        // gives 2300 px.
        int finalHeight = heightTop + heightContent + heightBottom;

        Bitmap composeBitmap = null;
        try {
            // If allocation fails at ARGB_8888, the bitmap is created again as RGB_565, which uses
            // half the bytes per pixel and has no alpha channel.
            composeBitmap = Bitmap.createBitmap(
                    longPictureWidth,
                    finalHeight,
                    Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            composeBitmap = Bitmap.createBitmap(
                    longPictureWidth,
                    finalHeight,
                    Bitmap.Config.RGB_565);
        }

        final Canvas canvas = new Canvas(composeBitmap);
        //填充画布的颜色，背景颜色
        canvas.drawColor(Color.WHITE);
        final Paint paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿

        //生成bitmap
        paint.setDither(true);//防抖动
        paint.setFilterBitmap(true);//双线性过滤

        //draw top
        Bitmap topBitmap = getLinearLayoutBitmap(llTopView, widthTop, heightTop);
        canvas.drawBitmap(topBitmap, 0, 0, paint);

        //draw content
        canvas.save();
        if (contentBitmap != null) {
            // Content goes directly under the top section, starting at y = heightTop.
            canvas.drawBitmap(contentBitmap, 0, heightTop, paint);
        }


        //draw bottom
        canvas.save();
        Bitmap bottomBitmap = getLinearLayoutBitmap(llBottomView,widthBottom,heightBottom);
        // The bottom section starts at heightTop + heightContent; with the sizes above, that is
        // 300 + 1800 = 2100.
        canvas.drawBitmap(bottomBitmap, 0, heightTop + heightContent, paint);

        try {
            // 首先保存图片
            String path = ImageUtil.saveBitmapBackPath(composeBitmap);

            // The aspect ratio of the saved image chooses the compressed width: 750 px at 10 or
            // more, 900 px from 5 up to 10, and the screen width otherwise; e.g., a ratio of 7
            // selects 900.
            float imageRatio = ImageUtil.getImageRatio(path);
            if (imageRatio >= 10) {
                finalCompressLongPictureWidth = 750;
            } else if (imageRatio >= 5 && imageRatio < 10) {
                finalCompressLongPictureWidth = 900;
            } else {
                finalCompressLongPictureWidth = longPictureWidth;
            }

            File compressQuality = null;
            try {
                // Writes a quality-80 JPEG that is capped at the chosen width, with no height cap,
                // into a subfolder of the public Pictures directory. The file name carries the
                // current time in milliseconds, so repeated runs do not overwrite each other.
                compressQuality = new CompressHelper.Builder(context)
                        .setMaxWidth(finalCompressLongPictureWidth)
                        .setMaxHeight(Integer.MAX_VALUE)
                        .setQuality(80)
                        .setFileName("长图_" + System.currentTimeMillis()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/长图分享/")
                        .build()
                        .compressToFile(new File(path));

            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                // 内存不足时宽度减半、降低质量重试
                finalCompressLongPictureWidth = finalCompressLongPictureWidth / 2;

                compressQuality = new CompressHelper.Builder(context)
                        .setMaxWidth(finalCompressLongPictureWidth)
                        .setMaxHeight(Integer.MAX_VALUE)
                        .setQuality(50)
                        .setFileName("长图_" + System.currentTimeMillis()) // 设置你需要修改的文件名
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/长图分享/")
                        .build()
                        .compressToFile(new File(path));
            }
            Log.d(TAG, "最终生成的长图路径为：" + compressQuality.getAbsolutePath());
            // The listener is optional; with none set, the file is still written and only logged.
            if (listener != null) {
                listener.onSuccess(compressQuality.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFail();
            }
        }
    }


    /**
     * Receives the absolute path of the compressed JPEG on success, or a bare failure signal.
     */
    public interface Listener {
        void onSuccess(String path);

        void onFail();
    }

    /**
     * 获取 View 的缓存视图
     *
     * @param view （若视图中有 ListView 时，设置 ListView 的背景色为亮白色，不要用默认的黑色）
     * @return Bitmap
     */
    public static Bitmap getCacheBitmap(View view) {
        // The cache is built, turned into a separate Bitmap with createBitmap, and only then
        // disabled. If no cache is produced, null is returned and caching is left enabled.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        Bitmap bmp = null;
        if (bitmap != null) {
            bmp = Bitmap.createBitmap(bitmap);
            view.setDrawingCacheEnabled(false);
        }
        return bmp;
    }
}
