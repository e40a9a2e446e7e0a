/*
 * Reuses the parent activity's page logic with its own layout. In list mode it hides the apply
 * section, fetches the hidden danger's delay records and shows each record as one line of text.
 */
package com.garsalix.arsenal.system.supervision.inspection;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.bean.InspItemRDelayFindByIiSnBean;
import com.garsalix.arsenal.system.http.Login;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Delays of one hidden danger's rectification (iiSn, rUserId, rUserName). With isSeeDelayList "1"
 * it lists the delays asked for so far; with "0" it is the form that asks for one.
 */
public class DelayedAuditActivity extends ApplicationforextensionActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_delayed_audit;
    }

    @Override
    public void requestData() {
        // Any value other than "1", including a missing extra, leaves the apply section visible
        // and requests nothing here.
        if ("1".equals(getIntent().getExtras().getString("isSeeDelayList"))) {
            findViewById(R.id.delayed_audit_ll_apply).setVisibility(View.GONE);
            new Login().inspItemRDelayFindByIiSn(getIntent().getExtras().getString("iiSn"), this, 2);
        }
    }

    @Override
    public void onSuccess(String response, Call call, Response e, int code) {
        super.onSuccess(response, call, e, code);
        if (code == 2) {
            // SimpleDateFormat uses the device's time zone, so the shown day is the local calendar
            // day of the RDudDate millisecond value.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            List<String> lines = new ArrayList<>();
            for (InspItemRDelayFindByIiSnBean.RowsBean row : JSON.parseObject(response, InspItemRDelayFindByIiSnBean.class).getRows()) {
                // rdMark 2 reads 已同意 and 3 reads 未同意. Any other value, for example 1 or 0, is
                // shown as 待审核.
                String state = row.getRdMark() == 2 ? "已同意" : row.getRdMark() == 3 ? "未同意" : "待审核";
                lines.add("延期至" + format.format(new Date(row.getRDudDate())) + "：" + row.getRdDesc() + "（" + state + "）");
            }
            ListView listView = findViewById(R.id.delayed_audit_lv);
            // Uses a plain one-line list item per record, in the order the server returned them.
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        }
    }
}
