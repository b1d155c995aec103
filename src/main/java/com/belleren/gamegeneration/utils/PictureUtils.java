/*
 * Opens the PictureSelector camera or gallery screen from an Activity or a Fragment with fixed
 * settings and compression enabled. The result comes back asynchronously through onActivityResult
 * under a request code: 909 for the Activity camera, and PictureConfig.CHOOSE_REQUEST for the
 * other three methods. Both camera methods send compressed output to the folder that getSavePath
 * prepares on external storage; the gallery methods set no save path.
 */
package com.belleren.gamegeneration.utils;

import android.app.Activity;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.belleren.gamegeneration.helper.GlideEngine;

import java.io.File;

/**
 * The Activity and Fragment gallery methods use identical builder chains, so a change to a
 * selection rule such as maxSelectNum has to be made in both to keep them in step. A caller that
 * uses the Activity camera and gallery must handle both 909 and CHOOSE_REQUEST.
 */
public class PictureUtils {

    /**
     * 开启相机
     * @param activity
     */
    public static void openCamera(Activity activity){
        //相机
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .compress(true)
                .compressSavePath(getSavePath())
                .cutOutQuality(30)
                .compressQuality(30)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .isAndroidQTransform(true)
                .forResult(909);
    }

    /**
     * 开启相册
     * @param activity
     */
    public static void openAlbum(Activity activity){
        //相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则需要加此行代码
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)// 设置相册Activity方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .selectionMode(1)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(30)
                .synOrAsy(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code码;
    }

    /**
     * Unlike the Activity camera, this one crops to a fixed 1:1 frame, saves captures as PNG under
     * a custom path and reports under CHOOSE_REQUEST. As a result, a caller cannot tell a capture
     * from a gallery pick by request code alone.
     */
    public static void openCamera(Fragment fragment) {
       // The request is tied to the Fragment rather than its Activity, so the result goes back
       // through the Fragment.
       PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(".png")// 拍照保存图片格式后缀
                .setOutputCameraPath("/CustomPath") // 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .compressSavePath(getSavePath())//压缩图片保存地址
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步false或异步true 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code码
    }

    /**
     * Same settings as the Activity gallery: one item, image or video, preview and in-list camera
     * on, compressed at quality 30 and cut-out quality 90.
     */
    public static void openAlbum(Fragment fragment) {
        //相册
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则需要加此行代码
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(-1)// 设置相册Activity方向
                .isOriginalImageControl(true)// 是否显示原图控制按钮
                .selectionMode(1)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(30)
                .synOrAsy(true)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code码;
    }

    private static String getSavePath() {
        // The external storage root plus a fixed relative folder, ending in a separator so a file
        // name can be appended directly.
        String path = Environment.getExternalStorageDirectory() + "/eyou/my/picture/";
        File fp = new File(path);
        // mkdirs returns false both when creation fails and when the folder already exists; the
        // result is ignored, so the path is returned either way.
        if (fp.mkdirs()) {
        }
        return path;
    }
}
