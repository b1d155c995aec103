package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the picture picker's image loader (not served): the app's engine shows an image
 * path or URL in an ImageView.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
