/*
 * Shows a swipeable full-screen gallery of the images passed in the intent, one ImgFragment per
 * image, with a "current/total" counter. initData reads a 1-based "position" and the "imgs" list,
 * builds the fragments and adapter, opens the pager at that image and keeps the counter in step
 * with page changes.
 */
package com.garsalix.arsenal.system.thematiclearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.thematiclearn.adapter.ImgLookAdapter;
import com.garsalix.arsenal.system.thematiclearn.fragment.ImgFragment;

import java.util.ArrayList;
import java.util.List;

//图片大图展示
public class ImageLookActivity extends TwoBaseAty {

    @BindView(R.id.ac_img_look_iv_back)
    ImageView acImgLookIvBack;
    @BindView(R.id.ac_img_look_tv_index)
    TextView acImgLookTvIndex;
    @BindView(R.id.ac_img_look_vp)
    ViewPager acImgLookVp;

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        // position is 1-based and defaults to 1; imgs must be present, since a missing extra gives
        // null and the size calls below throw NullPointerException.
        final int position = getIntent().getIntExtra("position", 1);
        final ArrayList<String> imgs = getIntent().getStringArrayListExtra("imgs");
        acImgLookIvBack.setOnClickListener(new View.OnClickListener() {//返回键的监听
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        acImgLookTvIndex.setText(position + "" + "/" + imgs.size());//页面的索引
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < imgs.size(); i++) {
            Fragment fragment = new ImgFragment().newIntent(imgs.get(i));
            fragments.add(fragment);
        }
        ImgLookAdapter imgLookAdapter = new ImgLookAdapter(getSupportFragmentManager(), ImageLookActivity.this, fragments);//适配器
        acImgLookVp.setAdapter(imgLookAdapter);
        // Converts the 1-based position to the pager's 0-based index: position 3 with five images
        // opens index 2 while the counter reads 3/5.
        acImgLookVp.setCurrentItem(position - 1);
        acImgLookVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Turns the 0-based page back into the counter: swiping to index 3 of five images
                // shows 4/5.
                acImgLookTvIndex.setText((i + 1) + "/" + imgs.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_look;
    }
}
