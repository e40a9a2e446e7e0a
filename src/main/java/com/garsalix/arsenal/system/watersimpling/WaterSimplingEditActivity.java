/*
 * Shows a task form whose rows are fetched from the server by the "sn" extra. The user fills in
 * text, picks times, draws and uploads signatures, and views or clears photos, then submits every
 * row's value back. requestData stores the rows in taskFormList and gives the inner adapter the
 * same list. Widget edits, picker choices, signature uploads and automatic date or user-name fills
 * therefore all write into one set of row objects. The adapter picks a layout and ViewHolder for
 * each row by the row's itemType. Tapping tv_newjob checks the mandatory rows and then sends each
 * value, and onSuccess calls finish() only for request code 3.
 */
package com.garsalix.arsenal.system.watersimpling;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.LoginUserBean;
import com.garsalix.arsenal.system.bean.TaskFormItemBean;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;
import com.garsalix.arsenal.system.view.ChildListView;
import com.garsalix.arsenal.system.view.LinePathView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WaterSimplingEditActivity extends TwoBaseAty{

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_newjob)
    TextView tvNewjob;
    @BindView(R.id.lv_detail)
    ListView lvDetail;
    /**
     * Key of the form, read from the "sn" extra in initData; requestData appends it to the fetch
     * URL, so it has to be set before that request is built.
     */
    private String sn;
    /**
     * Rows of the form in display order. The list starts empty and is replaced by the fetched
     * rows, and the adapter keeps the same list object, so a write through either reference
     * changes the same rows.
     */
    private List<TaskFormItemBean.RowsBean> taskFormList = new ArrayList<>();
    /**
     * Although initData gives this path a .jpg name, save() treats it as a directory: it creates
     * it with mkdirs if it is missing and writes each signature PNG inside it.
     */
    File fileDir;
    /**
     * Value of the "type" extra; 2 hides tv_newjob and disables the text fields in getView, and
     * any other value leaves both active.
     */
    private int canEditType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_editforimpling;
    }


    //获得文件存储路径
    private String getFilePath(File file) {
        // The name is the local time to the second, 14 digits plus ".png", so a save at 14:05:09
        // gives a name ending in 140509.png, and two saves within one second get the same path.
        // The directory is not created here; save() does that first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = formatter.format(new Date());
        String picName = date + ".png";
        Log.e("filename", "---"+picName );
        File file1 =  new File(file, picName);
        String filePath = file1.getAbsolutePath();
        return filePath;
    }



    //处理请求返回的网页
    private String getNewContent(String htmltext){
        // Jsoup parses the text into a full document, so the returned string has html, head and
        // body wrappers even where the input lacked some.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // Every image is stretched to the WebView's width with proportional height; for
            // example <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">.
            // Other tags are left unchanged.
            element.attr("width","100%").attr("height","auto");
        }

        return doc.toString();
    }

    private void initsavaWork(List<TaskFormItemBean.RowsBean> mTypeList, int position,String  mItemValue) {
        // Sends one row's value to the server, keyed by that row's sn. The last argument is 2, not
        // the 3 that onSuccess checks before it calls finish().
        new Login().taskModItemValueBySn(""+mTypeList.get(position).getSn(),mItemValue,WaterSimplingEditActivity.this,2);
    }


    //1 图形保存
    private void save(LinePathView signatureView, File file, List<TaskFormItemBean.RowsBean> mTypeList, int position) {
        // This must run before getFilePath, because the returned path is only usable once the
        // directory exists.
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = getFilePath(file);
        File file1 =  new File(filePath);
        // getTouched stops a blank canvas from being uploaded; with no strokes the user only sees
        // a dialog, and nothing is written or sent.
        if (signatureView.getTouched()) {
            try {
                // An IOException here is only printed, and the upload call below still runs with
                // the same file.
                signatureView.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // 15 is the file type passed on to HelpUtil.uploadFile; on success uploadFile stores
            // the returned URL in this row and sends it through initsavaWork.
            uploadFile(WaterSimplingEditActivity.this, file1, 15,mTypeList,position);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }



    /**
     * 时间拾取器
     */
    private void showDateYearpopwindow(final TextView tv_time, final int position) {
        // The listener writes the chosen time to the row's TextView and also to taskFormList, so a
        // later submit sends it without waiting for a rebind.
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tv_time.setText(time);
                taskFormList.get(position).setItemValue(time);
            }
        });
        //年月日时分秒 的显示与否，不设置则默认全部显示
        pvTime.setType(new boolean[]{true, true, true, true, true,false});
        // The flags above show year, month, day, hour and minute and hide seconds, which matches
        // the yyyy-MM-dd HH:mm string from getTime; isCyclic lets each wheel wrap around.
        pvTime.setCancelText("取消");
        pvTime.setSubmitText("确定");
        pvTime.setTitleSize(20);
        pvTime.setTitleText("请选择日期");
        pvTime.setOutSideCancelable(true);
        pvTime.isCyclic(true);
        pvTime.setTextColorCenter(Color.parseColor("#767676"));
        pvTime.setTitleColor(Color.parseColor("#767676"));
        pvTime.setSubmitColor(Color.parseColor("#1F80C4"));
        pvTime.setCancelColor(Color.parseColor("#1F80C4"));
        pvTime.isCenterLabel(false);
        TimePickerView pvTime1 = pvTime.build();
        Calendar calendar = Calendar.getInstance();
        // The picker always opens at the current time, not at the value the row already holds.
        pvTime1.setDate(calendar);
        pvTime1.show();
    }



    /**
     * 格式化时间
     */
    public String getTime(Date date) {
        // The result has minute precision with a 24-hour, zero-padded time; for example 9:05 in
        // the evening gives a time part of 21:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }



    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        Bundle bundle = getIntent().getExtras();
        // The extras are "sn", which keys the form, "type", which becomes canEditType, and
        // "title", which fills the header.
        sn = bundle.getString("sn");
        canEditType = bundle.getInt("type");
        String name = bundle.getString("title");
        tvName.setText(name);
        // Only type 2 hides the submit control here; getView disables text fields for the same
        // value on its own.
        if (canEditType==2) {
            tvNewjob.setVisibility(View.GONE);
        }
    }






    @OnClick({R.id.img_back, R.id.tv_newjob})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_newjob:
                // The first pass checks each mandatory row (mfMark 1) of item types 2, 3 and 7. It
                // stops at the first empty value, so nothing is sent unless all of them pass. The
                // toast names the field by the value of the row just above it, which serves as
                // that field's label.
                for (int j = 0; j < taskFormList.size(); j++) {
                    if (taskFormList.get(j).getMfMark() == 1) {
                        if (taskFormList.get(j).getItemType() == 2) {
                            if (TextUtils.isEmpty(taskFormList.get(j).getItemValue())) {
                                // Long labels are cut to 20 characters; a 25-character label shows
                                // its first 20 characters followed by "..." and the prompt, and a
                                // label of 20 or fewer shows in full.
                                if (taskFormList.get(j-1).getItemValue().length()>20) {
                                    String substring = taskFormList.get(j - 1).getItemValue().substring(0, 20);
                                    showToast(substring+"...,是必填项请填写");
                                }else{
                                    showToast(taskFormList.get(j-1).getItemValue()+",是必填项请填写");
                                }
                                return;
                            }
                        } else if (taskFormList.get(j).getItemType() == 3) {
                            if (TextUtils.isEmpty(taskFormList.get(j).getItemValue())) {
                                showToast(taskFormList.get(j-1).getItemValue()+",是必填项请签名");
                                return;
                            }
                        } else if (taskFormList.get(j).getItemType() == 7) {
                            if (TextUtils.isEmpty(taskFormList.get(j).getItemValue())) {
                                showToast(taskFormList.get(j-1).getItemValue()+",是必填项请选择");
                                return;
                            }
                        }
                    }
                }

                // The second pass sends each row's value, label rows included, as one request per
                // row in list order. Every call passes 2 except the last, which passes 3, the
                // value onSuccess checks before finish(); an empty list sends nothing.
                for (int i = 0; i < taskFormList.size(); i++) {
                    if (i<taskFormList.size()-1) {
                        Log.e("测试", "onClick: " + taskFormList.get(i).getItemType() + "进行保存");
                        new Login().taskModItemValueBySn("" + taskFormList.get(i).getSn(), taskFormList.get(i).getItemValue(), WaterSimplingEditActivity.this,2);
                    }else{
                        new Login().taskModItemValueBySn("" + taskFormList.get(i).getSn(), taskFormList.get(i).getItemValue(), WaterSimplingEditActivity.this,3);
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        // Request code 3 closes the screen after the base class has handled the reply; any other
        // code leaves it open.
        if (requestCode==3) {
            finish();
        }


    }


    @Override
    public void requestData() {
        // taskFormList is assigned only here, from a successful reply. Errors and cancellation
        // leave it and the list view unchanged; before a successful reply it is empty, so a submit
        // sends nothing.
        RequestParams params=new RequestParams(AppInterfaceConfig.BASE_URL+"sys/taskProcessFormItem/findByTpfSn/"+sn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // fastjson maps the reply onto TaskFormItemBean, and that bean's rows list becomes
                // taskFormList.
                TaskFormItemBean bean = JSON.parseObject(result, TaskFormItemBean.class);
                taskFormList = bean.getRows();
                // The adapter receives this same list object, so getView's writes through lists
                // and through taskFormList land in the same rows, which tv_newjob later checks and
                // sends.
                WaterSimplingEditAdapter adapter=new WaterSimplingEditAdapter(WaterSimplingEditActivity.this,taskFormList);
                lvDetail.setAdapter(adapter);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Renders one row per form item and picks the layout and binding by the row's itemType;
     * several bindings also write default or normalized values back into the rows.
     */
    public class WaterSimplingEditAdapter extends BaseAdapter{
        private LayoutInflater inflater;
        private List<TaskFormItemBean.RowsBean>lists;
        public WaterSimplingEditAdapter(Context context, List<TaskFormItemBean.RowsBean> listsss){
            inflater=LayoutInflater.from(context);
            this.lists=listsss;
        }
        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int i) {
            return lists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            // itemType (1 to 10) is the view type, and ListView needs every type below this count.
            return 11;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns itemType unchanged, for example 7 for a time row. ListView recycles a view
            // only into a row of the same type, so the holder casts below always meet the matching
            // class.
            int itemType = lists.get(position).getItemType();
            return itemType;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            Log.e("测试", "getView: "+lists.get(position).getItemValue());
            ViewHolder1 holder1;
            ViewHolder2 holder2;
            ViewHolder3 holder3;
            ViewHolder4 holder4;
            ViewHolder5 holder5;
            ViewHolder6 holder6;
            ViewHolder7 holder7;
            ViewHolder8 holder8;
            ViewHolder9 holder9;
            ViewHolder10 holder10;
            // Every holder starts null, and only the holder for this row's type is set, either by
            // inflation or from the recycled view's tag.
            holder1=null;
            holder2=null;
            holder3=null;
            holder4=null;
            holder5=null;
            holder6=null;
            holder7=null;
            holder8=null;
            holder9=null;
            holder10=null;

            View view=convertView;
            int viewType = getItemViewType(position);

            // With no recycled view, the layout for this type is inflated and its new holder is
            // stored as the tag; a recycled view already carries its holder.
            if (convertView==null){
                switch (viewType){
                    case 1:
                        holder1=new ViewHolder1();
                        view = inflater.inflate(R.layout.item_work_richtext, null);
                        holder1.wb_work = view.findViewById(R.id.wb_work);
                        ChildListView lv_scroll = view.findViewById(R.id.lv_scroll);
                        RelativeLayout rl_hide = view.findViewById(R.id.rl_hide);
                        ImageView img_show = view.findViewById(R.id.img_show);
                        // The WebView has file access, saved passwords and saved form data turned
                        // off, three named JavaScript interfaces removed, and JavaScript turned
                        // on.
                        holder1.wb_work.getSettings().setAllowFileAccess(false);
                        holder1.wb_work.getSettings().setSavePassword(false);
                        holder1.wb_work.getSettings().setSaveFormData(false);
                        holder1.wb_work.removeJavascriptInterface("searchBoxJavaBridge_");
                        holder1.wb_work.removeJavascriptInterface("accessibility");
                        holder1.wb_work.removeJavascriptInterface("accessibilityTraversal");
                        holder1.wb_work.getSettings().setAllowFileAccessFromFileURLs(false);
                        holder1.wb_work.getSettings().setJavaScriptEnabled(true);
                        holder1.wb_work.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
                        holder1.wb_work.setVerticalScrollBarEnabled(false);//垂直不显示
                        // Returning true from shouldOverrideUrlLoading stops taps on links from
                        // navigating the row's WebView.
                        holder1.wb_work.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return true;
                            }
                        });
                        view.setTag(holder1);
                        break;
                    case 2:
                        holder2=new ViewHolder2();
                        view = inflater.inflate(R.layout.item_single_edittext, null);
                        ImageView img_show2 = view.findViewById(2131297359);
                        holder2.ed_work = view.findViewById(R.id.ed_work);
                        view.setTag(holder2);
                        break;
                    case 3:
                        holder3=new ViewHolder3();
                        view = inflater.inflate(R.layout.item_onlychoose_text, null);
                        holder3.tv_danxuanwork = view.findViewById(R.id.tv_danxuanwork);
                        holder3.tv_danxuanwork1 = view.findViewById(R.id.tv_danxuanwork1);
                        view.setTag(holder3);
                        break;
                    case 4:
                        holder4=new ViewHolder4();
                        view = inflater.inflate(R.layout.item_double_choose_text, null);
                        holder4.tv_doublework = view.findViewById(R.id.tv_doublework);
                        holder4.tv_doublework1 = view.findViewById(R.id.tv_doublework1);
                        view.setTag(holder4);
                        break;
                    case 5:
                        holder5=new ViewHolder5();
                        view = inflater.inflate(R.layout.item_work_now, null);
                        holder5.img_url = view.findViewById(R.id.img_url);
                        holder5.tv_delet = view.findViewById(R.id.tv_delet);
                        view.setTag(holder5);
                        break;
                    case 6:
                        holder6=new ViewHolder6();
                        view = inflater.inflate(R.layout.item_window_qianming, null);
                        holder6.img_sign = view.findViewById(R.id.img_sign);
                        holder6.img_sign3 = view.findViewById(R.id.img_sign3);
                        holder6.signatureview = view.findViewById(R.id.signatureView);
                        holder6.img_sign2 = view.findViewById(R.id.img_sign2);
                        holder6.tv_sign = view.findViewById(R.id.tv_sign);
                        view.setTag(holder6);
                        break;
                    case 7:
                        holder7=new ViewHolder7();
                        view = inflater.inflate(R.layout.item_onlychoose_text0, null);
                        holder7.tv_time = view.findViewById(R.id.tv_time);
                        holder7.img_time1 = view.findViewById(R.id.img_time1);
                        view.setTag(holder7);
                        break;
                    case 8:
                        holder8=new ViewHolder8();
                        view = inflater.inflate(R.layout.item_show_text, null);
                        holder8.tv_nowtimeD = view.findViewById(R.id.tv_nowtimeD);
                        view.setTag(holder8);
                        break;
                    // Types 8, 9 and 10 all inflate item_show_text and use its tv_nowtimeD view;
                    // only the holder class differs.
                    case 9:
                        holder9=new ViewHolder9();
                        view = inflater.inflate(R.layout.item_show_text, null);
                        holder9.tv_nowtimeM = view.findViewById(R.id.tv_nowtimeD);
                        view.setTag(holder9);
                        break;
                    case 10:
                        holder10=new ViewHolder10();
                        view = inflater.inflate(R.layout.item_show_text, null);
                        holder10.tv_userName = view.findViewById(R.id.tv_nowtimeD);
                        view.setTag(holder10);
                        break;

                }
            }else{
                switch (viewType){
                    case 1:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case 2:
                        holder2 = (ViewHolder2) view.getTag();

                        break;
                    case 3:
                        holder3 = (ViewHolder3) view.getTag();

                        break;
                    case 4:
                        holder4 = (ViewHolder4) view.getTag();

                        break;
                    case 5:
                        holder5 = (ViewHolder5) view.getTag();

                        break;
                    case 6:
                        holder6 = (ViewHolder6) view.getTag();

                        break;
                    case 7:
                        holder7 = (ViewHolder7) view.getTag();

                        break;
                    case 8:
                        holder8 = (ViewHolder8) view.getTag();

                        break;
                    case 9:
                        holder9 = (ViewHolder9) view.getTag();

                        break;
                    case 10:
                        holder10 = (ViewHolder10) view.getTag();

                        break;
                }
            }
            switch (viewType){
                case 1:

                    String mItemValue = lists.get(position).getItemValue();
                    // The stored HTML is wrapped in a page and passed through getNewContent, then
                    // loaded with a null base URL; nothing is loaded when the value is empty.
                    String htmlStr="<html><body>"+mItemValue+"</body></html>";
                    if (!TextUtils.isEmpty(mItemValue)) {
                        holder1.wb_work.loadDataWithBaseURL(null, getNewContent(htmlStr), "text/html", "utf-8", null);
                    }

                    break;
                case 2:
                    //2 不可编辑
                    if (canEditType==2) {
                        holder2.ed_work.setEnabled(false);
                    }else{
                        holder2.ed_work.setEnabled(true);
                    }


                    // A rowHeight of 0 or 1 is passed to Utils.setEdittexthigh as 1 with true; any
                    // other height, for example 4, is passed unchanged with false.
                    int shenghuo = lists.get(position).getRowHeight();
                    if (shenghuo==0||shenghuo==1){
                        Utils.setEdittexthigh(1,holder2.ed_work,true);
                    }else{
                        Utils.setEdittexthigh(shenghuo,holder2.ed_work,false);

                    }


                    holder2.ed_work.setTag(position);
                    // A null or empty value shows as empty text.
                    if (!TextUtils.isEmpty(taskFormList.get(position).getItemValue())){
                        holder2.ed_work.setText(taskFormList.get(position).getItemValue());
                    }else{
                        holder2.ed_work.setText("");
                    }


                    final ViewHolder2 finalHolder5 = holder2;
                    holder2.ed_work.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        // Each edit goes straight into taskFormList at the position in the
                        // field's tag, which every bind rewrites, so a recycled field writes to
                        // the row it shows now. tv_newjob later checks and sends that list. No
                        // request is made per keystroke.
                        @Override
                        public void afterTextChanged(Editable editable) {
                            String string = editable.toString();
                            taskFormList.get((Integer) finalHolder5.ed_work.getTag()).setItemValue(string);
                        }
                    });


                    break;
                case 3:
                    // The value is shown as is, and a null value is normalized to "" in the row,
                    // so later empty checks and sends see an empty string.
                    String mItemValue3 = lists.get(position).getItemValue();
                    String mMessage3 = lists.get(position-1).getItemValue();
                    if (!TextUtils.isEmpty(mItemValue3)) {
                        holder3.tv_danxuanwork.setText(mItemValue3);
                        lists.get(position).setItemValue(mItemValue3);
                    }else{
                        holder3.tv_danxuanwork.setText("");
                        lists.get(position).setItemValue("");
                    }

                    holder3.tv_danxuanwork1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                            int userType = riskcontrowrong.getInt("userType", 0);
                            int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                            int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                        }
                    });
                    break;
                case 4:
                    // Same binding and null-to-empty rule as type 3, applied to the double-choice
                    // layout.
                    String mItemValue4 = lists.get(position).getItemValue();
                    String mMessage4 = lists.get(position-1).getItemValue();
                    if (!TextUtils.isEmpty(mItemValue4)) {
                        holder4.tv_doublework.setText(mItemValue4);
                        lists.get(position).setItemValue(mItemValue4);
                    }else{
                        holder4.tv_doublework.setText("");
                        lists.get(position).setItemValue("");
                    }


                    holder4.tv_doublework1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                            int userType = riskcontrowrong.getInt("userType", 0);
                            int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                            int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                        }
                    });

                    break;
                case 5:
                    String mItemValue5 = lists.get(position).getItemValue();
                    // A non-empty value is loaded as an image URI by Picasso with default_error as
                    // the placeholder; an empty value shows add_zxing_pic and stores "".
                    if (!TextUtils.isEmpty(mItemValue5)) {

                        RequestCreator load = Picasso.with(WaterSimplingEditActivity.this).load(Uri.parse(mItemValue5));
                        load.placeholder(R.mipmap.default_error);
                        load.into(holder5.img_url);

                        lists.get(position).setItemValue(mItemValue5);
                    }else if(TextUtils.isEmpty(mItemValue5)){
                        holder5.img_url.setImageResource(R.mipmap.add_zxing_pic);
                        lists.get(position).setItemValue("");
                    }
                    final ViewHolder5 finalHolder = holder5;
                    final ViewHolder5 finalHolder1 = holder5;
                    final ViewHolder5 finalHolder2 = holder5;
                    holder5.img_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The check compares drawables by constant state, so it passes only
                            // while the row still shows the add_zxing_pic image, that is, while no
                            // photo is set.
                            if (finalHolder.img_url.getDrawable().getCurrent().getConstantState().equals
                                    (ContextCompat.getDrawable(WaterSimplingEditActivity.this, R.mipmap.add_zxing_pic).getConstantState())) {
                                SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                                int userType = riskcontrowrong.getInt("userType", 0);
                                int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                                int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                            }
                        }
                    });

                    finalHolder1.tv_delet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                            int userType = riskcontrowrong.getInt("userType", 0);
                            int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                            int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                                // Deletion waits for confirmation. On confirm, the row is cleared
                                // in memory, the empty value is sent at once through initsavaWork,
                                // and the placeholder image comes back; on cancel nothing changes.
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(WaterSimplingEditActivity.this);
                                builder.setMessage("确认要删除照片?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        lists.get(position).setItemValue("");
                                        initsavaWork(lists,position,"");

                                        finalHolder2.img_url.setImageResource(R.mipmap.add_zxing_pic);

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                        }

                    });
                    break;
                case 6:
                    final ViewHolder6 finalHolder3 = holder6;
                    final ViewHolder6 finalHolder4 = holder6;
                    holder6.img_sign3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    // A stored signature is shown in img_sign2, with img_sign3 hidden, only if its
                    // value contains the substring checked here. Other non-empty values leave both
                    // views as they are.
                    String mItemValue6 = lists.get(position).getItemValue();
                    if (!TextUtils.isEmpty(mItemValue6)) {
                        if (mItemValue6.contains("aliyuncs")) {
                            holder6.img_sign2.setVisibility(View.VISIBLE);
                            holder6.img_sign3.setVisibility(View.GONE);
                            RequestCreator load = Picasso.with(WaterSimplingEditActivity.this).load(Uri.parse(mItemValue6));
                            load.placeholder(R.mipmap.default_error);
                            load.into(holder6.img_sign2);

                            lists.get(position).setItemValue(mItemValue6);
                        }
                    }

                    holder6.img_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                            int userType = riskcontrowrong.getInt("userType", 0);
                            int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                            int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                                // Hiding img_sign2 and clearing the canvas let the user draw
                                // again; the row keeps the old URL until a new upload succeeds.
                                finalHolder4.img_sign2.setVisibility(View.GONE);
                                finalHolder4.signatureview.clear();
                        }
                    });
                    holder6.tv_sign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            SharedPreferences riskcontrowrong = getSharedPreferences("ListOfRiskControlwrongActivity", MODE_PRIVATE);
                            int userType = riskcontrowrong.getInt("userType", 0);
                            int finishStatus = riskcontrowrong.getInt("finishStatus", 0);
                            int parentfinishStatus = riskcontrowrong.getInt("parentfinishStatus", 0);
                                    // Saves whatever is on this row's canvas; save() handles the
                                    // untouched case and starts the upload.
                                    save(finalHolder3.signatureview, fileDir, lists, position);
                        }
                    });
                    break;
                case 7:
                    // Same display rule as the choice rows, but an empty value is not written
                    // back, so a null value stays null.
                    String mItemValue7 = lists.get(position).getItemValue();
                    if (TextUtils.isEmpty(mItemValue7)) {
                        holder7.tv_time.setText("");
                    }else{
                        holder7.tv_time.setText(mItemValue7);
                        lists.get(position).setItemValue(mItemValue7);
                    }

                    final ViewHolder7 finalHolder6 = holder7;
                    holder7.img_time1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The picker receives this bind's position and TextView, so the chosen
                            // time goes to the row shown now.
                            showDateYearpopwindow(finalHolder6.tv_time,position);

                        }
                    });
                    break;
                case 8:
                    // Each bind overwrites the row with today's date in yyyy-MM-dd form, so a
                    // submit sends the date from the row's most recent display.
                    SimpleDateFormat tian = new SimpleDateFormat("yyyy-MM-dd");
                    String currentTime = tian.format(new Date());
                    taskFormList.get(position).setItemValue(currentTime);
                    holder8.tv_nowtimeD.setText(currentTime);
                    break;
                case 9:
                    // Same as type 8, with the date and time to the minute in yyyy-MM-dd HH:mm
                    // form.
                    SimpleDateFormat fen = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String nowTime = fen.format(new Date());
                    taskFormList.get(position).setItemValue(nowTime);
                    holder9.tv_nowtimeM.setText(nowTime);
                    break;
                case 10:
                    // Each bind fills the row with the logged-in user's name from UserManger.
                    LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
                    taskFormList.get(position).setItemValue(userInfo.getUserName());
                    holder10.tv_userName.setText(userInfo.getUserName());
                    break;
            }

            return view;
        }
    }
    /**
     * Each ViewHolderN caches the views for item type N and is stored as the row view's tag when
     * that view is inflated.
     */
    public class ViewHolder1 {
        WebView wb_work;
    }

    public class ViewHolder2 {
        EditText ed_work;
    }

    public class ViewHolder3 {

        TextView tv_danxuanwork;
        TextView tv_danxuanwork1;
    }

    public class ViewHolder4 {
        TextView tv_doublework;
        TextView tv_doublework1;
    }

    public class ViewHolder5 {
        ImageView img_url;
        TextView tv_delet;

    }

    public class ViewHolder6 {
        ImageView img_sign;
        ImageView img_sign3;

        ImageView img_sign2;
        TextView tv_sign;
        /**
         * This is the drawing surface that save() writes to a PNG file; img_sign clears it.
         */
        LinePathView signatureview;
    }

    public class ViewHolder7 {
        TextView tv_time;
        ImageView img_time1;
    }

    public class ViewHolder8 {
        TextView tv_nowtimeD;
    }

    public class ViewHolder9 {
        TextView tv_nowtimeM;
    }

    public class ViewHolder10 {
        TextView tv_userName;
    }

    /**
     * Uploads the file through HelpUtil with the given fileType. On success the returned access
     * URL is stored in the row inside the callback, and then initsavaWork sends it and a toast
     * appears on the main thread. On failure only a toast is shown, and the row keeps its previous
     * value.
     */
    public void uploadFile(Context context, File file, int fileType,List<TaskFormItemBean.RowsBean> mTypeList, final int position) {
        HelpUtil.uploadFile(context, file, fileType, new OSSUpFileListener() {
            @Override
            public void onFail(String value) {
                // The toast is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("签名保存失败");
                    }
                });
            }

            @Override
            public void onSuccess(WriterBean.DataBean data) {
                String  urlConnection = data.getObjectAcsUrl();
                mTypeList.get(position).setItemValue(urlConnection);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initsavaWork(mTypeList,position,urlConnection);
                        showToast("签名保存成功");
                    }
                });
            }
        });
    }

}
