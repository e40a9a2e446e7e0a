package com.garsalix.arsenal.system.supervision.inspection;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.RectificationListBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.LinePathView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Screen showing a hazard's rectification record and its review entries; the two inner adapters
 * bind one list row each, and review actions go through savcar1.
 */
public class HiddenRectificationDetailActivity extends TwoBaseAty {

    /**
     * Bound by ButterKnife from the activity layout; each review row uses its own view with the
     * same id, not this field.
     */
    @BindView(R.id.img_shenhesign2)
    ImageView img_shenhesign2;


    File fileDir;

    /**
     * Uploads the rectification signature image, then saves its URL and passes it on with the
     * description, the five photo URLs and checkMark. Nothing further is called if the upload
     * fails.
     */
    public void uploadFile1(Context context, File uploadFile,
                            int uploadType, String rDesc, String rPhotoUrl1,
                            String rPhotoUrl2, String rPhotoUrl3, String rPhotoUrl4, String rPhotoUrl5, int checkMark) {
        HelpUtil.uploadFile(context, uploadFile, uploadType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean writerBean) {
                // 如果上传手写板图片成功后，修改信息
                String objectAcsUrl = writerBean.getObjectAcsUrl();
                // 获取SharedPreferences对象
                Context ctx = HiddenRectificationDetailActivity.this;
                // The URL is stored under "tsignPicUrl" in this screen's private preferences
                // before the follow-up call, so it survives even if that call fails. commit()
                // writes synchronously, and its result is not checked.
                SharedPreferences saveAccountInfo = ctx.getSharedPreferences("HiddenRectificationDetailActivity", ctx.MODE_PRIVATE);
                // 获取Editor对象
                SharedPreferences.Editor editor = saveAccountInfo.edit();
                // 设置参数
                editor.putString("tsignPicUrl", objectAcsUrl);
                // 提交
                editor.commit();
                // Looper.prepare gives the calling thread a message queue, so code in
                // initcarsigndata that needs one, such as a Handler or Toast, can run there. It
                // throws if the thread already has a Looper, so this callback must not arrive on a
                // thread that has one, including the main thread.
                Looper.prepare();
                initcarsigndata(objectAcsUrl, rDesc, rPhotoUrl1,
                        rPhotoUrl2, rPhotoUrl3, rPhotoUrl4, rPhotoUrl5, checkMark);
                // loop() blocks this thread, handling its queue until the Looper is quit.
                Looper.loop();
            }

            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Uploads a review signature. tag chooses the follow-up: 1 calls initshenhesigndata with mark,
     * 2 calls initlastshenhesigndata. mark is not used for tag 2.
     */
    public void uploadFile2(Context context, File uploadFile,
                            int uploadType, int mark, int tag, int sn, String auditUserId, String CheckUserName) {
        HelpUtil.uploadFile(context, uploadFile, uploadType, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean.DataBean writerBean) {
                // 如果上传手写板图片成功后，修改信息
                String objectAcsUrl = writerBean.getObjectAcsUrl();
                // Same Looper rule as uploadFile1: it throws on a thread that already has one, and
                // loop() blocks until quit.
                Looper.prepare();
                // A tag other than 1 or 2 makes no call, but the thread still enters loop().
                if (tag == 1) {
                    initshenhesigndata(objectAcsUrl, mark, sn, auditUserId, CheckUserName);
                } else if (tag == 2) {
                    initlastshenhesigndata(objectAcsUrl, sn, auditUserId, CheckUserName);
                }
                Looper.loop();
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
        private String checkDatestr;
        private List<RectificationListBean.RowsBean> mList;

        public ShenheRectifiacationVisionApt(Context mContext, List<RectificationListBean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }


        /**
         * Binds one review row: reviewer, date, status, signature pad and the pass and reject
         * buttons.
         */
        @Override
        public void convert(ViewHolder viewHolder, final RectificationListBean.RowsBean t, final int position) {
            final TextView tvshenheusername = (TextView) viewHolder.getView(R.id.tvshenheusername);
            final TextView shenhedate = (TextView) viewHolder.getView(R.id.shenhedate);
            final ImageView img_shenhesign1 = (ImageView) viewHolder.getView(R.id.img_shenhesign1);
            final LinePathView signatureview2 = (LinePathView) viewHolder.getView(R.id.signatureview2);
            /**审核签字的图片*/
            final ImageView img_shenhesign2 = (ImageView) viewHolder.getView(R.id.img_shenhesign2);
            final RelativeLayout ll_signview1 = (RelativeLayout) viewHolder.getView(R.id.ll_signview1);

            final TextView btntosuperior = (TextView) viewHolder.getView(R.id.btntosuperior);
            final TextView btnpass = (TextView) viewHolder.getView(R.id.btnpass);

            final TextView tvcheckuserstatus = (TextView) viewHolder.getView(R.id.tvcheckuserstatus);//审核状态

            // Rows with no reviewer id fall back to the logged-in user, so that user passes the
            // permission checks below for such rows.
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
            // checkDate is epoch milliseconds. 86400000 formats as 1970年01月02日 in both UTC and
            // UTC+8. A value of 0 or less keeps only the label.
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
            // 0 is pending, the only state that shows the signature area. 1 is passed and 2 is
            // rejected. Any other value changes neither the visibility nor the status text.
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
                @Override
                public void onClick(View view) {
                    // Re-signing hides the stored signature image and clears the pad. It is
                    // allowed only while pending and only for the row's reviewer.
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
                                // Reject sends the arguments 2, 1 with this row's sn.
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
                                // Passing without forwarding sends 1, 1.
                                savcar1(fileDir, signatureview2, 1, 1, mList.get(position).getSn(), checkUserId, CheckUserName);
                            }
                        });
                        builder.setNegativeButton("选择审核人", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Passing and choosing a higher reviewer sends 1, 2. Only the
                                // fourth argument differs from the previous button.
                                savcar1(fileDir, signatureview2, 1, 2, mList.get(position).getSn(), checkUserId, CheckUserName);

                            }
                        });
                        builder.create().show();

                    } else {
                        showToast("该登录用户没有权限审核");
                    }

                }
            });

            // An empty URL hides the image, so a recycled row does not show the previous row's
            // signature. The placeholder shows until Picasso finishes loading.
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
        private String rDatestr;
        private List<RectificationListBean.RowsBean> mList;

        public RectifiacationVisionApt(Context mContext, List<RectificationListBean.RowsBean> mList, int mLayoutId) {
            super(mContext, mList, mLayoutId);
            this.mList = mList;
        }


        /**
         * Binds one rectification row as read-only: executor, date, status, up to five photos,
         * description and signature.
         */
        @Override
        public void convert(ViewHolder viewHolder, final RectificationListBean.RowsBean t, final int position) {
            TextView tvzhenggaidate = (TextView) viewHolder.getView(R.id.tvzhenggaidate);
            TextView tvzhenggaiusername = (TextView) viewHolder.getView(R.id.tvzhenggaiusername);//整改签字/整改执行人


            TextView tvstatus = (TextView) viewHolder.getView(R.id.tvstatus);
            EditText etexplain = (EditText) viewHolder.getView(R.id.etexplain);
            TextView tvupdatejilu = (TextView) viewHolder.getView(R.id.tvupdatejilu);


            //整改图片
            final ImageView imgzhenggai1 = (ImageView) viewHolder.getView(R.id.imgzhenggai1);
            final ImageView imgzhenggai2 = (ImageView) viewHolder.getView(R.id.imgzhenggai2);
            final ImageView imgzhenggai3 = (ImageView) viewHolder.getView(R.id.imgzhenggai3);
            final ImageView imgzhenggai4 = (ImageView) viewHolder.getView(R.id.imgzhenggai4);
            final ImageView imgzhenggai5 = (ImageView) viewHolder.getView(R.id.imgzhenggai5);

            //隐患描述（整改前的）
            TextView tvyhdesc = (TextView) viewHolder.getView(R.id.tvyhdesc);
            //隐患位置（整改前的）
            TextView tvyhposition = (TextView) viewHolder.getView(R.id.tvyhposition);
            //隐患类型（整改前的）
            TextView tvyhtype = (TextView) viewHolder.getView(R.id.tvyhtype);
            //隐患等级（整改前的）
            TextView tvyhlevel = (TextView) viewHolder.getView(R.id.tvyhlevel);
            //隐患日期/整改日期（整改前的）
            TextView tvyhdate = (TextView) viewHolder.getView(R.id.tvyhdate);
            LinearLayout linhinder = (LinearLayout) viewHolder.getView(R.id.linhinder);

            ImageView img_clearsign = (ImageView) viewHolder.getView(R.id.img_clearsign);
            final LinePathView signatureview1 = (LinePathView) viewHolder.getView(R.id.signatureview1);
            /**签字图片*/
            ImageView img_sign = (ImageView) viewHolder.getView(R.id.img_sign);
            TextView tv_rectificationusername = (TextView) viewHolder.getView(R.id.tv_rectificationusername);

            // With no name, both labels keep their prefix with nothing after it.
            String rUserName = mList.get(position).getrUserName();
            if (TextUtils.isEmpty(rUserName)) {
                tv_rectificationusername.setText("整改人签字:");
                tvzhenggaiusername.setText("整改执行人:");
            } else {
                tv_rectificationusername.setText("整改人签字: " + rUserName);
                tvzhenggaiusername.setText("整改执行人: " + rUserName);
            }

            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // Same millisecond date as the review row, but a value of 0 or less clears the whole
            // text, label included.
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

            // This badge follows getLastCheckMark, not getCheckMark. 0 is pending, 1 passed, 2 not
            // passed, each with its own colour. Other values leave the text and colour as they
            // were.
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


            // Every row shows as rectified. The explanation cannot take focus, so it cannot be
            // edited here.
            tvstatus.setText("已整改");
            etexplain.setFocusable(false);//整改情况说明，不能输入
            tvstatus.setBackgroundColor(getResources().getColor(R.color.textgreencolor));

            // Each photo slot is hidden when its URL is empty, so recycled rows do not keep an
            // earlier image.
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

            // Only photo 4 also toggles linhinder. An empty fourth URL hides that whole layout,
            // whatever photo 5 holds.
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

            String description = mList.get(position).getrDesc();
            if (TextUtils.isEmpty(description)) {
                etexplain.setText("");
            } else {
                etexplain.setText(description);
            }

            //已进入审核流程的整改资料不能修改，只提示当前审核状态
            img_clearsign.setOnClickListener(new View.OnClickListener() {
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

            // The rectification signature image follows the same rule as the review one: shown
            // when a URL exists, hidden otherwise.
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
