package com.garsalix.arsenal.system.supervision.inspection;

import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.view.ChildListView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Screen for one rectification record, selected by sn. Rows come from the server and are split by
 * rMark; the result decides which of the panels re_zhenggai, re_zhenggai1 and re_shenhe is shown.
 */
public class HiddenRectificationDetailActivity extends TwoBaseAty{
    @BindView(2131296315)
    LinearLayout acHiddenRectificationDetailLl;
    @BindView(2131296535)
    EditText ed_zhenggaisub;
    @BindView(2131296747)
    ImageView img_signsub2;
    @BindView(2131296767)
    ImageView img_takephotosub10;
    @BindView(2131296769)
    ImageView img_takephotosub6;
    @BindView(2131296770)
    ImageView img_takephotosub7;
    @BindView(2131296771)
    ImageView img_takephotosub8;
    @BindView(2131296772)
    ImageView img_takephotosub9;
    @BindView(R.id.lv_zhenggai)
    ChildListView lv_zhenggai;
    @BindView(2131297172)
    RelativeLayout re_shenhe;
    @BindView(2131297180)
    RelativeLayout re_zhenggai;
    @BindView(2131297181)
    RelativeLayout re_zhenggai1;
    /**
     * Appended to the request path in initRectfication, so it must be set before that method runs.
     */
    private int sn;
    private RectifiacationVisionApt superVisionApt;
    @BindView(2131297655)
    TextView tv_usersignsub;
    @BindView(2131297714)
    TextView tv_zhenggaisub;
    @BindView(2131297715)
    TextView tv_zhenggaisub1;
    @BindView(2131297716)
    TextView tv_zhenggaisub2;
    @BindView(2131297719)
    TextView tv_zhenggaisub5;
    @BindView(2131297720)
    TextView tv_zhengsub4;
    @BindView(2131297721)
    TextView tv_zhengsub5;
    @BindView(2131297722)
    TextView tv_zhengsub6;
    @BindView(2131297723)
    TextView tv_zhengsub7;
    @BindView(2131297724)
    TextView tv_zhengsub8;
    /**
     * Rows with rMark exactly 1, in server order. Only the last one decides the check state below.
     */
    private ArrayList<RectificationListBean.RowsBean> rectficationlist = new ArrayList();
    /**
     * Holds at most one row: the last rMark-1 row, when its lastCheckMark is 2.
     */
    private ArrayList<RectificationListBean.RowsBean> norectficationlist = new ArrayList();
    /**
     * Gets the last rMark-1 row when its lastCheckMark is 0. Its first element's sn is what gets
     * checked.
     */
    private ArrayList<RectificationListBean.RowsBean> dairectficationlist = new ArrayList();
    /**
     * Rows whose rMark is anything other than 1. Only the first one is used to fill the second
     * panel.
     */
    private ArrayList<RectificationListBean.RowsBean> daiweirectficationlist = new ArrayList();

