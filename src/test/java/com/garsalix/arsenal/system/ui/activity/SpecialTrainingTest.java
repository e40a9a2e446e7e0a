package com.garsalix.arsenal.system.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.arsenal.system.BackendTest;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.thematiclearn.ThematiclearningActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecialTrainingTest extends BackendTest {

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi_message)).getText().toString();
    }

    /** The bundle SubSpecialActivity, ThreePostsActivity and HomeFragment hand to the pay screen. */
    private static NewSpecialPayActivity openPay(int stId, String stName) {
        Bundle bundle = new Bundle();
        bundle.putInt("stId", stId);
        bundle.putString("stName", stName);
        bundle.putString("iconUrl", "");
        bundle.putString("photoUrl", "faces/u1.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSpecialPayActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(NewSpecialPayActivity.class, intent).setup().get();
    }

    @Test
    public void freeTrainingIsGrantedAndOpensTheLearningPage() throws Exception {
        TopicsTest.login("13800000001", "123456");
        NewSpecialPayActivity activity = openPay(2, "特种作业人员复训");
        TextView price = activity.findViewById(R.id.ac_new_pay_tv_price);
        waitFor(() -> price.getText().length() > 0);
        assertEquals("免费", price.getText().toString());
        assertEquals("特种作业人员复训", ((TextView) activity.findViewById(R.id.ac_new_pay_tv_title)).getText().toString());

        activity.findViewById(R.id.ac_new_pay_rl_pay).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("您已成功购买 [特种作业人员复训] 专题学习", dialogMessage());
        JSONObject granted = server.store().find("userSpecialTraining", "stId", 2);
        assertEquals("U1", granted.getString("userId"));
        assertEquals(1, server.store().find("specialOrder", "stId", 2).getIntValue("payStatus"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tishi_positive).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThematiclearningActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("stId", 0));
    }

    @Test
    public void pricedTrainingStaysUnpaidWithoutWeChat() throws Exception {
        TopicsTest.login("13800000001", "123456");
        NewSpecialPayActivity activity = openPay(1, "主要负责人安全培训");
        TextView price = activity.findViewById(R.id.ac_new_pay_tv_price);
        waitFor(() -> price.getText().length() > 0);
        assertEquals("￥0.02", price.getText().toString());

        activity.findViewById(R.id.ac_new_pay_rl_pay).performClick();
        assertEquals("该微信版本不支持微信支付或者未安装微信软件", dialogMessage());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.store().table("userSpecialTraining").isEmpty());
        assertNull(server.store().find("specialOrder", "stId", 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
