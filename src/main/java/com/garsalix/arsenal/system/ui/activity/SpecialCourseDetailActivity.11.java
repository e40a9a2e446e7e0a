package com.garsalix.arsenal.system.ui.activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.study.TakefacePhotoActivity;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Course detail screen. It implements the MediaPlayer completion, error and prepared callbacks and
 * the PDF viewer page-change and load-complete listeners, so it can be registered directly for
 * those events. The handler below places photo results into five slots and records them in
 * per-user preferences.
 */
public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {
    /**
     * Cancelled on every failed face check. Must be non-null when such an event arrives.
     */
    private TimerTask timerTask;
    /**
     * Cancelled and cleared only when the code 1 or code 2 dialog is confirmed.
     */
    private Timer timer1;

    private String userId;
    /**
     * Hidden when a photo lands in one of the first three slots, and shown when one lands in the
     * fourth or fifth.
     */
    @BindView(R.id.le_course1)
    LinearLayout le_course1;
    /**
     * 照片显示位，未拍照时显示占位图
     */
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;

    /**
     * Second photo slot. Its preference key prefix is "imgurl1".
     */
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;

    /**
     * Third photo slot. Its preference key prefix is "imgurl2".
     */
    @BindView(R.id.show_camera_iv2)
    ImageView show_camera_iv2;

    /**
     * Fourth photo slot. Its preference key prefix is "imgurl3". Used only when photoMark is 4 or
     * 5.
     */
    @BindView(R.id.show_camera_iv3)
    ImageView show_camera_iv3;

    /**
     * Fifth photo slot. Its preference key prefix is "imgurl4". Used only when photoMark is 5.
     */
    @BindView(R.id.show_camera_iv4)
    ImageView show_camera_iv4;

    /**
     * 接收人脸识别或照片上传的结果，把照片放到第一个仍显示占位图的位置，并保存图片地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event){

        // Rules for this handler. faceRecgMark selects the mode: 1 runs the face check path, 0
        // runs the plain photo upload path, and any other value does nothing. isphoto selects
        // success or failure. photoMark from preferences gives how many of the five slots are in
        // use (1 to 5). Slots fill in the fixed order show_camera_iv, show_camera_iv1,
        // show_camera_iv2, show_camera_iv3, show_camera_iv4. Only the first free slot is touched
        // on each event. Every branch below repeats the same steps for a different slot, so any
        // change must be made in all of them.
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        String msg = event.getMsg();
        // Only the values 1 and 0 are handled below. Any other value leaves the screen and the
        // preferences unchanged.
        int faceRecgMark = event.getFaceRecgMark();
        // Face check mode: on success a toast is shown and the photo is stored, and on failure a
        // dialog chosen by code is shown.
        if(faceRecgMark==1){
            // The success toast below is shown even when photoMark is out of range or no slot is
            // free.
            if(isphoto){
                // The preference file name is per user, for example "SpecialCourseDetailActivity"
                // followed by the user id. UserManger.getUserInfo() and its data must be non-null
                // here.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                showToast("人脸识别成功！");
                // A missing photoMark reads as 0, which matches no branch, so nothing is stored.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With a single slot there is no free check: show_camera_iv is overwritten every
                // time, even if it already holds a photo.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The view keeps messageurl as its content description and loads its bitmap
                    // from messageurl. The preference key stores message, a different field of the
                    // event, so the two values can differ.
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap1);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Key layout: the slot prefix, then csn, then learnsn, joined with no
                    // separator. With csn 12 and learnsn 3, slot 0 uses "imgurl123" and slot 2
                    // uses "imgurl2123". Both numbers default to 0 when missing, which gives
                    // "imgurl00".
                    edit.putString("imgurl"+csn+learnsn,message);
                    // commit() writes synchronously and returns a result that is ignored here, so
                    // the value is on disk before the handler returns.
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free when the drawable it shows has the same constant state
                    // as a fresh load of resource 2131624069. Drawables loaded from one resource
                    // id share a common constant state, so this matches any slot last set from
                    // that id. A slot set with setImageBitmap holds a new BitmapDrawable with its
                    // own state, so it no longer matches. Every slot must already hold a drawable
                    // here, because getDrawable() returns null for an empty ImageView and the
                    // chained call would then throw.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,message);
                        edit.commit();
                    }
                }

            }else{
                // The face path's failure branch always cancels timerTask first, so timerTask must
                // be non-null whenever a failed face event arrives, or this line throws.
                timerTask.cancel();
                // Same per-user file as the success path, so the same UserManger precondition
                // holds.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With one slot the reset is unconditional, as in the success path.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The key is set to an empty string rather than removed, so it stays present
                    // and getString returns "" instead of its default value.
                    edit.putString("imgurl"+csn+learnsn,"");
                    edit.commit();

                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // On failure the first slot that still matches the resource is reset to that
                    // same resource, so the screen shows no visible change. Only its preference
                    // key is blanked. Slots that already hold a photo are left alone.
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,"");
                        edit.commit();
                    }
                }
                /** 非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别*/
                if (code == 1) {
                    // Code 1 shows a dialog with one button that clears this lesson's stored
                    // progress and closes the screen.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493052, null);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    messageView.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView textView = (TextView) view.findViewById(R.id.confirm);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    // With cancel hidden and the dialog not cancelable, confirm is the only way
                    // out.
                    cancel.setVisibility(View.GONE);
                    textView.setText("上传头像");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // setContentView is called after show() because the AlertDialog builds its own
                    // content when it is first shown. Set earlier, the custom view would be
                    // replaced.
                    dialog.getWindow().setContentView(view);
                    // Colour 0 is fully transparent, so only the custom layout's own background
                    // shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back presses and outside touches do not dismiss the dialog, so the user must
                    // press a button.
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // timer1 must be non-null here. Both fields are nulled after cancel
                            // because a cancelled Timer cannot be scheduled again.
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            // The user id is read again at click time, so UserManger must still
                            // hold user info when the button is pressed.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp=getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            // csn and learnsn are read back from preferences so the removed keys
                            // match the ones written above.
                            int csn=sp.getInt("csn",0);
                            int learnsn=sp.getInt("learnsn",0);
                            // All five slot keys are removed for this csn and learnsn, whether or
                            // not they were set.
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            // "format" and "accessAudioUrl" are keyed by csn and learnsn, while
                            // "firsttime", "num" and "intfirsttime" are keyed by csn alone. With
                            // csn 12 and learnsn 3 the keys are "format123" and "firsttime12".
                            edit.remove("format"+csn+learnsn);
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime"+csn);
                            // The removals are committed before finish() so they are persisted
                            // even though the activity is closing.
                            edit.commit();
                            // The activity closes right after cleanup, so this dialog ends the
                            // lesson.
                            finish();
                        }
                    });

                } else if (code == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493052, null);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    messageView.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView textView = (TextView) view.findViewById(R.id.confirm);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    cancel.setVisibility(View.GONE);
                    textView.setText("确定");
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // timer1 must be non-null here, the same as in the code 1 handler.
                            timer1.cancel();
                            timerTask = null;
                            timer1=null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp=getSharedPreferences("SpecialCourseDetailActivity"+userId,MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int csn=sp.getInt("csn",0);
                            int learnsn=sp.getInt("learnsn",0);
                            edit.remove("imgurl"+csn+learnsn);
                            edit.remove("imgurl1"+csn+learnsn);
                            edit.remove("imgurl2"+csn+learnsn);
                            edit.remove("imgurl3"+csn+learnsn);
                            edit.remove("imgurl4"+csn+learnsn);
                            edit.remove("format"+csn+learnsn);
                            edit.remove("firsttime"+csn);
                            edit.remove("num"+csn);
                            edit.remove("accessAudioUrl"+csn+learnsn);
                            edit.remove("intfirsttime"+csn);
                            edit.commit();
                            finish();
                        }
                    });

                }
                else if(code==3){
                    // timerTask was already cancelled above. Cancelling a TimerTask again has no
                    // effect.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // Layout 2131493053 must also contain the title view looked up below.
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493053, null);
                    TextView textView = (TextView) view.findViewById(R.id.confirm);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView title = (TextView) view.findViewById(butterknife.R.id.title);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    // The title is made visible here because this dialog uses it.
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    messageView.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");

                    // Unlike codes 1 and 2, these buttons neither clear timer1 nor remove any
                    // stored keys.
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            // This local faceRecgMark shadows the event's value, so the bundle
                            // carries the value stored in preferences, not the one from this
                            // event.
                            final int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            final String photoUrl = sp.getString("photoUrl", "");
                            final Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // TakefacePhotoActivity is restarted with request code 0 for another
                            // attempt.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    // The cancel button is relabelled above and leads to
                    // showTakePhotoPopupWindow() instead of closing the dialog only.
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });

                }else{
                    // Same repeat cancel as in the code 3 branch.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(SpecialCourseDetailActivity.this, 2131493053, null);
                    TextView textView = (TextView) view.findViewById(R.id.confirm);
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView title = (TextView) view.findViewById(butterknife.R.id.title);
                    TextView messageView = (TextView) view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    messageView.setText(msg);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    // Same retake action as the code 3 confirm button.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                            final int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            final String photoUrl = sp.getString("photoUrl", "");
                            final Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });

                }

            }
        }else if(faceRecgMark==0){
            // Success uses the same slot order and key layout as in face check mode.
            if(isphoto){
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                // As above, photoMark values outside 1 to 5 store nothing.
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // A single slot is overwritten without a free check.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap1);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+csn+learnsn,message);
                    edit.commit();
                } else if (photoMark == 2) {
                    // le_course1 is hidden before the free check, the same as in face check mode.
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }

                } else if (photoMark == 3) {
                    // Three slots are tried in order. If all are taken, the photo is dropped
                    // without notice.
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,message);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setContentDescription(messageurl);
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,message);
                        edit.commit();
                    }
                }

            }else{
                // Same per-user preference file, so UserManger must hold user info.
                SharedPreferences sharedPreferences = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // The one-slot case always resets, blanks the key and shows the toast.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int csn = sharedPreferences.getInt("csn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+csn+learnsn,"");
                    edit.commit();
                    // The toast follows the write, so it appears only after the key is blanked.
                    Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }

                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }

                }else if(photoMark == 4){
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }
                }else if(photoMark==5) {
                    if(show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl2"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl3"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecialCourseDetailActivity.this,2131624069).getConstantState())){
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(2131624069);
                        int csn = sharedPreferences.getInt("csn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl4"+csn+learnsn,"");
                        edit.commit();
                        Toast.makeText(SpecialCourseDetailActivity.this,"照片上传失败",Toast.LENGTH_LONG).show();
                    }
                }
            }

        }
    }
}
