package com.garsalix.arsenal.system.jobapplication;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.ImageUtil;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.bean.WorkCardDetailBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Shows the items of one work card (wrfSn) and picks a list adapter by how many sub-cards the card
 * has. Both refreshing and photo results go through nofyAdapterdata.
 */
public class ListOfRiskControlwrong1Activity extends TwoBaseAty {
 private int tag;//刷新类型，5为拍照后刷新
    private int wrfSn;//工作卡id
    private int finishStatus;//当前工作卡状态(是否已经完成)
    private int schedMark;//是否定时工作卡（3是定时）
    @BindView(2131296974)
    ListView lv_detail;
    @BindView(2131297502)
    TextView tv_newjob;
    @BindView(2131297574)
    TextView tv_savejob;
    ArrayList<WorkCardDetailBean.RowsBean> cardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> confirmCardlist = new ArrayList<>();
    ArrayList<WorkCardDetailBean.RowsBean> bigparentlist = new ArrayList<>();//子工作卡
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList = new ArrayList<>();//子项
    ArrayList<WorkCardDetailBean.RowsBean.SubWFormItemListBean> subwformtemList1 = new ArrayList<>();//子项
    private  String auditUserId = "";//确认项的人
    private  String userId = "";//登录人
    /**
     * Index of the last confirmation item that already has a user. 0 means none was found, or it
     * sits at index 0. Later operation items may be hidden based on it.
     */
    private int showIndex = 0;//用来显示下面的工作卡
    private String applyUserId = "";//申请人
    private WorkCardDetailListAdp workCardDetailListAdp;
    private WorkCardDetailListAdp1 workCardDetailListAdp1;
    private WorkCardDetailListAdp2 workCardDetailListAdp2;
    private File tempFile;
    private LetterofApt letterofApt;
    private SubLetterofApt subletterofApt;

