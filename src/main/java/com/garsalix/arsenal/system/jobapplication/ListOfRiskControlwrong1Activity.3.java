package com.garsalix.arsenal.system.jobapplication;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.DataDictbean;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.jobapplication.photoview.PhotoView;
import com.garsalix.arsenal.system.view.ChildListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ListOfRiskControlwrong1Activity extends TwoBaseAty {


    /**
     * 显示查看大图
     * @param path
     */
    private void showimgviewPopwindow(String path) {


        View contentView = LayoutInflater.from(this).inflate(2131493187,null);

        mPhotoPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        PhotoView iv_image = (PhotoView) contentView.findViewById(2131297051);

        // Addresses on aliyuncs.com are loaded as given; any other path is first turned into a
        // full address by AppInterfaceConfig.getRequestUrl.
        if (path.contains("aliyuncs.com")){
            RequestCreator load = Picasso.with(this).load(Uri.parse(path));
            load.placeholder(2131624029);
            load.into(iv_image);
        }else{
            RequestCreator load = Picasso.with(this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(path)));
            load.placeholder(2131624029);
            load.into(iv_image);
        }

        // img_back only supplies the window to attach to; the popup fills the screen and is
        // centred.
        mPhotoPopWindow.showAtLocation(img_back, Gravity.CENTER, 0, 0);

        iv_image.enable();
        // Tapping the image closes the viewer.
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
            }
        });

    }


    /**
     * 显示文字选择器
     * @param checkName
     */
    private void showmostleelectionPopwindow(String checkName, final TextView tv_doublework, final int itemDatadict, final List<WorkCardDetailBean.RowsBean> rowsbean, final int position) {


        View doubleView = LayoutInflater.from(this).inflate(2131493195,null);

        mDidPopWindow = new PopupWindow(doubleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        final RelativeLayout re_parent = (RelativeLayout) doubleView.findViewById(2131297150);
        final ChildListView lv_did = (ChildListView) doubleView.findViewById(2131296973);
        TextView popu_title = (TextView) doubleView.findViewById(2131297381);
        String check_remarkTv = Utils.removeHtmlTag(checkName);
        popu_title.setText(check_remarkTv);

        TextView tv_makesure  = (TextView) doubleView.findViewById(2131297278);
        TextView tv_didclose  = (TextView) doubleView.findViewById(2131297087);

        tv_didclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDidPopWindow.dismiss();
            }
        });
        tv_makesure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ArrayList<String> strings = new ArrayList<>();
                strings.clear();
                for (int i = 0; i < didlist.size(); i++) {
                    if (didlist.get(i).isSelect()){

                        strings.add(didlist.get(i).getdName());
                    }
                }
                StringBuilder stringBuilder = new StringBuilder();
                  String warningName = "";
                // Selected names are joined with no separator, so "A" and "B" give "AB". If
                // nothing is selected, warningName stays "".
                for (int i=0;i<strings.size();i++){
                    stringBuilder.append(strings.get(i));

                    warningName = stringBuilder.toString();


                }
                // The row is updated before initsavaWork runs, and the label only after it, so the
                // list data and the save call hold the same value.
                rowsbean.get(position).setItemValue(warningName);

                initsavaWork(rowsbean,position,warningName);
                tv_doublework.setText(warningName);
                mDidPopWindow.dismiss();
            }
        });

        // The popup opens before the dictionary request returns. The list fills in only on
        // success; on error it stays empty and a toast is shown.
        mDidPopWindow.showAtLocation(tv_doublework,Gravity.CENTER, 0, 0);



        // itemDatadict is appended as the last path segment to pick which dictionary is loaded.
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/dataDict/findByDtId/"+itemDatadict);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String s) {


                DataDictbean dataDictbean = JSON.parseObject(s, DataDictbean.class);
                List<DataDictbean.RowsBean> rowsbean1 = dataDictbean.getRows();

                // The list is cleared before the empty check, so an empty response leaves no old
                // entries and the adapter is removed.
                didlist.clear();


                if (rowsbean1.size() == 0){
                    lv_did.setAdapter(null);
                    return;
                }
                didlist.addAll(rowsbean1);
                // With more than 12 entries the parent is fixed at 1000 pixels high, so the list
                // scrolls inside the popup instead of growing past the screen.
                if (didlist.size() > 12){
                    ViewGroup.LayoutParams layoutParams = re_parent.getLayoutParams();
                    layoutParams.height=1000;
                    re_parent.setLayoutParams(layoutParams);
                }

                subPopWindowDidApt =
                        new SubPopWindowDidApt(ListOfRiskControlwrong1Activity.this,didlist,2131493239);

                lv_did.setAdapter(subPopWindowDidApt);


            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    private void showshenhePopupWindow(final int checme) {




        View subView = LayoutInflater.from(this).inflate(2131493193,null);

        mshenhePopWindow = new PopupWindow(subView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        TextView textsthenhe = (TextView) subView.findViewById(2131297381);
        final EditText ed_add = (EditText) subView.findViewById(2131296524);
        TextView apnome = (TextView) subView.findViewById(2131297353);

        // 1 asks for approval and hides the description field; 2 asks for rejection and shows it.
        // Any other value keeps the layout defaults.
        if (checme == 1){
            textsthenhe.setText("是否审核通过？");
            apnome.setVisibility(View.GONE);
            ed_add.setVisibility(View.GONE);
        }else if (checme == 2){
            apnome.setVisibility(View.VISIBLE);
            ed_add.setVisibility(View.VISIBLE);
            apnome.setText("审核描述:");
            textsthenhe.setText("是否审核不通过？");
        }

        EditText apweight = (EditText) subView.findViewById(2131296525);
        TextView timeshenhe = (TextView) subView.findViewById(2131297354);
        apweight.setVisibility(View.GONE);
        timeshenhe.setVisibility(View.GONE);

        TextView apsubmit = (TextView) subView.findViewById(2131297352);
        apsubmit.setText("确认");


        TextView apcance = (TextView) subView.findViewById(2131297560);
        mshenhePopWindow.showAtLocation(tv_shenhe, Gravity.CENTER, 0, 0);

        apcance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mshenhePopWindow.dismiss();
            }
        });
        apsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String descr = ed_add.getText().toString().trim();


                // The trimmed description and checme are passed on whether or not the field was
                // visible.
                initshenheapplyformWorkreg(descr,checme);


            }
        });



    }



    /**
     * Only rows with mfMark 1 and item type 2, 6 or 7 are checked, in list order, and the first
     * empty one stops the check with a toast. An empty list, or one with no such rows, returns
     * true.
     */
    public boolean checkFormIsFinish(ArrayList<WorkCardDetailBean.RowsBean> rowsBeans){
        boolean flag = true;
        for (int i = 0; i < rowsBeans.size(); i++) {
            int itemType = rowsBeans.get(i).getItemType();
            int mfMark = rowsBeans.get(i).getMfMark();
            if (itemType == 2 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    // The label comes from the row just before the empty mandatory field, with its
                    // strong tags stripped, so a text field is expected to follow its caption row.
                    showToast(rowsBeans.get(i-1).getItemValue().replaceAll("<strong>","").replaceAll("</strong>","")+",是必填项请填写");
                    return false;
                }
            }else if (itemType == 6 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    showToast("请签名");
                    return false;
                }

            }else if (itemType == 7 && mfMark == 1){
                if (TextUtils.isEmpty(rowsBeans.get(i).getItemValue())) {
                    showToast("有必填项未选择");
                    return false;
                }

            }
        }
        return flag;
    }

    private void workScheduleAddPreCheckUser(String checkUserId, String checkType){

        // workSn and wrfSn are turned into strings by joining them to "".
        new Login().workScheduleAddPreCheckUser(""+workSn,""+wrfSn,wfiSn,checkUserId,checkType,this,16);



    }

    /**
     * 自检自检的功能
     */
    private void workScheduleAddNewCheckUser(String checkUserId, String checkType, String checkResult, String checkTime,
                                             String checkRemark, String checkPhone, String checkStep, String flowStatus){


        new Login().workScheduleAddNewCheckUser(""+workSn,checkType,checkUserId,checkResult,checkTime,checkRemark,checkPhone,""+wrfSn,wfiSn,checkStep,flowStatus,this,17);

    }


    private void workScheduleModSchedMark(){


        new Login().workScheduleModSchedMark(""+workSn,""+wrfSn,wfiSn,userId,"4",this,18);

    }

    private void workScheduleFindByWorkSn(){


        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL+"sys/workSchedule/findByWorkSn/"+workSn);

        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onSuccess(String s) {

                WorkListBean workListBean = JSON.parseObject(s, WorkListBean.class);
                List<WorkListBean.RowsBean> rows = workListBean.getRows();
                // With no rows, schedMark keeps its previous value.
                if (rows.size()==0){
                    return;
                }
                // The last row in the response decides schedMark.
                schedMark = rows.get(rows.size() - 1).getSchedMark();


            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }



    public String getTime(Date date) {
        // Formats the date only, with no time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public void getSubDepart(int cmd){
        // auditDeptSn is passed as a string, and the same cmd comes back with the result.
        new Login().sysFindByParDeptSn(auditDeptSn+"",1,this,cmd);

    }


    //查询本级机构
    public void getOrgDepart(String orgId){
        new Login().getdepartmentlist(orgId, 1, this,9);

    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        // Each start gets a new file name from the current millisecond time, inside the image
        // folder of the external cache.
        fileDir = new File(FileUtil.checkDirPath(getExternalCacheDir() + "/image/"), System.currentTimeMillis()+".jpg");


        // Any key that is missing falls back to an empty string.
        SharedPreferences sp = getSharedPreferences("StaticData", MODE_PRIVATE);
        orgId = sp.getString("orgId","");
        orgName = sp.getString("orgName","");
        bOrgId = sp.getString("bOrgId","");
        bOrgName = sp.getString("bOrgName","");

        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The bottom-edge result is kept in flag for each scroll that comes to rest.
                    flag = isListViewReachBottomEdge(view);
                    if (flag){


                        // User type 32 and finish statuses 1 to 5 all return here, with nothing
                        // done.
                        if (userType == 32)return;
                        if (finishStatus == 1 || finishStatus == 2)return;

                        if (finishStatus == 5){
                            return;
                        }
                        if (finishStatus == 3 || finishStatus == 4){
                            return;
                        }


                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });




    }

    /**
     * True only when the adapter's last item is on screen and its bottom edge lies within the
     * list's height, that is, when it is fully shown.
     */
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    ArrayList<DataDictbean.RowsBean> didlist = new ArrayList<>();

    private SubPopWindowDidApt subPopWindowDidApt;
    private PopupWindow mDidPopWindow,mshenhePopWindow,mPhotoPopWindow;
    @BindView(2131296974)
    ListView lv_detail;
    @BindView(2131296672)
    ImageView img_back;

    @BindView(2131297585)
    TextView tv_shenhe;

    private boolean flag;

    private int userType,wrfSn,workSn,finishStatus, schedMark,auditDeptSn;
    private String userId="",orgId = "",bOrgId="",wfiSn="",bOrgName = "",orgName = "";

    File fileDir;



}
