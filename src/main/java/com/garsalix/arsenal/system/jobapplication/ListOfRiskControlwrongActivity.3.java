package com.garsalix.arsenal.system.jobapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.FileUtil;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.bean.WorkListBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ListOfRiskControlwrongActivity extends TwoBaseAty {


    @BindView(R.id.lv_detail)
    ListView lv_detail;
    @BindView(R.id.tv_newjob)
    TextView tv_newjob;
    @BindView(R.id.tv_savejob)
    TextView tv_savejob;
    private int finishStatus;
    private boolean flag;
    private String orgId;
    private String orgName;
    private String bOrgId;
    private String bOrgName;
    private int schedMark;
    private int userType;
    private String userId;
    private String applyUserId;
    private String auditUserId;

    private int wrfSn;
    private int workSn;
    private String wfiSn;
    File fileDir;

    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();//申请列表
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();//编辑后的集合
    private WorkCardDetailListAdp workCardDetailListAdp;
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();//大的父级item
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();//第一个父级的子级item
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();//第二个父级的子级item

    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    private int showIndex = 0;


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));//控制statubar颜色
        //用来保存图片
        fileDir = new File(FileUtil.checkDirPath(this.getExternalCacheDir() + "/image/"), System.currentTimeMillis() + ".jpg");
        //以下主要是为了获取各个数据
        SharedPreferences sharedPreferences = getSharedPreferences("StaticData", Context.MODE_PRIVATE);
        orgId = sharedPreferences.getString("orgId", "");
        orgName = sharedPreferences.getString("orgName", "");
        bOrgId = sharedPreferences.getString("bOrgId", "");
        bOrgName = sharedPreferences.getString("bOrgName", "");
        lv_detail.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // flag is set only when scrolling stops, not on every scroll event.
                    flag = isListViewReachBottomEdge(view);
                    if (flag) {
                        if (userType != 32  && finishStatus !=1&& finishStatus !=2 && finishStatus !=5  && finishStatus!=3 && finishStatus != 4) {

                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }



    //查询工作卡片
    public void nofyAdapterdata(int flag) {
        RequestParams params = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workFormItem/findByWrfSn/" + wrfSn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkCardDetailBean.RowsBean> rows = JSON.parseObject(result, WorkCardDetailBean.class).getRows();
                // cardlist is cleared before the empty check, so an empty response leaves it empty
                // and detaches the adapter. The parent and child lists are not cleared in that
                // case.
                cardlist.clear();
                if (rows.size() == 0) {
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(rows);
                bigparentlist.clear();
                subwformtemList.clear();
                subwformtemList1.clear();
                //先筛选出数据为父的类型
                for (int i = 0; i<cardlist.size();i++){
                    // A row with subMark 1 is a parent. Parents are collected before any
                    // visibility change, so the order of bigparentlist follows the response.
                    if (cardlist.get(i).getSubMark()==1) {
                        bigparentlist.add(cardlist.get(i));
                    }
                }
                // Only the type 10 item with citemMark 1 decides visibility. If its userId is
                // empty, it is shown only to the applicant while schedMark is not 3, and the loop
                // stops there. Rows after it keep the show value they were parsed with.
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).getItemType() == 10) {//10为申请类型
                        if (cardlist.get(i).getCitemMark() == 1) {//当前状态为需要我的最新审核
                            //我的出现时机  1.当前类型为未开始 我为申请人
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())) {
                                if (userId.equals(applyUserId) && schedMark!=3) {//判断我是不是申请人
                                        cardlist.get(i).setShow(true);//我的就出现了
                                }
                                break;
                            } else {
                                // The loop keeps going past this point, so when several rows
                                // match, auditUserId and showIndex end up from the last one.
                                auditUserId = cardlist.get(i).getUserId();//这个是当前查阅的申请人id，也就是下一步审核主体，根据审核主体是否为自己来进行判断
                                cardlist.get(i).setShow(false);//我的消失了
                                //并且后面所有的都消失
                                showIndex = i;
                            }
                        }
                    } else {//所有类型出现
                        cardlist.get(i).setShow(true);
                    }
                }
                // showIndex of 0 also means no audited item was found, so an audited item at index
                // 0 never hides anything. Items after showIndex that are not of type 10 are hidden
                // only when the flow is not at finishStatus 6, the viewer is not auditUserId, and
                // schedMark is 3.
                for (int i = 0; i < cardlist.size(); i++) {
                    //不允许显示的条件  1.不是申请类型 2.证明有审核者审核过（即showIndex！=0） 3.当前位置比审核者靠后 4.流程现办结  5.不是审核者审核时不显示
                    if (cardlist.get(i).getItemType() != 10 && showIndex != 0 && i > showIndex  && finishStatus != 6 && !userId.equals(auditUserId) && schedMark==3) {
                        cardlist.get(i).setShow(false);//这个都不让显示
                    }
                }
                //筛选出出现在页面的item
                confirmCardlist.clear();
                for (int i = 0; i < cardlist.size(); i++) {
                    if (cardlist.get(i).isShow()) {
                        confirmCardlist.add(cardlist.get(i));
                    }
                }
                WorkCardDetailBean.RowsBean rowsBean = new WorkCardDetailBean.RowsBean();
                rowsBean.setItemType(1);
                rowsBean.setShow(true);

                // The status row is added only when filtering hid something. For example, 8 rows
                // with 5 shown gives a list of 6 entries. Its itemType 1 and the HTML in itemValue
                // are what the adapter gets.
                if ( finishStatus != 6 && userId.equals(applyUserId) && confirmCardlist.size() != cardlist.size() && schedMark==3) {//确保状态不是流程办结，身份是申请人
                    rowsBean.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                    confirmCardlist.add(rowsBean);
                }
                //当前审核者可见
                if (cardlist.get(cardlist.size() - 1).isShow()&&((userId.equals(applyUserId)&& finishStatus ==4&& schedMark!=3)|| (TextUtils.isEmpty(auditUserId) && finishStatus == 1))) {
                    tv_newjob.setVisibility(View.VISIBLE);
                }
                // The save button is shown only to the current auditor while schedMark is 3.
                if (userId.equals(auditUserId) && schedMark ==3){
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                //设置适配器数据
                if (bigparentlist.size() == 0) {            //没有父级item
                    if (flag == 5) {//刷新
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                        // This key is read from its own preferences file. It defaults to 0, which
                        // puts the list at the top.
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    } else {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    }
                    return;
                }else if (bigparentlist.size() == 1){//只有一个父级有子级item
                    // A parent without a child list is skipped, so the child list stays empty and
                    // flag 2 falls back to a full rebuild.
                    if (bigparentlist.get(0).getSubWFormItemList()!=null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    if (flag== 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (flag==2){
                        if (subwformtemList.size()==0){
                            workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrongActivity.this, confirmCardlist);
                            lv_detail.setAdapter(workCardDetailListAdp1);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }else if (flag==5){
                        workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrongActivity.this, confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp1);
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    }
                }else if (bigparentlist.size() ==2){//有两个父级item有子级item
                    if (bigparentlist.get(0).getSubWFormItemList()!=null) {
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    }
                    if (bigparentlist.get(1).getSubWFormItemList()!=null) {
                        subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                    }
                    if (flag== 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (flag==2){//不显示子集的情况 也包含首次进页面
                        if (subwformtemList.size()==0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }
                    if (flag==3){
                        subletterofApt.notifyDataSetChanged();
                    }else if (flag==4){
                        if (subwformtemList1.size()==0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            subletterofApt.notifyDataSetChanged();
                        }
                    }else if (flag==5){
                        workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrongActivity.this, confirmCardlist,bigparentlist);
                        lv_detail.setAdapter(workCardDetailListAdp2);
                        int photoposition = getSharedPreferences("ListOfRiskControlwrongActivity", Context.MODE_PRIVATE).getInt("photoposition", 0);
                        lv_detail.setSelection(photoposition);//调回原来刷新地点
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }



    //判断ListView有没有滑动到底部，返回true表示已滑动到底部
    public boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        // Being at the bottom needs both: the last adapter row is visible, and that row's bottom
        // edge fits inside the list height. A last row that is only partly visible does not count.
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = listView.getHeight() >= bottomChildView.getBottom();
        }
        return result;
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // A new formatter is made on each call and gives the date only, as year-month-day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private int auditDeptSn;

    //根据机构名获机构id 机构名
    public void getOrgDepart(String orgName) {
        new Login().getdepartmentlist(orgName, 1, ListOfRiskControlwrongActivity.this, 9);
    }

    public void getSubDepart(int flag) {
        new Login().sysFindByParDeptSn(auditDeptSn + "", 1, ListOfRiskControlwrongActivity.this, flag);
    }


    //创建子表单权限代办
    private void sysWorkScheduleAddCheckUser(int selectType,String checkUserId,String applyExplain,String applyTime ) {
        new Login().sysWorkScheduleAddCheckUser(workSn + "", selectType + "", checkUserId, applyExplain, applyTime, wrfSn + "", wfiSn, ListOfRiskControlwrongActivity.this, 10);
    }


    private void workScheduleFindByWorkSn() {
        RequestParams requestParams = new RequestParams(AppInterfaceConfig.BASE_URL + "sys/workSchedule/findByWorkSn/" + workSn);
        x.http().get(requestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<WorkListBean.RowsBean> rows = JSON.parseObject(result, WorkListBean.class).getRows();
                // Only the last row's schedMark is kept. That is the value the visibility rules in
                // nofyAdapterdata read.
                schedMark = rows.get(rows.size()-1).getSchedMark();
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


    private void sysWorkRegFormFinish() {
        new Login().sysWorkRegFormFinish(wrfSn + "", workSn + "", "4", ListOfRiskControlwrongActivity.this, 12);
    }

    //校验必填数据
    public boolean checkFormIsFinish(ArrayList<WorkCardDetailBean.RowsBean> sublist) {
        for (int i = 0; i < sublist.size(); i++) {
            // Rows of types 2, 6 and 7 with mfMark 1 are required. The first empty one stops the
            // check with a toast.
            if (sublist.get(i).getItemType() == 2 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    // The label of a type 2 field is the row just before it, with its <strong>
                    // tags removed for the toast.
                    String title = sublist.get(i - 1).getItemValue();
                    title = title.replaceAll("<strong>", "");
                    title = title.replaceAll("</strong>", "");
                    showToast(title + ",是必填项请填写");
                    return false;
                }
            } else if (sublist.get(i).getItemType() == 6 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    showToast("请签名");
                    return false;
                }
            } else if (sublist.get(i).getItemType() == 7 && sublist.get(i).getMfMark() == 1) {
                String itemValue = sublist.get(i).getItemValue();
                if (TextUtils.isEmpty(itemValue)) {
                    showToast("有必填项未选择");
                    return false;
                }
            }
        }
        return true;
    }


}