    //刷新界面
    public void nofyAdapterdata(int tag) {
        // wrfSn must be set before this runs, since it is the only key sent to the server.
        String dataUrl = AppInterfaceConfig.BASE_URL+"sys/workFormItem/findByWrfSn/"+wrfSn;
        RequestParams params = new RequestParams(dataUrl);
        x.http().get(params,new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                WorkCardDetailBean cardBean = JSON.parseObject(result,WorkCardDetailBean.class);//将json转换成bean类
                List<WorkCardDetailBean.RowsBean> cardlist1 = cardBean.getRows();
                // Cleared before the empty check, so an empty result leaves no stale rows in
                // cardlist.
                cardlist.clear();//解析之前先清空
                if (cardlist1.size() == 0) {//无数据
                    lv_detail.setAdapter(null);
                    return;
                }
                cardlist.addAll(cardlist1);
                bigparentlist.clear();//先清空
                subwformtemList.clear();subwformtemList1.clear();
                //添加子工作卡
                for (int s = 0; s< cardlist.size();s++){
                    if (cardlist.get(s).getSubMark() == 1){//是子工作卡
                        bigparentlist.add(cardlist.get(s));
                    }
                }
                // Non-confirmation items before the first open confirmation item are shown.
                // Assigned confirmation items are hidden, and the last one sets auditUserId and
                // showIndex. The first confirmation item with no user ends the loop, so the items
                // after it keep whatever show flag they were parsed with. Confirmation items with
                // citemMark other than 1 are never touched here.
                for(int i = 0; i<cardlist.size(); i++){
                    if (cardlist.get(i).getItemType() == 10){//确认项
                        if (cardlist.get(i).getCitemMark() == 1){
                            if (TextUtils.isEmpty(cardlist.get(i).getUserId())){
                                if (applyUserId.equals(userId)&&schedMark != 3){
                                    cardlist.get(i).setShow(true);
                                }
                                break; //跳出循环
                            }else {
                                auditUserId = cardlist.get(i).getUserId();
                                cardlist.get(i).setShow(false);
                                showIndex = i;//用来判断下面的工作卡显不显示
                            }
                        }
                    }else {//其他项都显示
                        cardlist.get(i).setShow(true);
                    }
                }
                //判断下面的工作卡要不要显示
                for (int f = 0; f < cardlist.size(); f++){
                    if (cardlist.get(f).getItemType() != 10 && showIndex != 0){//操作项并且有值了
                        // This only applies to scheduled cards (3) that are not finished (6). The
                        // user is kept in view only if contains finds userId inside auditUserId,
                        // which is a substring test, not an exact match.
                        if (f > showIndex && finishStatus != 6 && !auditUserId.contains(userId) &&schedMark == 3){
                            cardlist.get(f).setShow(false);
                        }
                    }
                }

                //显示在页面上的集合
                confirmCardlist.clear();
                for (int e = 0; e<cardlist.size(); e++){
                    if (cardlist.get(e).isShow()){
                        confirmCardlist.add(cardlist.get(e));
                    }
                }
                //显示已提交待审核
                WorkCardDetailBean.RowsBean rowsBean = new WorkCardDetailBean.RowsBean();
                rowsBean.setItemType(1);
                rowsBean.setShow(true);
                if (finishStatus != 6 && applyUserId.equals(userId) && confirmCardlist.size() != cardlist.size() && schedMark == 3){//申请人、工作未完成且有未显示的项时才显示
                    rowsBean.setItemValue("<center><text style='color:#2EEA82;'>已提交待审核</text><center>");
                    confirmCardlist.add(rowsBean);
                }

                //表示最后一条工作卡是看得见的
                if (cardlist.get(cardlist.size()-1).isShow()){
                    if (applyUserId.equals(userId) && finishStatus == 4 && schedMark != 3){//可以新建工作卡
                        tv_newjob.setVisibility(View.VISIBLE);
                    }else if (TextUtils.isEmpty(auditUserId) && finishStatus == 1){//可以新建工作卡
                        tv_newjob.setVisibility(View.VISIBLE);
                    }
                }
                if (auditUserId.contains(userId) && schedMark == 3){
                    tv_savejob.setVisibility(View.VISIBLE);
                }
                // The adapter depends on the number of sub-cards. 0 uses Adp, 1 uses Adp1, 2 uses
                // Adp2. With more than 2, the list is left as it was.
                if (bigparentlist.size() == 0){
                    // Inside the callback, tag is the method parameter, not the field. Tag 5 means
                    // a refresh after a photo.
                    if (tag == 5){
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                        // The scroll position is read from the "ListOfRiskControlwrongActivity"
                        // preferences, in private mode. A missing key scrolls to the top.
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", 0);
                        int aaa = w.getInt("photoposition", 0);
                        lv_detail.setSelection(aaa);
                    }else {
                        workCardDetailListAdp = new WorkCardDetailListAdp(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp);
                    }
                }else if (bigparentlist.size() == 1){//只有一个子工作卡
                    // The sub-item lists are refilled in place rather than replaced before
                    // notifyDataSetChanged is called.
                    if (bigparentlist.get(0).getSubWFormItemList() != null)
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    // Tags 1 and 2 refresh the first sub-card. In this one-sub-card branch, tags 3
                    // and 4 rebind nothing.
                    if (tag == 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (tag == 2){
                        // With no sub-items, the whole list is rebuilt instead of just being
                        // notified.
                        if (subwformtemList.size() == 0){
                            workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                            lv_detail.setAdapter(workCardDetailListAdp1);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                        //拍照
                    }else if (tag == 5){
                        workCardDetailListAdp1 = new WorkCardDetailListAdp1(ListOfRiskControlwrong1Activity.this,confirmCardlist);
                        lv_detail.setAdapter(workCardDetailListAdp1);
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", 0);
                        int aaa = w.getInt("photoposition", 0);
                        lv_detail.setSelection(aaa);
                    }
                //两个子工作卡
                }else if (bigparentlist.size() == 2){
                    if (bigparentlist.get(0).getSubWFormItemList() != null)
                        subwformtemList.addAll(bigparentlist.get(0).getSubWFormItemList());
                    if (bigparentlist.get(1).getSubWFormItemList() != null)
                        subwformtemList1.addAll(bigparentlist.get(1).getSubWFormItemList());
                    if (tag == 1){
                        letterofApt.notifyDataSetChanged();
                    }else if (tag == 2){
                        if (subwformtemList.size() == 0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            letterofApt.notifyDataSetChanged();
                        }
                    }
                    // This is a separate chain from the tag 1/2 one above. Tags 3 and 4 refresh
                    // the second sub-card through subletterofApt, and tag 5 is handled only here.
                    if (tag == 3){
                        subletterofApt.notifyDataSetChanged();
                    }else if (tag == 4){
                        if (subwformtemList1.size() == 0){
                            workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                            lv_detail.setAdapter(workCardDetailListAdp2);
                        }else {
                            subletterofApt.notifyDataSetChanged();
                        }
                    }else if (tag == 5){
                        workCardDetailListAdp2 = new WorkCardDetailListAdp2(ListOfRiskControlwrong1Activity.this,confirmCardlist,bigparentlist);
                        lv_detail.setAdapter(workCardDetailListAdp2);
                        SharedPreferences w = getSharedPreferences("ListOfRiskControlwrongActivity", 0);
                        int aaa = w.getInt("photoposition", 0);
                        lv_detail.setSelection(aaa);
                    }
                }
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

    //照片回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 0:
                // Result code 1 comes from the child screen. The refresh uses the current tag
                // field.
                if (resultCode == 1) {
                    nofyAdapterdata(tag);
                }
                break;
            case 100:
                // -1 is RESULT_OK. The camera wrote the photo to tempFile.
                if (resultCode == -1) {
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this,Uri.fromFile(tempFile));//获取文件路径
                    // The scaled JPEG overwrites the same file before upload. Quality is 100, so
                    // any size reduction comes only from ImageUtil.compressScale.
                    File file = new File(realFilePathFromUri);//压缩文件，上传压缩图片
                    try {
                        Bitmap orcbmp = BitmapFactory.decodeStream(new FileInputStream(file));
                        Bitmap bmp = ImageUtil.compressScale(orcbmp);
                        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    //保存在服务器
                    uploadFile(this,file,16);
                }
                break;
            case 101:
                if (resultCode == -1) {
                    // A gallery pick. The compressed image overwrites the file at the picked path.
                    Uri uri = data.getData();//获取图片uri
                    String realFilePathFromUri = Utils.getRealFilePathFromUri(this, uri);
                    File file = new File(realFilePathFromUri);//压缩文件，上传压缩图片
                    try {
                        Bitmap orcbmp = BitmapFactory.decodeStream(new FileInputStream(file));
                        Bitmap bmp = ImageUtil.compressScale(orcbmp);
                        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.flush();
                        stream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                    }
                    //保存在服务器
                     uploadFile(this,file,16);
                }
                break;
        }
    }
}
