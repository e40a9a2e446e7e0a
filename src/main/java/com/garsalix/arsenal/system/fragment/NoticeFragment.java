/*
 * Shows a paged list of notices for the current user and organisation, fetched by Login.getNotice
 * with an offset and a page size. Pull-to-refresh resets the offset to 0 and load-more advances it
 * by one page; both call requestData. Its response returns through onSuccess under action 1, which
 * either replaces or appends the rows, ends paging when a page comes back short, and shows the
 * empty view when the first page is empty. onSuccess reads firstIndex at response time to choose
 * between replacing and appending. Tapping a row opens NoticeDetailActivity with that row's
 * identifiers.
 */
package com.garsalix.arsenal.system.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseFgt;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.HomeNewsListViewBean;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.subactivity.NoticeDetailActivity;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class NoticeFragment extends TwoBaseFgt
{

    @BindView(R.id.listview_message)
    LRecyclerView listviewMessage;

    @BindView(R.id.empty_view)
    View empty_view;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    private MessageNoticeApt messagenoticeApt;
    /**
     * Offset of the first row to request; 0 marks a first page, which onSuccess replaces rather
     * than appends (after two load-mores it is 30).
     */
    private int firstIndex = 0;
    /**
     * Rows per request, also the threshold onSuccess uses to detect the last page.
     */
    private int pageSize = 15;

    @BindView(R.id.re_parent)
    LinearLayout re_parent;

    @Override
    public int getLayoutId()
    {
        return 2131493078;
    }

    @Override
    public void initData()
    {
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // layout are consumed without any action.
        re_parent.setOnClickListener(null);
        initUi();
    }

    private void initUi()
    {
        final LinearLayoutManager mlayoutManager = new LinearLayoutManager(getActivity());
        mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listviewMessage.setLayoutManager(mlayoutManager);
        messagenoticeApt = new MessageNoticeApt(getActivity());
        lRecyclerViewAdapter = new LRecyclerViewAdapter(messagenoticeApt);
        listviewMessage.setAdapter(lRecyclerViewAdapter);
        listviewMessage.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        // Footer texts for the loading, no-more-data and network-error states, in that order.
        listviewMessage.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        listviewMessage.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Back to offset 0 so onSuccess clears the old rows and sets the new page.
                firstIndex = 0;
                requestData();
            }
        });
        listviewMessage.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Moves forward one page, e.g. 0 to 15 to 30.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        //设置空数据视图
        empty_view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the empty view starts a pull-to-refresh, which goes through onRefresh
                // and so resets the offset.
                listviewMessage.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                // Drops rapid repeat taps so one notice is not opened twice.
                if (Utils.isFastClicker())
                {
                    return;
                }
                int sn = messagenoticeApt.getDataList().get(position).getSn();
                int nusn = messagenoticeApt.getDataList().get(position).getNuSn();
                long creationDate=messagenoticeApt.getDataList().get(position).getCreationDate();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putInt("nusn", nusn);
                bundle.putLong("creationDate", creationDate);
                // Passes the row's sn, nusn and creation time under those keys.
                startActivity(NoticeDetailActivity.class, bundle);
            }
        });
        // The first load runs through onRefresh, so it starts at offset 0.
        listviewMessage.refresh();
    }

    @Override
    public void onResume()
    {
        // Runs on every resume, including the return from the detail screen; refresh() goes
        // through onRefresh, which sets firstIndex to 0 before its request.
        listviewMessage.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int action)
    {
        switch (action)
        {
            // Action 1 is the code requestData passes for the notice list; other actions go
            // straight to super.
            case 1:
                HomeNewsListViewBean homeNewsListViewBean = JSON.parseObject(result, HomeNewsListViewBean.class);
                if (homeNewsListViewBean != null)
                {
                    int totalPage = 0;
                    try
                    {
                        if (homeNewsListViewBean.getRows() != null && homeNewsListViewBean.getRows().size() > 0)
                        {
                            listviewMessage.setVisibility(View.VISIBLE);
                            // Offset 0 means this response is a first page.
                            if (firstIndex == 0)
                            {
                                messagenoticeApt.clear();
                                messagenoticeApt.setDataList(homeNewsListViewBean.getRows());
                            }
                            else
                            {
                                messagenoticeApt.addAll(homeNewsListViewBean.getRows());
                            }
                            // A short page is the last one, e.g. 9 rows against a size of 15; if
                            // the last page holds exactly 15, the next load-more comes back empty
                            // and reaches setNoMore below.
                            if (homeNewsListViewBean.getRows().size() < pageSize)
                            {
                                listviewMessage.setNoMore(true);
                            }
                        }
                        else
                        {
                            if (firstIndex == 0)
                            {
                                // An empty first page shows the empty view and drops any rows
                                // still listed.
                                listviewMessage.setEmptyView(empty_view);
                                messagenoticeApt.clear();
                            }
                            else
                            {
                                listviewMessage.setNoMore(true);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // refreshComplete gets the row count of this page, or 0 when rows is null.
                    listviewMessage.refreshComplete(homeNewsListViewBean.getRows() != null ? homeNewsListViewBean.getRows().size() : totalPage);
                    // Redraws after the clear, set or addAll above.
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
        }
        super.onSuccess(result, call, response, action);
    }

    @Override
    public void onUserVisible()
    {

    }

    @Override
    public void requestData()
    {
        Login login = new Login();
        // The user id comes from the stored user info; a missing orgId preference is sent as an
        // empty string.
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getActivity().getSharedPreferences("StaticData", Activity.MODE_PRIVATE);
        String orgId = sp.getString("orgId", "");
        // Action 1 routes the response to the matching case in onSuccess.
        login.getNotice(orgId, userId, null, firstIndex, pageSize, this, 1);
    }

    /**
     * Binds each notice row to an item view; views are recycled, so every field is set on every
     * bind, to blank when there is no value.
     */
    public class MessageNoticeApt extends ListBaseAdapter<HomeNewsListViewBean.RowsBean>
    {
        public MessageNoticeApt(Context context)
        {
            super(context);
        }

        @Override
        public int getLayoutId()
        {
            return 2131493162;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int i)
        {
            TextView item_content = holder.getView(R.id.item_content);
            TextView item_no_time = holder.getView(R.id.item_no_time);
            TextView item_first_time = holder.getView(R.id.item_first_time);
            TextView item_hint = holder.getView(R.id.item_hint);
            ImageView iv_red_dot=holder.getView(R.id.iv_red_dot);
            String noticeTitle = getDataList().get(i).getNoticeTitle();
            // A null or empty title is shown blank.
            if (TextUtils.isEmpty(noticeTitle))
            {
                item_content.setText("");
            }
            else
            {
              item_content.setText(noticeTitle);
            }
           // viewMark 1 hides the red dot; any other value shows it.
           if(getDataList().get(i).getViewMark()==1){
               iv_red_dot.setVisibility(View.GONE);
           }else{
               iv_red_dot.setVisibility(View.VISIBLE);
           }
            long creationDate = getDataList().get(i).getCreationDate();
            // Dates are epoch milliseconds; 0 or less leaves the text blank.
            if (creationDate > 0)
            {
                Date date = new Date(creationDate);
                try
                {
                    // Formats in the device's default time zone and locale.
                    String format = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    item_no_time.setText("发送日期：" + format);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            else
            {
                // Clearing is needed because a recycled view would otherwise keep the previous
                // row's date.
                item_no_time.setText("");
            }
            long firstViewDate = getDataList().get(i).getFirstViewDate();
            if (firstViewDate > 0)
            {
                Date date = new Date(firstViewDate);
                try
                {
                    String simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    item_first_time.setText("首次查看日期：" + simpleDateFormat);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                item_first_time.setText("");
            }
            String orgName = getDataList().get(i).getOrgName();
            // The organisation name fills the hint line; empty clears it.
            if (TextUtils.isEmpty(orgName))
            {
                item_hint.setText("");
            }
            else
            {
                item_hint.setText(orgName);
            }
        }
    }
}
