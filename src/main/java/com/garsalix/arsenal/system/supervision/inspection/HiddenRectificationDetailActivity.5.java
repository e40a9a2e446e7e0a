package com.garsalix.arsenal.system.supervision.inspection;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.view.LinePathView;

import java.io.File;
import java.util.ArrayList;

public class HiddenRectificationDetailActivity extends TwoBaseAty {

    File fileDir;
    /**
     * Bound ids are view ids from this screen's layout and must match it. A wrong id fails at
     * binding time, not at the click.
     */
    @BindView(2131296924)
    LinearLayout le_takephoto;
    @BindView(2131296755)
    ImageView img_takephoto;
    @BindView(2131296756)
    ImageView img_takephoto1;
    @BindView(2131296759)
    ImageView img_takephoto2;
    @BindView(2131296760)
    ImageView img_takephoto3;
    @BindView(2131296761)
    ImageView img_takephoto4;
    @BindView(2131296762)
    ImageView img_takephoto5;
    @BindView(2131296925)
    LinearLayout le_takephoto1;
    @BindView(2131296763)
    ImageView img_takephoto6;
    @BindView(2131296764)
    ImageView img_takephoto7;
    @BindView(2131296765)
    ImageView img_takephoto8;
    @BindView(2131296766)
    ImageView img_takephoto9;
    @BindView(2131296757)
    ImageView img_takephoto10;
    @BindView(2131297367)
    TextView tv_check;
    @BindView(2131297368)
    TextView tv_check2;
    @BindView(2131297369)
    TextView tv_check3;
    @BindView(2131297370)
    TextView tv_check4;
    @BindView(2131297371)
    TextView tv_check5;
    @BindView(2131297372)
    TextView tv_check6;
    @BindView(2131297700)
    TextView tv_zheng;
    @BindView(2131297701)
    TextView tv_zheng2;
    @BindView(2131297702)
    TextView tv_zheng3;
    @BindView(2131297703)
    TextView tv_zheng4;
    @BindView(2131297704)
    TextView tv_zheng5;
    @BindView(2131296741)
    ImageView img_shenhesign2;
    @BindView(2131296744)
    ImageView img_sign2;
    @BindView(2131296528)
    EditText ed_hidden;
    @BindView(2131296758)
    ImageView img_takephoto11;
    @BindView(2131297705)
    TextView tv_zheng6;
    @BindView(2131296535)
    EditText ed_zhenggaisub;
    @BindView(2131297242)
    LinePathView signatureviewsub1;
    @BindView(2131296747)
    ImageView img_signsub2;
    @BindView(2131296769)
    ImageView img_takephotosub6;
    @BindView(2131296770)
    ImageView img_takephotosub7;
    @BindView(2131296771)
    ImageView img_takephotosub8;
    @BindView(2131296772)
    ImageView img_takephotosub9;
    @BindView(2131296767)
    ImageView img_takephotosub10;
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
    @BindView(2131296534)
    EditText ed_zhenggai;
    @BindView(2131297239)
    LinePathView signatureview1;
    @BindView(2131297240)
    LinePathView signatureview2;
    @BindView(2131297180)
    RelativeLayout re_zhenggai;
    @BindView(2131296315)
    LinearLayout acHiddenRectificationDetailLl;
    //查看延期列表
    @BindView(2131296317)
    TextView acHrdTvDelayList;
    private ProgressDialog mProgressDialog;
    private int orgType;
    private String orgId;
    /**
     * Record number, sent as iiSn to DelayedAuditActivity and as the record key for the
     * hidden-danger and rectification requests.
     */
    private int sn;
    /**
     * Only element 0 is ever read. Its sn keys the sub-rectification requests, so the list must be
     * filled before those buttons are used.
     */
    private ArrayList<RectificationListBean.RowsBean> daiweirectficationlist=new ArrayList<>();
    /**
     * Only element 0 is read; it supplies sn, check user id and check user name for every savcar1
     * call.
     */
    private ArrayList<RectificationListBean.RowsBean> weishenherectficationlist=new ArrayList<>();
    /**
     * rUserId and rUsername are passed through to DelayedAuditActivity and to every rectification
     * request.
     */
    private String rUserId;
    private String rUsername;


