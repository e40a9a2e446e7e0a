/*
 * Shows a paged, pull-to-refresh list of news items for the organisation id passed in the
 * launching intent, and opens a detail screen when a row is tapped. The refresh listener resets
 * firstIndex to 0 and the load-more listener advances it by pageSize; each then calls requestData,
 * which asks Login.getNews for that window. The reply comes back to onSuccess with request code 1,
 * which replaces the adapter's rows when firstIndex is 0 and appends them otherwise. Because
 * firstIndex is shared between the listeners and onSuccess, it must be set before requestData
 * runs. The inner adapter fills each row with its title, formatted creation time and top picture.
 */
package com.garsalix.arsenal.system.subactivity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.Utils;
import com.garsalix.arsenal.system.adapter.ListBaseAdapter;
import com.garsalix.arsenal.system.adapter.SuperViewHolder;
import com.garsalix.arsenal.system.bean.HomeNewsBanearsBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述:新闻项目显示列表
 * ================================================
 */
public class NewsItemActivity extends TwoBaseAty{


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.listview_message)
    LRecyclerView listviewMessage ;
    @BindView(R.id.empty_view)
    View empty_view;

    private MoreRecyclerapt moreAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;

    /**
     * Offset of the first row requested; 0 marks a fresh first page, and onSuccess uses it to
     * choose between replacing and appending.
     */
    private int firstIndex = 0;//第一条的条数
    /**
     * Rows per request; a reply with fewer rows than this ends paging, e.g. 7 rows back with
     * pageSize 10 sets no-more.
     */
    private int pageSize = 10;//每页的大小


    @Override
    public int getLayoutId() {
        return R.layout.activity_newsitem;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); // Vertical Orientation


        listviewMessage.setLayoutManager(mLayoutManager);

         moreAdapter = new MoreRecyclerapt(this);
         lRecyclerViewAdapter1 = new LRecyclerViewAdapter(moreAdapter);
        listviewMessage.setAdapter(lRecyclerViewAdapter1);

        listviewMessage.setFooterViewColor(2131099710, 2131099718, android.R.color.white);
        listviewMessage.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        // Refresh restarts from offset 0 so that the next reply replaces the whole list.
        listviewMessage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex=0;
                requestData();
            }
        });
        // Load-more moves the window one page on: after two loads following a refresh, firstIndex
        // is 20 and rows 20 to 29 are requested.
        listviewMessage.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex+=pageSize;
                requestData();
            }
        });
        // Tapping the empty view refreshes the list, which runs the refresh listener above.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listviewMessage.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when Utils.isFastClicker reports true, so quick repeated taps do
                // not start the detail screen again.
                if(Utils.isFastClicker()){
                    return;
                }
                // Passes the tapped row's sn and creation date to NewsDetailActivity; position
                // indexes the adapter's own data list.
                Bundle bundle=new Bundle();
                bundle.putInt("sn",moreAdapter.getDataList().get(position).getSn());
                bundle.putLong("Creationdate",moreAdapter.getDataList().get(position).getCreationDate());
                startActivity(NewsDetailActivity.class,bundle);
            }
        });

        // Starts the first load through the list's refresh, which goes through the refresh
        // listener and so begins at offset 0.
        listviewMessage.refresh();

    }


    @Override
    @OnClick({R.id.img_back})
    public void onClick(View v) {
        // Only the back image is routed here by the binding, and it closes the screen.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so returning from the detail screen shows current data;
        // requestData uses whatever firstIndex holds at that moment.
        listviewMessage.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int method) {
        // Only replies tagged with request code 1, the code requestData sends, are handled here;
        // all replies still reach the superclass.
        if (method == 1) {
            HomeNewsBanearsBean info = JSON.parseObject(data, HomeNewsBanearsBean.class);
            if (info!=null){
                try {
                    if (info.getRows()!=null&&info.getRows().size()>0){
                        listviewMessage.setVisibility(View.VISIBLE);
                        // Offset 0 means a first page, so the old rows are cleared and replaced
                        // rather than appended.
                        if(firstIndex==0){
                            moreAdapter.clear();
                            moreAdapter.setDataList(info.getRows());
                        }else{
                            moreAdapter.addAll(info.getRows());
                        }
                        // A short page means the server has no further rows, so load-more is
                        // switched off.
                        if (info.getRows().size()<pageSize){
                            listviewMessage.setNoMore(true);
                        }
                    }else{
                        // An empty first page shows the empty view and clears the old rows; an
                        // empty later page only ends paging.
                        if(firstIndex==0){
                            listviewMessage.setEmptyView(empty_view);
                            moreAdapter.clear();
                        }else{
                            listviewMessage.setNoMore(true);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Tells the list how many rows arrived, 0 when rows is null, to end its refresh or
                // load state, then redraws the wrapping adapter.
                listviewMessage.refreshComplete(info.getRows()!=null?info.getRows().size():0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        }
        super.onSuccess(data, call, response, method);
    }

    @Override
    public void requestData() {
       // Reads the "orgId" extra from the launching intent on each call and sends it with
       // firstIndex and pageSize; code 1 marks the reply for onSuccess.
       String astNo=getIntent().getExtras().getString("orgId");
        new Login().getNews(astNo, null,firstIndex, pageSize,this,1);
    }

    /**
     * 描述:数据列表adaper
     */
    public class  MoreRecyclerapt extends ListBaseAdapter<HomeNewsBanearsBean.RowsBean> {

        /**
         * Context kept for the Picasso image loads in onBindItemHolder.
         */
        protected Context context = null;

        public MoreRecyclerapt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_news;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // Rows come from the adapter's data list, the same list the activity's click listener
            // reads by position.
            final HomeNewsBanearsBean.RowsBean item = getDataList().get(position);
            ImageView NewImg = holder.getView(R.id.img_home_newsitem);
            TextView Newstext = holder.getView(R.id.text_newsname);
            TextView Newstime = holder.getView(R.id.text_newsitemtime);


            Newstext.setText(item.getNewsTitle());
            long creationDate = item.getCreationDate();
            // creationDate is taken as milliseconds by Date and turned into display text by
            // Utils.getTimeFormatText.
            Newstime.setText(Utils.getTimeFormatText(new Date(creationDate)));
            RequestCreator requestCreator=null;
            // URLs that contain the host string checked below are loaded as given; other non-empty
            // URLs are first passed through AppInterfaceConfig.getRequestUrl.
            if (!TextUtils.isEmpty(item.getTopPicUrl())) {
                if(item.getTopPicUrl().contains("aliyuncs.com")){
                    requestCreator=Picasso.with(context).load(Uri.parse(item.getTopPicUrl()));
                    requestCreator.placeholder(R.mipmap.ic_default_small);
                    requestCreator.into(NewImg);
                }else{
                    requestCreator=Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(item.getTopPicUrl())));
                    requestCreator.placeholder(R.mipmap.ic_default_small);
                    requestCreator.into(NewImg);
                }

            } else {
                // With no picture URL the row shows the default image directly instead of loading
                // one.
                NewImg.setImageResource(R.mipmap.img_default);
            }

        }
    }

}
