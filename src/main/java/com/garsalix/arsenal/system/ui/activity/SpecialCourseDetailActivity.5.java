package com.garsalix.arsenal.system.ui.activity;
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
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SpecialCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    /**
     * The shown code does not read this field; onSuccess declares its own local userId and takes
     * the id from UserManger again.
     */
    private String userId;
    /**
     * Five photo slots, filled in row order: row 0 goes to show_camera_iv, row 1 to
     * show_camera_iv1, and so on up to row 4 in show_camera_iv4. A slot only changes when
     * initcoursephoto reaches it. It then gets either a loaded photo or the resource 2131624069,
     * which this class uses as the image for a slot with nothing to show.
     */
    @BindView(R.id.show_camera_iv)                ImageView      show_camera_iv;
    @BindView(R.id.show_camera_iv1)               ImageView      show_camera_iv1;
    @BindView(R.id.show_camera_iv2)               ImageView      show_camera_iv2;
    @BindView(R.id.show_camera_iv3)               ImageView      show_camera_iv3;
    @BindView(R.id.show_camera_iv4)               ImageView      show_camera_iv4;
    /**
     * Visible only when photoMark is 4 or 5 and the response has at least four rows. Every other
     * handled case sets it to GONE. If photoMark is outside 1 to 5, it keeps whatever visibility
     * it had.
     */
    @BindView(R.id.le_course1)                    LinearLayout   le_course1;


    // Loads the photos taken during the lesson; each one is shown only once at least a minute
    // (stored as "H:m:s" under "format") has been watched.
    private void initcoursephoto() {
        // Preferences are kept in a file named after the user id, so each user id has its own
        // "sn", "photoMark", "csn", "learnsn", "format…" and "imgurl…" entries.
        SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        // A missing "sn" reads as 0, which is treated the same as an explicit 0: no request is
        // made.
        int USN = shared.getInt("sn",0);
        // With no sn there is nothing to fetch, so every slot is reset locally. This branch sets
        // all five slots, unlike the response path, where slots beyond the photoMark count are
        // left alone.
        if (USN==0){
            le_course1.setVisibility(View.GONE);
            // Each of the five slots gets the same resource, 2131624069.
            show_camera_iv.setImageResource(2131624069);
            show_camera_iv1.setImageResource(2131624069);
            show_camera_iv2.setImageResource(2131624069);
            show_camera_iv3.setImageResource(2131624069);
            show_camera_iv4.setImageResource(2131624069);
        }else {
            // The dialog is dismissed only at the top of onSuccess. An error or a cancel reaches
            // the empty callbacks below and does not dismiss it.
            showLoadingDialog("");
            // USN is appended as a decimal path segment, for example sn 57 ends the path with
            // "findByUtcSn/57".
            RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "course/userTcPhoto/findByUtcSn/" + USN);
            // The request is asynchronous, so initcoursephoto returns before any slot changes in
            // the non-zero case. Everything that depends on the response happens inside these
            // callbacks.
            x.http().get(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // This is dismissed before parsing, so the dialog is already gone if parsing
                    // or a later step throws.
                    dismissLoadingDialog();
                    // The response body is mapped onto SpecifiedPhotoBean by fastjson. Row order
                    // in the JSON decides which photo lands in which slot.
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                    // Only the first photoMark entries are used; extra rows are ignored. For
                    // example, photoMark 3 with five rows fills show_camera_iv through
                    // show_camera_iv2 and drops rows 3 and 4.
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    // The user id and preferences are read again here, at response time. Any value
                    // written between sending the request and getting the reply is therefore the
                    // one used.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences courselesson = getSharedPreferences("SpecialCourseDetailActivity" + userId, MODE_PRIVATE);
                    // photoMark sets how many slots are handled (1 to 5). A missing key gives 0.
                    // Any value outside 1 to 5 matches no branch, so the dialog closes and the
                    // views stay as they were.
                    int courseM = courselesson.getInt("photoMark", 0);
                    // photoMark 1: only show_camera_iv is handled and le_course1 is hidden.
                    if (courseM==1){
                        // The extra photo area is hidden before the rows are checked, so it is
                        // gone even when the response is empty.
                        le_course1.setVisibility(View.GONE);
                        // An empty response puts the resource 2131624069 in the first slot only.
                        // The other slots are not touched.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // Only row 0 is read. Extra rows do not change the result when
                            // photoMark is 1.
                            String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                            // In this branch a null or empty URL falls back to the resource
                            // 2131624069 before the watch time is checked, and nothing is stored.
                            if (TextUtils.isEmpty(photourl)){
                                show_camera_iv.setImageResource(2131624069);
                            }else {
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                // csn and learnsn select which stored watch time applies. Missing
                                // keys read as 0, giving the key "format00".
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                // The key is the prefix followed by the decimal digits of csn and
                                // then learnsn, with no separator. For example, csn 12 and learnsn
                                // 3 give "format123". The "imgurl" keys below use the same suffix.
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                // No stored watch time counts as not watched. The first slot gets
                                // the resource 2131624069 and nothing is stored.
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    // The stored value must have at least three colon-separated
                                    // parts, each a plain integer. With fewer parts, split[2]
                                    // throws an ArrayIndexOutOfBoundsException. A part that is not
                                    // a number makes Integer.valueOf throw a
                                    // NumberFormatException. Either exception is thrown inside
                                    // onSuccess. Parts after the third are ignored.
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    // The value is converted to seconds: "0:1:5" gives 0*3600 +
                                    // 1*60 + 5 = 65, and "1:0:0" gives 3600. Fields are not
                                    // range-checked, so "0:0:75" counts as 75 seconds.
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    // The limit is inclusive. "0:1:0" (60 seconds) shows the
                                    // photo; "0:0:59" does not.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        // The URL is stored under "imgurl" plus the csn/learnsn
                                        // suffix. Later slots use "imgurl1" to "imgurl4", so the
                                        // first slot's key has no digit. The write happens before
                                        // the image loads, so the URL is recorded even if the
                                        // download later fails.
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        // commit() writes synchronously and returns only after the
                                        // write, so the key is on disk before Picasso starts the
                                        // request.
                                        edit.commit();
                                        // A URL containing the host string tested here is loaded
                                        // exactly as stored. Any other value is treated as a path
                                        // and passed through AppInterfaceConfig.getRequestUrl
                                        // first.
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            // The same placeholder, 2131624023, appears while the
                                            // image loads on both paths. It is a different
                                            // resource from the 2131624069 set in the fallback
                                            // branches.
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        // A watch time under 60 seconds shows the resource
                                        // 2131624069 and stores no "imgurl" key.
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }else if (courseM==2){
                        // photoMark 2: up to two slots are handled, and le_course1 is hidden
                        // before the row count is checked.
                        le_course1.setVisibility(View.GONE);
                        // With no rows only the first slot changes; show_camera_iv1 keeps its
                        // previous image.
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // With one row, only the first slot is handled, so show_camera_iv1
                            // keeps its previous image.
                            if (rows.size()==1){
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=2){
                                // Rows 0 and 1 are read; any further rows are ignored when
                                // photoMark is 2.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    // Every slot in this block checks the same strnum. Both photos
                                    // load together or both fall back together; each photo does
                                    // not have its own time.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    // Second slot: same gate as the first, but the key is
                                    // "imgurl1" and the target is show_camera_iv1.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        // With an empty "format" value, this line is not reached.
                                        // Only show_camera_iv changes, and show_camera_iv1 keeps
                                        // its previous image.
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }

                            }
                        }
                    }else if (courseM==3){
                        // photoMark 3: up to three slots are handled, and le_course1 is hidden
                        // before the row count is checked.
                        le_course1.setVisibility(View.GONE);
                        if (rows.size()==0){
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // Each row count gets its own block that fills min(3, rows) slots. For
                            // example, two rows fill show_camera_iv and show_camera_iv1 and leave
                            // show_camera_iv2 as it was.
                            if (rows.size()==1){
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows with photoMark 3: two slots are filled and the third is
                                // not touched.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=3){
                                // Three or more rows: rows 0 to 2 are read and the rest are
                                // ignored.
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    // The third slot stores its URL under "imgurl2" and loads into
                                    // show_camera_iv2, using the same 60-second gate.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }

                            }
                        }
                    }else if (courseM==4){
                        // photoMark 4: le_course1 is set in each branch instead of once, because
                        // it becomes visible when there are four or more rows.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // One row: the first slot only, with le_course1 hidden.
                            if (rows.size()==1){
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows: two slots, with le_course1 hidden.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==3){
                                // Three rows: three slots, with le_course1 still hidden because
                                // show_camera_iv3 is not used.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=4){
                                // Four or more rows: le_course1 is shown before the fourth slot
                                // (show_camera_iv3) is filled. Rows beyond index 3 are ignored.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    // The fourth slot stores its URL under "imgurl3" and loads
                                    // into show_camera_iv3.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }else if (courseM==5){
                        // photoMark 5: same layout as photoMark 4, plus a fifth slot when there
                        // are five or more rows.
                        if (rows.size()==0){
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(2131624069);
                        }else {
                            // One to three rows keep le_course1 hidden and fill as many slots as
                            // there are rows.
                            if (rows.size()==1){
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==2){
                                // Two rows: show_camera_iv and show_camera_iv1 only.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==3){
                                // Three rows: slots 0 to 2 only. show_camera_iv3 and
                                // show_camera_iv4 are not touched.
                                le_course1.setVisibility(View.GONE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()==4){
                                // Exactly four rows: le_course1 is shown and four slots are
                                // filled. show_camera_iv4 keeps its previous image.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                }
                            }else if (rows.size()>=5){
                                // Five or more rows: all five slots are handled, with le_course1
                                // shown, and rows beyond index 4 are ignored.
                                le_course1.setVisibility(View.VISIBLE);
                                String photourl = specifiedPhotoBean.getRows().get(0).getPhotoUrl();
                                String photourl1 = specifiedPhotoBean.getRows().get(1).getPhotoUrl();
                                String photourl2 = specifiedPhotoBean.getRows().get(2).getPhotoUrl();
                                String photourl3 = specifiedPhotoBean.getRows().get(3).getPhotoUrl();
                                String photourl4 = specifiedPhotoBean.getRows().get(4).getPhotoUrl();
                                String userId1 = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences shared = getSharedPreferences("SpecialCourseDetailActivity" + userId1, MODE_PRIVATE);
                                int watchcsn = shared.getInt("csn", 0);
                                int learnsn = shared.getInt("learnsn", 0);
                                String format = shared.getString("format"+watchcsn+learnsn, "");
                                int numsecondpart = shared.getInt("numsecondpart" + watchcsn, 0);
                                int numthirdpart = shared.getInt("numthirdpart" + watchcsn, 0);
                                int numfourpart = shared.getInt("numfourpart" + watchcsn, 0);
                                int numFifthpart = shared.getInt("numFifthpart" + watchcsn, 0);
                                if (TextUtils.isEmpty(format)){
                                    show_camera_iv.setImageResource(2131624069);
                                }else {
                                    String[] split = format.split(":");
                                    String str1 = split[0];
                                    String str2 = split[1];
                                    String str3 = split[2];
                                    int strnum = Integer.valueOf(str1) * 60 * 60 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl"+watchcsn+learnsn, photourl);
                                        edit.commit();
                                        if (photourl.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv);
                                        }
                                    }else {
                                        show_camera_iv.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl1"+watchcsn+learnsn, photourl1);
                                        edit.commit();
                                        if (photourl1.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl1))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv1);
                                        }
                                    }else {
                                        show_camera_iv1.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl2"+watchcsn+learnsn, photourl2);
                                        edit.commit();
                                        if (photourl2.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl2))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv2);
                                        }
                                    }else {
                                        show_camera_iv2.setImageResource(2131624069);
                                    }
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        edit.putString("imgurl3"+watchcsn+learnsn, photourl3);
                                        edit.commit();
                                        if (photourl3.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl3))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv3);
                                        }
                                    }else {
                                        show_camera_iv3.setImageResource(2131624069);
                                    }
                                    // The fifth slot uses the same 60-second gate as the others,
                                    // so a watch time of 59 seconds puts the resource 2131624069
                                    // in all five slots.
                                    if (strnum >= 60){
                                        SharedPreferences.Editor edit = shared.edit();
                                        // The URL is stored under "imgurl4" with the csn/learnsn
                                        // suffix. For example, csn 12 and learnsn 3 give
                                        // "imgurl4123".
                                        edit.putString("imgurl4"+watchcsn+learnsn, photourl4);
                                        edit.commit();
                                        if (photourl4.contains("aliyuncs.com")){
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(photourl4))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv4);
                                        }else {
                                            Picasso.with(SpecialCourseDetailActivity.this)
                                                    .load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4)))
                                                    .placeholder(2131624023)
                                                    .into(show_camera_iv4);
                                        }
                                    }else {
                                        show_camera_iv4.setImageResource(2131624069);
                                    }
                                }
                            }
                        }
                    }
                }

                // A failed request changes no view and writes no preference, so the slots keep
                // what they showed before.
                @Override
                public void onError(Throwable error, boolean isOnCallback) {
                }

                // Cancelling has the same effect as an error: no view or preference changes.
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                // Nothing runs here, so the code above does no shared cleanup after success, error
                // or cancel.
                @Override
                public void onFinished() {

                }
            });
        }
    }


}
