/*
 * Shows the price of one topic passed in the launching intent and takes payment for it. initData
 * reads the topic id, name and image URLs from the extras, along with orgId and userId.
 * requestData asks the server for the price under request id 1, and onSuccess stores it in price.
 * payment() then branches on that price: a positive price sends an order request with id 2, whose
 * response fills a WeChat PayReq, while zero or less sends request id 3 directly. A MessageEvent
 * of type 2 on the EventBus, including the one posted after a free purchase, shows a confirmation
 * that opens ThematiclearningActivity with the same extras.
 */
package com.garsalix.arsenal.system.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.R;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.HelpUtil;
import com.garsalix.arsenal.system.Utils.MessageEvent;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.http.Login;
import com.garsalix.arsenal.system.thematiclearn.ThematiclearningActivity;
import com.garsalix.arsenal.system.ui.bean.PayMentBean;
import com.garsalix.arsenal.system.ui.bean.QueryForMobileBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descibe 专题付费界面
 */
public class NewSpecialPayActivity extends TwoBaseAty {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ac_new_pay_tv_title)
    TextView acNewPayTvTitle;
    @BindView(R.id.ac_new_pay_tv_price)
    TextView acNewPayTvPrice;
    @BindView(R.id.ac_new_pay_rl_pay)
    RelativeLayout acNewPayRlPay;
    @BindView(R.id.ac_new_pay_tv_hint)
    TextView acNewPayTvHint;

    /**
     * Set only by the response to request id 1, so it stays 0 until then; payment() treats any
     * value that is not positive as free.
     */
    private double price;
    private int stId;
    private String stName;
    private String photoUrl;
    private String iconUrl2;
    private String userId;
    private String orgId;
    private IWXAPI api;
    /**
     * Cached copy of the value stored under "uuid", filled by getUUID().
     */
    private String uuid;
    /**
     * Launching extras, kept so the success dialog can forward them unchanged to
     * ThematiclearningActivity.
     */
    private Bundle bundle;


    @Override
    public void initData() {
        // Lets the layout draw behind a transparent status bar; setStatusBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must stay paired with the unregister in onDestroy; while registered, onEventMainThread
        // receives payment results.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Falls back to an empty string when no orgId was saved, and that value is sent as is with
        // both requests.
        orgId = getSharedPreferences("StaticData", 0).getString("orgId", "");
        userId = UserManger.getUserInfo().getData().getUserId();
        bundle = getIntent().getExtras();
        stName = bundle.getString("stName");
        stId = bundle.getInt("stId");
        iconUrl2 = bundle.getString("iconUrl2");
        photoUrl = bundle.getString("photoUrl");

        acNewPayTvTitle.setText(stName);
        // The hint repeats the topic name so the buyer sees that this purchase covers only this
        // topic.
        acNewPayTvHint.setText("本课程学习内容仅用于"+stName+"，如需购买其他学习内容，请返回点击其他学习页面。");
    }

    @Override
    public void requestData() {
        // Clears the title when the name is empty, otherwise shows it again.
        if (TextUtils.isEmpty(stName)) {
            acNewPayTvTitle.setText("");
        } else {
            acNewPayTvTitle.setText(stName);
        }
        // The loading dialog is shown before the price request, whose reply arrives in onSuccess
        // or onError with id 1.
        showLoadingDialog("");
        //处理专题金额
        getSpecialPrice();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_special_pay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment restarts only for a non-null result with request code 0 and result code 1.
        if (data == null) {
            return;
        }

        if (requestCode == 0) {
            if (resultCode == 1) {
                payment();
            }
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.ac_new_pay_rl_pay})
    public void onClick(View view) {
        // The back image closes the screen, and the pay row starts payment().
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_new_pay_rl_pay:
                payment();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 购买专题
     *
     * @param paytype   支付类型
     * @param money     购买金额
     * @param sign      手机标识
     * @param requestId 请求编号
     */
    private void buySpecial(int paytype, double money, String sign, int requestId) {
        // The amount is sent as text by string concatenation, so 9.9 becomes "9.9" and the free
        // call's 0 becomes "0.0"; requestId selects the onSuccess or onError branch that handles
        // the reply.
        new Login().buySpecial(userId, orgId, paytype, stId, "APP", money + "", "YOUR_WECHAT_APP_ID", sign, this, requestId);
    }


    /**
     * 获取专题Price
     */
    private void getSpecialPrice() {
        // The reply comes back to onSuccess or onError with id 1.
        new Login().getSpecialPrice(stId, orgId, this, 1);
    }


    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        super.onSuccess(result, call, response, id);
        // id is the requestId given to Login: 1 is the price, 2 a paid order, 3 a free order.
        switch (id) {
            case 1:
                QueryForMobileBean queryForMobileBean = JSON.parseObject(result, QueryForMobileBean.class);
                price = queryForMobileBean.getData().getPrice();
                // For example, 12.5 shows "￥12.5", and 0 or a negative value shows the free label.
                if (price > 0) {
                    acNewPayTvPrice.setText("￥" + price);
                } else {
                    acNewPayTvPrice.setText("免费");
                }
                break;
            case 2:
                PayMentBean paymentBean = JSON.parseObject(result, PayMentBean.class);
                String s = paymentBean.getMsg();
                // The server message and paytag 1 are written synchronously with commit() before
                // the WeChat request is sent.
                SharedPreferences msg = getSharedPreferences("msg", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = msg.edit();
                edit.putString("msg", s);
                edit.putInt("paytag", 1);
                edit.commit();
                Log.e("测试", "onSuccess: " + s);
                PayMentBean.DataBean dataBean = paymentBean.getData();
                // With order data, the server's partner, prepay, nonce, timestamp and sign fill
                // the request. Without it, the pay row that payment() disabled is enabled again.
                if (dataBean != null) {
                    // The app id is registered before sendReq hands the request to WeChat.
                    api.registerApp("YOUR_WECHAT_APP_ID");
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.packageValue = "Sign=WXPay";
                    req.partnerId = dataBean.getPartnerid();
                    req.prepayId = dataBean.getPrepayid();
                    req.nonceStr = dataBean.getNoncestr();
                    req.timeStamp = dataBean.getTimestamp();
                    req.sign = dataBean.getSign();
                    api.sendReq(req);
                } else {
                    acNewPayRlPay.setEnabled(true);
                }
                break;
            case 3:
                // A successful free order is broadcast as type 2, which this activity's own
                // subscriber turns into the success dialog.
                EventBus.getDefault().post(new MessageEvent(2));
                break;
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        super.onError(result, call, response, id);
        // Each failure is parsed with the same bean type as the matching success, and its msg is
        // shown in a dialog.
        switch (id) {
            case 1:
                QueryForMobileBean queryForMobileBean = JSON.parseObject(result, QueryForMobileBean.class);
                String msg = queryForMobileBean.getMsg();
                HelpUtil.showTiShiDialog(this, msg);
                break;
            case 2:
                PayMentBean paymentBean = JSON.parseObject(result, PayMentBean.class);
                String msg1 = paymentBean.getMsg();
                HelpUtil.showTiShiDialog(this, msg1);
                break;
            case 3:
                PayMentBean paymentBean1 = JSON.parseObject(result, PayMentBean.class);
                HelpUtil.showTiShiDialog(this, paymentBean1.getMsg());
                break;
        }
    }


    public void payment() {
        // The sign is computed once before branching, so both order paths send it.
        String phoneSign = getPhoneSign(); //获取手机标识
        if (price > 0) {
            // 微信支付所需的最低 SDK 版本
            boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
            if (!isPaySupported) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecialPayActivity.this);
                builder.setMessage("该微信版本不支持微信支付或者未安装微信软件");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            } else {
                Toast.makeText(this, "获取订单中...", Toast.LENGTH_SHORT).show();
                // Disabled to block repeat orders; only a paid-order reply without data enables it
                // again.
                acNewPayRlPay.setEnabled(false);
                // Pay type 2 with request id 2, for the real price.
                buySpecial(2, price, phoneSign, 2);   //学习合辑微信支付
            }
        } else {
            // Pay type 3 with amount 0 and request id 3, for a free topic.
            acNewPayRlPay.setEnabled(false);
            buySpecial(3, 0, phoneSign, 3);
        }
    }


    /**
     * 支付消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        Log.e("测试", "onEventMainThread: " + messageEvent.getType());
        // Type 2 shows a success dialog whose button opens the learning screen, and type 1 shows a
        // failure dialog. Any other type is only logged.
        int type = messageEvent.getType();
        if (type == 2) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecialPayActivity.this);
            builder.setMessage("您已成功购买 [" + stName + "] 专题学习");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                            // Forwards the original extras (stId, stName, image URLs) to the
                            // learning screen.
                            startActivity(ThematiclearningActivity.class, bundle);
                        }
                    });
            builder.create().show();

        } else if (type == 1) {
            HelpUtil.showTiShiDialog(NewSpecialPayActivity.this, "您购买失败");
        }
    }

    /**
     * 获取手机唯一标识
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // The identifier always starts with "a", followed by the first value available: "imei"
        // plus the device id, "sn" plus the SIM serial, or "id" plus the stored UUID. For example,
        // a SIM serial "123" with no device id gives "asn123".
        StringBuilder deviceId = new StringBuilder();
        deviceId.append("a");
        // Any exception from the telephony calls skips the remaining checks and appends the stored
        // UUID.
        try {
            TelephonyManager phone = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            String imei = phone.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                deviceId.append("imei");
                deviceId.append(imei);
                return deviceId.toString();
            }
            String sn = phone.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                deviceId.append("sn");
                deviceId.append(sn);
                return deviceId.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                deviceId.append("id").append(uuid);
                return deviceId.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            deviceId.append("id").append(getUUID());

        }
        // Reached only after the catch block, because getUUID() never returns empty and so one of
        // the returns above fires otherwise.
        return deviceId.toString();
    }

    /**
     * 得到全局唯一UUID
     */
    public String getUUID() {
        // A random UUID is generated only when none is stored, and is then saved, so later calls
        // and launches return the same value until app data is cleared.
        SharedPreferences mShare = getSharedPreferences("uuid", MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

}
