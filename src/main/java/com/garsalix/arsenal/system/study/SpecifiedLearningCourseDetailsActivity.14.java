package com.garsalix.arsenal.system.study;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.CourseDetailSubjectBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.view.LiumRadioGroup;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专门学习课程详情
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private ProgressDialog mProgressDialog;


    /**
     * Failure callback for requests. The str parameter is parsed as a CheckBean, so for codes 3
     * and 4 it must be JSON that carries a msg field.
     */
    @Override
    public void onError(String str, Call call, Response response, int code) {

        // Codes 3 and 4 close the progress dialog and show the server's message from the CheckBean
        // JSON in a prompt. Other codes leave the progress dialog as it is.
        if (code == 3) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(str, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();

        } else if (code == 4) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(str, CheckBean.class);
            String msg = checkBean.getMsg();

            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        // The base handler runs for every code, after the dialog for codes 3 and 4 has been shown.
        super.onError(str, call, response, code);
    }


    @Override
    public int getLayoutId() {
        return R.layout.specified_course_details;
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    /**
     * Lists the questions for a course. Each row shows the question text, an optional picture and
     * up to six single-choice options. It records on the row's bean whether an option was chosen
     * and whether it was correct.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {


        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private RadioButton radioButtonE;
        private RadioButton radioButtonF;
        private LiumRadioGroup radioGroup;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layoutItemId) {
            super(context, mList, layoutItemId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * The position is used both for the question number and to read the row from mList. For
         * example, position 0 is shown as "1. " followed by the question text.
         */
        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView courseDetailProblem = (TextView) holder.getView(R.id.course_detail_problem);
            ImageView course_detail_problem_image = (ImageView) holder.getView(R.id.course_detail_problem_image);
            //问题
            courseDetailProblem.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

            //图片
            if (TextUtils.isEmpty(mList.get(position).getPicUrl())) {
                course_detail_problem_image.setVisibility(View.GONE);
            } else {
                course_detail_problem_image.setVisibility(View.VISIBLE);
                // Addresses containing "aliyuncs.com" are loaded as given. All others are passed
                // through AppInterfaceConfig.getRequestUrl before loading.
                if (mList.get(position).getPicUrl().contains("aliyuncs.com")) {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(mList.get(position).getPicUrl()));
                    load.placeholder(R.mipmap.mine_default_indicate_logo);
                    load.into(course_detail_problem_image);
                } else {
                    RequestCreator load = Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getPicUrl())));
                    load.placeholder(R.mipmap.mine_default_indicate_logo);
                    load.into(course_detail_problem_image);
                }
            }


            //答案选项
            radioGroup = (LiumRadioGroup) holder.getView(R.id.radio_group_learning_course);
            // These fields are set again for each row that is bound. After binding, they point to
            // the buttons of the last row bound, not to the row that owns a given listener.
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_a);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_b);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_c);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_d);
            radioButtonE = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_e);
            radioButtonF = (RadioButton) radioGroup.findViewById(R.id.course_radio_button_f);

            // An empty or null option hides its button, so a question may show anywhere from zero
            // to six choices. The same applies to options B through F below.
            if (TextUtils.isEmpty(mList.get(position).getOptionA())) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionB())) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionC())) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionD())) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionE())) {
                radioButtonE.setVisibility(View.GONE);
            } else {
                radioButtonE.setVisibility(View.VISIBLE);
                radioButtonE.setText("E." + mList.get(position).getOptionE());
            }
            if (TextUtils.isEmpty(mList.get(position).getOptionF())) {
                radioButtonF.setVisibility(View.GONE);
            } else {
                radioButtonF.setVisibility(View.VISIBLE);
                radioButtonF.setText("F." + mList.get(position).getOptionF());
            }


            //单选点击状态监听
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any check marks the item as answered, right or wrong. setLOOP alone records
                    // whether the chosen letter matched.
                    item.setSelect(true);
                    switch (checkedId) {
                        case R.id.course_radio_button_a:
                            String s1 = radioButtonA.getText().toString();
                            // The right option is compared as a single capital letter, so
                            // getRightOption must return exactly "A" through "F". Any other value
                            // makes every choice show as wrong.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                // A wrong choice leaves the selection as it is and shows a prompt
                                // naming the chosen letter.
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_b:
                            String s2 = radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("B不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.course_radio_button_c:
                            String s3 = radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("C不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_d:
                            String s4 = radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);

                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("D不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;

                        case R.id.course_radio_button_e:
                            String s5 = radioButtonE.getText().toString();
                            if ("E".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("E不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                        case R.id.course_radio_button_f:
                            String s6 = radioButtonF.getText().toString();
                            if ("F".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("F不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                    }


                }
            });

        }
    }


    /**
     * Drives the once-per-second playback progress refresh by re-posting a message to itself.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            //为了每隔一秒更新播放进度
            super.dispatchMessage(msg);
            // This runs before the next message is queued, so updateProgress sees the message that
            // has just been handled, not the one after it.
            updateProgress();
            // Each dispatched message schedules the next one a second later, so one message keeps
            // progress updating every 1000 ms until pending messages are removed from this
            // handler. Every extra message sent from outside starts a second, parallel chain.
            sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * Wraps a string in a message Bundle under the key "value" and sends it to the activity's
     * handler. Whatever reads that handler must use the same key.
     */
    public class runn implements Runnable {
        String s1;

        public runn(String s) {
            this.s1 = s;
        }

        @Override
        public void run() {
            Message msg = new Message();

            Bundle data = new Bundle();

            data.putString("value", s1);

            msg.setData(data);

            // The message is sent with default what 0 and no delay.
            handler.sendMessage(msg);

        }
    }
}
