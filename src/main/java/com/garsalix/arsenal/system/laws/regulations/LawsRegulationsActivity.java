/*
 * Loads a two-level tree of law categories, shows it as one flat list on the left, and lists the
 * laws of the chosen category on the right. requestData asks for the tree under request code 1.
 * Its answer fills typeNames and typeSns in step, selects the all entry and starts the first
 * search under request code 2. Each search sends the chosen category's comma-joined sns together
 * with the current keyword. Tapping a law opens LawsRegulationsDetailActivity with its sn and that
 * keyword.
 */
package com.garsalix.arsenal.system.laws.regulations;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.bean.CourseItemBean;
import com.garsalix.arsenal.system.bean.LawsRegulationsItemBean;
import com.garsalix.arsenal.system.http.Login;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 法律法规：左侧分类（两级），右侧该分类下的法规，可按关键字搜索正文；点开法规并定位关键字
 */
public class LawsRegulationsActivity extends TwoBaseAty {

    /** ctId of the courseware type that holds the laws. */
    private static final int LAWS_CT_ID = 100101;

    private EditText etKey;
    private TextView tvEmpty;
    private ListView lvLaw;
    /**
     * Labels for the category list. Its ArrayAdapter shares this list, so changes show only after
     * notifyDataSetChanged.
     */
    private final List<String> typeNames = new ArrayList<>();
    /** The type sns each entry of typeNames stands for: a top type takes its sub-types along. */
    private final List<String> typeSns = new ArrayList<>();
    /**
     * Laws from the last search, shared with LawAdapter and replaced as a whole on each answer.
     */
    private final List<CourseItemBean.RowsBean> laws = new ArrayList<>();
    /**
     * Comma-joined sns of the selected category, sent with every search.
     */
    private String ctSns;
    /**
     * Keyword of the last search, or null for none. It is passed on to the detail screen so that
     * screen can find the same word.
     */
    private String keyStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_laws_regulations;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#10659B"));
        findViewById(R.id.img_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("法律法规");
        etKey = findViewById(R.id.laws_et_key);
        tvEmpty = findViewById(R.id.laws_tv_empty);
        findViewById(R.id.laws_tv_search).setOnClickListener(this);
        ListView lvType = findViewById(R.id.laws_lv_type);
        lvType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, typeNames));
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click only changes the category. The keyword is read from the box again in
                // findLaws, so text that was typed but not yet searched also applies.
                ctSns = typeSns.get(position);
                findLaws();
            }
        });
        lvLaw = findViewById(R.id.laws_lv_law);
        lvLaw.setAdapter(new LawAdapter(this, laws));
        lvLaw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // csn is the law's sn. keystr is null when the search used no keyword.
                bundle.putInt("csn", laws.get(position).getSn());
                bundle.putString("keystr", keyStr);
                startActivity(LawsRegulationsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        new Login().lawTypeTree(LAWS_CT_ID, this, 1);
    }

    private void findLaws() {
        String key = etKey.getText().toString().trim();
        // Empty or whitespace-only input becomes null, so a blank keyword is never sent.
        keyStr = TextUtils.isEmpty(key) ? null : key;
        new Login().lawFind(ctSns, keyStr, this, 2);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        super.onSuccess(result, call, response, requestCode);
        if (requestCode == 1) {
            typeNames.clear();
            typeSns.clear();
            List<String> all = new ArrayList<>();
            for (LawsRegulationsItemBean.RowsBean row : JSON.parseObject(result, LawsRegulationsItemBean.class).getRows()) {
                StringBuilder sns = new StringBuilder(String.valueOf(row.getSn()));
                List<LawsRegulationsItemBean.RowsBean.CoursewareType> subs = row.getSubCTList();
                // Index the top type will take. A null placeholder holds that slot until its sns
                // string, which needs every sub-type, is complete.
                int top = typeSns.size();
                typeNames.add(row.getCtName());
                typeSns.add(null);
                // subs may be null, in which case the loop condition treats the type as having no
                // sub-types. Sub-type labels are indented by four spaces.
                for (int i = 0; subs != null && i < subs.size(); i++) {
                    sns.append(",").append(subs.get(i).getSn());
                    typeNames.add("    " + subs.get(i).getCtName());
                    typeSns.add(String.valueOf(subs.get(i).getSn()));
                }
                typeSns.set(top, sns.toString());
                all.add(sns.toString());
            }
            // Example: type 1 with sub-types 11 and 12, plus type 2 with none, gives sns
            // "1,11,12", "11", "12" and "2". The all entry inserted at index 0 then gets
            // "1,11,12,2", which shifts every other entry down one place in both lists.
            typeNames.add(0, "全部");
            typeSns.add(0, TextUtils.join(",", all));
            ((ArrayAdapter<?>) ((ListView) findViewById(R.id.laws_lv_type)).getAdapter()).notifyDataSetChanged();
            // After a load the all entry is selected and searched, so the right-hand list starts
            // filled.
            ctSns = typeSns.get(0);
            findLaws();
        } else if (requestCode == 2) {
            laws.clear();
            laws.addAll(JSON.parseObject(result, CourseItemBean.class).getRows());
            ((LawAdapter) lvLaw.getAdapter()).notifyDataSetChanged();
            // The empty-state text shows only when a search returns no laws.
            tvEmpty.setVisibility(laws.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.laws_tv_search:
                findLaws();
                break;
        }
    }

    /**
     * Shows one line per law, with its courseware name in the platform's simple_list_item_1 text
     * view.
     */
    class LawAdapter extends CommonAdapter<CourseItemBean.RowsBean> {

        LawAdapter(Context context, List<CourseItemBean.RowsBean> list) {
            super(context, list, android.R.layout.simple_list_item_1);
        }

        @Override
        public void convert(ViewHolder holder, CourseItemBean.RowsBean item, int position) {
            TextView name = holder.getView(android.R.id.text1);
            name.setText(item.getCoursewareName());
        }
    }
}
