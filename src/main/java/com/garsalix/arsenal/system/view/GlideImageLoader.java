/*
 * Loads each image the banner asks for into the given ImageView with Glide.
 */
package com.garsalix.arsenal.system.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图图片加载：用 Glide 加载每一张图片的地址
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path goes to Glide untyped, so any source Glide's load accepts works, such as a URL
        // string.
        Glide.with(context).load(path).into(imageView);
    }
}
