package com.garsalix.arsenal.system.study;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.jdsjlzx.R;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MediaPlayer completion, error and prepared listener and the PDF page-change and
 * load-complete listener. Photo results arrive through EventBus and are placed into up to five
 * photo slots, one key per slot in a per-user SharedPreferences file.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * This view is hidden while results land in slots 0 to 2. It is made visible when slot 3 or 4
     * is filled or reset, which happens only under photoMark 4 or 5.
     */
    @BindView(2131296900)
    LinearLayout le_course1;
    /**
     * Slots 0 to 4 map to key prefixes "imgurl", "imgurl1", "imgurl2", "imgurl3" and "imgurl4".
     * Each slot's getDrawable() is dereferenced without a null check, so every slot consulted must
     * already show a drawable when an event arrives.
     */
    @BindView(2131296649)
    ImageView show_camera_iv;
    @BindView(2131296650)
    ImageView show_camera_iv1;
    @BindView(2131296651)
    ImageView show_camera_iv2;
    @BindView(2131296652)
    ImageView show_camera_iv3;
    /**
     * Slot 4 is read only when photoMark is 5. It is tested last, after slots 0 to 3 all hold
     * photos.
     */
    @BindView(2131296653)
    ImageView show_camera_iv4;
    /**
     * This task is cancelled whenever a failed result arrives with faceRecgMark 1. It must be
     * assigned before then, because cancel() is called on it without a null check.
     */
    private TimerTask timerTask;
    /**
     * This timer is cancelled and nulled, together with timerTask, only from the code 1 and code 2
     * dialog buttons, just before the activity finishes.
     */
    private Timer timer1;

    // Resource 2131624069 is the empty photo placeholder; each result goes to the first slot still showing it.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // message1 is the value persisted under the slot key. messageurl1 is a separate field that
        // is used to load and label the image.
        String message1 = event.getMessage();
        String messageurl1 = event.getMessageurl();
        // True takes the success branch, which fills a slot. False takes the failure branch, which
        // resets a slot and, with faceRecgMark 1, also shows a dialog.
        boolean isphoto = event.isIsphoto();
        // code1 is consulted only on a failed result with faceRecgMark 1: 1 means no avatar
        // uploaded, 2 means maintenance, 3 means retake advice, and anything else shows msg1.
        int code1 = event.getCode();
        String msg1 = event.getMsg();
        // Only 1 (face check) and 0 (plain photo) are handled. Any other value makes this handler
        // do nothing at all.
        int faceRecgMark = event.getFaceRecgMark();
        if (faceRecgMark == 1) {
            if (isphoto) {
                // The preferences file name has the user id appended, for example user "u7" gives
                // "SpecifiedLearningCourseDetailsActivityu7". This keeps two accounts on one
                // device from seeing each other's slot keys.
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                // The success toast is shown before photoMark is read, so it still appears when
                // photoMark is 0 or every slot is already full and the photo is dropped.
                showToast("人脸识别成功！");
                // photoMark N means slots 0 to N-1 are consulted. A missing key reads as 0, which
                // matches no branch, so nothing is displayed or stored.
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                // With a single slot there is no placeholder test, so each new result overwrites
                // the earlier photo and its key.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // The content description holds the image URL, not readable text. It is set
                    // for every slot that receives a photo.
                    show_camera_iv.setContentDescription(messageurl1);
                    // The subscriber runs with ThreadMode.MAIN, so this bitmap load happens on the
                    // UI thread.
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                    show_camera_iv.setImageBitmap(bitmap);
                    // The key is the slot prefix followed by csn and learnsn with no separator.
                    // For example, csn 12 and learnsn 3 give "imgurl123" for slot 0 and
                    // "imgurl1123" for slot 1.
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                    // commit() writes synchronously and returns only after the value is stored.
                    // apply() would defer the disk write.
                    editor1.commit();
                } else if (photoMark == 2) {
                    // This is hidden before any slot test, so it stays hidden even when both slots
                    // are full and the photo is dropped.
                    le_course1.setVisibility(View.GONE);
                    // Drawables inflated from the same resource normally share one ConstantState.
                    // A bitmap set through setImageBitmap gets its own BitmapDrawable state, so a
                    // filled slot stops matching. getCurrent() compares the layer actually shown
                    // when the drawable is a container.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        // When slot 1 is also filled, the result is dropped: no image is set and
                        // no key is written.
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    // With three slots, the order is 0, then 1, then 2. A result arriving when all
                    // three are filled is dropped.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv2.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // Under photoMark 4 and 5, visibility is set inside each branch rather than up
                    // front. When every slot is full, visibility is left as it was.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                // Filling the fourth slot turns the view on, where the first three
                                // slots turned it off.
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // photoMark 5 walks all five slots in order, with the same visibility rule as
                    // photoMark 4 plus slot 4.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv4.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                }
            } else {
                // The task is cancelled before any slot or dialog handling, so it stops even when
                // no slot matches below. timer1 itself stays alive until a code 1 or code 2 button
                // is pressed.
                timerTask.cancel();
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                // With one slot, a failure resets slot 0 to the placeholder even if it held an
                // earlier photo, and stores an empty value for its key.
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    // The key is kept with an empty value rather than removed. Only the code 1 and
                    // code 2 dialogs remove the slot keys outright.
                    editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                    editor1.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // With more than one slot, a failure targets the first slot still showing the
                    // placeholder. It re-sets that same placeholder, so the view looks unchanged,
                    // and blanks that slot's key. Slots that already hold photos are left alone.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        // If slot 1 also holds a photo, nothing is reset or written for this
                        // failure.
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // The failure path mirrors the success visibility rule: hidden for slots 0 to
                    // 2, visible for slot 3.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // Under photoMark 5, a failure when all five slots hold photos changes nothing
                    // and writes nothing.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, "");
                                editor1.commit();
                            }
                        }
                    }
                }
                // The dialog choice depends only on code1. It runs whether or not a slot branch
                // above matched.
                if (code1 == 1) {
                    // Code 1 means the user has no uploaded avatar, so face recognition cannot
                    // run. The only way out is to leave the activity.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // The inflated layout supplies the message, confirm and cancel views. Here the
                    // cancel view is hidden, leaving one button.
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView text1 = (TextView) view_title1.findViewById(R.id.message);
                    text1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView sure = (TextView) view_title1.findViewById(2131297053);
                    TextView cancel = (TextView) view_title1.findViewById(2131297020);
                    // With only the confirm button visible, this dialog has no path back into the
                    // lesson.
                    cancel.setVisibility(View.GONE);
                    sure.setText("上传头像");
                    final AlertDialog dialog1 = builder1.create();
                    // show() must come before setContentView. AlertDialog installs its own content
                    // when it is first shown, which would replace a view set earlier.
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    // A transparent window background lets only the inflated layout's own
                    // background show, without the default dialog frame.
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // The back key and outside touches no longer dismiss the dialog, so the button
                    // below is the only way to close it.
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before finish() so its window does not
                            // outlive the activity.
                            dialog1.dismiss();
                            // Cancelling the Timer ends its thread. The task was already cancelled
                            // when the failure arrived. This throws if timer1 was never assigned.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // The user id is read again inside the click, because the listener
                            // runs later than the event.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = lightPreferences.edit();
                            int userdetailSN = lightPreferences.getInt("csn", 0);
                            int humanNumber = lightPreferences.getInt("learnsn", 0);
                            // All five slot keys for this csn and learnsn pair are removed,
                            // whatever photoMark is, along with the format and accessAudioUrl keys
                            // for the same pair.
                            editor.remove("imgurl" + userdetailSN + humanNumber);
                            editor.remove("imgurl1" + userdetailSN + humanNumber);
                            editor.remove("imgurl2" + userdetailSN + humanNumber);
                            editor.remove("imgurl3" + userdetailSN + humanNumber);
                            editor.remove("imgurl4" + userdetailSN + humanNumber);
                            editor.remove("format" + userdetailSN + humanNumber);
                            // These keys use csn alone, so they are cleared for every learnsn
                            // under that csn. For example, csn 12 clears "firsttime12", "num12"
                            // and "intfirsttime12".
                            editor.remove("firsttime" + userdetailSN);
                            editor.remove("num" + userdetailSN);
                            editor.remove("accessAudioUrl" + userdetailSN + humanNumber);
                            editor.remove("intfirsttime" + userdetailSN);
                            // The removals are written synchronously before finish(), so a fresh
                            // start of this screen sees them gone.
                            editor.commit();
                            finish();
                        }
                    });
                } else if (code1 == 2) {
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493052, null);
                    TextView text1 = (TextView) view_title1.findViewById(R.id.message);
                    text1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView sure = (TextView) view_title1.findViewById(2131297053);
                    TextView cancel = (TextView) view_title1.findViewById(2131297020);
                    cancel.setVisibility(View.GONE);
                    sure.setText("确定");
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = lightPreferences.edit();
                            int userdetailSN = lightPreferences.getInt("csn", 0);
                            int humanNumber = lightPreferences.getInt("learnsn", 0);
                            editor.remove("imgurl" + userdetailSN + humanNumber);
                            editor.remove("imgurl1" + userdetailSN + humanNumber);
                            editor.remove("imgurl2" + userdetailSN + humanNumber);
                            editor.remove("imgurl3" + userdetailSN + humanNumber);
                            editor.remove("imgurl4" + userdetailSN + humanNumber);
                            editor.remove("format" + userdetailSN + humanNumber);
                            editor.remove("firsttime" + userdetailSN);
                            editor.remove("num" + userdetailSN);
                            editor.remove("accessAudioUrl" + userdetailSN + humanNumber);
                            editor.remove("intfirsttime" + userdetailSN);
                            editor.commit();
                            finish();
                        }
                    });
                } else if (code1 == 3) {
                    // A second cancel() on the same TimerTask just returns false. The task was
                    // already stopped when the failure arrived.
                    timerTask.cancel();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    // This layout uses both buttons and a visible title. Unlike codes 1 and 2, the
                    // activity stays open and keeps its timer fields.
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493053, null);
                    TextView sure = view_title1.findViewById(2131297053);
                    TextView cancel = view_title1.findViewById(2131297020);
                    TextView title = view_title1.findViewById(butterknife.R.id.title);
                    TextView text1 = view_title1.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    // The cancel view is relabelled "My avatar" and opens the take-photo popup
                    // instead of closing the flow.
                    cancel.setText("我的头像");
                    // The message asks for a complete, clear face in the photo. After repeated
                    // failures, the user is told to check that the avatar under "My avatar" is
                    // normal and clear.
                    text1.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm starts TakefacePhotoActivity for a result with request code
                            // 0. The timer is not restarted here.
                            dialog1.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            // faceRecgMark and photoUrl come from preferences, not from the event.
                            // They default to 0 and "" when never stored.
                            int faceRecognitionMark = lightPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = lightPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecognitionMark);
                            bundle.putString("photoUrl", photoUrl);
                            SpecifiedLearningCourseDetailsActivity.this.startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This dismisses first, so the popup is not stacked under a
                            // non-cancelable dialog.
                            dialog1.dismiss();
                            SpecifiedLearningCourseDetailsActivity.this.showTakePhotoPopupWindow();
                        }
                    });
                } else {
                    // Any code other than 1, 2 or 3 lands here, including 0, and shows the
                    // server's msg1. A null msg1 leaves the message empty, since TextView treats
                    // null as empty text.
                    timerTask.cancel();
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                    View view_title1 = View.inflate(SpecifiedLearningCourseDetailsActivity.this, 2131493053, null);
                    TextView sure = view_title1.findViewById(2131297053);
                    TextView cancel = view_title1.findViewById(2131297020);
                    TextView title = view_title1.findViewById(butterknife.R.id.title);
                    TextView text1 = view_title1.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    text1.setText(msg1);
                    final AlertDialog dialog1 = builder1.create();
                    dialog1.show();
                    dialog1.getWindow().setContentView(view_title1);
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog1.setCancelable(false);
                    sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences lightPreferences = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecognitionMark = lightPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = lightPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecognitionMark);
                            bundle.putString("photoUrl", photoUrl);
                            SpecifiedLearningCourseDetailsActivity.this.startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog1.dismiss();
                            SpecifiedLearningCourseDetailsActivity.this.showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        } else if (faceRecgMark == 0) {
            // This is the plain photo path. It uses the same slot order and visibility rules as
            // the face-check path, but shows no success toast and never touches the timer.
            if (isphoto) {
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl1);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                    show_camera_iv.setImageBitmap(bitmap);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                    editor1.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv1.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv2.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl1);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, message1);
                        editor1.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl1);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, message1);
                            editor1.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setContentDescription(messageurl1);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl1);
                                show_camera_iv4.setImageBitmap(bitmap);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, message1);
                                editor1.commit();
                            }
                        }
                    }
                }

            } else {
                // A failed plain upload cancels no timer and opens no dialog. It shows the failure
                // toast ("Photo upload failed") only when a slot branch matched. With photoMark 0
                // or all slots full, the user sees nothing.
                SharedPreferences lightPreferences1 = SpecifiedLearningCourseDetailsActivity.this.getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                int photoMark = lightPreferences1.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(2131624069);
                    int userdetailSN = lightPreferences1.getInt("csn", 0);
                    int humanNumber = lightPreferences1.getInt("learnsn", 0);
                    SharedPreferences.Editor editor1 = lightPreferences1.edit();
                    editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                    editor1.commit();
                    // Unlike the face-check failure, each reset here ends with its own toast, so
                    // exactly one toast is shown per matched slot.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (photoMark == 3) {
                    // As on the face-check path, the first slot still showing the placeholder is
                    // re-set and its key blanked. Filled slots keep their photos.
                    le_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            show_camera_iv1.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                show_camera_iv2.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // Under photoMark 4, the placeholder tests again decide visibility: hidden for
                    // slots 0 to 2, shown when slot 3 is reset.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    // Under photoMark 5, slot 4 is reset only when slots 0 to 3 all hold photos.
                    // Otherwise the earliest empty slot is the one blanked.
                    if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(2131624069);
                        int userdetailSN = lightPreferences1.getInt("csn", 0);
                        int humanNumber = lightPreferences1.getInt("learnsn", 0);
                        SharedPreferences.Editor editor1 = lightPreferences1.edit();
                        editor1.putString("imgurl1" + userdetailSN + humanNumber, "");
                        editor1.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(2131624069);
                            int userdetailSN = lightPreferences1.getInt("csn", 0);
                            int humanNumber = lightPreferences1.getInt("learnsn", 0);
                            SharedPreferences.Editor editor1 = lightPreferences1.edit();
                            editor1.putString("imgurl2" + userdetailSN + humanNumber, "");
                            editor1.commit();
                            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl3" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState()) && show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this, 2131624069).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv4.setImageResource(2131624069);
                                int userdetailSN = lightPreferences1.getInt("csn", 0);
                                int humanNumber = lightPreferences1.getInt("learnsn", 0);
                                SharedPreferences.Editor editor1 = lightPreferences1.edit();
                                editor1.putString("imgurl4" + userdetailSN + humanNumber, "");
                                editor1.commit();
                                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }
        }
    }

}
