package com.garsalix.arsenal.system.study;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.SpecifiedPhotoBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Course detail screen. The part shown here fills up to five photo slots from server rows. Both
 * whether each slot is filled and which stored keys get written depend on per-user saved state: a
 * record number, a slot count and an elapsed-time string.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {


    /**
     * show_camera_iv through show_camera_iv4 are slots 0 to 4. They are fed by rows 0 to 4 in
     * order, and their URLs are stored under "imgurl", "imgurl1", "imgurl2", "imgurl3" and
     * "imgurl4" followed by csn and learnSn.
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
     * le_course1 is made visible only in branches that can fill show_camera_iv3, meaning four or
     * more rows with photoMark 4 or 5. Every other branch that touches it hides it. Visibility is
     * set before the time check, so it stays visible even when the time entry is empty.
     */
    @BindView(R.id.le_course1)
    LinearLayout le_course1;


    /**
     * Loads the photos for the record number stored under "sn" and fills the slots. It reads the
     * keys "sn", "photoMark", "csn", "learnsn" and "format"+csn+learnSn from the per-user
     * preferences file. It writes "imgurl" keys only for slots whose elapsed time reaches 60
     * seconds.
     */
    private void initcoursephoto() {
        // The preferences file is per user: the class simple name followed by the user id. For
        // example, user id "7" gives "SpecifiedLearningCourseDetailsActivity7". Key "sn" reads as
        // 0 when it was never written.
        int csn = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("sn", 0);
        // Zero, which is also the value when "sn" was never written, means no server lookup
        // happens. Every slot gets the default picture and le_course1 is hidden.
        if (csn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);
            show_camera_iv4.setImageResource(R.mipmap.ic_jhpz_defult);
        } else {
            // The loading dialog is shown just before the request starts.
            showLoadingDialog("");
            // The request path ends with the record number. For example, csn 42 asks for
            // "course/userTcPhoto/findByUtcSn/42" under BASE_URL.
            RequestParams mParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + csn);
            // This is an xUtils GET request. Results arrive through the CommonCallback below, and
            // only onSuccess changes any view or stored value.
            org.xutils.x.http().get(mParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is closed first, before parsing and before any image work, so no
                    // later step in this method can leave it showing.
                    dismissLoadingDialog();
                    // fastjson parses the response into SpecifiedPhotoBean. Rows are used in
                    // server order: index 0 goes to show_camera_iv, index 1 to show_camera_iv1,
                    // and so on up to index 4 for show_camera_iv4.
                    SpecifiedPhotoBean mSpecifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = mSpecifiedPhotoBean.getRows();
                    //规格照片的个数
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // photoMark sets how many slots this course uses, from 1 to 5. Any other
                    // value, including the default 0, matches no branch and leaves every view as
                    // it was. The number of slots filled is the smaller of photoMark and
                    // rows.size(). For example, photoMark 3 with five rows fills three slots, and
                    // photoMark 5 with two rows fills two.
                    int numberOfPhotos = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE).getInt("photoMark", 0);
                    // photoMark 1: only show_camera_iv is used, and le_course1 stays hidden.
                    if (numberOfPhotos == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty row list resets only show_camera_iv. The other slots keep
                        // whatever they showed before.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else {
                            String photoUrl = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // Only this one-photo path tests the URL for emptiness. An empty URL
                            // shows the default picture and writes no "imgurl" key.
                            if (TextUtils.isEmpty(photoUrl)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                            } else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                // The preferences are looked up again when the response arrives.
                                // Values for "csn", "learnsn" and the time entry written while the
                                // request was in flight are therefore the ones used.
                                SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                                // This csn comes from the key "csn" and shadows the outer csn,
                                // which came from the key "sn". The two keys are read on their
                                // own, so the number in the request path and the number in the
                                // preference keys need not match.
                                int csn = mSharedPreferences.getInt("csn", 0);
                                int learnSn = mSharedPreferences.getInt("learnsn", 0);
                                // The key joins the prefix and both numbers with no separator, so
                                // csn 12 and learnSn 3 read "format123". A missing or empty entry
                                // gives the default picture, and nothing is stored.
                                String format = mSharedPreferences.getString("format" + csn + learnSn, "");

                                if (TextUtils.isEmpty(format)) {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                                } else {
                                    // The stored time text must hold at least three
                                    // colon-separated whole numbers. Only the first three fields
                                    // are used, so "00:01:30:99" still counts as 0*3600 + 1*60 +
                                    // 30 = 90 seconds.
                                    String[] split = format.split(":");
                                    String hourString = split[0];
                                    String minString = split[1];
                                    String secString = split[2];
                                    // The stored time is read as hours, minutes and seconds and
                                    // turned into one count of seconds. For example, "01:02:03"
                                    // gives 1*3600 + 2*60 + 3 = 3723 seconds, and "00:00:59" gives
                                    // 59, which is below the 60-second bar.
                                    int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                    // Sixty seconds is the bar for every slot. At 60 or more, the
                                    // server URL is saved and loaded. Below 60, the slot gets the
                                    // default picture, and any URL saved earlier under the same
                                    // key stays as it was.
                                    if (sec >= 60) {
                                        // The URL is saved before the load under
                                        // "imgurl"+csn+learnSn, for example "imgurl123" for csn 12
                                        // and learnSn 3. For a later slot k, the digit k goes
                                        // straight after "imgurl", so slot 1 of the same pair is
                                        // "imgurl1123".
                                        SharedPreferences.Editor edit = mSharedPreferences.edit();
                                        edit.putString("imgurl" + csn + learnSn, photoUrl);
                                        // commit writes before it returns, so the stored URL is in
                                        // place before Picasso starts. Its boolean result is not
                                        // checked, and the load goes ahead whether or not the
                                        // write succeeded.
                                        edit.commit();
                                        // URLs that contain "aliyuncs.com" are loaded as they are.
                                        // Every other URL is first passed through
                                        // AppInterfaceConfig.getRequestUrl. The stored key always
                                        // keeps the URL as the server sent it, not the rewritten
                                        // one.
                                        if (photoUrl.contains("aliyuncs.com")) {
                                            RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrl));
                                            // mins_empty is shown while Picasso loads the image.
                                            // ic_jhpz_defult is what a slot shows when no photo
                                            // applies to it.
                                            load.placeholder(R.mipmap.mins_empty);
                                            load.into(show_camera_iv);

                                        } else {
                                            RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrl)));
                                            load.placeholder(R.mipmap.mins_empty);
                                            load.into(show_camera_iv);
                                        }

                                    } else {
                                        show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                                    }
                                }
                            }
                        }
                    } else if (numberOfPhotos == 2) {
                        // photoMark 2: up to two slots are used, and le_course1 is always hidden.
                        le_course1.setVisibility(View.GONE);
                        // With no rows, only the first slot is reset, as in the one-photo case.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // One row with photoMark 2: only the first slot is filled.
                            // show_camera_iv1 is not touched.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            // An empty time entry resets show_camera_iv and writes no key.
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();
                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);

                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() >= 2) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            //图片2
                            String photoUrlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            // Two or more rows: slots 0 and 1 are filled from rows 0 and 1, and
                            // any further rows are ignored.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            // With two or more rows, an empty time entry still resets only
                            // show_camera_iv. show_camera_iv1 keeps its previous image, and no key
                            // is written.
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                // Every slot is judged by the same elapsed time. All slots in a
                                // branch pass or fail the 60-second bar together, never some of
                                // each.
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();

                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                // The same sec test is repeated for each slot. Each block writes
                                // only its own key and targets only its own view, so the blocks do
                                // not depend on one another's order.
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The second URL is stored under "imgurl1". For example, csn
                                    // 12 and learnSn 3 give "imgurl1123".
                                    edit.putString("imgurl1" + csn + learnSn, photoUrlsecond);
                                    edit.commit();
                                    if (photoUrlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }


                            }
                        }
                    } else if (numberOfPhotos == 3) {
                        // photoMark 3: up to three slots are used, and le_course1 is always
                        // hidden.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            // With no rows, only the first slot is reset.
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            //拿到URL
                            //图片1
                            String photoUrlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // One row with photoMark 3: only the first slot is filled. The other
                            // two keep their previous images.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photoUrlfirst);
                                    edit.commit();

                                    if (photoUrlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photoUrlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photoUrlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }
                        } else if (rows.size() == 2) {
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            // Two rows with photoMark 3: slots 0 and 1 are filled, and
                            // show_camera_iv2 is not touched.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }

                        } else if (rows.size() >= 3) {
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            // Three or more rows: slots 0 to 2 are filled from rows 0 to 2, and
                            // rows past the third are ignored.
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The third URL is stored under "imgurl2" and goes to
                                    // show_camera_iv2.
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }
                        }
                    } else if (numberOfPhotos == 4) {
                        // photoMark 4 sets le_course1 for each row count: hidden below four rows,
                        // shown at four or more.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            // One row with photoMark 4: only the first slot is filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 2) {
                            // Two rows with photoMark 4: slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() == 3) {
                            // Three rows with photoMark 4: slots 0 to 2 are filled, and le_course1
                            // stays hidden.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() >= 4) {
                            // Four or more rows with photoMark 4: le_course1 becomes visible and
                            // slots 0 to 3 are filled. A fifth row is ignored, and show_camera_iv4
                            // is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);

                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The fourth URL is stored under "imgurl3" and goes to
                                    // show_camera_iv3.
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }

                            }

                        }
                    } else if (numberOfPhotos == 5) {
                        // photoMark 5 follows the same visibility rule: le_course1 is hidden with
                        // up to three rows and shown from four.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                        } else if (rows.size() == 1) {
                            // One row with photoMark 5: only the first slot is filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 2) {
                            // Two rows with photoMark 5: slots 0 and 1 are filled.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }


                        } else if (rows.size() == 3) {
                            // Three rows with photoMark 5: slots 0 to 2 are filled, and le_course1
                            // stays hidden.
                            le_course1.setVisibility(View.GONE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();
                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() == 4) {
                            // Four rows with photoMark 5: le_course1 becomes visible and slots 0
                            // to 3 are filled. show_camera_iv4 keeps its previous image.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);
                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();
                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        } else if (rows.size() >= 5) {
                            // Five or more rows with photoMark 5: all five slots are filled from
                            // rows 0 to 4, and rows past the fifth are ignored.
                            le_course1.setVisibility(View.VISIBLE);
                            //图片1
                            String photourlfirst = mSpecifiedPhotoBean.getRows().get(0).getPhotoUrl();

                            //图片2
                            String photourlsecond = mSpecifiedPhotoBean.getRows().get(1).getPhotoUrl();
                            //图片3
                            String photourlthird = mSpecifiedPhotoBean.getRows().get(2).getPhotoUrl();
                            //图片4
                            String photourlfourth = mSpecifiedPhotoBean.getRows().get(3).getPhotoUrl();
                            //图片5
                            String photourlfifth = mSpecifiedPhotoBean.getRows().get(4).getPhotoUrl();
                            final String userId1 = UserManger.getUserInfo().getData().getUserId();
                            final SharedPreferences mSharedPreferences = getSharedPreferences("" + SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                            int csn = mSharedPreferences.getInt("csn", 0);
                            final int learnSn = mSharedPreferences.getInt("learnsn", 0);
                            final String format = mSharedPreferences.getString("format" + csn + learnSn, "");
                            int consumptionTimeOfTheSecondPart = mSharedPreferences.getInt("numsecondpart" + csn, 0);
                            int consumptionTimeOfTheThirdPart = mSharedPreferences.getInt("numthirdpart" + csn, 0);
                            int consumptionTimeOfTheFourPart = mSharedPreferences.getInt("numfourpart" + csn, 0);
                            int consumptionTimeOfTheFifthPart = mSharedPreferences.getInt("numFifthpart" + csn, 0);
                            if (TextUtils.isEmpty(format)) {
                                show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                            } else {
                                String[] split = format.split(":");
                                final String hourString = split[0];
                                final String minString = split[1];
                                final String secString = split[2];
                                final int sec = Integer.valueOf(hourString) * 3600 + Integer.valueOf(minString) * 60 + Integer.valueOf(secString) * 1;
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl" + csn + learnSn, photourlfirst);
                                    edit.commit();

                                    if (photourlfirst.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfirst));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfirst)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv);
                                    }

                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl1" + csn + learnSn, photourlsecond);
                                    edit.commit();

                                    if (photourlsecond.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlsecond));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlsecond)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv1);
                                    }

                                } else {
                                    show_camera_iv1.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl2" + csn + learnSn, photourlthird);
                                    edit.commit();

                                    if (photourlthird.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlthird));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlthird)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv2);
                                    }

                                } else {
                                    show_camera_iv2.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    edit.putString("imgurl3" + csn + learnSn, photourlfourth);
                                    edit.commit();

                                    if (photourlfourth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfourth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfourth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv3);
                                    }

                                } else {
                                    show_camera_iv3.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                                if (sec >= 60) {
                                    SharedPreferences.Editor edit = mSharedPreferences.edit();
                                    // The fifth URL is stored under "imgurl4" and goes to
                                    // show_camera_iv4.
                                    edit.putString("imgurl4" + csn + learnSn, photourlfifth);
                                    edit.commit();

                                    if (photourlfifth.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(photourlfifth));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv4);
                                    } else {
                                        RequestCreator load = Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourlfifth)));
                                        load.placeholder(R.mipmap.mins_empty);
                                        load.into(show_camera_iv4);
                                    }

                                } else {
                                    show_camera_iv4.setImageResource(R.mipmap.ic_jhpz_defult);

                                }
                            }

                        }
                    }
                }

                // A failed request changes no image and writes no key.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                // A cancelled request likewise changes no image and writes no key.
                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

}
