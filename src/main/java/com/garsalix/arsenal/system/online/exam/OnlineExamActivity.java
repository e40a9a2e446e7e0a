/*
 * Shows two exam lists for one organisation and the signed-in user. requestData sends two
 * getDaikaoAndHave calls, with filter "0" tagged 1 and filter "1" tagged 2, and onSuccess uses
 * that tag to route each reply into its own list, adapter and no-data text. A tap on the first
 * list opens ExaminationActivity1, and a tap on the second opens HaveTestActivity unless an
 * end-date gate blocks it. The apply button sends getautoAddDaikaoAndHave tagged 3; when that
 * succeeds, a refetch tagged 4 refills the first list and opens its first row. orgId and orgName
 * come from the intent and go into every request and every screen this one starts.
 */
package com.garsalix.arsenal.system.online.exam;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.DaiKaoAdapter;
import com.garsalix.arsenal.system.adapter.HaveTestAdapter;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.bean.DaikaoandHavekaoBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在线考试页面
 */
public class OnlineExamActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView    img_back;
    @BindView(R.id.listview_daikao)
    LinearListView listview_daikao;
    @BindView(R.id.listview_havetest)
    LinearListView listview_havetest;
    @BindView(R.id.tv_nodata)
    TextView     tv_nodata;
    @BindView(R.id.tv_nodata1)
    TextView     tv_nodata1;
    @BindView(R.id.tv_apply)
    ImageView    tv_apply;
    @BindView(R.id.tv_name)
    TextView     tvName;

    /**
     * Backs the first list's adapter. Tags 1 and 4 clear and refill this same list instance, so
     * each new adapter wraps the same object.
     */
    private ArrayList<DaikaoandHavekaoBean.RowsBean> notestlist  = new ArrayList<>();
    private ArrayList<DaikaoandHavekaoBean.RowsBean> yestestlist = new ArrayList<>();
    /**
     * Stays null until a tag 1 or tag 4 reply with rows arrives. The first list's click handler
     * reads rows through it.
     */
    private DaiKaoAdapter     messageDaikaoApt;
    private HaveTestAdapter   messageHTApt;
    /**
     * Read from the intent extras in initData and passed to every request and every started
     * screen.
     */
    private String            orgId;
    private String            orgName;

    @Override
    public int getLayoutId() {
        return R.layout.aty_online_test;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry the orgId and orgName extras.
        orgId = bundle.getString("orgId");
        orgName = bundle.getString("orgName");
        tvName.setText("在线考试");
        listview_daikao.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores a tap that comes too soon after the previous one, so a double tap does not
            // start two exam screens.
            if(Utils.isFastClicker()){
                return;
            }
            int sn = ((DaikaoandHavekaoBean.RowsBean) messageDaikaoApt.getItem(position)).getSn();
            int qpSn = ((DaikaoandHavekaoBean.RowsBean) messageDaikaoApt.getItem(position)).getQpSn();
            int photoNo = ((DaikaoandHavekaoBean.RowsBean) messageDaikaoApt.getItem(position)).getPhotoNo();
			// Shows a loading dialog before the exam screen starts.
			showLoadingDialog("");
            Bundle bundle1 = new Bundle();
            bundle1.putInt("sn", sn);
            bundle1.putInt("qpSn", qpSn);
            bundle1.putInt("photoNo", photoNo);
            bundle1.putString("orgName", orgName);
            bundle1.putString("orgId", orgId);
            startActivity(ExaminationActivity1.class, bundle1);
        });
        listview_havetest.setOnItemClickListener((parent, view, position, id) -> {
            int sn = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getSn();
            String signPicUrl = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getSignPicUrl();
            double score = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getScore();
            int passMark = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getPassMark();
            int qpSn = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getQpSn();
            int rsMark = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getRsMark();
            long endDate = ((DaikaoandHavekaoBean.RowsBean) messageHTApt.getItem(position)).getEndDate();
            // Each date is formatted to a day string and parsed back, which drops the time of day,
            // so the check compares calendar days in the default time zone. Example: endDate at
            // 15:00 on day D and now at 09:00 on day D both become midnight of D. They are equal,
            // so the details open. On day D-1 the dialog shows instead.
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月dd日");
            String endDate1 = sdf3.format(new Date(endDate));
            String today = sdf3.format(new Date(System.currentTimeMillis()));
            try {
                Date dt1 = sdf3.parse(endDate1);
                Date dt2 = sdf3.parse(today);
                // The gate applies only when rsMark is 0. Any other rsMark opens the details right
                // away.
                if (rsMark==0&&dt2.getTime()<dt1.getTime()) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(OnlineExamActivity.this);
                    builder.setMessage("请在考试结束日期 (" + endDate1 + ") 之后查看考试详情");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Bundle bundle1 = new Bundle();
            bundle1.putInt("sn", sn);
            // Passes the raw endDate in milliseconds, not the formatted day string.
            bundle1.putLong("endDate", endDate);
            bundle1.putString("signPicUrl", signPicUrl);
            bundle1.putDouble("score", score);
            bundle1.putInt("passMark", passMark);
            bundle1.putInt("qpSn", qpSn);
            startActivity(HaveTestActivity.class, bundle1);
        });
    }


    @OnClick({R.id.img_back, R.id.tv_apply})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_apply:
                //点击给自己加考试
                String userIds = UserManger.getUserInfo().getData().getUserId();
                new Login().getautoAddDaikaoAndHave(orgId, userIds, this, 3);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Both lists are fetched again each time the screen comes back to the front, for example
        // when an exam screen closes.
        super.onResume();
        requestData();
    }

    @Override
    public void requestData() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The last argument is the tag that onSuccess and onError switch on.
        new Login().getDaikaoAndHave(userId, orgId, "0",
                null, 0, 0, 10000, null, null, this, 1);
        new Login().getDaikaoAndHave(userId, orgId, "1",
                null, 0, 0, 10000, null, null, this, 2);

    }

    @Override
    public void onError(String src, Call call, Response response, int index) {
        // Only tag 3 shows an error. Its body is parsed as a CheckBean and the message goes into a
        // dialog. Every tag then reaches super.onError.
        if (index == 3) {
			dismissLoadingDialog();
            CheckBean checkBean1 = JSON.parseObject(src, CheckBean.class);
            String msg = checkBean1.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(OnlineExamActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(src, call, response, index);
    }

    @Override
    public void onSuccess(String src, Call call, Response response, int index) {
        if (index == 1) {
            DaikaoandHavekaoBean daikaoandHavekaoBean = JSON.parseObject(src, DaikaoandHavekaoBean.class);
            List<DaikaoandHavekaoBean.RowsBean> rows = daikaoandHavekaoBean.getRows();
            notestlist.clear();
            // An empty reply shows the no-data text and detaches the adapter. The return skips
            // super.onSuccess.
            if (rows.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                listview_daikao.setAdapter(null);
                return;
            } else {
                tv_nodata.setVisibility(View.GONE);
                notestlist.addAll(rows);
                // A new adapter is built on every reply, over the cleared and refilled list.
                messageDaikaoApt = new DaiKaoAdapter(this, notestlist, R.layout.aty_online_test_item1);
                listview_daikao.setAdapter(messageDaikaoApt);
            }
        } else if (index == 2) {
            DaikaoandHavekaoBean daikaoandHavekaoBean1 = JSON.parseObject(src, DaikaoandHavekaoBean.class);
            List<DaikaoandHavekaoBean.RowsBean> rows1 = daikaoandHavekaoBean1.getRows();
            yestestlist.clear();
            if (rows1.size() == 0) {
                tv_nodata1.setVisibility(View.VISIBLE);
                listview_havetest.setAdapter(null);
                return;
            } else {
                tv_nodata1.setVisibility(View.GONE);
                yestestlist.addAll(rows1);
                messageHTApt = new HaveTestAdapter(this, yestestlist, R.layout.aty_online_test_item2);
                listview_havetest.setAdapter(messageHTApt);
            }
        }else if (index==3){
			dismissLoadingDialog();
            String userIds = UserManger.getUserInfo().getData().getUserId();
            new Login().getDaikaoAndHave(userIds, orgId,
                    "0", "", 0, 0, 10000,
                    null, null, this, 4);
        }else if (index==4){
            DaikaoandHavekaoBean daikaoandHavekaoBean1 = JSON.parseObject(src, DaikaoandHavekaoBean.class);
            List<DaikaoandHavekaoBean.RowsBean> rows1 = daikaoandHavekaoBean1.getRows();
            notestlist.clear();
            if (rows1.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                listview_daikao.setAdapter(null);
                return;
            } else {
                tv_nodata.setVisibility(View.GONE);
                notestlist.addAll(rows1);
                messageDaikaoApt = new DaiKaoAdapter(this, notestlist, R.layout.aty_online_test_item1);
                listview_daikao.setAdapter(messageDaikaoApt);
                // Row 0 is opened. The else branch guarantees at least one row.
                int qpSn = notestlist.get(0).getQpSn();
                int sn = notestlist.get(0).getSn();
                int photoNo = notestlist.get(0).getPhotoNo();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sn", sn);
                bundle1.putInt("qpSn", qpSn);
                bundle1.putString("orgName", orgName);
				bundle1.putString("orgId",orgId);
                bundle1.putInt("photoNo", photoNo);
                startActivity(ExaminationActivity1.class, bundle1);
            }
        }
        // Reached only for non-empty tag 1, 2 and 4 replies and for tag 3. Empty replies return
        // before this call.
        super.onSuccess(src, call, response, index);
    }

}
