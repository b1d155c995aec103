package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for the picture picker's options (not served): forResult starts Android's own image
 * pick (ACTION_GET_CONTENT) or capture (ACTION_IMAGE_CAPTURE) with the request code; the
 * external preview shows one image through the image engine. Options of the library's own
 * picker screens (style, crop, compress, counts shown) have nothing to act on here and are kept
 * as no-ops.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int mimeType;
    private final boolean camera;
    private ImageEngine imageEngine;
    private int maxSelectNum = 1;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * The camera branch ignores mimeType and always asks for a still photo. With no EXTRA_OUTPUT
     * set, the camera app returns only a small thumbnail Bitmap in the result's "data" extra, and
     * obtainMultipleResult saves that thumbnail. The library would record video for a video type
     * and keep the full-size photo.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // maxSelectNum only turns on multiple choice in the system picker; nothing caps how
            // many items come back, unlike the library, which stops the selection at the maximum.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        }
        selector.startActivityForResult(intent, requestCode);
    }

    /**
     * 全屏预览第position张，点击关闭
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Shows only the item at position in a full-screen dialog, with no paging to the other
        // medias as in the library's preview screen. imageEngine must have been set through
        // imageEngine or loadImageEngine before this call.
        Activity activity = selector.getActivity();
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        imageEngine.loadImage(activity, medias.get(position).getPath(), imageView);
        dialog.show();
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) { return this; }

    public PictureSelectionModel maxVideoSelectNum(int n) { return this; }

    public PictureSelectionModel imageSpanCount(int n) { return this; }

    public PictureSelectionModel selectionMode(int mode) { return this; }

    public PictureSelectionModel setRequestedOrientation(int orientation) { return this; }

    public PictureSelectionModel compress(boolean b) { return this; }

    public PictureSelectionModel isCompress(boolean b) { return this; }

    public PictureSelectionModel compressSavePath(String path) { return this; }

    public PictureSelectionModel compressQuality(int quality) { return this; }

    public PictureSelectionModel cutOutQuality(int quality) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) { return this; }

    public PictureSelectionModel minimumCompressSize(int kb) { return this; }

    public PictureSelectionModel synOrAsy(boolean b) { return this; }

    public PictureSelectionModel isAndroidQTransform(boolean b) { return this; }

    public PictureSelectionModel closeAndroidQChangeWH(boolean b) { return this; }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean b) { return this; }

    public PictureSelectionModel isWeChatStyle(boolean b) { return this; }

    public PictureSelectionModel isUseCustomCamera(boolean b) { return this; }

    public PictureSelectionModel isWithVideoImage(boolean b) { return this; }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean b) { return this; }

    public PictureSelectionModel isReturnEmpty(boolean b) { return this; }

    public PictureSelectionModel isOriginalImageControl(boolean b) { return this; }

    public PictureSelectionModel isPreviewImage(boolean b) { return this; }

    public PictureSelectionModel isPreviewVideo(boolean b) { return this; }

    public PictureSelectionModel isEnablePreviewAudio(boolean b) { return this; }

    public PictureSelectionModel isCamera(boolean b) { return this; }

    public PictureSelectionModel isZoomAnim(boolean b) { return this; }

    public PictureSelectionModel isNotPreviewDownload(boolean b) { return this; }

    public PictureSelectionModel imageFormat(String suffix) { return this; }

    public PictureSelectionModel setOutputCameraPath(String path) { return this; }

    public PictureSelectionModel enableCrop(boolean b) { return this; }

    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }

    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }

    public PictureSelectionModel showCropFrame(boolean b) { return this; }

    public PictureSelectionModel showCropGrid(boolean b) { return this; }

    public PictureSelectionModel openClickSound(boolean b) { return this; }

    public PictureSelectionModel previewEggs(boolean b) { return this; }

    public PictureSelectionModel rotateEnabled(boolean b) { return this; }

    public PictureSelectionModel scaleEnabled(boolean b) { return this; }
}