    /**
     * Fetches the rows for sn and sets up the list and panels. Every view change happens inside
     * the success callback.
     */
    private void initRectfication() {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL +"sys/inspItemR/findHdBySn/"+sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RectificationListBean rectificationListBean = JSON.parseObject(result, RectificationListBean.class);
                List<RectificationListBean.RowsBean> rows = rectificationListBean.getRows();
                // Both lists are cleared before the empty check, so a repeated call never doubles
                // entries. An empty reply still leaves them empty.
                rectficationlist.clear();
                daiweirectficationlist.clear();
                // On an empty reply the views are not touched. acHiddenRectificationDetailLl stays
                // visible and the old adapter stays in place.
                if (rows.size()==0){
                    return;
                }
                acHiddenRectificationDetailLl.setVisibility(View.GONE);
                for (int i = 0; i < rows.size(); i++) {
                    // Only rMark == 1 goes to the first list. Any other value, including 0 and 2,
                    // goes to daiweirectficationlist.
                    if (rows.get(i).getrMark()==1){
                       rectficationlist.add(rows.get(i));
                    }else{
                        daiweirectficationlist.add(rows.get(i));
                    }
                }
                    // The adapter is set whenever rows is non-empty, even when rectficationlist is
                    // empty.
                    superVisionApt = new RectifiacationVisionApt(HiddenRectificationDetailActivity.this, rectficationlist, R.layout.detail_zhenggai_vision_item);
                    lv_zhenggai.setAdapter(superVisionApt);

                // Cleared on each call, so at most one row is ever in it after this point.
                norectficationlist.clear();//存放不合格
                if (rectficationlist.size()>0){
                    // Value 2 marks a failed check and 0 a pending one. Any other value adds to
                    // neither list, which leads to the branch at 255.
                    if (rectficationlist.get(rectficationlist.size()-1).getLastCheckMark()==2){//判断最后一个是否合格
                        norectficationlist.add(rectficationlist.get(rectficationlist.size()-1));//不合格
                    }else if (rectficationlist.get(rectficationlist.size()-1).getLastCheckMark()==0){
                        dairectficationlist.add(rectficationlist.get(rectficationlist.size()-1));
                    }
                    if (norectficationlist.size()>0){
                        // Failed last check with a row still waiting: the second panel is filled
                        // from that row.
                        if (daiweirectficationlist.size()>0) {//存在待检查
                            re_zhenggai.setVisibility(View.GONE);//隐藏第一层
                            re_zhenggai1.setVisibility(View.VISIBLE);//显示第二层
                            re_shenhe.setVisibility(View.GONE);
                            // Only the first waiting row is shown. Any later ones are ignored.
                            String rusername = daiweirectficationlist.get(0).getrUserName();
                            if (TextUtils.isEmpty(rusername)) {
                                tv_usersignsub.setText("整改人签字:");
                                tv_zhenggaisub1.setText("整改执行人:");
                            } else {
                                tv_usersignsub.setText("整改人签字: " + rusername);
                                tv_zhenggaisub1.setText("整改执行人: " + rusername);
                            }
                            // Output is year, two-digit month and two-digit day, each followed by
                            // 年, 月, 日.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                            long rdate = daiweirectficationlist.get(0).getrDate();
                            String date2="";
                                // rdate is milliseconds since the epoch. A value of 0 or less
                                // counts as unset and clears the label instead of showing the
                                // epoch day.
                                if (rdate>0){
                                    Date date1=new Date(rdate);
                                    // If formatting throws, date2 stays empty and the label shows
                                    // only its prefix.
                                    try {
                                        date2=sdf.format(date1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tv_zhenggaisub.setText("整改时间："+date2);
                                }else{
                                    tv_zhenggaisub.setText("");
                                }
                            // These two labels are fixed and do not depend on the row data.
                            tv_zhenggaisub2.setText("待审核");
                            tv_zhenggaisub2.setBackgroundColor(getResources().getColor(R.color.supervisor_Two));
                            tv_zhenggaisub5.setText("待整改");
                            tv_zhenggaisub5.setBackgroundColor(getResources().getColor(R.color.supervisor_Three));
                            // Photo URLs 1 to 5 map to img_takephotosub6 to 10. They are stored
                            // under the keys tphotoUrl, tphotoUrl1 … tphotoUrl4, so each key's
                            // suffix is one less than the URL number.
                            String rPhotoUrl1 = daiweirectficationlist.get(0).getrPhotoUrl1();
                            String rPhotoUrl2 = daiweirectficationlist.get(0).getrPhotoUrl2();
                            String rPhotoUrl3 = daiweirectficationlist.get(0).getrPhotoUrl3();
                            String rPhotoUrl4 = daiweirectficationlist.get(0).getrPhotoUrl4();
                            String rPhotoUrl5 = daiweirectficationlist.get(0).getrPhotoUrl5();
                            // An empty URL still writes "" to its key. Otherwise a URL saved for
                            // an earlier record would stay under that key.
                            if (TextUtils.isEmpty(rPhotoUrl1)) {
                                img_takephotosub6.setImageResource(R.mipmap.big_take_photo);
                                tv_zhengsub4.setVisibility(View.GONE);
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl","");
                                // commit writes synchronously on the calling thread and returns
                                // only after the write.
                                edit.commit();
                            } else {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl",rPhotoUrl1);
                                edit.commit();
                                tv_zhengsub4.setVisibility(View.VISIBLE);
                                // The placeholder shows until the load finishes. The view keeps it
                                // if the load fails.
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl1));
                                load.placeholder(R.mipmap.default_photo);
                                load.into(img_takephotosub6);
                            }
                            if (TextUtils.isEmpty(rPhotoUrl2)) {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl1","");
                                edit.commit();
                                img_takephotosub7.setImageResource(R.mipmap.big_take_photo);
                                tv_zhengsub5.setVisibility(View.GONE);
                            } else {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl1",rPhotoUrl2);
                                edit.commit();
                                tv_zhengsub5.setVisibility(View.VISIBLE);
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl2));
                                load.placeholder(R.mipmap.default_photo);
                                load.into(img_takephotosub7);
                            }
                            if (TextUtils.isEmpty(rPhotoUrl3)) {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl2","");
                                edit.commit();
                                img_takephotosub8.setImageResource(R.mipmap.big_take_photo);
                                tv_zhengsub6.setVisibility(View.GONE);
                            } else {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl2",rPhotoUrl3);
                                edit.commit();
                                tv_zhengsub6.setVisibility(View.VISIBLE);
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl3));
                                load.placeholder(R.mipmap.default_photo);
                                load.into(img_takephotosub8);
                            }
                            if (TextUtils.isEmpty(rPhotoUrl4)) {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl3","");
                                edit.commit();
                                img_takephotosub9.setImageResource(R.mipmap.big_take_photo);
                                tv_zhengsub7.setVisibility(View.GONE);
                            } else {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl3",rPhotoUrl4);
                                edit.commit();
                                tv_zhengsub7.setVisibility(View.VISIBLE);
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl4));
                                load.placeholder(R.mipmap.default_photo);
                                load.into(img_takephotosub9);
                            }
                            if (TextUtils.isEmpty(rPhotoUrl5)) {
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl4","");
                                edit.commit();
                                img_takephotosub10.setImageResource(R.mipmap.big_take_photo);
                                tv_zhengsub8.setVisibility(View.GONE);
                            } else {
                                tv_zhengsub8.setVisibility(View.VISIBLE);
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tphotoUrl4",rPhotoUrl5);
                                edit.commit();
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl5));
                                load.placeholder(R.mipmap.default_photo);
                                load.into(img_takephotosub10);
                            }
                            // The signature image is hidden when there is no URL, and its key is
                            // overwritten with "" in that case too.
                            String signPicUrl = daiweirectficationlist.get(0).getSignPicUrl();
                            if (!TextUtils.isEmpty(signPicUrl)){
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tsignPicUrl",signPicUrl);
                                edit.commit();
                                img_signsub2.setVisibility(View.VISIBLE);
                                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(signPicUrl));
                                load.placeholder(R.mipmap.default_signature);
                                load.into(img_signsub2);
                            }else{
                                SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                                edit.putString("tsignPicUrl","");
                                edit.commit();
                                img_signsub2.setVisibility(View.GONE);
                            }
                            String rDesc = daiweirectficationlist.get(0).getrDesc();
                            // With an empty description the field keeps whatever text it already
                            // had.
                            if (!TextUtils.isEmpty(rDesc)){
                                ed_zhenggaisub.setText(rDesc);
                            }
                        }else{
                            // Failed check but no waiting row: only the first panel is shown, and
                            // re_shenhe is left as it was.
                            re_zhenggai.setVisibility(View.VISIBLE);
                            re_zhenggai1.setVisibility(View.GONE);
                        }

                    }else{
                       // The last check did not fail. A pending row is checked by its own sn, with
                       // both rectification panels hidden.
                       if (dairectficationlist.size()>0){
                           re_zhenggai.setVisibility(View.GONE);
                           re_zhenggai1.setVisibility(View.GONE);
                           initinspItemRCheck(dairectficationlist.get(0).getSn());
                       }else{
                           // This local sn shadows the field. It is the sn of the last rMark-1
                           // row, and the panels are not hidden on this path.
                           int sn = rectficationlist.get(rectficationlist.size() - 1).getSn();
                           initinspItemRCheck(sn);
                       }
                    }
            }else{
                // Always true here. rows is non-empty and no row has rMark 1, so every row went
                // into daiweirectficationlist.
                if (daiweirectficationlist.size()>0){
                        // This block fills the same views as the one at 116. A change to one must
                        // be made in the other, or the two paths will differ.
                        re_zhenggai.setVisibility(View.GONE);//隐藏第一层
                        re_zhenggai1.setVisibility(View.VISIBLE);//显示第二层
                        re_shenhe.setVisibility(View.GONE);
                    String rusername = daiweirectficationlist.get(0).getrUserName();//整改人名字
                        if (TextUtils.isEmpty(rusername)) {
                            tv_usersignsub.setText("整改人签字:");
                            tv_zhenggaisub1.setText("整改执行人:");
                        } else {
                            tv_usersignsub.setText("整改人签字: " + rusername);
                            tv_zhenggaisub1.setText("整改执行人: " + rusername);
                        }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    long rDate = daiweirectficationlist.get(0).getrDate();
                    String date3="";
                    if (rDate>0){
                        Date date1=new Date(rDate);
                        try {
                            date3=sdf.format(date1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tv_zhenggaisub.setText("整改时间："+date3);
                    }else{
                        tv_zhenggaisub.setText("");
                    }
                    tv_zhenggaisub2.setText("待审核");
                    tv_zhenggaisub2.setBackgroundColor(getResources().getColor(R.color.supervisor_Two));
                    tv_zhenggaisub5.setText("待整改");
                    tv_zhenggaisub5.setBackgroundColor(getResources().getColor(R.color.supervisor_Three));
                    String rPhotoUrl1 = daiweirectficationlist.get(0).getrPhotoUrl1();//图片1
                    String rPhotoUrl2 = daiweirectficationlist.get(0).getrPhotoUrl2();
                    String rPhotoUrl3 = daiweirectficationlist.get(0).getrPhotoUrl3();
                    String rPhotoUrl4 = daiweirectficationlist.get(0).getrPhotoUrl4();
                    String rPhotoUrl5 = daiweirectficationlist.get(0).getrPhotoUrl5();
                        if (TextUtils.isEmpty(rPhotoUrl1)) {
                            img_takephotosub6.setImageResource(R.mipmap.big_take_photo);
                            tv_zhengsub4.setVisibility(View.GONE);
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl","");
                            edit.commit();
                        } else {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl",rPhotoUrl1);
                            edit.commit();
                            tv_zhengsub4.setVisibility(View.VISIBLE);
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl1));
                            load.placeholder(R.mipmap.default_photo);
                            load.into(img_takephotosub6);
                        }
                        if (TextUtils.isEmpty(rPhotoUrl2)) {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl1","");
                            edit.commit();
                            img_takephotosub7.setImageResource(R.mipmap.big_take_photo);
                            tv_zhengsub5.setVisibility(View.GONE);
                        } else {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl1",rPhotoUrl2);
                            edit.commit();
                            tv_zhengsub5.setVisibility(View.VISIBLE);
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl2));
                            load.placeholder(R.mipmap.default_photo);
                            load.into(img_takephotosub7);
                        }
                        if (TextUtils.isEmpty(rPhotoUrl3)) {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl2","");
                            edit.commit();
                            img_takephotosub8.setImageResource(R.mipmap.big_take_photo);
                            tv_zhengsub6.setVisibility(View.GONE);
                        } else {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl2",rPhotoUrl3);
                            edit.commit();
                            tv_zhengsub6.setVisibility(View.VISIBLE);
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl3));
                            load.placeholder(R.mipmap.default_photo);
                            load.into(img_takephotosub8);
                        }
                        if (TextUtils.isEmpty(rPhotoUrl4)) {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl3","");
                            edit.commit();
                            img_takephotosub9.setImageResource(R.mipmap.big_take_photo);
                            tv_zhengsub7.setVisibility(View.GONE);
                        } else {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl3",rPhotoUrl4);
                            edit.commit();
                            tv_zhengsub7.setVisibility(View.VISIBLE);
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl4));
                            load.placeholder(R.mipmap.default_photo);
                            load.into(img_takephotosub9);
                        }
                        if (TextUtils.isEmpty(rPhotoUrl5)) {
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl4","");
                            edit.commit();
                            img_takephotosub10.setImageResource(R.mipmap.big_take_photo);
                            tv_zhengsub8.setVisibility(View.GONE);
                        } else {
                            tv_zhengsub8.setVisibility(View.VISIBLE);
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tphotoUrl4",rPhotoUrl5);
                            edit.commit();
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl5));
                            load.placeholder(R.mipmap.default_photo);
                            load.into(img_takephotosub10);

                        }
                    String signPicUrl = daiweirectficationlist.get(0).getSignPicUrl();
                        if (!TextUtils.isEmpty(signPicUrl)){
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tsignPicUrl",signPicUrl);
                            edit.commit();
                            img_signsub2.setVisibility(View.VISIBLE);
                            RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(signPicUrl));
                            load.placeholder(R.mipmap.default_signature);
                            load.into(img_signsub2);
                        }else{
                            SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                            edit.putString("tsignPicUrl","");
                            edit.commit();
                            img_signsub2.setVisibility(View.GONE);
                        }
                    String rDesc = daiweirectficationlist.get(0).getrDesc();
                        if (!TextUtils.isEmpty(rDesc)){
                            ed_zhenggaisub.setText(rDesc);
                        }

                }
            }

            }
            // Every failure shows the same toast. ex and isOnCallback are not looked at.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            // A cancelled request shows nothing and leaves the views unchanged.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



}
