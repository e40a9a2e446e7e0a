/*
 * Shows one inspection item's hazard record and drives its rectification and review steps:
 * requestData loads the hazard, its photos, reviewer and due date, then calls initRectfication,
 * which may call initinspItemRCheck, so the three loads run one after another in that order. One
 * SharedPreferences file named after the activity is the shared scratch store. The loads seed it,
 * photo results, reviewer picks and date picks write to it, the delete handlers compact it, the
 * save and submit cases read it, and onDestroy clears it. Submissions go through Login calls
 * tagged with the numbers 1 to 6, which onSuccess and onError branch on. Calls that carry a
 * signature first save a LinePathView to a PNG and upload it through uploadFile1 or uploadFile2.
 * Two inner adapters list the submitted rectification rows and the review rows, and the review
 * adapter can start the same sign-and-decide path as the screen's own review panel.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.graphics.Color;
import android.os.Bundle;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.http.Login;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import java.util.Calendar;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import butterknife.OnClick;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CheckvisionDetailBean;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import okhttp3.Call;
import okhttp3.Response;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Context;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;

public class HiddenRectificationDetailActivity extends TwoBaseAty {

    /**
     * Rectification executor id, taken from the findHdBySn response in requestData. It stays null
     * until that response arrives. Every rectification save or submit, and both
     * DelayedAuditActivity bundles, pass it on as it is.
     */
    private String rUserId;

    /**
     * Serial of the inspection item, read from the intent extras in requestData. It ends the
     * findHdBySn request paths, is the first argument of getUserhiddenSure and
     * getUserzhenggaiSure, and is sent to DelayedAuditActivity as the iiSn string. Calls for the
     * second-layer form use the pending row's own serial instead.
     */
    private int sn;
    /**
     * Organization id from the extras. It goes into the bundle for BeiCheckUserActivity and into
     * the bundle for SuperiorLeaderActivity.
     */
    private String orgId;
    /**
     * Organization type from the extras; only the reviewer-chooser cases forward it to
     * BeiCheckUserActivity.
     */
    private int orgType;
    /**
     * Blocking spinner, created only on the paths whose Login call carries code 3, 4 or 6.
     * onSuccess and onError dismiss it only for those codes. The code-2 and code-5 paths never
     * show it, and code 1 uses showLoadingDialog instead.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Path set once in initData: the external cache image folder plus a millisecond timestamp and
     * .jpg. savcar, savcar1 and savcar2 receive it as dir. When it does not exist they create it
     * with mkdirs, and each signature PNG is written inside it.
     */
    File fileDir;
    /**
     * Executor name from the same response as rUserId. requestData shows it in the first-layer
     * labels when it is non-empty, and every rectification call forwards it.
     */
    private String rUsername;
    /**
     * Formatted due date, set only when the response carries a positive rDueDate. If a format
     * error is caught, it keeps its previous value, which starts as null.
     */
    private String rDuetime;
    /**
     * Second slot of the hazard photo row. The row runs from img_takephoto to img_takephoto4, and
     * img_takephoto5 appears only after a fifth photo. The slots' URLs sit under photoUrl and
     * photoUrl1 to photoUrl4, their local paths under localurl and localurl1 to localurl4, and
     * request codes 2 to 6 fill them in order.
     */
    @BindView(R.id.img_takephoto1)
    ImageView img_takephoto1;
    /**
     * tv_vision7 and tv_vision9 are hidden once a hazard description exists. tv_vision8 shows the
     * due date and tv_vision9 the day gap; requestData and the date picker both write them.
     * tv_vision10 and re_parent swap visibility depending on whether a reviewer is set, and
     * tv_vision11 shows the chosen reviewer. tv_vision8, tv_vision10 and tv_vision12 are made
     * unclickable once the hazard is read-only.
     */
    @BindView(R.id.tv_vision7)
    TextView tv_vision7;

    
    @BindView(R.id.tv_vision8)
    TextView tv_vision8;
   
    @BindView(R.id.tv_vision9)
    TextView tv_vision9;

    @BindView(R.id.tv_vision10)
    TextView tv_vision10;

    @BindView(R.id.tv_vision11)
    TextView tv_vision11;
    @BindView(R.id.tv_vision12)
    TextView tv_vision12;


    /**
     * Second row of the rectification photos. In the add and delete handlers it becomes visible
     * once a third photo is in, through the results for codes 9 to 11. The delete cases hide it
     * again when two or fewer photos remain, the same rule le_takephoto follows for the hazard
     * photos.
     */
    @BindView(R.id.le_takephoto1)
    LinearLayout le_takephoto1;
    @BindView(R.id.img_takephoto2)
    ImageView img_takephoto2;
    @BindView(R.id.img_takephoto3)
    ImageView img_takephoto3;
    @BindView(R.id.img_takephoto4)
    ImageView img_takephoto4;
    @BindView(R.id.img_takephoto5)
    ImageView img_takephoto5;
    /**
     * First slot of the rectification photo row, which continues with img_takephoto7 to
     * img_takephoto11. Its keys are rphotoUrl and rphotoUrl1 to rphotoUrl4, plus the matching
     * rlocalurl keys. Request codes 7 to 11 fill the five slots in order, and img_takephoto11 only
     * appears after the fifth.
     */
    @BindView(R.id.img_takephoto6)
    ImageView img_takephoto6;

    /**
     * Labels under the rectification slots. Their text doubles as slot state: a label reading 删除
     * marks a filled slot, and its click case offers deletion. 检查照片 marks the slot open for a new
     * photo. The delete cases compare this text, so changing the wording means changing those
     * comparisons too.
     */
    @BindView(R.id.tv_zheng)
    TextView tv_zheng;
    @BindView(R.id.tv_zheng2)
    TextView tv_zheng2;
    @BindView(R.id.tv_zheng3)
    TextView tv_zheng3;
    @BindView(R.id.tv_zheng4)
    TextView tv_zheng4;
    @BindView(R.id.tv_zheng5)
    TextView tv_zheng5;
    @BindView(R.id.tv_zheng6)
    TextView tv_zheng6;

    /**
     * Second row of the hazard photos, with the same rule as le_takephoto1 while editing: codes 4
     * to 6 show it, and deletes that leave two or fewer photos hide it. On load, requestData hides
     * it for one or three server photos and shows it for four or five.
     */
    @BindView(R.id.le_takephoto)
    LinearLayout le_takephoto;
    /**
     * Slots for the second-layer form, img_takephotosub6 to img_takephotosub10, labelled
     * tv_zhengsub4 to tv_zhengsub8. Unlike the other rows they never shift: each slot owns one
     * key, tphotoUrl for the first and tphotoUrl1 to tphotoUrl4 for the rest, and has its own
     * request code from 12 to 16.
     */
    @BindView(R.id.img_takephotosub6)
    ImageView img_takephotosub6;
    @BindView(R.id.img_takephotosub7)
    ImageView img_takephotosub7;
    @BindView(R.id.img_takephotosub8)
    ImageView img_takephotosub8;
    @BindView(R.id.img_takephotosub9)
    ImageView img_takephotosub9;
    @BindView(R.id.img_takephotosub10)
    ImageView img_takephotosub10;
    @BindView(R.id.tv_zhengsub4)
    TextView tv_zhengsub4;
    @BindView(R.id.tv_zhengsub5)
    TextView tv_zhengsub5;
    @BindView(R.id.tv_zhengsub6)
    TextView tv_zhengsub6;
    @BindView(R.id.tv_zhengsub7)
    TextView tv_zhengsub7;
    @BindView(R.id.tv_zhengsub8)
    TextView tv_zhengsub8;
    /**
     * Bound by raw id. The onClick case with this number asks whether to reject, and on
     * confirmation signs with signatureview2 and rejects the first row of
     * weishenherectficationlist.
     */
    @BindView(2131297508)
    TextView tv_noshenhe;
   
    /**
     * Panel for the review the logged-in user still owes. initinspItemRCheck shows it only when
     * weishenherectficationlist has a row, and initRectfication hides it whenever it fills the
     * second-layer form.
     */
    @BindView(R.id.re_shenhe)
    RelativeLayout re_shenhe;


    /**
     * Loaded image of a review signature; the clear case for img_shenhesign hides it together with
     * clearing the pad.
     */
    @BindView(R.id.img_shenhesign2)
    ImageView img_shenhesign2;
 
    @BindView(R.id.tv_shenhedate1)
    TextView tv_shenhedate1;
    @BindView(R.id.tv_shenhetag1)
    TextView tv_shenhetag1;
    @BindView(R.id.tv_shenheusersign1)
    TextView tv_shenheusersign1;
    /**
     * Its click case asks whether to pass the review up. Both answers pass with mark 1: one
     * finishes the review here, the other hands over to SuperiorLeaderActivity.
     */
    @BindView(2131297585)
    TextView tv_shenhe;

    @BindView(2131297217)
    ScrollView scrollview;

    /**
     * Submit buttons for the first-layer and second-layer forms. Their ids are the onClick cases
     * that check the description, then send Mark 1 with code 3 or code 6.
     */
    @BindView(2131297706)
    TextView tv_zhengaisure;
    @BindView(2131297707)
    TextView tv_zhengaisuresub;
    @BindView(2131296740)
    ImageView img_shenhesign;
    /**
     * signatureview1 is the rectifier's pad on the first-layer form, read by savcar.
     * signatureview2 is the reviewer's pad on the re_shenhe panel, read by savcar1.
     * signatureviewsub1 below is the pad on the second-layer form, read by savcar2. Each is saved
     * only when getTouched reports strokes.
     */
    @BindView(R.id.signatureview1)
    LinePathView signatureview1;
    @BindView(2131297240)
    LinePathView signatureview2;
    /**
     * First-layer form for entering a new rectification, and second-layer form for editing the
     * pending row. Each branch of initRectfication that sets them shows at most one of the two,
     * and the click case for tv_Rectificationvision opens the first.
     */
    @BindView(2131297180)
    RelativeLayout re_zhenggai;
    @BindView(2131297181)
    RelativeLayout re_zhenggai1;
    //整改时间
    @BindView(R.id.tv_zhenggai)
    TextView tv_zhenggai;
    @BindView(R.id.tv_zhenggai1)
    TextView tv_zhenggai1;

    /**
     * Description fields of the two forms. Their trimmed text is sent on save and on submit. An
     * empty value blocks a submit with a dialog but is accepted by a draft save.
     */
    @BindView(2131296534)
    EditText ed_zhenggai;
    @BindView(2131296535)
    EditText ed_zhenggaisub;
    /**
     * Lists of review rows and submitted rectification rows. Each load builds a new adapter over
     * the matching field list.
     */
    @BindView(R.id.lv_shenhe)
    ChildListView lv_shenhe;
    @BindView(R.id.lv_zhenggai)
    ChildListView lv_zhenggai;
    /**
     * Hazard description. It is made non-focusable when the record already has one, and the hazard
     * save case refuses to send an empty trimmed value.
     */
    @BindView(R.id.ed_hidden)
    EditText ed_hidden;

    @BindView(R.id.tv_hidden)
    TextView tv_hidden;
    @BindView(R.id.tv_hidden1)
    TextView tv_hidden1;
    @BindView(R.id.tv_usersign)
    TextView tv_usersign;
    /**
     * img_sign's id is the case that clears signatureview1, hides img_sign2 and forgets
     * signPicUrl.
     */
    @BindView(2131296742)
    ImageView img_sign;
    @BindView(2131296744)
    ImageView img_sign2;
    @BindView(2131297710)
    TextView tv_zhenggai2;
    @BindView(R.id.img_takephoto7)
    ImageView img_takephoto7;
    @BindView(R.id.img_takephoto8)
    ImageView img_takephoto8;

    @BindView(R.id.img_takephoto9)
    ImageView img_takephoto9;
    @BindView(R.id.img_takephoto10)
    ImageView img_takephoto10;
    @BindView(R.id.img_takephoto11)
    ImageView img_takephoto11;
    
    @BindView(R.id.signatureviewsub1)
    LinePathView signatureviewsub1;
    /**
     * img_signsub's id is the case that clears signatureviewsub1, hides img_signsub2 and forgets
     * tsignPicUrl.
     */
    @BindView(2131296746)
    ImageView img_signsub;
    @BindView(2131297655)
    TextView tv_usersignsub;
    @BindView(2131296747)
    ImageView img_signsub2;


    /**
     * First hazard slot; request code 2 fills it, and its label is tv_check.
     */
    @BindView(R.id.img_takephoto)
    ImageView img_takephoto;
    /**
     * Header labels of the second-layer form. initRectfication fills them from the first pending
     * row: its time, its executor, and the fixed pending texts.
     */
    @BindView(2131297714)
    TextView tv_zhenggaisub;
    @BindView(2131297715)
    TextView tv_zhenggaisub1;
    @BindView(2131297716)
    TextView tv_zhenggaisub2;
    @BindView(2131297719)
    TextView tv_zhenggaisub5;
    /**
     * Labels under the hazard slots. They follow the same 删除 and 检查照片 text-as-state rule as the
     * tv_zheng labels.
     */
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.tv_check2)
    TextView tv_check2;
    @BindView(R.id.tv_check3)
    TextView tv_check3;
    @BindView(R.id.tv_check4)
    TextView tv_check4;
    @BindView(R.id.tv_check5)
    TextView tv_check5;
    @BindView(R.id.tv_check6)
    TextView tv_check6;

    /**
     * Its click case opens the first-layer form and hides the hazard panel and the delay list.
     */
    @BindView(2131297349)
    TextView tv_Rectificationvision;
    /**
     * Hazard save button. It shows only when no description exists and the logged-in user is not
     * the executor; every other case hides it.
     */
    @BindView(R.id.tv_savevision)
    TextView tv_savevision;
    /**
     * Draft save buttons of the first-layer and second-layer forms. Both send Mark 0, with code 2
     * and code 5.
     */
    @BindView(2131297576)
    TextView tv_savezhengai;
    @BindView(2131297577)
    TextView tv_savezhengaisub;
    /**
     * Hazard panel. requestData shows it only to the executor when a description exists.
     * initRectfication hides it again as soon as any rectification row exists, and
     * tv_Rectificationvision's click hides it too.
     */
    @BindView(R.id.ac_hidden_rectification_detail_ll)
    LinearLayout acHiddenRectificationDetailLl;

    @BindView(2131296672)
    ImageView img_back;

    @BindView(R.id.re_parent)
    RelativeLayout re_parent;
    /**
     * Apply-delay button and delay-list link. lastRdMark 1 or 2 shows the list, anything else
     * shows the button. requestData also shows the list to non-executors once a description
     * exists.
     */
    @BindView(R.id.ac_hidden_rectification_detail_tv_apply_delay)
    TextView acHiddenRectificationDetailTvApplyDelay;


    @BindView(R.id.acHrdTvDelayList)
    TextView acHrdTvDelayList;

    /**
     * Replaced by a new adapter on every initRectfication success.
     */
    private RectifiacationVisionApt superVisionApt;

    /**
     * Rows with rMark 1, in reply order. This is the list behind RectifiacationVisionApt, and its
     * last element decides which form opens.
     */
    private ArrayList<RectificationListBean.RowsBean> rectficationlist = new ArrayList<>();
    /**
     * Receives the last submitted row when its lastCheckMark is 2. It is cleared before each
     * check, so it holds at most that one row.
     */
    private ArrayList<RectificationListBean.RowsBean> norectficationlist = new ArrayList<>();

    /**
     * Receives the last submitted row when its lastCheckMark is 0. Its first element's serial is
     * sent to initinspItemRCheck; it is only appended to.
     */
    private ArrayList<RectificationListBean.RowsBean> dairectficationlist = new ArrayList<>();
    /**
     * Rows whose rMark is not 1. Element 0 fills the second-layer form, and its serial addresses
     * every getUsermodzhenggai call. The paths that index it need at least one row to be loaded.
     */
    private ArrayList<RectificationListBean.RowsBean> daiweirectficationlist = new ArrayList<>();


    /**
     * Review rows listed by ShenheRectifiacationVisionApt: every row except the ones pending for
     * the logged-in user.
     */
    private ArrayList<RectificationListBean.RowsBean> shenherectficationlist = new ArrayList<>();
    /**
     * Rows with checkMark 0 whose checkUserId equals the logged-in user. Element 0 fills re_shenhe
     * and is the row the panel's reject and pass cases decide.
     */
    private ArrayList<RectificationListBean.RowsBean> weishenherectficationlist = new ArrayList<>();

    /**
     * Loads the rectification rows of item sn and decides which form to show. Rows with rMark 1
     * count as submitted and are listed read-only; any other row counts as pending, and the first
     * one fills the second-layer form. The last submitted row's lastCheckMark picks the branch: 2
     * reopens editing, and any other value moves on to the review rows through initinspItemRCheck.
     * It is called only from the requestData callback, so rUserId and rUsername are already set.
     */
    private void initRectfication() {
        // The path is BASE_URL plus the resource plus the item serial; with sn 42 it ends in
        // sys/inspItemR/findHdBySn/42.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL +"sys/inspItemR/findHdBySn/"+sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                RectificationListBean rectificationListBean = JSON.parseObject(result, RectificationListBean.class);
                List<RectificationListBean.RowsBean> rows = rectificationListBean.getRows();
                // Both lists are cleared before the empty check. An empty reply therefore returns
                // with them empty, without touching any view, and the visibility requestData set
                // stays in place.
                rectficationlist.clear();
                daiweirectficationlist.clear();
                if (rows.size()==0){
                    return;
                }
                // Reached only with at least one row. Hiding the panel here overrides the VISIBLE
                // that requestData may have just set for the executor.
                acHiddenRectificationDetailLl.setVisibility(View.GONE);
                // Splits the rows by rMark in reply order. For example, marks 1, 1, 0 give two
                // submitted rows and one pending row. Order matters because only the last
                // submitted row is inspected next.
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getrMark()==1){
                       rectficationlist.add(rows.get(i));
                    }else{
                        daiweirectficationlist.add(rows.get(i));
                    }
                }
                    // A new adapter is built over rectficationlist itself, so the list view shows
                    // exactly the submitted rows, even when there are none.
                    superVisionApt = new RectifiacationVisionApt(HiddenRectificationDetailActivity.this, rectficationlist, R.layout.detail_zhenggai_vision_item);
                    lv_zhenggai.setAdapter(superVisionApt);

                norectficationlist.clear();//存放不合格
                // Only the last submitted row is tested. lastCheckMark 2 sends it to
                // norectficationlist, 0 to dairectficationlist, and any other value, such as 1, to
                // neither.
                if (rectficationlist.size()>0){
                    if (rectficationlist.get(rectficationlist.size()-1).getLastCheckMark()==2){//判断最后一个是否合格
                        norectficationlist.add(rectficationlist.get(rectficationlist.size()-1));//不合格
                    }else if (rectficationlist.get(rectficationlist.size()-1).getLastCheckMark()==0){
                        dairectficationlist.add(rectficationlist.get(rectficationlist.size()-1));
                    }
                    // A rejected last row leads to editing. With a pending row, the second-layer
                    // form is filled from its first element; with none, the first-layer form opens
                    // for a new rectification.
                    if (norectficationlist.size()>0){
                        if (daiweirectficationlist.size()>0) {//存在待检查
                            re_zhenggai.setVisibility(View.GONE);//隐藏第一层
                            re_zhenggai1.setVisibility(View.VISIBLE);//显示第二层
                            re_shenhe.setVisibility(View.GONE);
                            // An empty executor name leaves both labels with their prefix only.
                            String rusername = daiweirectficationlist.get(0).getrUserName();
                            if (TextUtils.isEmpty(rusername)) {
                                tv_usersignsub.setText("整改人签字:");
                                tv_zhenggaisub1.setText("整改执行人:");
                            } else {
                                tv_usersignsub.setText("整改人签字: " + rusername);
                                tv_zhenggaisub1.setText("整改执行人: " + rusername);
                            }
                            // rDate is epoch milliseconds. A value of 0 or less clears the time
                            // label, and a caught format failure is only printed, which leaves
                            // date2 empty.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                            long rdate = daiweirectficationlist.get(0).getrDate();
                            String date2="";
                                if (rdate>0){
                                    Date date1=new Date(rdate);
                                    try {
                                        date2=sdf.format(date1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    tv_zhenggaisub.setText("整改时间："+date2);
                                }else{
                                    tv_zhenggaisub.setText("");
                                }
                            // The status labels get fixed texts and colours, whatever marks the
                            // row carries.
                            tv_zhenggaisub2.setText("待审核");
                            tv_zhenggaisub2.setBackgroundColor(getResources().getColor(R.color.supervisor_Two));
                            tv_zhenggaisub5.setText("待整改");
                            tv_zhenggaisub5.setBackgroundColor(getResources().getColor(R.color.supervisor_Three));
                            // Each of the five photos is mirrored into the preferences under a key
                            // one number lower than its getter: rPhotoUrl1 goes to tphotoUrl,
                            // rPhotoUrl2 to tphotoUrl1, and so on up to tphotoUrl4. The
                            // second-layer save and submit cases read these keys back, so
                            // untouched photos are resent with their server URLs, and an empty
                            // photo is stored as an empty string.
                            String rPhotoUrl1 = daiweirectficationlist.get(0).getrPhotoUrl1();
                            String rPhotoUrl2 = daiweirectficationlist.get(0).getrPhotoUrl2();
                            String rPhotoUrl3 = daiweirectficationlist.get(0).getrPhotoUrl3();
                            String rPhotoUrl4 = daiweirectficationlist.get(0).getrPhotoUrl4();
                            String rPhotoUrl5 = daiweirectficationlist.get(0).getrPhotoUrl5();
                            // An empty URL shows the big_take_photo mipmap and hides the slot's
                            // label. A set URL shows the label and loads the image with
                            // default_photo as the placeholder.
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
                            // A stored tsignPicUrl lets the second-layer save and submit resend
                            // this URL without using the pad. An empty one sends them through
                            // savcar2, which needs fresh strokes for a submit.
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
                            // An empty server description leaves whatever the field already holds.
                            String rDesc = daiweirectficationlist.get(0).getrDesc();
                            if (!TextUtils.isEmpty(rDesc)){
                                ed_zhenggaisub.setText(rDesc);
                            }
                        }else{
                            // Rejected with nothing pending: the first-layer form opens and the
                            // second-layer form is hidden.
                            re_zhenggai.setVisibility(View.VISIBLE);
                            re_zhenggai1.setVisibility(View.GONE);
                        }

                    }else{
                       // The last submitted row is not rejected. If one is waiting for review,
                       // both forms are hidden and its review rows are loaded. Otherwise the
                       // review rows of the last submitted row are loaded, and the forms keep
                       // their current visibility.
                       if (dairectficationlist.size()>0){
                           re_zhenggai.setVisibility(View.GONE);
                           re_zhenggai1.setVisibility(View.GONE);
                           initinspItemRCheck(dairectficationlist.get(0).getSn());
                       }else{
                           // This local sn is the row's serial and shadows the field, which still
                           // holds the item serial.
                           int sn = rectficationlist.get(rectficationlist.size() - 1).getSn();
                           initinspItemRCheck(sn);
                       }
                    }
            }else{
                // No submitted rows yet. If a pending row exists, the second-layer form is filled
                // from it exactly as in the rejected branch, the review panel is hidden, and no
                // review rows are loaded. With no pending row either, nothing changes.
                if (daiweirectficationlist.size()>0){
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
                        // Same mapping as the rejected branch: getter N is stored under tphotoUrl
                        // with N minus one, and the first photo goes under tphotoUrl with no
                        // number.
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
                    // The signature URL is stored or blanked just as in the rejected branch, which
                    // decides whether later second-layer calls go through savcar2.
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
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast. The row lists keep their previous contents,
                // and no form visibility changes.
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    
    
    /**
     * Hands a signed review to SuperiorLeaderActivity instead of deciding it here. The bundle
     * carries the uploaded signature URL, the review row serial under snShenhe, the reviewer's id
     * and name, and orgId. uploadFile2 calls it for tag 2; no Login call or spinner is involved,
     * and this screen stays open underneath.
     */
    private void initlastshenhesigndata(String signshenPicUrl, int snshen, String CheckUserId, String CheckUserName) {
        Bundle bundle = new Bundle();
        bundle.putInt("snShenhe", snshen);
        bundle.putString("CheckUserId", CheckUserId);
        bundle.putString("CheckUserName", CheckUserName);
        bundle.putString("orgId", orgId);
        bundle.putString("signshenPicUrl", signshenPicUrl);
        startActivity(SuperiorLeaderActivity.class, bundle);
    }
    
    /**
     * Sends the review decision for tag 1. uploadFile2 passes the mark in the snshen position and
     * the row serial in the Mark position, so getUsershenheSure receives the row serial first and
     * the mark fourth. For example, rejecting row 17 sends 17 first and 2 fourth.
     */
    private void initshenhesigndata(String signshenPicUrl, int snshen, int Mark, String CheckUserId, String CheckUserName) {
        
        // The spinner cannot be cancelled, so it stays up until the code-4 branch of onSuccess or
        // onError dismisses it.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        
        new Login().getUsershenheSure(Mark, CheckUserId,CheckUserName, snshen, null, signshenPicUrl, null, null, this, 4);
    }
    
    private void initcarsigndata(String signshenPicUrl, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark, boolean sub) {
        // Mark 1 is a final submit: it shows a blocking dialog and sends flag 1 with code 3. Any
        // other Mark is a silent save with flag 0 and code 2. A sub-rectification (sub) goes
        // through the modify call for the pending row instead, with codes 6 and 5.
        if (Mark == 1) {
            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
            mProgressDialog.setMessage("提交中...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            
            if (sub) {
                // Both sub calls address the first pending row by its own serial, so they need
                // daiweirectficationlist to hold a row. The non-sub calls use the item serial sn.
                new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(), rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 1, this, 6);
            } else {
                new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 1, this, 3);
            }
        } else if (sub) {
            new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(), rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 0, this, 5);
        } else {
            new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, signshenPicUrl, rUserId, rUsername, 0, this, 2);
        }
    }
    
    
    /**
     * Signature step of the first-layer form. With strokes on signatureview1, the pad is written
     * to a new PNG inside dir and handed to uploadFile1 with sub false, which later runs
     * initcarsigndata. Without strokes, a submit (Mark 1) stops at a toast. A draft save (Mark 0)
     * goes straight to getUserzhenggaiSure with an empty signature URL and code 2.
     */
    private void savcar(File dir, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark) {
        
        // Creates dir and any missing parents before the PNG is written inside it.
        if (!dir.exists())
            dir.mkdirs();
        
        // The name is fourteen digits from the pattern yyyyMMddHHmmss plus .png. Two saves within
        // one second map to the same file name.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = file.getAbsolutePath();
        
        if (signatureview1.getTouched()) {
            try {
                // An IOException here is only printed, and the upload below still runs with the
                // same File.
                signatureview1.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            // The description, the five photo URLs and Mark pass through unchanged. sub false
            // makes initcarsigndata call getUserzhenggaiSure on the item serial, and upload type 8
            // is handed to HelpUtil.uploadFile as given.
            uploadFile1(this, file, 8, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, Mark, false);
            
        } else {
            if (Mark == 1) {
                showToast("请整改人签字再提交");
            } else {
                new Login().getUserzhenggaiSure(sn, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, "", rUserId, rUsername, 0, this, 2);
            }
        }
        
    }
    
    /**
     * Review signature step, shared by the re_shenhe panel and the review adapter. The pad passed
     * in must have strokes; otherwise only a toast appears and nothing is sent. snshen is
     * forwarded as uploadFile2's tag. The reject cases pass mark 2 with tag 1, the finish-here
     * choice passes mark 1 with tag 1, and the choose-reviewer choice passes mark 1 with tag 2.
     */
    private void savcar1(File dir, LinePathView signaturePathViewsub, int Mark, int snshen, int sn, String CheckUserId, String CheckUserName) {
        
        if (!dir.exists())
            dir.mkdirs();
        
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = file.getAbsolutePath();
        
        // Unlike savcar and savcar2, there is no unsigned fallback: every review decision needs
        // strokes on the pad.
        if (signaturePathViewsub.getTouched()) {
            try {
                signaturePathViewsub.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            // The parameters arrive at uploadFile2 in the order mark, tag, serial, reviewer id and
            // name, for example 2, 1, the row serial, and the row's reviewer for a reject.
            uploadFile2(this, file, 8, Mark, snshen, sn, CheckUserId, CheckUserName);
            
        } else {
            showToast("请审核人签字再审核");
        }
        
    }
    /**
     * Second-layer twin of savcar. It reads signatureviewsub1 and passes sub true, so the eventual
     * call is getUsermodzhenggai on the first pending row. Without strokes, a submit stops at the
     * toast, and a draft save goes out with an empty signature URL and code 5.
     */
    private void savcar2(File dir, String rDesc, String photoUrl, String photoUr2, String photoUr3, String photoUr4, String photoUr5, int Mark) {
        
        if (!dir.exists())
            dir.mkdirs();
        
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        
        File file = new File(dir, fileName);
        
        String basePath = file.getAbsolutePath();
        
        if (signatureviewsub1.getTouched()) {
            try {
                signatureviewsub1.save(basePath);
                
            } catch (IOException e) {
                e.printStackTrace();
            }
            
            uploadFile1(this, file, 8, rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, Mark, true);
            
        } else {
            if (Mark == 1) {
                showToast("请整改人签字再提交");
            } else {
                // The unsigned draft save addresses the first pending row, so
                // daiweirectficationlist must hold at least one row here.
                new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(),rDesc, photoUrl, photoUr2, photoUr3, photoUr4, photoUr5, "", rUserId, rUsername, 0, this, 5);
            }
        }
        
    }
   
    /**
     * Sets the status bar colour, fixes fileDir for this screen's lifetime, and registers with
     * EventBus so onEventMainThread can close the screen. onDestroy unregisters.
     */
    @Override
    public void initData() {
        
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        
        // Built from the external cache directory plus /image/ plus a millisecond timestamp and
        // .jpg, once per screen. Every signature PNG of this screen is written inside this same
        // path.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        
        EventBus.getDefault().register(this);
        
    }
    
    /**
     * Loads the review rows of one rectification row; resId is that row's serial, not the item
     * serial. Rows with checkMark 0 assigned to the logged-in user go to weishenherectficationlist
     * and fill the re_shenhe panel. Every other row, including pending rows of other reviewers, is
     * listed through ShenheRectifiacationVisionApt.
     */
    private void initinspItemRCheck(int resId) {
        // With a row serial of 17, the path ends in sys/inspItemRCheck/findByIir/17.
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/inspItemRCheck/findByIir/" + resId);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                RectificationListBean shenherectficationListBean = JSON.parseObject(json, RectificationListBean.class);
                List<RectificationListBean.RowsBean> rows = shenherectficationListBean.getRows();
                // Both lists are cleared before the empty check. An empty reply returns with both
                // empty, the previous adapter still attached, and re_shenhe unchanged.
                shenherectficationlist.clear();
                weishenherectficationlist.clear();
                if (rows.size() == 0) {
                    return;
                }
                
                // The logged-in user's id is read once and compared against every row.
                String userid = UserManger.getUserInfo().getData().getUserId();
                for (int i = 0; i < rows.size(); i++) {
                    // checkMark is tested first, so equals is called on getCheckUserId only for
                    // pending rows, and such rows are expected to carry a reviewer id. For
                    // example, rows (0, me), (0, other) and (1, me) put the first in the pending
                    // list and the other two in the list view.
                    if (rows.get(i).getCheckMark() == 0&&rows.get(i).getCheckUserId().equals(userid)) {
                        weishenherectficationlist.add(rows.get(i));
                    } else {
                        shenherectficationlist.add(rows.get(i));
                    }
                    
                }
                
                // A new adapter is built on each load, over the same shenherectficationlist
                // instance that was just refilled.
                ShenheRectifiacationVisionApt shenhelistadapter = new ShenheRectifiacationVisionApt(HiddenRectificationDetailActivity.this, shenherectficationlist, R.layout.rectifacation_list_shenhe_item_layout);
                lv_shenhe.setAdapter(shenhelistadapter);
                
                // Only the first pending row is shown in the panel, and the panel's reject and
                // pass cases also use element 0. A second pending row for the same user is not
                // reachable from the panel.
                if (weishenherectficationlist.size() > 0) {
                    
                    re_shenhe.setVisibility(View.VISIBLE);
                    
                    if (!TextUtils.isEmpty(weishenherectficationlist.get(0).getCheckUserName())) {
                        tv_shenheusersign1.setText("审核人签字：" + weishenherectficationlist.get(0).getCheckUserName());
                    } else {
                        tv_shenheusersign1.setText("审核人签字：");
                    }
                    // The panel shows today's date as the review time, because this review has not
                    // been made yet. Stored checkDate values appear only in the adapter rows.
                    SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
                    long time = System.currentTimeMillis();
                    String nowtime = df.format(new Date(time));
                    
                    tv_shenhedate1.setText("审核时间：" + nowtime);
                    tv_shenhetag1.setText("审核状态：待审核");
                    
                } else {
                    re_shenhe.setVisibility(View.GONE);
                }
                
            }
            
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }
            
            @Override
            public void onCancelled(Callback.CancelledException e) {
                
            }
            
            @Override
            public void onFinished() {
                
            }
        });
    }
    
    /**
     * Opens a picker for the due date, with year, month and day columns, starting at today. A pick
     * updates tv_vision8 and tv_vision9 and stores gapCount and rDueDate in epoch milliseconds.
     * The hazard save case later rejects a negative gapCount and sends rDueDate.
     */
    private void showDateYearpopwindow() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                
                String time = getTime(date);
                tv_vision8.setText(time);
                Date nowDate = new Date(System.currentTimeMillis());
                // Utils.getGapCount compares now with the pick. Both branches store the same two
                // values and differ only in the label: a gap of 0 shows 立即, and a gap of 3 shows
                // 3天.
                int gapCount = Utils.getGapCount(nowDate, date);
                if (gapCount == 0) {
                    tv_vision9.setText("立即");
                    SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", gapCount);
                    edit.putLong("rDueDate", date.getTime());
                    edit.commit();
                } else {
                    tv_vision9.setText(gapCount + "天");
                    SharedPreferences.Editor edit = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", gapCount);
                    edit.putLong("rDueDate", date.getTime());
                    edit.commit();
                }
                
            }
        });
        // The six flags select the year, month and day columns and drop hours, minutes and
        // seconds.
        boolean[] objects = {true, true, true, false, false, false};
        timePickerBuilder.setType(objects);
        timePickerBuilder.setCancelText("取消");
        timePickerBuilder.setSubmitText("确定");
        timePickerBuilder.setTitleSize(20);
        timePickerBuilder.setOutSideCancelable(true);
        timePickerBuilder.isCyclic(false);//是否循环滚动
        
        timePickerBuilder.setTextColorCenter(Color.parseColor("#767676"));
        timePickerBuilder.setTitleColor(Color.parseColor("#767676"));
        timePickerBuilder.setSubmitColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.setCancelColor(Color.parseColor("#1F80C4"));
        timePickerBuilder.isCenterLabel(false);
        
        TimePickerView timePickerView = timePickerBuilder.build();
        // The picker opens on the current date, not on the stored due date.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }
    
    //时间转化成字符串的具体方法
    public String getTime(Date date) {
        // Four-digit year and two-digit month and day, each followed by its unit character.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
    /**
     * Takes results from BeiCheckUserActivity and TakePhotoVehTeeActivity. A slot is filled only
     * when the result code is 1, data is present and the url extra is non-empty. Result code 2
     * with no data shows an upload-failure toast, and every other combination leaves the screen
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0 and 1: reviewer chosen; 2-16: photo uploaded for the matching slot
        if(requestCode == 0){
            // Request codes 0 and 1 are handled the same way. The chosen reviewer replaces the
            // chooser label and is stored under scUserId and scUserName, which the hazard save
            // case sends.
            if(resultCode == 1){
                if (data == null)return;
                String userId = data.getStringExtra("userId");
                String userName = data.getStringExtra("userName");

                tv_vision10.setVisibility(View.GONE);
                re_parent.setVisibility(View.VISIBLE);


                tv_vision11.setText("审核人："+userName);

                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("scUserId",userId);
                ed.putString("scUserName",userName);
                ed.commit();
            }
        }else if(requestCode == 1){
            if(resultCode == 1){
                if (data == null)return;
                String userId = data.getStringExtra("userId");
                String userName = data.getStringExtra("userName");

                tv_vision10.setVisibility(View.GONE);
                re_parent.setVisibility(View.VISIBLE);

                tv_vision11.setText("审核人："+userName);

                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("scUserId",userId);
                ed.putString("scUserName",userName);
                ed.commit();
            }
        }else if(requestCode == 2){
            // Fill pattern shared by codes 2 to 11. It stores the url and local path under the
            // slot's keys, shows the local file as a bitmap, and switches the label to 删除. It then
            // exposes the next slot with drawable 2131624042 and the label 检查照片. For example, code
            // 3 fills img_takephoto1, stores photoUrl1 and localurl1, and opens img_takephoto2.
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                // A missing url returns before anything is stored, so the slot keeps its drawable
                // and can be tapped again.
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl",url);
                ed.putString("localurl",localpath);
                ed.commit();

                // The local path is kept as the view's content description, and the image shown is
                // decoded from that local file, not from the uploaded URL.
                img_takephoto.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);

                img_takephoto.setImageBitmap(bitmap);
                tv_check.setText("删除");
                img_takephoto1.setVisibility(View.VISIBLE);
                // The slot click cases compare the current drawable against this resource. Setting
                // it here is what lets only the newly exposed slot start the camera.
                img_takephoto1.setImageResource(2131624042);
                tv_check2.setVisibility(View.VISIBLE);
                tv_check2.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 3){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl1",url);
                ed.putString("localurl1",localpath);
                ed.commit();

                img_takephoto1.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto1.setImageBitmap(bitmap);
                tv_check2.setText("删除");
                img_takephoto2.setVisibility(View.VISIBLE);
                img_takephoto2.setImageResource(2131624042);
                tv_check3.setVisibility(View.VISIBLE);
                tv_check3.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 4){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl2",url);
                ed.putString("localurl2",localpath);
                ed.commit();

                // From the third hazard photo on, le_takephoto is made visible so the later slots
                // can be reached.
                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto2.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto2.setImageBitmap(bitmap);
                tv_check3.setText("删除");
                img_takephoto3.setVisibility(View.VISIBLE);
                img_takephoto3.setImageResource(2131624042);
                tv_check4.setVisibility(View.VISIBLE);
                tv_check4.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 5){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl3",url);
                ed.putString("localurl3",localpath);
                ed.commit();
                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto3.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto3.setImageBitmap(bitmap);
                tv_check4.setText("删除");
                img_takephoto4.setVisibility(View.VISIBLE);
                img_takephoto4.setImageResource(2131624042);
                tv_check5.setVisibility(View.VISIBLE);
                tv_check5.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 6){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("photoUrl4",url);
                ed.putString("localurl4",localpath);
                ed.commit();
                le_takephoto.setVisibility(View.VISIBLE);
                img_takephoto4.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto4.setImageBitmap(bitmap);
                tv_check5.setText("删除");
                img_takephoto5.setVisibility(View.VISIBLE);
                img_takephoto5.setImageResource(2131624042);
                tv_check6.setVisibility(View.VISIBLE);
                tv_check6.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 7){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl",url);
                ed.putString("rlocalurl",localpath);
                ed.commit();

                // Rectification photos follow the same pattern with the rphotoUrl and rlocalurl
                // keys. Code 7 fills img_takephoto6 and opens img_takephoto7.
                img_takephoto6.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto6.setImageBitmap(bitmap);
                tv_zheng.setText("删除");
                img_takephoto7.setVisibility(View.VISIBLE);
                img_takephoto7.setImageResource(2131624042);
                tv_zheng2.setVisibility(View.VISIBLE);
                tv_zheng2.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 8){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl1",url);
                ed.putString("rlocalurl1",localpath);
                ed.commit();

                img_takephoto7.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto7.setImageBitmap(bitmap);
                tv_zheng2.setText("删除");
                img_takephoto8.setVisibility(View.VISIBLE);
                img_takephoto8.setImageResource(2131624042);
                tv_zheng3.setVisibility(View.VISIBLE);
                tv_zheng3.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 9){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl2",url);
                ed.putString("rlocalurl2",localpath);
                ed.commit();
                // From the third rectification photo on, le_takephoto1 is made visible, mirroring
                // le_takephoto for the hazard photos.
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto8.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto8.setImageBitmap(bitmap);
                tv_zheng3.setText("删除");
                img_takephoto9.setVisibility(View.VISIBLE);
                img_takephoto9.setImageResource(2131624042);
                tv_zheng4.setVisibility(View.VISIBLE);
                tv_zheng4.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 10){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl3",url);
                ed.putString("rlocalurl3",localpath);
                ed.commit();
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto9.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto9.setImageBitmap(bitmap);
                tv_zheng4.setText("删除");
                img_takephoto10.setVisibility(View.VISIBLE);
                img_takephoto10.setImageResource(2131624042);
                tv_zheng5.setVisibility(View.VISIBLE);
                tv_zheng5.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 11){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("rphotoUrl4",url);
                ed.putString("rlocalurl4",localpath);
                ed.commit();
                le_takephoto1.setVisibility(View.VISIBLE);
                img_takephoto10.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephoto10.setImageBitmap(bitmap);
                tv_zheng5.setText("删除");
                img_takephoto11.setVisibility(View.VISIBLE);
                img_takephoto11.setImageResource(2131624042);
                tv_zheng6.setVisibility(View.VISIBLE);
                tv_zheng6.setText("检查照片");

            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 12){
            if(resultCode == 1){
            if (data == null)return;
            String localpath = data.getStringExtra("localurl");
            String url = data.getStringExtra("url");
            if(TextUtils.isEmpty(url))return;
            SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
            SharedPreferences.Editor ed = mSpf.edit();
            ed.putString("tphotoUrl",url);
            ed.putString("tlocalurl",localpath);
            ed.commit();
            // Second-layer slots fill in place. No next slot is exposed, because each sub slot
            // owns its own key, here tphotoUrl and tlocalurl, and the label is simply made visible
            // with 删除.
            img_takephotosub6.setContentDescription(localpath);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
            img_takephotosub6.setImageBitmap(bitmap);
            tv_zhengsub4.setVisibility(View.VISIBLE);
            tv_zhengsub4.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 13){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl1",url);
                ed.putString("tlocalurl1",localpath);
                ed.commit();
                img_takephotosub7.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub7.setImageBitmap(bitmap);
                tv_zhengsub5.setVisibility(View.VISIBLE);
                tv_zhengsub5.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 14){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl2",url);
                ed.putString("tlocalurl2",localpath);
                ed.commit();
                img_takephotosub8.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub8.setImageBitmap(bitmap);
                tv_zhengsub6.setVisibility(View.VISIBLE);
                tv_zhengsub6.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 15){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl3",url);
                ed.putString("tlocalurl3",localpath);
                ed.commit();
                img_takephotosub9.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub9.setImageBitmap(bitmap);
                tv_zhengsub7.setVisibility(View.VISIBLE);
                tv_zhengsub7.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }else if(requestCode == 16){
            if(resultCode == 1){
                if (data == null)return;
                String localpath = data.getStringExtra("localurl");
                String url = data.getStringExtra("url");
                if(TextUtils.isEmpty(url))return;
                SharedPreferences mSpf = getSharedPreferences("HiddenRectificationDetailActivity",MODE_PRIVATE);
                SharedPreferences.Editor ed = mSpf.edit();
                ed.putString("tphotoUrl4",url);
                ed.putString("tlocalurl4",localpath);
                ed.commit();
                img_takephotosub10.setContentDescription(localpath);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(localpath);
                img_takephotosub10.setImageBitmap(bitmap);
                tv_zhengsub8.setVisibility(View.VISIBLE);
                tv_zhengsub8.setText("删除");
            }else if(resultCode == 2){
                if (data == null){
                    Toast.makeText(this,"上传失败,请您重新拍照重新上传",Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Single dispatcher for every bound click id. The cases cover navigation, signature clearing,
     * review decisions, reviewer and date choice, photo add and delete for the three photo groups,
     * and the save and submit actions. The delete cases for the first two groups act only when the
     * slot label reads 删除, while the second-layer delete cases show their dialog without that
     * check.
     */
    @OnClick({2131297585, 2131297508, 2131296740, 2131297576, 2131297706, 2131297349, 2131297575, 2131297672,
            2131297674, 2131297681, 2131296672, 2131296755, 2131296756, 2131296759, 2131296760, 2131296761, 2131296762,
            2131297367, 2131297368, 2131297369, 2131297370, 2131297371, 2131296763, 2131296764, 2131296765, 2131296766,
            2131296757, 2131296758, 2131297700, 2131297701, 2131297702, 2131297703, 2131297704, 2131296742, 2131296769,
            2131296770, 2131296771, 2131296772, 2131296767, 2131297720, 2131297721, 2131297722, 2131297723, 2131297724,
            2131296746, 2131297577, 2131297707, 2131296316, 2131296317})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            //查看延期列表
            case 2131296317: {
                // Both delay cases open DelayedAuditActivity with the same item data, and only
                // isSeeDelayList differs: 1 here, 0 in the next case. sn is sent as text, so 42
                // becomes the string 42.
                Bundle b=new Bundle();
                b.putString("iiSn", "" + sn);
                b.putString("rUserId", rUserId);
                b.putString("rUserName", rUsername);
                b.putString("isSeeDelayList", "1");
                startActivity(DelayedAuditActivity.class,b);
                break;
            }
            //延期审核页面，不显示延期列表
            case 2131296316: {
                Bundle bundle = new Bundle();
                bundle.putString("iiSn", "" + sn);
                bundle.putString("rUserId", rUserId);
                bundle.putString("rUserName", rUsername);
                bundle.putString("isSeeDelayList", "0");
                startActivity(DelayedAuditActivity.class,bundle);
                break;
            }
            // The back view's id; finishing runs onDestroy, which clears every preference key this
            // screen wrote.
            case 2131296672:
                finish();
                break;
            // Clears the review pad and hides the loaded review signature. No preference key holds
            // a review signature, so nothing else is reset.
            case 2131296740:
                img_shenhesign2.setVisibility(View.GONE);
                signatureview2.clear();
                break;
            // Clears the second-layer pad, hides the server signature and forgets tsignPicUrl. The
            // next second-layer save or submit then goes through savcar2 and uses the pad.
            case 2131296746: {
                signatureviewsub1.clear();
                img_signsub2.setVisibility(View.GONE);
                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                SharedPreferences.Editor editort = preferencess.edit();
                editort.remove("tsignPicUrl");
                editort.commit();
                break;
            }
            // The first-layer counterpart. Removing signPicUrl sends the next first-layer save or
            // submit through savcar and signatureview1.
            case 2131296742: {
                img_sign2.setVisibility(View.GONE);
                signatureview1.clear();
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("signPicUrl");
                editor.commit();
                break;
            }
            // Opens the first-layer form, hiding the hazard panel and the delay list.
            case 2131297349:
                acHiddenRectificationDetailLl.setVisibility(View.GONE);
                acHrdTvDelayList.setVisibility(View.GONE);
                re_zhenggai.setVisibility(View.VISIBLE);
                break;
            // Reject path of the re_shenhe panel: mark 2 with tag 1 ends in getUsershenheSure with
            // code 4. It reads element 0 of weishenherectficationlist, so it needs a pending row;
            // initinspItemRCheck shows re_shenhe only when one exists.
            case 2131297508: {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否审核不通过?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        savcar1(fileDir, signatureview2, 2, 1, weishenherectficationlist.get(0).getSn(),
                                weishenherectficationlist.get(0).getCheckUserId(), weishenherectficationlist.get(0).getCheckUserName());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            }
            // Pass path of the panel. The positive button decides here with mark 1 and tag 1,
            // ending in code 4. The negative button signs, uploads and forwards to
            // SuperiorLeaderActivity with tag 2, with no Login call.
            case 2131297585: {//提交上级审核人
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否提交上级审核人");
                builder.setTitle("提示:");
                builder.setPositiveButton("否,已完成审核", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        savcar1(fileDir, signatureview2, 1, 1, weishenherectficationlist.get(0).getSn(),
                                weishenherectficationlist.get(0).getCheckUserId(), weishenherectficationlist.get(0).getCheckUserName());
                    }
                });
                builder.setNegativeButton("选择审核人", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        savcar1(fileDir, signatureview2, 1, 2, weishenherectficationlist.get(0).getSn(),
                                weishenherectficationlist.get(0).getCheckUserId(), weishenherectficationlist.get(0).getCheckUserName());

                    }
                });
                builder.create().show();
                break;
            }
            // isFastClicker drops rapid repeat taps. Request code 0 here and code 1 in the next
            // case are handled the same way in onActivityResult.
            case 2131297672: {
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("orgType", orgType);
                startActivityForResult(BeiCheckUserActivity.class, bundle, 0);
                break;
            }
            case 2131297674: {
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("orgType", orgType);
                startActivityForResult(BeiCheckUserActivity.class, bundle, 1);
                break;
            }
            // Opens the due-date picker; the pick is stored at once, not only on save.
            case 2131297681:
                showDateYearpopwindow();
                break;

            // Starts the camera screen only when this slot shows drawable 2131624042. A filled
            // slot ignores the tap and is removed through its label instead. Request code 2 routes
            // the result back to this slot.
            case 2131296755:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 2);
                }

                break;
            case 2131296756:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 3);
                }

                break;
            case 2131296759:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 4);
                }

                break;
            case 2131296760:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 5);
                }

                break;
            case 2131296761:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 6);
                }

                break;
            // This id starts no camera; it only shows a toast that five photos is the maximum.
            case 2131296762:
                if (Utils.isFastClicker()) {
                    return;
                }
                Toast.makeText(this, "上传照片最多五张", Toast.LENGTH_LONG).show();
                break;
            case 2131296763:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto6.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 7);
                }

                break;
            case 2131296764:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto7.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 8);
                }
                break;
            case 2131296765:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto8.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 9);
                }

                break;
            case 2131296766:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto9.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 10);
                }

                break;
            case 2131296757:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephoto10.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 11);
                }

                break;
            case 2131296758:
                if (Utils.isFastClicker()) {
                    return;
                }
                showToast("上传照片最多五张");
                break;
            // Second-layer slots use request codes 12 to 16 with the same drawable test. After a
            // delete, the slot gets the tested resource back and can take a new photo.
            case 2131296769:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephotosub6.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 12);
                }

                break;
            case 2131296770:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephotosub7.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 13);
                }

                break;
            case 2131296771:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephotosub8.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 14);
                }

                break;
            case 2131296772:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephotosub9.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 15);
                }

                break;
            case 2131296767:
                if (Utils.isFastClicker()) {
                    return;
                }
                if (img_takephotosub10.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    startActivityForResult(TakePhotoVehTeeActivity.class, null, 16);
                }

                break;
            // Deletes the first hazard photo and shifts the rest down one key. After the removal,
            // the keys above are read, and the longest non-empty run starting at photoUrl1 picks
            // the branch. For example, with photoUrl A, photoUrl1 B and photoUrl2 C, A is removed,
            // B and C move to photoUrl and photoUrl1, photoUrl2 is removed, and the third slot
            // reopens. This assumes the keys have no gaps, which the add flow keeps.
            case 2131297367:

                if (tv_check.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl");
                            editor.remove("localurl");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl = preferences1.getString("photoUrl1", "");
                            String photoUrl1 = preferences1.getString("photoUrl2", "");
                            String photoUrl2 = preferences1.getString("photoUrl3", "");
                            String photoUrl3 = preferences1.getString("photoUrl4", "");
                            String localurll = preferences1.getString("localurl1", "");
                            String localurl11 = preferences1.getString("localurl2", "");
                            String localurl12 = preferences1.getString("localurl3", "");
                            String localurl13 = preferences1.getString("localurl4", "");
                            // Four photos remain. Slots one to four are redrawn from their local
                            // paths, img_takephoto4 becomes the open slot, and the overflow spot
                            // and its label are hidden.
                            if (!photoUrl.equals("") && !photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl", photoUrl);
                                editort.putString("photoUrl1", photoUrl1);
                                editort.putString("photoUrl2", photoUrl2);
                                editort.putString("photoUrl3", photoUrl3);

                                editort.putString("localurl", localurll);
                                editort.putString("localurl1", localurl11);
                                editort.putString("localurl2", localurl12);
                                editort.putString("localurl3", localurl13);

                                editort.remove("photoUrl4");
                                editort.remove("localurl4");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto.setImageBitmap(mBitmap);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto3.setImageBitmap(mBitmap3);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(2131624042);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("") && !photoUrl1.equals("") && !photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl", photoUrl);
                                editort.putString("photoUrl1", photoUrl1);
                                editort.putString("photoUrl2", photoUrl2);

                                editort.putString("localurl", localurll);
                                editort.putString("localurl1", localurl11);
                                editort.putString("localurl2", localurl12);

                                editort.remove("photoUrl3");
                                editort.remove("localurl3");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto.setImageBitmap(mBitmap);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(2131624042);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");

                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("") && !photoUrl1.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl", photoUrl);
                                editort.putString("photoUrl1", photoUrl1);

                                editort.putString("localurl", localurll);
                                editort.putString("localurl1", localurl11);

                                editort.remove("photoUrl2");
                                editort.remove("localurl2");
                                editort.commit();
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto.setImageBitmap(mBitmap);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(2131624042);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");

                                img_takephoto3.setVisibility(View.INVISIBLE);
                                tv_check4.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl", photoUrl);

                                editort.putString("localurl", localurll);

                                editort.remove("photoUrl1");
                                editort.remove("localurl1");
                                editort.commit();
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto.setImageBitmap(mBitmap);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(2131624042);
                                tv_check2.setVisibility(View.VISIBLE);
                                tv_check2.setText("检查照片");
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);

                            } else {
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setImageResource(2131624042);
                                tv_check.setVisibility(View.VISIBLE);
                                tv_check.setText("检查照片");
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);
                                img_takephoto1.setVisibility(View.INVISIBLE);
                                tv_check2.setVisibility(View.INVISIBLE);
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }
                break;
            // The same shift one key higher: photoUrl2 to photoUrl4 move down to photoUrl1 to
            // photoUrl3, and photoUrl is untouched.
            case 2131297368:

                if (tv_check2.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl1");
                            editor.remove("localurl1");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl1 = preferences1.getString("photoUrl2", "");
                            String photoUrl2 = preferences1.getString("photoUrl3", "");
                            String photoUrl3 = preferences1.getString("photoUrl4", "");
                            String localurl11 = preferences1.getString("localurl2", "");
                            String localurl12 = preferences1.getString("localurl3", "");
                            String localurl13 = preferences1.getString("localurl4", "");
                            if (!photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl1", photoUrl1);
                                editort.putString("photoUrl2", photoUrl2);
                                editort.putString("photoUrl3", photoUrl3);

                                editort.putString("localurl1", localurl11);
                                editort.putString("localurl2", localurl12);
                                editort.putString("localurl3", localurl13);

                                editort.remove("photoUrl4");
                                editort.remove("localurl4");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto3.setImageBitmap(mBitmap3);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(2131624042);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("") && !photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl1", photoUrl1);
                                editort.putString("photoUrl2", photoUrl2);

                                editort.putString("localurl1", localurl11);
                                editort.putString("localurl2", localurl12);

                                editort.remove("photoUrl3");
                                editort.remove("localurl3");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(2131624042);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");

                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl1", photoUrl1);

                                editort.putString("localurl1", localurl11);

                                editort.remove("photoUrl2");
                                editort.remove("localurl2");
                                editort.commit();
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto1.setImageBitmap(mBitmap1);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(2131624042);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");
                            } else {
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto1.setImageResource(2131624042);
                                tv_check2.setVisibility(View.VISIBLE);
                                tv_check2.setText("检查照片");
                                img_takephoto2.setVisibility(View.INVISIBLE);
                                tv_check3.setVisibility(View.INVISIBLE);

                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Deleting the third photo shifts at most photoUrl3 and photoUrl4 down into photoUrl2
            // and photoUrl3.
            case 2131297369:

                if (tv_check3.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl2");
                            editor.remove("localurl2");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl2 = preferences1.getString("photoUrl3", "");
                            String photoUrl3 = preferences1.getString("photoUrl4", "");
                            String localurl12 = preferences1.getString("localurl3", "");
                            String localurl13 = preferences1.getString("localurl4", "");
                            if (!photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl2", photoUrl2);
                                editort.putString("photoUrl3", photoUrl3);

                                editort.putString("localurl2", localurl12);
                                editort.putString("localurl3", localurl13);

                                editort.remove("photoUrl4");
                                editort.remove("localurl4");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto3.setImageBitmap(mBitmap3);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(2131624042);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl2", photoUrl2);
                                editort.putString("localurl2", localurl12);

                                editort.remove("photoUrl3");
                                editort.remove("localurl3");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto2.setImageBitmap(mBitmap2);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(2131624042);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");

                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                            } else {
                                le_takephoto.setVisibility(View.GONE);
                                img_takephoto2.setVisibility(View.VISIBLE);
                                img_takephoto2.setImageResource(2131624042);
                                tv_check3.setVisibility(View.VISIBLE);
                                tv_check3.setText("检查照片");
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Deleting the fourth photo moves photoUrl4, if present, into photoUrl3. Otherwise the
            // fourth slot reopens and the fifth slot and overflow spot are hidden, while the
            // second row stays visible.
            case 2131297370:

                if (tv_check4.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl3");
                            editor.remove("localurl3");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl3 = preferences1.getString("photoUrl4", "");
                            String localurl13 = preferences1.getString("localurl4", "");
                            if (!photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("photoUrl3", photoUrl3);

                                editort.putString("localurl3", localurl13);

                                editort.remove("photoUrl4");
                                editort.remove("localurl4");
                                editort.commit();
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto3.setImageBitmap(mBitmap3);

                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(2131624042);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            } else {
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto3.setVisibility(View.VISIBLE);
                                img_takephoto3.setImageResource(2131624042);
                                tv_check4.setVisibility(View.VISIBLE);
                                tv_check4.setText("检查照片");
                                img_takephoto4.setVisibility(View.INVISIBLE);
                                tv_check5.setVisibility(View.INVISIBLE);
                                img_takephoto5.setVisibility(View.INVISIBLE);
                                tv_check6.setVisibility(View.INVISIBLE);
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // The fifth photo has nothing above it, so it is only removed and its slot reopens.
            // Here the overflow spot is hidden with GONE, where the other delete cases use
            // INVISIBLE.
            case 2131297371:

                if (tv_check5.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl4");
                            editor.remove("localurl4");
                            editor.commit();
                            le_takephoto.setVisibility(View.VISIBLE);
                            img_takephoto4.setImageResource(2131624042);
                            tv_check5.setText("检查照片");
                            img_takephoto5.setVisibility(View.GONE);
                            tv_check6.setVisibility(View.GONE);

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Rectification counterpart of the first hazard delete. It shifts the same way over
            // the rphotoUrl and rlocalurl keys, across img_takephoto6 to img_takephoto11, the
            // tv_zheng labels and le_takephoto1.
            case 2131297700:

                if (tv_zheng.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("rphotoUrl");
                            editor.remove("rlocalurl");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl = preferences1.getString("rphotoUrl1", "");
                            String photoUrl1 = preferences1.getString("rphotoUrl2", "");
                            String photoUrl2 = preferences1.getString("rphotoUrl3", "");
                            String photoUrl3 = preferences1.getString("rphotoUrl4", "");
                            String localurll = preferences1.getString("rlocalurl1", "");
                            String localurl11 = preferences1.getString("rlocalurl2", "");
                            String localurl12 = preferences1.getString("rlocalurl3", "");
                            String localurl13 = preferences1.getString("rlocalurl4", "");
                            if (!photoUrl.equals("") && !photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl", photoUrl);
                                editort.putString("rphotoUrl1", photoUrl1);
                                editort.putString("rphotoUrl2", photoUrl2);
                                editort.putString("rphotoUrl3", photoUrl3);

                                editort.putString("rlocalurl", localurll);
                                editort.putString("rlocalurl1", localurl11);
                                editort.putString("rlocalurl2", localurl12);
                                editort.putString("rlocalurl3", localurl13);

                                editort.remove("rphotoUrl4");
                                editort.remove("rlocalurl4");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto6.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto6.setImageBitmap(mBitmap);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto9.setImageBitmap(mBitmap3);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(2131624042);
                                tv_zheng5.setVisibility(View.VISIBLE);
                                tv_zheng5.setText("检查照片");
                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("") && !photoUrl1.equals("") && !photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl", photoUrl);
                                editort.putString("rphotoUrl1", photoUrl1);
                                editort.putString("rphotoUrl2", photoUrl2);

                                editort.putString("rlocalurl", localurll);
                                editort.putString("rlocalurl1", localurl11);
                                editort.putString("rlocalurl2", localurl12);

                                editort.remove("rphotoUrl3");
                                editort.remove("rlocalurl3");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto6.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto6.setImageBitmap(mBitmap);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setImageResource(2131624042);
                                tv_zheng4.setVisibility(View.VISIBLE);
                                tv_zheng4.setText("检查照片");

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);
                                img_takephoto10.setVisibility(View.INVISIBLE);
                                tv_zheng5.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("") && !photoUrl1.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl", photoUrl);
                                editort.putString("rphotoUrl1", photoUrl1);

                                editort.putString("rlocalurl", localurll);
                                editort.putString("rlocalurl1", localurl11);

                                editort.remove("rphotoUrl2");
                                editort.remove("rlocalurl2");
                                editort.commit();
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto6.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto6.setImageBitmap(mBitmap);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setImageResource(2131624042);
                                tv_zheng3.setVisibility(View.VISIBLE);
                                tv_zheng3.setText("检查照片");

                                img_takephoto9.setVisibility(View.INVISIBLE);
                                tv_zheng4.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl", photoUrl);

                                editort.putString("rlocalurl", localurll);

                                editort.remove("rphotoUrl1");
                                editort.remove("rlocalurl1");
                                editort.commit();
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto6.setContentDescription(localurll);
                                Bitmap mBitmap = HelpUtil.getBitmapByUrl(localurll);
                                img_takephoto6.setImageBitmap(mBitmap);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setImageResource(2131624042);
                                tv_zheng2.setVisibility(View.VISIBLE);
                                tv_zheng2.setText("检查照片");
                                img_takephoto8.setVisibility(View.INVISIBLE);
                                tv_zheng3.setVisibility(View.INVISIBLE);

                            } else {
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto6.setVisibility(View.VISIBLE);
                                img_takephoto6.setImageResource(2131624042);
                                tv_zheng.setVisibility(View.VISIBLE);
                                tv_zheng.setText("检查照片");
                                img_takephoto8.setVisibility(View.INVISIBLE);
                                tv_zheng3.setVisibility(View.INVISIBLE);
                                img_takephoto7.setVisibility(View.INVISIBLE);
                                tv_zheng2.setVisibility(View.INVISIBLE);
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Deleting the second rectification photo shifts rphotoUrl2 to rphotoUrl4 down one key
            // and leaves rphotoUrl untouched.
            case 2131297701:

                if (tv_zheng2.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("rphotoUrl1");
                            editor.remove("rlocalurl1");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl1 = preferences1.getString("rphotoUrl2", "");
                            String photoUrl2 = preferences1.getString("rphotoUrl3", "");
                            String photoUrl3 = preferences1.getString("rphotoUrl4", "");
                            String localurl11 = preferences1.getString("rlocalurl2", "");
                            String localurl12 = preferences1.getString("rlocalurl3", "");
                            String localurl13 = preferences1.getString("rlocalurl4", "");
                            if (!photoUrl1.equals("") && !photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl1", photoUrl1);
                                editort.putString("rphotoUrl2", photoUrl2);
                                editort.putString("rphotoUrl3", photoUrl3);

                                editort.putString("rlocalurl1", localurl11);
                                editort.putString("rlocalurl2", localurl12);
                                editort.putString("rlocalurl3", localurl13);

                                editort.remove("rphotoUrl4");
                                editort.remove("rlocalurl4");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto9.setImageBitmap(mBitmap3);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(2131624042);
                                tv_zheng5.setVisibility(View.VISIBLE);
                                tv_zheng5.setText("检查照片");
                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("") && !photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl1", photoUrl1);
                                editort.putString("rphotoUrl2", photoUrl2);

                                editort.putString("rlocalurl1", localurl11);
                                editort.putString("rlocalurl2", localurl12);

                                editort.remove("rphotoUrl3");
                                editort.remove("rlocalurl3");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setImageResource(2131624042);
                                tv_zheng4.setVisibility(View.VISIBLE);
                                tv_zheng4.setText("检查照片");

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);
                                img_takephoto10.setVisibility(View.INVISIBLE);
                                tv_zheng5.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl1.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl1", photoUrl1);

                                editort.putString("rlocalurl1", localurl11);

                                editort.remove("rphotoUrl2");
                                editort.remove("rlocalurl2");
                                editort.commit();
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setContentDescription(localurl11);
                                Bitmap mBitmap1 = HelpUtil.getBitmapByUrl(localurl11);
                                img_takephoto7.setImageBitmap(mBitmap1);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setImageResource(2131624042);
                                tv_zheng3.setVisibility(View.VISIBLE);
                                tv_zheng3.setText("检查照片");

                            } else {
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto7.setVisibility(View.VISIBLE);
                                img_takephoto7.setImageResource(2131624042);
                                tv_zheng2.setVisibility(View.VISIBLE);
                                tv_zheng2.setText("检查照片");
                                img_takephoto8.setVisibility(View.INVISIBLE);
                                tv_zheng3.setVisibility(View.INVISIBLE);

                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Deleting the third rectification photo shifts at most rphotoUrl3 and rphotoUrl4
            // down; with nothing above it, the third slot reopens and le_takephoto1 is hidden.
            case 2131297702:

                if (tv_zheng3.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("rphotoUrl2");
                            editor.remove("rlocalurl2");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl2 = preferences1.getString("rphotoUrl3", "");
                            String photoUrl3 = preferences1.getString("rphotoUrl4", "");
                            String localurl12 = preferences1.getString("rlocalurl3", "");
                            String localurl13 = preferences1.getString("rlocalurl4", "");
                            if (!photoUrl2.equals("") && !photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl2", photoUrl2);
                                editort.putString("rphotoUrl3", photoUrl3);

                                editort.putString("rlocalurl2", localurl12);
                                editort.putString("rlocalurl3", localurl13);

                                editort.remove("rphotoUrl4");
                                editort.remove("rlocalurl4");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto9.setImageBitmap(mBitmap3);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(2131624042);
                                tv_zheng5.setVisibility(View.VISIBLE);
                                tv_zheng5.setText("检查照片");
                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);

                            } else if (!photoUrl2.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl2", photoUrl2);
                                editort.putString("rlocalurl2", localurl12);

                                editort.remove("rphotoUrl3");
                                editort.remove("rlocalurl3");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setContentDescription(localurl12);
                                Bitmap mBitmap2 = HelpUtil.getBitmapByUrl(localurl12);
                                img_takephoto8.setImageBitmap(mBitmap2);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setImageResource(2131624042);
                                tv_zheng4.setVisibility(View.VISIBLE);
                                tv_zheng4.setText("检查照片");

                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);
                                img_takephoto10.setVisibility(View.INVISIBLE);
                                tv_zheng5.setVisibility(View.INVISIBLE);
                            } else {
                                le_takephoto1.setVisibility(View.GONE);
                                img_takephoto8.setVisibility(View.VISIBLE);
                                img_takephoto8.setImageResource(2131624042);
                                tv_zheng3.setVisibility(View.VISIBLE);
                                tv_zheng3.setText("检查照片");
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Deleting the fourth rectification photo moves rphotoUrl4, if present, into
            // rphotoUrl3; otherwise the fourth slot reopens and the later spots are hidden.
            case 2131297703:

                if (tv_zheng4.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("rphotoUrl3");
                            editor.remove("rlocalurl3");
                            editor.commit();
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl3 = preferences1.getString("rphotoUrl4", "");
                            String localurl13 = preferences1.getString("rlocalurl4", "");
                            if (!photoUrl3.equals("")) {
                                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editort = preferencess.edit();
                                editort.putString("rphotoUrl3", photoUrl3);

                                editort.putString("rlocalurl3", localurl13);

                                editort.remove("rphotoUrl4");
                                editort.remove("rlocalurl4");
                                editort.commit();
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setContentDescription(localurl13);
                                Bitmap mBitmap3 = HelpUtil.getBitmapByUrl(localurl13);
                                img_takephoto9.setImageBitmap(mBitmap3);

                                img_takephoto10.setVisibility(View.VISIBLE);
                                img_takephoto10.setImageResource(2131624042);
                                tv_zheng5.setVisibility(View.VISIBLE);
                                tv_zheng5.setText("检查照片");
                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);
                            } else {
                                le_takephoto1.setVisibility(View.VISIBLE);
                                img_takephoto9.setVisibility(View.VISIBLE);
                                img_takephoto9.setImageResource(2131624042);
                                tv_zheng4.setVisibility(View.VISIBLE);
                                tv_zheng4.setText("检查照片");
                                img_takephoto10.setVisibility(View.INVISIBLE);
                                tv_zheng5.setVisibility(View.INVISIBLE);
                                img_takephoto11.setVisibility(View.INVISIBLE);
                                tv_zheng6.setVisibility(View.INVISIBLE);
                            }

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // The fifth rectification photo is only removed and its slot reopens, with the
            // overflow spot hidden by GONE.
            case 2131297704:

                if (tv_zheng5.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("rphotoUrl4");
                            editor.remove("rlocalurl4");
                            editor.commit();
                            le_takephoto1.setVisibility(View.VISIBLE);
                            img_takephoto10.setImageResource(2131624042);
                            tv_zheng5.setText("检查照片");
                            img_takephoto11.setVisibility(View.GONE);
                            tv_zheng6.setVisibility(View.GONE);

                        }
                    });
                    builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                }

                break;
            // Second-layer delete. It removes only tphotoUrl and tlocalurl, reopens
            // img_takephotosub6 and hides its label. No keys shift because the sub slots are
            // independent. No label check is needed, since this code makes the label visible only
            // on a filled slot.
            case 2131297720:
                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                builder2.setMessage("确认要删除照片?");
                builder2.setTitle("提示:");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("tphotoUrl");
                        editor.remove("tlocalurl");
                        editor.commit();
                        img_takephotosub6.setImageResource(2131624042);
                        tv_zhengsub4.setVisibility(View.GONE);

                    }
                });
                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder2.create().show();
                break;
            // Same single-key removal for the second sub slot, tphotoUrl1 and tlocalurl1.
            case 2131297721:

                TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                builder3.setMessage("确认要删除照片?");
                builder3.setTitle("提示:");
                builder3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("tphotoUrl1");
                        editor.remove("tlocalurl1");
                        editor.commit();
                        img_takephotosub7.setImageResource(2131624042);
                        tv_zhengsub5.setVisibility(View.GONE);

                    }
                });
                builder3.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder3.create().show();
                break;
            // Same single-key removal for the third sub slot, tphotoUrl2 and tlocalurl2.
            case 2131297722:
                TiShiDialog.Builder builder4 = new TiShiDialog.Builder(this);
                builder4.setMessage("确认要删除照片?");
                builder4.setTitle("提示:");
                builder4.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("tphotoUrl2");
                        editor.remove("tlocalurl2");
                        editor.commit();
                        img_takephotosub8.setImageResource(2131624042);
                        tv_zhengsub6.setVisibility(View.GONE);

                    }
                });
                builder4.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder4.create().show();
                break;
            // Same single-key removal for the fourth sub slot, tphotoUrl3 and tlocalurl3.
            case 2131297723:
                TiShiDialog.Builder builder5 = new TiShiDialog.Builder(this);
                builder5.setMessage("确认要删除照片?");
                builder5.setTitle("提示:");
                builder5.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("tphotoUrl3");
                        editor.remove("tlocalurl3");
                        editor.commit();
                        img_takephotosub9.setImageResource(2131624042);
                        tv_zhengsub7.setVisibility(View.GONE);

                    }
                });
                builder5.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder5.create().show();
                break;
            // Same single-key removal for the fifth sub slot, tphotoUrl4 and tlocalurl4.
            case 2131297724:
                TiShiDialog.Builder builder6 = new TiShiDialog.Builder(this);
                builder6.setMessage("确认要删除照片?");
                builder6.setTitle("提示:");
                builder6.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove("tphotoUrl4");
                        editor.remove("tlocalurl4");
                        editor.commit();
                        img_takephotosub10.setImageResource(2131624042);
                        tv_zhengsub8.setVisibility(View.GONE);

                    }
                });
                builder6.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder6.create().show();
                break;
            // Saves the hazard description, photos, due date and reviewer with code 1. An empty
            // trimmed description or a negative stored gapCount stops with a dialog. The values
            // come from keys seeded by requestData and then updated by photo results, deletes, the
            // picker and the reviewer result.
            case 2131297575: {
                String iiProspect = ed_hidden.getText().toString().trim();
                if (iiProspect.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请输入隐患描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                    String photoUrl = preferences.getString("photoUrl", "");
                    String photoUrl4 = preferences.getString("photoUrl1", "");
                    String photoUrl5 = preferences.getString("photoUrl2", "");
                    String photoUrl6 = preferences.getString("photoUrl3", "");
                    String photoUrl7 = preferences.getString("photoUrl4", "");
                    // gapCount is 0 when never stored. requestData and the picker write it, and a
                    // negative value means the due date lies before today.
                    int sum = preferences.getInt("gapCount", 0);
                    if (sum < 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("到期日期不能少于当前日期");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();


                    } else {
                        // rDueDate is 0 when never stored and is sent as its decimal digits,
                        // turned into text by joining with an empty string.
                        long rDueDate = preferences.getLong("rDueDate", 0);

                        String scUserId = preferences.getString("scUserId", "");
                        String scUserName = preferences.getString("scUserName", "");
                        // The loading dialog shown here is the one the code-1 branches of
                        // onSuccess and onError dismiss.
                        showLoadingDialog("");

                        new Login().getUserhiddenSure(sn, iiProspect, photoUrl, photoUrl4, photoUrl5, photoUrl6,
                                photoUrl7, rDueDate + "", scUserId, scUserName, this, 1);
                    }

                }

                break;
            }
            // Draft save of the first-layer form: Mark 0 and code 2 on every path, with no
            // description check. The photos come from the rphotoUrl keys, which only the
            // rectification photo results and deletes write.
            case 2131297576: {
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                String signPicUrl = preferences.getString("signPicUrl", "");
                String rphotoUrl = preferences.getString("rphotoUrl", "");
                String rphotoUrl1 = preferences.getString("rphotoUrl1", "");
                String rphotoUrl2 = preferences.getString("rphotoUrl2", "");
                String rphotoUrl3 = preferences.getString("rphotoUrl3", "");
                String rphotoUrl4 = preferences.getString("rphotoUrl4", "");
                String zhenggai = ed_zhenggai.getText().toString().trim();
                //没有签名图片时先上传签名
                if (signPicUrl.equals("")) {
                    savcar(fileDir, zhenggai, rphotoUrl, rphotoUrl1, rphotoUrl2,
                            rphotoUrl3, rphotoUrl4, 0);
                } else {
                    new Login().getUserzhenggaiSure(sn, zhenggai, rphotoUrl, rphotoUrl1, rphotoUrl2,
                            rphotoUrl3, rphotoUrl4, signPicUrl, rUserId, rUsername, 0, this, 2);
                }
                break;
            }
            // Draft save of the second-layer form: Mark 0 and code 5, addressed to the first
            // pending row. Its tphotoUrl keys were seeded from that row, so photos the user left
            // alone are resent.
            case 2131297577: {
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                String tsignPicUrl = preferences.getString("tsignPicUrl", "");
                String tphotoUrl = preferences.getString("tphotoUrl", "");
                String tphotoUrl1 = preferences.getString("tphotoUrl1", "");
                String tphotoUrl2 = preferences.getString("tphotoUrl2", "");
                String tphotoUrl3 = preferences.getString("tphotoUrl3", "");
                String tphotoUrl4 = preferences.getString("tphotoUrl4", "");
                String zhenggaisub = ed_zhenggaisub.getText().toString().trim();
                //没有签名图片时先上传签名
                if (tsignPicUrl.equals("")) {
                    savcar2(fileDir, zhenggaisub, tphotoUrl, tphotoUrl1, tphotoUrl2,
                            tphotoUrl3, tphotoUrl4, 0);
                } else {
                    new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(), zhenggaisub, tphotoUrl,
                            tphotoUrl1, tphotoUrl2, tphotoUrl3, tphotoUrl4, tsignPicUrl, rUserId, rUsername, 0, this, 5);
                }
                break;
            }
            //整改
            case 2131297706: {
                // Submit of the first-layer form. scUserId, scUserName, scUserNameee,
                // scUserNameeee and scUserNamee hold rphotoUrl to rphotoUrl4 in that order, and
                // they are passed in the photo positions.
                SharedPreferences preferencese = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                String scUserId = preferencese.getString("rphotoUrl", "");
                String scUserName = preferencese.getString("rphotoUrl1", "");
                String scUserNameee = preferencese.getString("rphotoUrl2", "");
                String scUserNameeee = preferencese.getString("rphotoUrl3", "");
                String scUserNamee = preferencese.getString("rphotoUrl4", "");
                String editsignPicUrl = ed_zhenggai.getText().toString().trim();
                // An empty trimmed description stops with a dialog before any signature or network
                // work starts.
                if (editsignPicUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请输入整改描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // A stored signPicUrl is sent at once with Mark 1 and code 3 behind the
                    // spinner. Without one, savcar requires strokes on signatureview1 before
                    // uploading.
                    final String signPicUrl = preferencese.getString("signPicUrl", "");
                    if (!signPicUrl.equals("")) {
                        mProgressDialog = new ProgressDialog(HiddenRectificationDetailActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getUserzhenggaiSure(sn, editsignPicUrl, scUserId, scUserName, scUserNameee,
                                scUserNameeee, scUserNamee, signPicUrl, rUserId, rUsername, 1, this, 3);
                    } else {
                        savcar(fileDir, editsignPicUrl, scUserId, scUserName, scUserNameee,
                                scUserNameeee, scUserNamee, 1);
                    }

                }
                break;
            }
            // Submit of the second-layer form. tscUserId to tscUserNamee hold tphotoUrl to
            // tphotoUrl4 in that order. The call goes through getUsermodzhenggai on the first
            // pending row with code 6, or through savcar2 when no tsignPicUrl is stored.
            case 2131297707: {
                SharedPreferences preferencesse = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                String tscUserId = preferencesse.getString("tphotoUrl", "");
                String tscUserName = preferencesse.getString("tphotoUrl1", "");
                String tscUserNameee = preferencesse.getString("tphotoUrl2", "");
                String tscUserNameeee = preferencesse.getString("tphotoUrl3", "");
                String tscUserNamee = preferencesse.getString("tphotoUrl4", "");
                String teditsignPicUrl = ed_zhenggaisub.getText().toString().trim();
                if (teditsignPicUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请输入整改描述");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    final String tsignPicUrl = preferencesse.getString("tsignPicUrl", "");
                    if (!tsignPicUrl.equals("")) {

                        mProgressDialog = new ProgressDialog(HiddenRectificationDetailActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn() , teditsignPicUrl, tscUserId,
                                tscUserName, tscUserNameee, tscUserNameeee, tscUserNamee, tsignPicUrl, rUserId, rUsername, 1, this, 6);
                    } else {
                        savcar2(fileDir, teditsignPicUrl, tscUserId, tscUserName, tscUserNameee,
                                tscUserNameeee, tscUserNamee, 1);
                    }

                }
                break;
            }

        }
    }
    /**
     * Clearing the whole preference file means photo keys, reviewer, due date and signature URLs
     * never carry over to the next time this screen opens. EventBus is unregistered to match
     * initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Failure handler for the Login calls made here. It branches on the same numbers those calls
     * pass as their last argument. Each branch parses the reply as a CheckBean and shows its msg
     * in a dialog. Branch 1 first closes the loading dialog, branches 3, 4 and 6 close
     * mProgressDialog, and branches 2 and 5 had no dialog open.
     */
    @Override
    public void onError(String result, Call call, Response response, int i) {
        if (1==i){
            dismissLoadingDialog();
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (2==i){
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (3==i){
            // Code 3 comes only from paths that created mProgressDialog first: the direct submit
            // case and initcarsigndata with Mark 1.
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (4==i){
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (5==i){
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenRectificationDetailActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }else if (6==i){
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(result,CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, i);
    }
    /**
     * Any MessageEvent whose message is the text HiddenRectificationDetailActivity closes this
     * screen. The subscription lasts from initData to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (event.getMessage() == "HiddenRectificationDetailActivity"){
            finish();
        }
    }
    /**
     * Each code shows a toast and closes the screen. Codes 3, 4 and 6 dismiss mProgressDialog
     * first and code 1 the loading dialog, matching the dialogs their callers opened; codes 2 and
     * 5 are the draft saves.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int i) {
        if (1==i){
            dismissLoadingDialog();
            showToast("提交成功");
            finish();
        }else if (2==i){
            showToast("保存成功");
            finish();
        }else if (3==i){
            mProgressDialog.dismiss();
            showToast("提交成功");
            finish();
        }
        else if (4==i){
            mProgressDialog.dismiss();
            showToast("审核成功");
            finish();
        }else if (5==i){
            showToast("保存成功");
            finish();
        }else if (6==i){
            mProgressDialog.dismiss();
            showToast("提交成功");
            finish();
        }
        super.onSuccess(result, call, response, i);
    }

    /**
     * Reads the launch extras, sets the header badges and loads the hazard record of item sn. The
     * intent must carry extras with orgId, itemContent, orgType, passMark, lastRdMark and sn. The
     * request's callback seeds the preference keys for hazard photos, reviewer and due date, then
     * calls initRectfication.
     */
    @Override
    public void requestData() {
        Bundle extras = getIntent().getExtras();
       orgId=extras.getString("orgId");
        String itemContent = extras.getString("itemContent");
        orgType = extras.getInt("orgType");
        int passMark = extras.getInt("passMark");
        int lastRdMark = extras.getInt("lastRdMark");
        sn = extras.getInt("sn");

        LoginUserBean userInfo = UserManger.getUserInfo();
        final LoginUserBean.DataBean data = userInfo.getData();
        final String userId = data.getUserId();
        final String userName = data.getUserName();
        tv_hidden.setText(itemContent);

        // lastRdMark 1 or 2 swaps the apply-delay button for the delay list. Any other value,
        // including an absent extra read as 0, does the opposite.
        if (lastRdMark==1 ||lastRdMark==2 ){
            acHiddenRectificationDetailTvApplyDelay.setVisibility(View.GONE);
            acHrdTvDelayList.setVisibility(View.VISIBLE);
        }else {
            acHiddenRectificationDetailTvApplyDelay.setVisibility(View.VISIBLE);
            acHrdTvDelayList.setVisibility(View.GONE);
        }
        // passMark 2, 3 and 4 set the badge image and text; any other value leaves tv_hidden1 as
        // laid out.
        if (passMark==2){
            tv_hidden1.setBackgroundResource(R.mipmap.dzg);
            tv_hidden1.setText("待整改");
        }else if (passMark==3){
            tv_hidden1.setBackgroundResource(R.mipmap.dsh);
            tv_hidden1.setText("待审核");
        }else if (passMark==4){
            tv_hidden1.setBackgroundResource(R.mipmap.shtg);
            tv_hidden1.setText("审核通过");
        }

        //按sn查询本检查项的隐患描述，有直接显示
        RequestParams fincHdCoParams = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/inspectionItem/findHdBySn/"+sn);
        // With sn 42, the path ends in sys/inspectionItem/findHdBySn/42 after BASE_URL.
        x.http().get(fincHdCoParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CheckvisionDetailBean checkvisionParentBean = JSON.parseObject(result, CheckvisionDetailBean.class);
                CheckvisionDetailBean.DataBean selectArray = checkvisionParentBean.getData();
                // rUserId and rUsername are set before anything else, so the comparisons below and
                // the later rectification calls see them.
                final String hdDesc = selectArray.getHdDesc();
                rUserId = selectArray.getrUserId();
                rUsername = selectArray.getrUserName();

                // No description yet: the hazard stays editable, and the save button shows only
                // for users other than the executor.
                if (TextUtils.isEmpty(hdDesc)){
                    ed_hidden.setText("");
                    if (userId.equals(rUserId)){
                        tv_savevision.setVisibility(View.GONE);
                    }else {
                        tv_savevision.setVisibility(View.VISIBLE);
                    }
                }else {
                    // A description exists, so the hazard becomes read-only for everyone. The
                    // executor gets acHiddenRectificationDetailLl, which initRectfication hides
                    // again if rows exist; others get the delay list.
                    ed_hidden.setText(hdDesc);
                    tv_vision7.setVisibility(View.GONE);
                    tv_vision9.setVisibility(View.GONE);
                    if (userId.equals(rUserId)){
                        tv_savevision.setVisibility(View.GONE);
                        acHiddenRectificationDetailLl.setVisibility(View.VISIBLE);
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_vision12.setClickable(false);
                    }else {
                        ed_hidden.setFocusable(false);
                        tv_vision8.setClickable(false);
                        tv_vision12.setClickable(false);
                        tv_vision10.setClickable(false);
                        tv_savevision.setVisibility(View.GONE);
                        acHiddenRectificationDetailLl.setVisibility(View.GONE);
                        acHrdTvDelayList.setVisibility(View.VISIBLE);
                    }
                }
                String photoUrl1 = selectArray.getPhotoUrl1();
                String photoUrl2 = selectArray.getPhotoUrl2();
                String photoUrl3 = selectArray.getPhotoUrl3();
                String photoUrl4 = selectArray.getPhotoUrl4();
                String photoUrl5 = selectArray.getPhotoUrl5();

                Date date=new Date(System.currentTimeMillis());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                String format = simpleDateFormat.format(date);
                // The first-layer form always shows today's date as its rectification time.
                tv_zhenggai.setText("整改时间："+format);
                if (!(rUsername==null || rUsername.equals(""))){
                    tv_zhenggai1.setText("整改执行人："+rUsername);
                    tv_usersign.setText("整改人签字："+rUsername);
                }
                // Server hazard photos are shown but cannot be deleted here. A filled slot gets an
                // empty label instead of 删除, so the delete cases skip it. Each URL is seeded under
                // photoUrl to photoUrl4, one key lower than its getter, so the hazard save case
                // resends it unchanged. An empty first photo shows the zpzw image, hides the
                // second row and stores an empty key.
                if (TextUtils.isEmpty(photoUrl1)){
                    img_takephoto.setImageResource(R.mipmap.zpzw);
                    tv_check.setText("检查照片");
                    le_takephoto.setVisibility(View.GONE);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl", "");
                    edit.commit();
                }else {
                    tv_check.setText("");
                    // The second slot is hidden when there is no second server photo, leaving only
                    // the first slot in view.
                    if (TextUtils.isEmpty(photoUrl2)){
                        img_takephoto1.setVisibility(View.INVISIBLE);
                    }
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl", photoUrl1);
                    edit.commit();
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl1));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto);
                }
                if (TextUtils.isEmpty(photoUrl2)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl1", "");
                    edit.commit();
                }else {
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl1", photoUrl2);
                    edit.commit();
                    tv_check2.setText("");
                    if (TextUtils.isEmpty(photoUrl3)){
                        img_takephoto2.setVisibility(View.INVISIBLE);
                    }
                    img_takephoto1.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl2));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto1);
                }
                if (TextUtils.isEmpty(photoUrl3)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl2", "");
                    edit.commit();
                }else {
                    tv_check3.setText("");
                    // Exactly three server photos hide the second row. A fourth photo, in the next
                    // block, makes it visible, and a fifth keeps it visible.
                    if (TextUtils.isEmpty(photoUrl4)){
                        le_takephoto.setVisibility(View.GONE);
                    }
                    img_takephoto2.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl3));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto2);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl2", photoUrl3);
                    edit.commit();
                }
                if (TextUtils.isEmpty(photoUrl4)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl3","");
                    edit.commit();
                }else {
                    tv_check4.setText("");
                    if (TextUtils.isEmpty(photoUrl5)){
                        le_takephoto.setVisibility(View.VISIBLE);
                    }
                    img_takephoto3.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl4));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto3);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl3", photoUrl4);
                    edit.commit();
                }
                if (TextUtils.isEmpty(photoUrl5)){
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl4","");
                    edit.commit();
                }else {
                    tv_check5.setText("");
                    le_takephoto.setVisibility(View.VISIBLE);
                    img_takephoto4.setVisibility(View.VISIBLE);
                    RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(photoUrl5));
                    load.placeholder(R.mipmap.zpyjz);
                    load.into(img_takephoto4);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("photoUrl4", photoUrl5);
                    edit.commit();
                }


                // With no reviewer on the record, the chooser is shown and empty strings are
                // stored. The hazard save case sends empty reviewer fields until one is picked in
                // onActivityResult.
                String scUserName = selectArray.getScUserName();
                String scUserId = selectArray.getScUserId();
                if (TextUtils.isEmpty(scUserName)){
                    tv_vision10.setVisibility(View.VISIBLE);
                    re_parent.setVisibility(View.GONE);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("scUserId", "");
                    edit.putString("scUserName", "");
                    edit.commit();
                }else {
                    tv_vision10.setVisibility(View.GONE);
                    re_parent.setVisibility(View.VISIBLE);
                    tv_vision11.setText("审核人："+scUserName);
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putString("scUserId", scUserId);
                    edit.putString("scUserName", scUserName);
                    edit.commit();
                }
                // The due date is in epoch milliseconds. A positive value is shown with its day
                // gap from now, for example 2天 for a gap of 2 and 立即 for 0, and both values are
                // stored. A value of 0 or less falls back to today, with a gap of 0 and the
                // current time stored as rDueDate.
                long rDueDate = selectArray.getrDueDate();
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日");
                if (rDueDate>0){
                    Date date1=new Date(rDueDate);
                    try {
                        rDuetime = simpleDateFormat1.format(date1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_vision8.setText(rDuetime);
                    Date date2=new Date(System.currentTimeMillis());
                    int gapCount= Utils.getGapCount(date2,date1);
                    if (gapCount==0){
                        tv_vision9.setText("立即");
                        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                        edit.putInt("gapCount", 0);
                        edit.putLong("rDueDate",date1.getTime());
                        edit.commit();
                    }else {
                        tv_vision9.setText(gapCount+"天");
                        SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                        edit.putInt("gapCount", gapCount);
                        edit.putLong("rDueDate",date1.getTime());
                        edit.commit();
                    }
                }else {
                    Date date1=new Date(System.currentTimeMillis());
                    String format1 = simpleDateFormat1.format(date1);
                    tv_vision8.setText(format1);
                    tv_vision9.setText("立即");
                    SharedPreferences.Editor edit=getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE).edit();
                    edit.putInt("gapCount", 0);
                    edit.putLong("rDueDate",date1.getTime());
                    edit.commit();
                }
                // Called last, so the rectification load starts only after rUserId, rUsername and
                // the preference seeds are in place. If this request fails, neither the
                // rectification rows nor the review rows are loaded.
                initRectfication();

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Uploads the rectification signature image, then saves its URL and passes it on with the
     * description, the five photo URLs and checkMark, to the modify call for the pending row when
     * sub is true. Nothing further is called if the upload fails.
     */
    public void uploadFile1(Context context, File uploadFile,
                            int uploadType, String rDesc, String rPhotoUrl1,
                            String rPhotoUrl2, String rPhotoUrl3, String rPhotoUrl4, String rPhotoUrl5, int checkMark, boolean sub) {
        // The upload result arrives in the listener. Only onSuccess continues the chain toward
        // initcarsigndata.
        HelpUtil.uploadFile(context, uploadFile, uploadType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean writerBean) {
                // 如果上传手写板图片成功后，修改信息
                String objectAcsUrl = writerBean.getObjectAcsUrl();
                // 获取SharedPreferences对象
                Context ctx = HiddenRectificationDetailActivity.this;
                // The URL is stored under tsignPicUrl for both values of sub; this is the key the
                // second-layer save and submit cases read.
                SharedPreferences saveAccountInfo = ctx.getSharedPreferences("HiddenRectificationDetailActivity", ctx.MODE_PRIVATE);
                // 获取Editor对象
                SharedPreferences.Editor editor = saveAccountInfo.edit();
                // 设置参数
                editor.putString("tsignPicUrl", objectAcsUrl);
                // 提交
                editor.commit();
                // initcarsigndata is posted to the main thread, where code that needs a Looper,
                // such as a Handler or Toast, can run.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initcarsigndata(objectAcsUrl, rDesc, rPhotoUrl1,
                                rPhotoUrl2, rPhotoUrl3, rPhotoUrl4, rPhotoUrl5, checkMark, sub);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Uploads a reviewer signature and passes its URL on, on the main thread. Tag 1 sends the
     * decision mark through initshenhesigndata; tag 2 opens SuperiorLeaderActivity through
     * initlastshenhesigndata. sn is the review row's serial, auditUserId is the row's reviewer,
     * and the URL is not written to the preferences.
     */
    public void uploadFile2(Context context, File uploadFile,
                            int uploadType, int mark, int tag, int sn, String auditUserId, String CheckUserName) {
        HelpUtil.uploadFile(context, uploadFile, uploadType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean writerBean) {
                // 如果上传手写板图片成功后，修改信息
                String objectAcsUrl = writerBean.getObjectAcsUrl();
                // Posted to the main thread as in uploadFile1. A tag other than 1 or 2 makes no
                // call.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tag == 1) {
                            initshenhesigndata(objectAcsUrl, mark, sn, auditUserId, CheckUserName);
                        } else if (tag == 2) {
                            initlastshenhesigndata(objectAcsUrl, sn, auditUserId, CheckUserName);
                        }
                    }
                });
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.obtainorsuspendedobtain;
    }


    /**
     * 审核整改的适配器
     */
    public class ShenheRectifiacationVisionApt extends CommonAdapter<RectificationListBean.RowsBean> {
        /**
         * Set inside convert for rows with a positive checkDate; held in a field, so it is shared
         * across rows.
         */
        private String checkDatestr;
        private List<RectificationListBean.RowsBean> mList;

        /**
         * Keeps the list it was given. convert reads rows through it by position, and that list is
         * shenherectficationlist.
         */
        public ShenheRectifiacationVisionApt(Context mContext, List<RectificationListBean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }


        /**
         * Binds one review row: reviewer, date, status, stored signature, and the re-sign, reject
         * and pass buttons. The buttons act only for that row's reviewer. A row without a
         * checkUserId falls back to the logged-in user's id, so on such a row the permission check
         * always passes.
         */
        @Override
        public void convert(ViewHolder viewHolder, final RectificationListBean.RowsBean t, final int position) {
            final TextView tvshenheusername = viewHolder.getView(R.id.tvshenheusername);
            final TextView shenhedate = viewHolder.getView(R.id.shenhedate);
            final ImageView img_shenhesign1 = viewHolder.getView(R.id.img_shenhesign1);
            // This pad belongs to the row and shadows the activity field of the same name; the
            // row's reject and pass buttons sign with it.
            final LinePathView signatureview2 = viewHolder.getView(R.id.signatureview2);
            /**审核签字的图片*/
            final ImageView img_shenhesign2 = viewHolder.getView(R.id.img_shenhesign2);
            final RelativeLayout ll_signview1 = viewHolder.getView(R.id.ll_signview1);

            final TextView btntosuperior = viewHolder.getView(R.id.btntosuperior);
            final TextView btnpass = viewHolder.getView(R.id.btnpass);

            final TextView tvcheckuserstatus = viewHolder.getView(R.id.tvcheckuserstatus);//审核状态

            final String checkUserId;
            final String CheckUserName;
            //判断 审核人是否有值，如果有则取拿取到的值
            if (!TextUtils.isEmpty(mList.get(position).getCheckUserId())) {
                checkUserId = mList.get(position).getCheckUserId();
                CheckUserName = mList.get(position).getCheckUserName();
            } else {
                //如果没有值，取当前用户的id和用户名
                // 获取用户信息
                LoginUserBean.DataBean userData = UserManger.getUserInfo().getData();
                checkUserId = userData.getUserId();
                CheckUserName = userData.getUserName();
            }
            //审核人
            if (!TextUtils.isEmpty(CheckUserName)) {
                tvshenheusername.setText("审核人签字：" + CheckUserName);
            }

            //审核时间
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // A checkDate of 0 or less shows the label prefix only.
            long checkDate = mList.get(position).getCheckDate();

            if (checkDate > 0) {
                Date date = new Date(checkDate);
                try {
                    checkDatestr = format.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                shenhedate.setText("审核时间：" + checkDatestr);
            } else {
                shenhedate.setText("审核时间：");
            }

            //审核状态
            final int checkMark = mList.get(position).getCheckMark();
            // Only a pending row (checkMark 0) shows its signing area. Marks 1 and 2 hide it and
            // show the outcome, and any other value changes neither.
            if (checkMark == 0) {
                ll_signview1.setVisibility(View.VISIBLE);
                tvcheckuserstatus.setText("审核状态：" + "待审核");
            } else if (checkMark == 1) {
                ll_signview1.setVisibility(View.GONE);
                tvcheckuserstatus.setText("审核状态：" + "已审核通过");
            } else if (checkMark == 2) {
                ll_signview1.setVisibility(View.GONE);
                tvcheckuserstatus.setText("审核状态：" + "已审核不通过");
            }

            /**审核签字，对号的重新签字*/
            img_shenhesign1.setOnClickListener(new View.OnClickListener() {
                // Re-signing clears the row pad only while the row is pending and the logged-in
                // user is its reviewer. In every other state a toast gives the reason.
                @Override
                public void onClick(View view) {
                    if (checkMark == 0) { //审核状态为未审核的时候才是正常签字
                        //先判断当前登录用户的id是否等于审核人的id
                        if (UserManger.getUserInfo().getData().getUserId().equals(checkUserId)) {//当前登录用户是审核人才可以重签
                            //点击清空图片
                            img_shenhesign2.setVisibility(View.GONE);
                            signatureview2.clear();
                        } else {
                            showToast("该登录用户没有权限重签");
                        }
                    } else if (checkMark == 1) {
                        showToast("已审核通过,不能重签");
                    } else if (checkMark == 2) {
                        showToast("已审核不通过,不能重签");
                    }

                }
            });

            //审核不通过,
            btntosuperior.setOnClickListener(new View.OnClickListener() {
                // Reject from the list: after confirmation, savcar1 is called with mark 2 and tag
                // 1 for this row's serial, which ends in getUsershenheSure with code 4.
                @Override
                public void onClick(View v) {
                    //先判断当前登录用户的id是否等于审核人的id
                    if (UserManger.getUserInfo().getData().getUserId().equals(checkUserId)) {//当前登录用户是审核人才可以审核
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenRectificationDetailActivity.this);
                        builder.setMessage("是否审核不通过?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                savcar1(fileDir, signatureview2, 2, 1, mList.get(position).getSn(), checkUserId, CheckUserName);
                            }
                        });

                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        showToast("该登录用户没有权限审核");
                    }

                }
            });


            //通过
            btnpass.setOnClickListener(new View.OnClickListener() {
                // Pass from the list, with the same two choices as the re_shenhe panel: decide
                // here with tag 1, or forward to SuperiorLeaderActivity with tag 2.
                @Override
                public void onClick(View v) {
                    //先判断当前登录用户的id是否等于审核人的id
                    if (UserManger.getUserInfo().getData().getUserId().equals(checkUserId)) {//当前登录用户是审核人才可以审核
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(HiddenRectificationDetailActivity.this);
                        builder.setMessage("是否提交上级审核人");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("否,已完成审核", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                savcar1(fileDir, signatureview2, 1, 1, mList.get(position).getSn(), checkUserId, CheckUserName);
                            }
                        });
                        builder.setNegativeButton("选择审核人", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                savcar1(fileDir, signatureview2, 1, 2, mList.get(position).getSn(), checkUserId, CheckUserName);

                            }
                        });
                        builder.create().show();

                    } else {
                        showToast("该登录用户没有权限审核");
                    }

                }
            });

            // The stored review signature is shown with the shoxieibon2 placeholder while it
            // loads, and is hidden when the row has none.
            String signPicUrl = mList.get(position).getSignPicUrl();
            if (!TextUtils.isEmpty(signPicUrl)) {
                img_shenhesign2.setVisibility(View.VISIBLE);
                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(signPicUrl));
                load.placeholder(R.drawable.shoxieibon2);
                load.into(img_shenhesign2);
            } else {
                img_shenhesign2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 整改的适配器
     */
    public class RectifiacationVisionApt extends CommonAdapter<RectificationListBean.RowsBean> {
        /**
         * Set inside convert for rows with a positive rDate; held in a field, so it is shared
         * across rows.
         */
        private String rDatestr;
        private List<RectificationListBean.RowsBean> mList;

        /**
         * Keeps the list it was given, which is rectficationlist, holding only rows with rMark 1.
         */
        public RectifiacationVisionApt(Context mContext, List<RectificationListBean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }


        /**
         * Binds one submitted rectification row for viewing only: executor, time, review status
         * from lastCheckMark, up to five photos, description and signature.
         */
        @Override
        public void convert(ViewHolder viewHolder, final RectificationListBean.RowsBean t, final int position) {
            TextView tvzhenggaidate = viewHolder.getView(R.id.tvzhenggaidate);
            TextView tvzhenggaiusername = viewHolder.getView(R.id.tvzhenggaiusername);//整改签字/整改执行人


            TextView tvstatus = viewHolder.getView(R.id.tvstatus);
            EditText etexplain = viewHolder.getView(R.id.etexplain);
            TextView tvupdatejilu = viewHolder.getView(R.id.tvupdatejilu);


            //整改图片
            final ImageView imgzhenggai1 = viewHolder.getView(R.id.imgzhenggai1);
            final ImageView imgzhenggai2 = viewHolder.getView(R.id.imgzhenggai2);
            final ImageView imgzhenggai3 = viewHolder.getView(R.id.imgzhenggai3);
            final ImageView imgzhenggai4 = viewHolder.getView(R.id.imgzhenggai4);
            final ImageView imgzhenggai5 = viewHolder.getView(R.id.imgzhenggai5);

            //隐患描述（整改前的）
            TextView tvyhdesc = viewHolder.getView(R.id.tvyhdesc);
            //隐患位置（整改前的）
            TextView tvyhposition = viewHolder.getView(R.id.tvyhposition);
            //隐患类型（整改前的）
            TextView tvyhtype = viewHolder.getView(R.id.tvyhtype);
            //隐患等级（整改前的）
            TextView tvyhlevel = viewHolder.getView(R.id.tvyhlevel);
            //隐患日期/整改日期（整改前的）
            TextView tvyhdate = viewHolder.getView(R.id.tvyhdate);
            LinearLayout linhinder = viewHolder.getView(R.id.linhinder);

            ImageView img_clearsign = viewHolder.getView(R.id.img_clearsign);
            final LinePathView signatureview1 = viewHolder.getView(R.id.signatureview1);
            /**签字图片*/
            ImageView img_sign = viewHolder.getView(R.id.img_sign);
            TextView tv_rectificationusername = viewHolder.getView(R.id.tv_rectificationusername);

            String rUserName = mList.get(position).getrUserName();
            if (TextUtils.isEmpty(rUserName)) {
                tv_rectificationusername.setText("整改人签字:");
                tvzhenggaiusername.setText("整改执行人:");
            } else {
                tv_rectificationusername.setText("整改人签字: " + rUserName);
                tvzhenggaiusername.setText("整改执行人: " + rUserName);
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            long getrDate = mList.get(position).getrDate();

            if (getrDate > 0) {
                Date date = new Date(getrDate);
                try {
                    rDatestr = format.format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvzhenggaidate.setText("整改时间：" + rDatestr);
            } else {
                tvzhenggaidate.setText("");
            }

            // lastCheckMark 0, 1 and 2 map to pending, passed and failed with matching colours.
            // Any other value leaves the label unchanged.
            int checkMark = mList.get(position).getLastCheckMark();//审核状态
            if (checkMark == 0) {
                tvupdatejilu.setText("待审核");
                tvupdatejilu.setBackgroundColor(getResources().getColor(R.color.mainToorColor));
            } else if (checkMark == 1) {
                tvupdatejilu.setText("审核通过");
                tvupdatejilu.setBackgroundColor(getResources().getColor(R.color.textgreencolor));
            } else if (checkMark == 2) {
                tvupdatejilu.setText("审核未通过");
                tvupdatejilu.setBackgroundColor(getResources().getColor(R.color.redtextcolor));
            }

            String rPhotoUrl1 = mList.get(position).getrPhotoUrl1();
            String rPhotoUrl2 = mList.get(position).getrPhotoUrl2();
            String rPhotoUrl3 = mList.get(position).getrPhotoUrl3();
            String rPhotoUrl4 = mList.get(position).getrPhotoUrl4();
            String rPhotoUrl5 = mList.get(position).getrPhotoUrl5();


            // Every row in this list has rMark 1, so the status text is fixed, and the description
            // field is made non-focusable.
            tvstatus.setText("已整改");
            etexplain.setFocusable(false);//整改情况说明，不能输入
            tvstatus.setBackgroundColor(getResources().getColor(R.color.textgreencolor));

            if (TextUtils.isEmpty(rPhotoUrl1)) {
                imgzhenggai1.setVisibility(View.GONE);
            } else {
                imgzhenggai1.setVisibility(View.VISIBLE);

                RequestCreator load1 = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl1));
                load1.placeholder(R.drawable.default_loading);
                load1.into(imgzhenggai1);
            }

            if (TextUtils.isEmpty(rPhotoUrl2)) {
                imgzhenggai2.setVisibility(View.GONE);

            } else {
                imgzhenggai2.setVisibility(View.VISIBLE);
                RequestCreator load2 = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl2));
                load2.placeholder(R.drawable.default_loading);
                load2.into(imgzhenggai2);
            }

            if (TextUtils.isEmpty(rPhotoUrl3)) {
                imgzhenggai3.setVisibility(View.GONE);
            } else {
                imgzhenggai3.setVisibility(View.VISIBLE);
                RequestCreator load3 = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl3));
                load3.placeholder(R.drawable.default_loading);
                load3.into(imgzhenggai3);
            }

            // linhinder follows the fourth photo alone: it shows when rPhotoUrl4 is set and hides
            // otherwise, whatever the fifth holds.
            if (TextUtils.isEmpty(rPhotoUrl4)) {
                imgzhenggai4.setVisibility(View.GONE);
                linhinder.setVisibility(View.GONE);
            } else {
                linhinder.setVisibility(View.VISIBLE);
                imgzhenggai4.setVisibility(View.VISIBLE);
                RequestCreator load4 = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl4));
                load4.placeholder(R.drawable.default_loading);
                load4.into(imgzhenggai4);
            }

            if (TextUtils.isEmpty(rPhotoUrl5)) {
                imgzhenggai5.setVisibility(View.GONE);
            } else {
                imgzhenggai5.setVisibility(View.VISIBLE);
                RequestCreator load5 = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(rPhotoUrl5));
                load5.placeholder(R.drawable.default_loading);
                load5.into(imgzhenggai5);
            }

            // An empty description writes an empty string, so a recycled row view never keeps the
            // previous row's text.
            String description = mList.get(position).getrDesc();
            if (TextUtils.isEmpty(description)) {
                etexplain.setText("");
            } else {
                etexplain.setText(description);
            }

            //已进入审核流程的整改资料不能修改，只提示当前审核状态
            img_clearsign.setOnClickListener(new View.OnClickListener() {
                // No branch clears a pad here. A lastCheckMark outside 0 to 2 makes the tap do
                // nothing.
                @Override
                public void onClick(View view) {
                    if (checkMark == 0) {
                        showToast("资料审核中，不能修改");
                    } else if (checkMark == 1) {
                        showToast("资料已审核通过，不能修改");
                    } else if (checkMark == 2) {
                        showToast("资料已审核不通过，不能修改");
                    }

                }
            });

            // The stored rectification signature loads with the shoxieibon2 placeholder, and is
            // hidden when the row has none.
            String signPicUrl = mList.get(position).getSignPicUrl();
            if (TextUtils.isEmpty(signPicUrl)) {
                img_sign.setVisibility(View.GONE);
            } else {
                img_sign.setVisibility(View.VISIBLE);
                RequestCreator load = Picasso.with(HiddenRectificationDetailActivity.this).load(Uri.parse(signPicUrl));
                load.placeholder(R.drawable.shoxieibon2);
                load.into(img_sign);
            }
        }
    }


}
