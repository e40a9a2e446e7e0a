package com.garsalix.arsenal.system.thematiclearn;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecifiedLearnPhotoBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * This activity is also its own listener for MediaPlayer completion, error and prepared events,
 * and for PDF page-change and load-complete events. The photo code below fills up to five image
 * slots from server rows and per-user preferences.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
                                                                               MediaPlayer.OnErrorListener,
                                                                               MediaPlayer.OnPreparedListener,
                                                                                OnPageChangeListener,OnLoadCompleteListener

                                                                                {
    /**
     * ButterKnife assigns these fields when the views are bound. They are null before that, so
     * initcoursephoto must run only after binding.
     */
    @BindView(2131296900)
    LinearLayout le_course1;
    /**
     * Slot 0, the only slot every non-empty branch fills, and the one reset when rows are empty or
     * no time is stored.
     */
    @BindView(2131296649)
    ImageView show_camera_iv;
    /**
     * Slot 1, filled from row 1 when at least two slots are used.
     */
    @BindView(2131296650)
    ImageView show_camera_iv1;
    /**
     * Slot 2, filled from row 2 when at least three slots are used.
     */
    @BindView(2131296651)
    ImageView show_camera_iv2;
    /**
     * Slot 3, filled from row 3 only under marks 4 and 5, and always together with showing
     * le_course1.
     */
    @BindView(2131296652)
    ImageView show_camera_iv3;
    /**
     * Slot 4, filled from row 4 only under mark 5 with five or more rows.
     */
    @BindView(2131296653)
    ImageView show_camera_iv4;

    /**
     * Reads the per-user course number and, when one is set, fetches that course's photo rows. It
     * then fills image slots according to tphotoMark, the number of rows, and whether the stored
     * time reaches sixty seconds. The URL used for each slot is saved back to the same preferences
     * file.
     */
    private void initcoursephoto() {
        // Preferences are kept in one file per user, so user id "u7" gives the file
        // "LearnthemticlearningDetailsActivityu7". UserManger.getUserInfo().getData() must be
        // non-null here, and again in onSuccess, where it is read afresh when the response
        // arrives.
        String sharedPreferencesName4 = "LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sharedPreferences4 = this.getSharedPreferences(sharedPreferencesName4, Context.MODE_PRIVATE);
        // "sn" defaults to 0 when it was never stored, and 0 means no request is made at all.
        int sn = sharedPreferences4.getInt("sn", 0);
        // Without a course number, all five slots get 2131624069, le_course1 is hidden, and
        // nothing is written to preferences.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(2131624069);
            show_camera_iv1.setImageResource(2131624069);
            show_camera_iv2.setImageResource(2131624069);
            show_camera_iv3.setImageResource(2131624069);
            show_camera_iv4.setImageResource(2131624069);
        } else {
            showLoadingDialog("");
            // The course number goes at the end of the path. With sn 42 the request is BASE_URL +
            // "course/userStcPhoto/findByUsCourseSn/42".
            RequestParams requestParams21 = new RequestParams(
                    AppInterfaceConfig.BASE_URL + "course/userStcPhoto/findByUsCourseSn/" + sn);
            // All view and preference changes happen in onSuccess. The view calls there assume the
            // callback is delivered on the main thread.
            x.http().get(requestParams21, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The dialog is closed before parsing, so an exception thrown further down in
                    // this method still leaves it closed.
                    dismissLoadingDialog();
                    // The response body is mapped onto SpecifiedLearnPhotoBean. Rows are used in
                    // list order, with row 0 going to show_camera_iv, row 1 to show_camera_iv1,
                    // and so on. Rows past the number of slots a branch fills are ignored.
                    SpecifiedLearnPhotoBean specifiedLearnPhotoBean = JSON.parseObject(result, SpecifiedLearnPhotoBean.class);
                    // The response must carry a rows list, because rows.size() is called on it
                    // directly in every branch.
                    List<SpecifiedLearnPhotoBean.RowsBean> rows = specifiedLearnPhotoBean.getRows();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    String sharedPreferencesName = "LearnthemticlearningDetailsActivity" + userId;
                    // This is the same file name as in initcoursephoto. Android returns one
                    // SharedPreferences instance per name within a process, so the repeated
                    // lookups in every branch below read and write the same data.
                    SharedPreferences sharedPreferences = getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
                    // tphotoMark is read when the response arrives, not when the request was sent,
                    // so a value stored in between is the one used. Values 1 to 5 set how many
                    // slots can be filled. Any other value, including the default 0, leaves every
                    // slot and le_course1 as they were.
                    int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                    // Mark 1 fills only show_camera_iv, from row 0, however many rows arrive.
                    // le_course1 stays hidden.
                    if (tphotoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // An empty rows list sets only slot 0 to 2131624069. Nothing is stored,
                        // and le_course1 has already been hidden above.
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else {
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            // tcsn and uschSn default to 0 when absent. Together they select both
                            // the stored time and the keys the slot URLs are saved under.
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            // The key joins "format" with tcsn and uschSn with no separator. tcsn
                            // 12 and uschSn 3 read "format123", and with neither stored the key is
                            // "format00".
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            // When no time is stored, only slot 0 is set to 2131624069. Slots 1 to
                            // 4 keep whatever they showed before, even when the response held more
                            // rows.
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                // The stored time must have at least three colon-separated fields
                                // that parse as integers. Fewer fields make split1[2] throw
                                // ArrayIndexOutOfBoundsException, and non-numeric text makes
                                // Integer.valueOf throw NumberFormatException, both inside
                                // onSuccess. Fields after the third are ignored.
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                // The stored value is read as hours:minutes:seconds and turned
                                // into seconds. "0:01:05" gives 0*3600 + 1*60 + 5 = 65, and
                                // "1:00:00" gives 3600.
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                // Sixty seconds is the cut-off and it is inclusive. "0:01:00"
                                // gives 60 and loads the photo, while "0:00:59" gives 59 and sets
                                // resource 2131624069 instead. Every slot in a branch is gated by
                                // this same totalTime, so the slots either all load photos or all
                                // get that resource.
                                if (totalTime >= 60) {
                                    // Clears the view's no-draw flag before its photo is loaded.
                                    // The fallback path below leaves the flag as it was.
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 0's key has no digit ahead of tcsn, so tcsn 12 and
                                    // uschSn 3 store under "imgurl123". The URL is stored before
                                    // the image load starts, so it is kept whether or not the load
                                    // succeeds.
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    // commit() writes to disk synchronously on the calling thread,
                                    // and its boolean result is not checked. Each slot commits on
                                    // its own, so a five-slot branch makes five separate writes.
                                    edit.commit();
                                    // contains() matches the text anywhere in the string, not only
                                    // in the host part. Only URLs that match are handed to Picasso
                                    // exactly as received.
                                    if (urllist.contains("aliyuncs.com")) {
                                        // Picasso shows resource 2131624023 until the image
                                        // arrives. The request is tied to the target view, so a
                                        // later load into the same view takes its place.
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        // Every row URL without that text goes through
                                        // AppInterfaceConfig.getRequestUrl before Picasso loads
                                        // it.
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    // Below sixty seconds no URL is written, so a URL stored
                                    // earlier under this slot's key stays in the file unchanged.
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        }
                    } else if (tphotoMark == 2) {
                        // Mark 2 fills at most two slots. One row fills only show_camera_iv, and
                        // two or more rows fill show_camera_iv and show_camera_iv1. le_course1
                        // stays hidden in every case.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // A single row under mark 2 is handled exactly like mark 1.
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() >= 2) {
                            // Only rows 0 and 1 are used, even when the list is longer.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                // This repeats slot 0's test on the same totalTime, so slot 1
                                // always ends up in the same state as slot 0: both load photos or
                                // both get 2131624069.
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 1 puts "1" ahead of tcsn, so tcsn 12 and uschSn 3 store
                                    // under "imgurl1123". Slots 2, 3 and 4 use "2", "3" and "4" in
                                    // the same place.
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        }
                    } else if (tphotoMark == 3) {
                        // Mark 3 fills as many slots as there are rows, up to three. le_course1
                        // stays hidden.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size() == 0) {
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // A single row under mark 3 fills show_camera_iv only, and slots 1 to
                            // 4 are not touched.
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 3 fill slots 0 and 1, and show_camera_iv2 keeps
                            // its previous content.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() >= 3) {
                            // Three or more rows fill slots 0 to 2 from rows 0 to 2. Slots 3 and 4
                            // are not touched.
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 2's key puts "2" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl2123".
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        }
                    } else if (tphotoMark == 4) {
                        // Under mark 4, le_course1 is set separately in each row-count branch. It
                        // is hidden for zero to three rows and shown only once show_camera_iv3 is
                        // being filled.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // One row under mark 4 behaves like mark 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 4 fill slots 0 and 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // Three rows under mark 4 fill slots 0 to 2, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        } else if (rows.size() >= 4) {
                            // Four or more rows make le_course1 visible. Only rows 0 to 3 are
                            // used, and show_camera_iv4 is not touched.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 3's key puts "3" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl3123".
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                            }

                        }
                    } else if (tphotoMark == 5) {
                        // Mark 5 fills as many slots as there are rows, up to five. le_course1 is
                        // shown for four or more rows and hidden otherwise.
                        if (rows.size() == 0) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        } else if (rows.size() == 1) {
                            // One row under mark 5 fills show_camera_iv only, with le_course1
                            // hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist);
                                    edit.commit();
                                    if (urllist.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }

                            }
                        } else if (rows.size() == 2) {
                            // Two rows under mark 5 fill slots 0 and 1, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();

                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() == 3) {
                            // Three rows under mark 5 fill slots 0 to 2, with le_course1 hidden.
                            le_course1.setVisibility(View.GONE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            sharedPreferences1.getInt("numsecondpart" + tcsn, 0);
                            sharedPreferences1.getInt("numFifthpart" + tcsn, 0);
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                            }

                        } else if (rows.size() == 4) {
                            // Exactly four rows show le_course1 and fill slots 0 to 3, but
                            // show_camera_iv4 keeps its previous content.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                            }
                        } else if (rows.size() >= 5) {
                            // Five or more rows fill every slot, and rows past index 4 are
                            // ignored. This is the only path that writes the "imgurl4…" key.
                            le_course1.setVisibility(View.VISIBLE);
                            String urllist1 = specifiedLearnPhotoBean.getRows().get(0).getUrl();
                            String urllist2 = specifiedLearnPhotoBean.getRows().get(1).getUrl();
                            String urllist3 = specifiedLearnPhotoBean.getRows().get(2).getUrl();
                            String urllist4 = specifiedLearnPhotoBean.getRows().get(3).getUrl();
                            String urllist5 = specifiedLearnPhotoBean.getRows().get(4).getUrl();
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            String sharedPreferencesName1 = "LearnthemticlearningDetailsActivity" + userId1;
                            SharedPreferences sharedPreferences1 = getSharedPreferences(sharedPreferencesName1, Context.MODE_PRIVATE);
                            int tcsn = sharedPreferences1.getInt("tcsn", 0);
                            int uschSn = sharedPreferences1.getInt("uschSn", 0);
                            String format1 = sharedPreferences1.getString("format" + tcsn + uschSn, "");
                            if (TextUtils.isEmpty(format1)) {
                                show_camera_iv.setImageResource(2131624069);
                            } else {
                                String[] split1 = format1.split(":");
                                String s10 = split1[0];
                                String s11 = split1[1];
                                String s12 = split1[2];
                                int hour = Integer.valueOf(s10);
                                int min = Integer.valueOf(s11);
                                int sec = Integer.valueOf(s12);
                                int totalTime = hour * 3600 + min * 60 + sec * 1;
                                if (totalTime >= 60) {
                                    show_camera_iv.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + tcsn + uschSn, urllist1);
                                    edit.commit();
                                    if (urllist1.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist1));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist1)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv1.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "1" + tcsn + uschSn, urllist2);
                                    edit.commit();
                                    if (urllist2.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist2));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist2)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv1);
                                    }
                                } else {
                                    show_camera_iv1.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv2.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "2" + tcsn + uschSn, urllist3);
                                    edit.commit();
                                    if (urllist3.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist3));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist3)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv2);
                                    }
                                } else {
                                    show_camera_iv2.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv3.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    edit.putString("imgurl" + "3" + tcsn + uschSn, urllist4);
                                    edit.commit();
                                    if (urllist4.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist4));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist4)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv3);
                                    }
                                } else {
                                    show_camera_iv3.setImageResource(2131624069);
                                }
                                if (totalTime >= 60) {
                                    show_camera_iv4.setWillNotDraw(false);
                                    //保存没颗截图
                                    SharedPreferences.Editor edit = sharedPreferences1.edit();
                                    // Slot 4's key puts "4" ahead of tcsn, so tcsn 12 and uschSn 3
                                    // store under "imgurl4123".
                                    edit.putString("imgurl" + "4" + tcsn + uschSn, urllist5);
                                    edit.commit();
                                    if (urllist5.contains("aliyuncs.com")) {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(urllist5));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv4);
                                    } else {
                                        RequestCreator load = Picasso.with(LearnthemticlearningDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(urllist5)));
                                        load.placeholder(2131624023);
                                        load.into(show_camera_iv4);
                                    }
                                } else {
                                    show_camera_iv4.setImageResource(2131624069);
                                }
                            }
                        }
                    }

                }

                // A failed request changes no slot, leaves le_course1 as it was, and stores
                // nothing.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                // A cancelled request likewise leaves every view and stored value unchanged.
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
