package com.garsalix.arsenal.system.thematiclearn;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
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
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.karumi.dexter.R;

import es.dmoral.toasty.Toasty;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen with up to five photo slots (show_camera_iv to show_camera_iv4). Each MessageEvent
 * either puts a photo into the first slot still showing the img_photo_frame placeholder, or resets
 * that slot. The result is recorded in per-user preferences. The class also receives MediaPlayer
 * completion, error and prepared callbacks and PDF page-change and load-complete callbacks.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * The code 1 and code 2 dialog buttons cancel this Timer and set it to null. It must be
     * non-null when either button is pressed.
     */
    private Timer timer1;
    /**
     * Cancelled when a recognition event comes back without a photo. It must be non-null at that
     * moment, or cancel() throws a NullPointerException.
     */
    private TimerTask timerTask;


    /**
     * ButterKnife assigns these fields, so they are not private. They must be bound before the
     * first event arrives, because the handler dereferences them without checks.
     */
    @BindView(R.id.show_camera_iv)
    ImageView show_camera_iv;
    @BindView(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    @BindView(R.id.show_camera_iv2)
    ImageView show_camera_iv2;
    @BindView(R.id.show_camera_iv3)
    ImageView show_camera_iv3;
    @BindView(R.id.show_camera_iv4)
    ImageView show_camera_iv4;
    /**
     * Hidden while a photo goes into slots 0 to 2 and shown when slot 3 or 4 is the one updated.
     */
    @BindView(R.id.le_course)
    LinearLayout le_course1;





    /**
     * Runs on the main thread because it touches views. The result depends on three inputs:
     * faceRecgMark (1 or 2 against anything else), isphoto (success or failure) and the stored
     * tphotoMark (how many slots, 1 to 5, are in play). With tphotoMark N, only the first N slots
     * are searched, in order, for the first one still showing the frame. If none is free, nothing
     * in the slot section changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final MessageEvent event) {
        // The message text is what goes into preferences. The URL is what the slot displays, so
        // the two values are kept apart.
        String content = event.getMessage();
        String url = event.getMessageurl();
        int faceRecgMark = event.getFaceRecgMark();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();

        // Needs a signed-in user, because getUserInfo().getData() is dereferenced directly. The
        // file name is the class name plus the user id, so each user has separate progress. For
        // example, user id 42 opens "LearnthemticlearningDetailsActivity42".
        final SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        // All three values default to 0. With tphotoMark 0, or any value outside 1 to 5, no slot
        // branch matches. The success toast, the timer cancel and the dialogs still run, because
        // they sit outside the photoMark checks.
        int tcsn = info.getInt("tcsn", 0);
        int uschSn = info.getInt("uschSn", 0);
        final int photoMark = info.getInt("tphotoMark", 0);

        // Logs the three values that pick the branch below.
        Log.e("测试","onEventMainThread: "+faceRecgMark+" "+isphoto+" "+code);
        // Any faceRecgMark other than 1 or 2 takes this path. Here the timer is left running and
        // no dialog is shown, whatever the outcome.
        if(faceRecgMark!=1&&faceRecgMark!=2){
            // Success path: the photo goes into the first free slot.
            if(isphoto){
                // With a single slot, slot 0 is overwritten without checking whether it already
                // holds a photo.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    // The view shows the bitmap fetched from the URL. The key below records the
                    // message text, not the URL.
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    // Key is "imgurl" + tcsn + uschSn, joined as text. For example, tcsn 12 and
                    // uschSn 3 give "imgurl123". Slots 1 to 4 use the prefixes "imgurl1" to
                    // "imgurl4".
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    // commit() writes synchronously before returning, so the value is stored
                    // before the next event is handled. Its boolean result is ignored.
                    edit.commit();
                } else if (photoMark == 2) {
                    // For two and three slots the panel is hidden before any slot test, so it is
                    // hidden even when no slot is free.
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as free while its drawable shares the ConstantState of the
                    // img_photo_frame resource. Drawables loaded from the same resource share that
                    // state. The BitmapDrawable created by setImageBitmap has its own state, so a
                    // filled slot no longer matches. getDrawable() must be non-null here, or
                    // getCurrent() throws.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        // For example, tcsn 12 and uschSn 3 give "imgurl1123".
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 3) {
                    // Same first-free-slot search, over three slots.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 4) {
                    // From four slots on, visibility is set inside each branch, so when no slot
                    // matches, the panel keeps whatever visibility it had.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()==null) {
                        // Filling slot 3 or 4 shows the panel that the earlier slots hide.
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv3.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv3.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(url);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                        show_camera_iv4.setImageBitmap(bitmap);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, content);
                        edit.commit();
                    }
                }
            }else {
                // Failure path without face recognition: the slot that would have received the
                // photo goes back to the frame, and a failure toast is shown.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // Putting the frame resource back makes the slot count as free again for the
                    // ConstantState comparison.
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    // The key is kept with an empty string rather than removed, so it still exists
                    // but holds no picture.
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();

                    // The toast appears only inside a matched branch. With tphotoMark 2 to 5 and
                    // no free slot, a failure produces no message.
                    Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // The slot picked here already shows the frame, so the reset rewrites the
                    // first free slot and clears its stored key.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                        le_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setImageResource(R.mipmap.img_photo_frame);
                        SharedPreferences.Editor edit = info.edit();
                        edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, "");
                        edit.commit();
                        Toast.makeText(LearnthemticlearningDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }else if(isphoto){
            // Shown before the slot search, so it appears even when every slot in play is already
            // filled.
            Toasty.success(LearnthemticlearningDetailsActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(url);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                show_camera_iv.setImageBitmap(bitmap);
                SharedPreferences.Editor edit = info.edit();
                edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if(!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())){
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 4) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()==null) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setWillNotDraw(false);
                    show_camera_iv3.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setWillNotDraw(false);
                    show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv1.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setWillNotDraw(false);
                    show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv2.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setWillNotDraw(false);
                    show_camera_iv3.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv3.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setWillNotDraw(false);
                    show_camera_iv4.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    show_camera_iv4.setImageBitmap(bitmap);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, content);
                    edit.commit();
                }
            }
        }else {
            // Stops the periodic task as soon as recognition reports failure. timerTask must be
            // non-null here.
            timerTask.cancel();
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                SharedPreferences.Editor edit = info.edit();
                edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 4) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv1.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl1"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv2.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl2"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv3.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl3"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&!show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(LearnthemticlearningDetailsActivity.this, R.mipmap.img_photo_frame).getConstantState())) {
                    le_course1.setVisibility(View.VISIBLE);
                    show_camera_iv4.setImageResource(R.mipmap.img_photo_frame);
                    SharedPreferences.Editor edit = info.edit();
                    edit.putString("imgurl4"+String.valueOf(tcsn)+uschSn, "");
                    edit.commit();
                }
            }
            // The code chooses the dialog shown after the slot reset. Codes 1 and 2 end the
            // screen, code 3 and any other value let the user retake the photo or open the avatar
            // options.
            if (code == 1) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips2, null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                TextView button1 = (TextView) view.findViewById(R.id.button1);
                TextView button2 = (TextView) view.findViewById(R.id.button2);
                // A single-button dialog: the only way out is button1, which finishes the
                // activity.
                button2.setVisibility(View.GONE);
                button1.setText("上传头像");
                final AlertDialog dialog = builder.create();
                // show() comes before setContentView, because the dialog builds its own content
                // when first shown and would replace a view set earlier.
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                // Back and outside touches do not dismiss it, so the user has to press a button.
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Cancelling the Timer drops every task scheduled on it. Both fields are
                        // then set to null, so any later use of them, such as another failure
                        // event, would need them recreated first.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;

                        // Opens the same per-user file as the handler, since MODE_PRIVATE is 0.
                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = info.edit();
                        // Uses the tcsn and uschSn captured when the event arrived, not values
                        // re-read at click time. This removes every slot key for that pair.
                        edit.remove("imgurl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl1"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl2"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl3"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl4"+String.valueOf(tcsn)+uschSn);
                        edit.remove("format"+String.valueOf(tcsn)+uschSn);
                        // These keys carry only tcsn, so they are shared by every uschSn under the
                        // same tcsn and are cleared for all of them.
                        edit.remove("firsttime"+String.valueOf(tcsn));
                        edit.remove("num"+String.valueOf(tcsn));
                        edit.remove("intfirsttime"+String.valueOf(tcsn));
                        edit.remove("accessAudioUrl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("tag"+String.valueOf(tcsn));
                        edit.commit();
                        // finish() runs after the synchronous commit, so the cleared progress is
                        // already stored when the screen closes.
                        finish();
                    }
                });
            } else if (code == 2) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips2, null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                TextView button1 = (TextView) view.findViewById(R.id.button1);
                TextView button2 = (TextView) view.findViewById(R.id.button2);
                button2.setVisibility(View.GONE);
                button1.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Same teardown as code 1. Only the message and the button label differ.
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;

                        final String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor edit = info.edit();
                        edit.remove("imgurl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl1"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl2"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl3"+String.valueOf(tcsn)+uschSn);
                        edit.remove("imgurl4"+String.valueOf(tcsn)+uschSn);
                        edit.remove("format"+String.valueOf(tcsn)+uschSn);
                        edit.remove("firsttime"+String.valueOf(tcsn));
                        edit.remove("num"+String.valueOf(tcsn));
                        edit.remove("intfirsttime"+String.valueOf(tcsn));
                        edit.remove("accessAudioUrl"+String.valueOf(tcsn)+uschSn);
                        edit.remove("tag"+String.valueOf(tcsn));
                        edit.commit();
                        finish();
                    }
                });
            } else if (code == 3) {
                // timerTask was already cancelled at the start of this failure path. Calling
                // cancel() again has no further effect beyond returning false.
                timerTask.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips, null);
                TextView button1 = (TextView) view.findViewById(R.id.button1);
                TextView button2 = (TextView) view.findViewById(R.id.button2);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView message = (TextView) view.findViewById(R.id.message);
                title.setVisibility(View.VISIBLE);
                button2.setText("我的头像");
                message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        // If nothing was stored, the retake screen receives stId 0 and an empty
                        // photoUrl.
                        int stId = info.getInt("stId",0);
                        String photoUrl = info.getString("photoUrl","");
                        Bundle bundle = new Bundle();
                        bundle.putInt("stId",stId);
                        bundle.putString("photoUrl",photoUrl);
                        // Opens the retake screen with request code 0, carrying the stored stId
                        // and photoUrl.
                        startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Dismissed first so the popup is not stacked under the non-cancelable
                        // dialog.
                        showTakePhotoPopupWindow();
                    }
                });
            } else {
                // Same as code 3 except for the message text.
                timerTask.cancel();
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_tips, null);
                TextView button1 = (TextView) view.findViewById(R.id.button1);
                TextView button2 = (TextView) view.findViewById(R.id.button2);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView message = (TextView) view.findViewById(R.id.message);
                title.setVisibility(View.VISIBLE);
                button2.setText("我的头像");
                message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去除dialog4个默认边角
                dialog.setCancelable(false);

                button1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences info = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId, MODE_PRIVATE);
                        int stId = info.getInt("stId",0);
                        String photoUrl = info.getString("photoUrl","");
                        Bundle bundle = new Bundle();
                        bundle.putInt("stId",stId);
                        bundle.putString("photoUrl",photoUrl);
                        startActivityForResult(LearnthemticlearTakePhotoActivity.class, bundle, 0);
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }
}
