// Stand-in for Banner 1.x's (com.youth.banner) ImageLoader, a library that can't be had here.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one slide's picture; subclasses say how. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
