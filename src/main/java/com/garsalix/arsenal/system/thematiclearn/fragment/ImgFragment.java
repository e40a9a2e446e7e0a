/*
 * newIntent puts the url into the arguments bundle; initData later reads it back from there and
 * has Picasso load it into the layout's image view.
 */
package com.garsalix.arsenal.system.thematiclearn.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.squareup.picasso.Picasso;

/**
 * One page of ImageLookActivity: shows the image at "imgUrl" full size.
 */
public class ImgFragment extends TwoBaseFgt {

    /**
     * A page for the image at url.
     */
    public ImgFragment newIntent(String url) {
        // Instance method returning this, so it is called on a new ImgFragment before the fragment
        // is added.
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", url);
        setArguments(bundle);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_img;
    }

    @Override
    public void initData() {
        // getView() must already exist, so this relies on initData running after the layout is
        // inflated.
        ImageView imageView = getView().findViewById(R.id.fgt_img_iv);
        String url = getArguments().getString("imgUrl");
        // A null or empty url loads nothing, leaving the view as the layout draws it.
        if (!TextUtils.isEmpty(url)) {
            imageView.setContentDescription(url);
            Picasso.with(getContext()).load(Uri.parse(url)).placeholder(R.drawable.bg_error).into(imageView);
        }
    }

    @Override
    public void requestData() {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