    /**
     * Only ids listed here reach onClick. A new case in the switch does nothing unless its id is
     * added to this list.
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
                // sn is passed as a string under iiSn. isSeeDelayList "1" opens
                // DelayedAuditActivity in list-viewing mode.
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
                // Same extras as 2131296317 except isSeeDelayList "0", which, per the comment
                // above, hides the delay list on the audit page.
                Bundle bundle = new Bundle();
                bundle.putString("iiSn", "" + sn);
                bundle.putString("rUserId", rUserId);
                bundle.putString("rUserName", rUsername);
                bundle.putString("isSeeDelayList", "0");
                startActivity(DelayedAuditActivity.class,bundle);
                break;
            }
            case 2131296672:
                finish();
                break;
            case 2131296740:
                // Only the view is cleared. The review signature is read from signatureview2 by
                // savcar1 and is never stored under a key.
                img_shenhesign2.setVisibility(View.GONE);
                signatureview2.clear();
                break;
            case 2131296746: {
                signatureviewsub1.clear();
                img_signsub2.setVisibility(View.GONE);
                // Removing tsignPicUrl makes 2131297577 and 2131297707 go through savcar2 again,
                // so the newly drawn sub signature is used.
                SharedPreferences preferencess = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                SharedPreferences.Editor editort = preferencess.edit();
                editort.remove("tsignPicUrl");
                editort.commit();
                break;
            }
            case 2131296742: {
                img_sign2.setVisibility(View.GONE);
                signatureview1.clear();
                // Removing signPicUrl makes 2131297576 and 2131297706 go through savcar again
                // instead of reusing the old signature value.
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("signPicUrl");
                editor.commit();
                break;
            }
            case 2131297349:
                // Switches to the rectification form: the detail block and the delay-list link are
                // hidden and re_zhenggai is shown.
                acHiddenRectificationDetailLl.setVisibility(View.GONE);
                acHrdTvDelayList.setVisibility(View.GONE);
                re_zhenggai.setVisibility(View.VISIBLE);
                break;
            case 2131297508: {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否审核不通过?");
                builder.setTitle("提示:");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Rejecting passes 2 as the third savcar1 argument, where both approve
                        // choices pass 1. weishenherectficationlist must be non-empty when the
                        // button is pressed, or get(0) throws.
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
            case 2131297585: {//提交上级审核人
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("是否提交上级审核人");
                builder.setTitle("提示:");
                // The positive button means "no, review finished" and sends 1, 1. Choosing a next
                // reviewer is the negative button and sends 1, 2. The button roles are the reverse
                // of the question's yes/no.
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
                        // Same record, signature view and user as the finish path. Only the fourth
                        // argument differs (2).
                        savcar1(fileDir, signatureview2, 1, 2, weishenherectficationlist.get(0).getSn(),
                                weishenherectficationlist.get(0).getCheckUserId(), weishenherectficationlist.get(0).getCheckUserName());

                    }
                });
                builder.create().show();
                break;
            }
            case 2131297672: {
                // When Utils.isFastClicker() is true, the whole handler returns, so a double tap
                // cannot start the picker twice.
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("orgType", orgType);
                // Request code 0 here and 1 in the next case start the same picker with the same
                // extras. The code is the only thing that tells the two results apart.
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
                // Request code 1: same picker and extras as request code 0.
                startActivityForResult(BeiCheckUserActivity.class, bundle, 1);
                break;
            }
            case 2131297681:
                showDateYearpopwindow();
                break;

            case 2131296755:
                if (Utils.isFastClicker()) {
                    return;
                }
                // A slot opens the camera only while it shows the empty-slot drawable. Comparing
                // ConstantState works because drawables loaded from the same resource share one
                // state, while setImageBitmap gives a BitmapDrawable with its own state, so filled
                // slots ignore the tap. Each slot must always hold a drawable, since getDrawable()
                // is dereferenced directly.
                if (img_takephoto.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(this,
                        2131624042).getConstantState())) {
                    // Request codes 2–6 map to check slots img_takephoto … img_takephoto4 in
                    // order. The result for a code must fill that same slot.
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
            // The sixth check slot never opens the camera. It only reports the five-photo limit,
            // matching the five keys photoUrl … photoUrl4.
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
                // Request codes 7–11 map to rectification slots img_takephoto6 … img_takephoto10.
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
            // The sixth rectification slot only reports the five-photo limit, like the sixth check
            // slot.
            case 2131296758:
                if (Utils.isFastClicker()) {
                    return;
                }
                showToast("上传照片最多五张");
                break;
            case 2131296769:
                if (Utils.isFastClicker()) {
                    return;
                }
                // Request codes 12–16 map to sub slots img_takephotosub6 … img_takephotosub10. The
                // sub set has no sixth slot.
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
            case 2131297367:

                // A label reading "删除" marks a filled slot and is the only state this handler
                // checks. An empty slot's label reads "检查照片", so a tap on it shows no dialog.
                if (tv_check.getText().toString().equals("删除")) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("确认要删除照片?");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Check photos are stored packed from key index 0 with no gaps:
                            // photoUrl, photoUrl1 … photoUrl4 hold the sent values and localurl …
                            // localurl4 the matching paths given to HelpUtil.getBitmapByUrl.
                            // Deleting slot 0 moves every later pair down one key. Example with A,
                            // B and C in photoUrl, photoUrl1 and photoUrl2: after the delete,
                            // photoUrl is B, photoUrl1 is C, photoUrl2 is removed, slots 0 and 1
                            // show B and C, slot 2 shows the empty-slot drawable, and slot 3 is
                            // hidden.
                            SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.remove("photoUrl");
                            editor.remove("localurl");
                            editor.commit();
                            // These reads are one index higher than the variable names. The
                            // variable photoUrl holds key photoUrl1, photoUrl1 holds photoUrl2,
                            // and so on. Each branch below writes a value back under the key one
                            // lower than where it was read.
                            SharedPreferences preferences1 = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                            String photoUrl = preferences1.getString("photoUrl1", "");
                            String photoUrl1 = preferences1.getString("photoUrl2", "");
                            String photoUrl2 = preferences1.getString("photoUrl3", "");
                            String photoUrl3 = preferences1.getString("photoUrl4", "");
                            String localurll = preferences1.getString("localurl1", "");
                            String localurl11 = preferences1.getString("localurl2", "");
                            String localurl12 = preferences1.getString("localurl3", "");
                            String localurl13 = preferences1.getString("localurl4", "");
                            // Only a prefix of the shifted values is tested. That works because
                            // the packing rule means a non-empty key never follows an empty one.
                            // All four being non-empty means all five slots were full before this
                            // delete.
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

                                // The old last pair must be removed after the shift. Otherwise the
                                // photo that moved down to photoUrl3 would still sit in photoUrl4,
                                // and the hidden-danger submit would read it from both keys.
                                editort.remove("photoUrl4");
                                editort.remove("localurl4");
                                editort.commit();
                                // In this handler, le_takephoto is made visible when three or more
                                // photos remain and gone when two or fewer remain.
                                le_takephoto.setVisibility(View.VISIBLE);
                                img_takephoto.setContentDescription(localurll);
                                // The content description is set to the same local path whose
                                // bitmap is shown, keeping it in step with the localurl key.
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

                                // The slot right after the last photo gets the empty-slot drawable
                                // and a "检查照片" label. That drawable is what re-enables its camera
                                // tap. The label is not "删除", so tapping it deletes nothing.
                                img_takephoto4.setVisibility(View.VISIBLE);
                                img_takephoto4.setImageResource(2131624042);
                                tv_check5.setVisibility(View.VISIBLE);
                                tv_check5.setText("检查照片");
                                // INVISIBLE keeps the view's layout space; only the last-slot
                                // delete handlers use GONE.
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
                                // Nothing moves down in this branch, so the remove at the top of
                                // this handler is what leaves photoUrl empty. Slot 0 goes back to
                                // the empty-slot drawable, and slots 1 and 2 are hidden.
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
            case 2131297368:

                // Same packed-shift delete as slot 0, starting at photoUrl1. Slot 0 and its keys
                // are not touched.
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
                            // Read one index up: variable photoUrl1 holds key photoUrl2, and so on
                            // to photoUrl4.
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

                                // Remove the old last pair so the moved photo is not stored under
                                // two keys.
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
                                // No later photo existed, so slot 1 itself becomes the empty slot
                                // and slot 2 is hidden.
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
            case 2131297369:

                // Same packed-shift delete, starting at photoUrl2. Only photoUrl3 and photoUrl4
                // can move down.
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

                                // Without this remove, the photo now in photoUrl3 would also stay
                                // in photoUrl4.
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
                                // Slot 2 becomes the empty slot. Its key was already cleared by
                                // the remove at the top of the handler.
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
            case 2131297370:

                // Deleting slot 3 can move only photoUrl4 down. Both branches keep le_takephoto
                // visible.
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

                                // Clear the pair that was just copied down, so slot 4 is empty
                                // again.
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
                                // No fifth photo existed. Slot 3 becomes the empty slot and slots
                                // 4 and 5 are hidden.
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
            case 2131297371:

                // Slot 4 is the last keyed slot, so nothing shifts. Only its own pair is removed.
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
                            // GONE, not INVISIBLE as elsewhere, so the sixth slot and its label
                            // give up their layout space after this delete.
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
            case 2131297700:

                // Rectification photos follow the same packed-shift rule under rphotoUrl …
                // rphotoUrl4 and rlocalurl … rlocalurl4. Slots are img_takephoto6 …
                // img_takephoto10, labelled tv_zheng … tv_zheng5, inside le_takephoto1.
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
                            // Read one index up: variable photoUrl holds rphotoUrl1, and so on.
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

                                // Remove the old last pair so the photo moved into rphotoUrl3 is
                                // not also kept in rphotoUrl4.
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
                                // Nothing moves down. The earlier remove left rphotoUrl empty, and
                                // slot 6 shows the empty-slot drawable.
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
            case 2131297701:

                // Rectification delete for the second slot. It shifts rphotoUrl2 … rphotoUrl4 down
                // one key.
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

                                // Clear the old last pair after the shift.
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
            case 2131297702:

                // Rectification delete for the third slot. Only rphotoUrl3 and rphotoUrl4 can move
                // down.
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
            case 2131297703:

                // Rectification delete for the fourth slot. Only rphotoUrl4 can move down, and
                // le_takephoto1 stays visible in both branches.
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
            case 2131297704:

                // Last rectification slot: no shift. The sixth slot and its label are made GONE.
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
            case 2131297720:
                // Sub-rectification photos are deleted one key at a time, with no packing. This
                // removes only tphotoUrl and tlocalurl, so the tphotoUrl keys can have gaps.
                // Unlike the other delete handlers, the confirm dialog shows here whatever the
                // label text or slot contents are.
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
                        // The slot returns to the empty-slot drawable, which re-enables its camera
                        // tap; its label is hidden, not relabelled.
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
            case 2131297721:

                // Removes only tphotoUrl1 and tlocalurl1. The other sub slots keep their keys and
                // images.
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
            case 2131297722:
                // Removes only tphotoUrl2 and tlocalurl2. The other sub slots are unchanged.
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
            case 2131297723:
                // Removes only tphotoUrl3 and tlocalurl3. The other sub slots are unchanged.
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
            case 2131297724:
                // Removes only tphotoUrl4 and tlocalurl4. The other sub slots are unchanged.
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
            case 2131297575: {
                // The hidden-danger description is trimmed, so whitespace-only text counts as
                // empty and blocks the submit.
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
                    // All five packed keys are sent in order. Empty keys go as "" because the
                    // packing rule leaves the unused tail empty.
                    String photoUrl = preferences.getString("photoUrl", "");
                    String photoUrl4 = preferences.getString("photoUrl1", "");
                    String photoUrl5 = preferences.getString("photoUrl2", "");
                    String photoUrl6 = preferences.getString("photoUrl3", "");
                    String photoUrl7 = preferences.getString("photoUrl4", "");
                    // An absent gapCount reads as 0 and passes. Only a negative count blocks, with
                    // the message that the due date cannot be earlier than today.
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
                        // If rDueDate was never stored it reads as 0 and is sent as the string
                        // "0". scUserId and scUserName likewise default to "".
                        long rDueDate = preferences.getLong("rDueDate", 0);

                        String scUserId = preferences.getString("scUserId", "");
                        String scUserName = preferences.getString("scUserName", "");
                        // The loading dialog is shown before the request. The call passes this
                        // with trailing number 1; the other Login calls here use 2, 3, 5 and 6.
                        showLoadingDialog("");

                        new Login().getUserhiddenSure(sn, iiProspect, photoUrl, photoUrl4, photoUrl5, photoUrl6,
                                photoUrl7, rDueDate + "", scUserId, scUserName, this, 1);
                    }

                }

                break;
            }
            case 2131297576: {
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                String signPicUrl = preferences.getString("signPicUrl", "");
                String rphotoUrl = preferences.getString("rphotoUrl", "");
                String rphotoUrl1 = preferences.getString("rphotoUrl1", "");
                String rphotoUrl2 = preferences.getString("rphotoUrl2", "");
                String rphotoUrl3 = preferences.getString("rphotoUrl3", "");
                String rphotoUrl4 = preferences.getString("rphotoUrl4", "");
                // This path does not check the rectification text for emptiness, unlike
                // 2131297706, so an empty trimmed string is passed on.
                String zhenggai = ed_zhenggai.getText().toString().trim();
                //没有签名图片时先上传签名
                if (signPicUrl.equals("")) {
                    // With no stored signPicUrl, savcar is used instead of the direct call. This
                    // button passes 0 on both paths, where 2131297706 passes 1.
                    savcar(fileDir, zhenggai, rphotoUrl, rphotoUrl1, rphotoUrl2,
                            rphotoUrl3, rphotoUrl4, 0);
                } else {
                    // A stored signPicUrl skips savcar and goes straight to getUserzhenggaiSure,
                    // with flag 0 and trailing number 2.
                    new Login().getUserzhenggaiSure(sn, zhenggai, rphotoUrl, rphotoUrl1, rphotoUrl2,
                            rphotoUrl3, rphotoUrl4, signPicUrl, rUserId, rUsername, 0, this, 2);
                }
                break;
            }
            case 2131297577: {
                SharedPreferences preferences = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                // Sub-rectification reads its own signature key, tsignPicUrl, separate from
                // signPicUrl.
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
                    // The sub record's sn comes from daiweirectficationlist.get(0), not the sn
                    // field. The list must be non-empty or get(0) throws. Trailing number 5.
                    new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn(), zhenggaisub, tphotoUrl,
                            tphotoUrl1, tphotoUrl2, tphotoUrl3, tphotoUrl4, tsignPicUrl, rUserId, rUsername, 0, this, 5);
                }
                break;
            }
            //整改
            case 2131297706: {
                SharedPreferences preferencese = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                // Despite their names, scUserId through scUserNamee hold the five rectification
                // photo values from rphotoUrl … rphotoUrl4. They are passed in the same argument
                // positions as rphotoUrl … rphotoUrl4 in 2131297576.
                String scUserId = preferencese.getString("rphotoUrl", "");
                String scUserName = preferencese.getString("rphotoUrl1", "");
                String scUserNameee = preferencese.getString("rphotoUrl2", "");
                String scUserNameeee = preferencese.getString("rphotoUrl3", "");
                String scUserNamee = preferencese.getString("rphotoUrl4", "");
                String editsignPicUrl = ed_zhenggai.getText().toString().trim();
                // The trimmed rectification text must be non-empty before anything is sent or
                // signed.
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
                    final String signPicUrl = preferencese.getString("signPicUrl", "");
                    if (!signPicUrl.equals("")) {
                        // The blocking progress dialog is shown only on the direct path; the
                        // savcar branch shows none here. setCancelable(false) means the back key
                        // cannot close it, so it stays until code dismisses mProgressDialog.
                        mProgressDialog = new ProgressDialog(HiddenRectificationDetailActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        // Flag 1 and trailing number 3 tell this submit apart from the save path
                        // in 2131297576, which uses 0 and 2.
                        new Login().getUserzhenggaiSure(sn, editsignPicUrl, scUserId, scUserName, scUserNameee,
                                scUserNameeee, scUserNamee, signPicUrl, rUserId, rUsername, 1, this, 3);
                    } else {
                        // No stored signature: savcar gets flag 1, matching the direct path of
                        // this button.
                        savcar(fileDir, editsignPicUrl, scUserId, scUserName, scUserNameee,
                                scUserNameeee, scUserNamee, 1);
                    }

                }
                break;
            }
            case 2131297707: {
                SharedPreferences preferencesse = getSharedPreferences("HiddenRectificationDetailActivity", MODE_PRIVATE);
                // The tsc* names hold the five sub photo values from tphotoUrl … tphotoUrl4.
                // Because sub deletes do not pack, any of them can be empty.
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

                        // daiweirectficationlist must be non-empty here. Flag 1 and trailing
                        // number 6 pair with 0 and 5 in 2131297577.
                        new Login().getUsermodzhenggai(daiweirectficationlist.get(0).getSn() , teditsignPicUrl, tscUserId,
                                tscUserName, tscUserNameee, tscUserNameeee, tscUserNamee, tsignPicUrl, rUserId, rUsername, 1, this, 6);
                    } else {
                        // No stored sub signature: savcar2 gets flag 1.
                        savcar2(fileDir, teditsignPicUrl, tscUserId, tscUserName, tscUserNameee,
                                tscUserNameeee, tscUserNamee, 1);
                    }

                }
                break;
            }

        }
    }
}
