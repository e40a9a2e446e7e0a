/*
 * Shows one organisation's files in a list and opens the file the user taps. requestData asks the
 * server for the files of the organisation id passed in the launching Intent. onSuccess refills
 * the list and refreshes the adapter, and a tap looks up the file by its list position. initData
 * must run before the first reply arrives, because onSuccess reads the adapter that initData
 * installs.
 */
package com.garsalix.arsenal.system.checkdoc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.NewsDetailActivity;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.NoticeResourceBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 查看文件：本单位（"orgId"）发布的文件列表，点开用能打开该文件的应用查看
 */
public class ViewDocumentActivity extends TwoBaseAty {

    /**
     * Backs both the adapter and the click handler; it is only refilled in place, never
     * reassigned, which final enforces.
     */
    private final List<NoticeResourceBean.RowsBean> files = new ArrayList<>();
    private ListView lvFile;
    private TextView tvEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_document;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("查看文件");
        tvEmpty = findViewById(R.id.document_tv_empty);
        lvFile = findViewById(R.id.document_lv);
        lvFile.setAdapter(new FileAdapter(this, files));
        lvFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes files directly, so this relies on the adapter showing the list
                // in its own order without filtering.
                startActivity(NewsDetailActivity.viewFile(files.get(position).getFileUrl()));
            }
        });
    }

    @Override
    public void requestData() {
        // Request code 1 ties the reply to the branch in onSuccess. A missing "orgId" extra is
        // passed as null, which the request leaves out of the form.
        new Login().orgFileFind(getIntent().getStringExtra("orgId"), this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            // Clearing first means a repeated reply replaces the list rather than adding to it.
            files.clear();
            files.addAll(JSON.parseObject(result, NoticeResourceBean.class).getRows());
            ((FileAdapter) lvFile.getAdapter()).notifyDataSetChanged();
            // The empty label shows only when the server returned no files.
            tvEmpty.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }

    class FileAdapter extends CommonAdapter<NoticeResourceBean.RowsBean> {

        FileAdapter(Context context, List<NoticeResourceBean.RowsBean> list) {
            super(context, list, android.R.layout.simple_list_item_1);
        }

        @Override
        public void convert(ViewHolder holder, NoticeResourceBean.RowsBean item, int position) {
            TextView name = holder.getView(android.R.id.text1);
            name.setText(item.getFileName());
        }
    }
}
