package com.garsalix.arsenal.system.Utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.garsalix.arsenal.system.Utils.interfacepack.DialogSingleListener;
import com.garsalix.arsenal.system.bean.WriterBean;
import com.garsalix.arsenal.system.config.AppInterfaceConfig;
import com.garsalix.arsenal.system.interfaces.DialogListener;
import com.garsalix.arsenal.system.listener.PermissionListener;
import com.garsalix.arsenal.system.thematiclearn.listener.SpecialFileListener;
import com.garsalix.arsenal.system.thirdparty.oss.OSSConfig;
import com.garsalix.arsenal.system.thirdparty.oss.OSSUpFileListener;

import java.io.File;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 帮助类: permissions, prompt dialogs, device marks, time text and file upload.
 */
public class HelpUtil {

    /**
     * Permission sets by type: 0 camera, 1 photo album, 2 camera and location (inspections). A
     * type's request code is 1000 + type.
     */
    private static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA},
            {Manifest.permission.READ_EXTERNAL_STORAGE},
            {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}
    };
    private static final String[] PERMISSION_DESC = {
            "相机权限使用说明：用于拍摄照片、签字存档和学习考试时的人脸核验",
            "存储权限使用说明：用于从手机相册中选择照片上传",
            "相机和定位权限使用说明：用于检查时拍摄现场照片并记录检查地点"
    };
    private static final int REQUEST_CODE_BASE = 1000;

    /**
     * OSS bucket that uploads go to. The endpoint: the setting app.oss.endpoint, else the app's server address, BASE_URL.
     */
    private static final String BUCKET_NAME = "garsalix-arsenal";
    private static final String OSS_ENDPOINT = System.getProperty("app.oss.endpoint", AppInterfaceConfig.BASE_URL);

    /**
     * Runs the listener at once when every permission of the type is granted and returns null.
     * Otherwise shows what the permissions are for at the top of the screen, asks for them with
     * request code 1000 + type, and returns the popup for the caller to dismiss.
     */
    public static PopupWindow checkPermission(Activity activity, int type, PermissionListener listener) {
        if (isGrantPermission(activity, type)) {
            listener.isGrantPermission();
            return null;
        }
        PopupWindow popupWindow = showPermissionDesc(activity, type);
        ActivityCompat.requestPermissions(activity, PERMISSIONS[type], REQUEST_CODE_BASE + type);
        return popupWindow;
    }

    /**
     * As for an activity; the answer comes to the fragment's onRequestPermissionsResult.
     */
    public static PopupWindow checkPermission(Fragment fragment, int type, PermissionListener listener) {
        if (isGrantPermission(fragment.getContext(), type)) {
            listener.isGrantPermission();
            return null;
        }
        PopupWindow popupWindow = showPermissionDesc(fragment.getActivity(), type);
        fragment.requestPermissions(PERMISSIONS[type], REQUEST_CODE_BASE + type);
        return popupWindow;
    }

    public static boolean isGrantPermission(Context context, int type) {
        for (String permission : PERMISSIONS[type]) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static PopupWindow showPermissionDesc(Activity activity, int type) {
        TextView textView = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(Color.WHITE);
        textView.setTextColor(Color.BLACK);
        textView.setText(PERMISSION_DESC[type]);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        return popupWindow;
    }

    /**
     * 提示框 with one "我知道" button that closes it.
     */
    public static void showTiShiDialog(Context context, String message) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 提示框 with one "确定" button that closes it and calls listener.onSure.
     */
    public static void showTiShiDialog(Context context, String message, final DialogSingleListener listener) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("提示:");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onSure();
            }
        });
        builder.create().show();
    }

    /**
     * 提示框 with a confirm button (sureText, then listener.onSure) and a cancel button
     * (cancelText, then listener.onFail). Both close the dialog first.
     */
    public static void showTiShiDialog(Context context, String message, String sureText, String cancelText,
                                       final DialogListener listener) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle("提示:");
        builder.setPositiveButton(sureText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onSure();
            }
        });
        builder.setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.onFail();
            }
        });
        builder.create().show();
    }

    /**
     * Decodes the image file at the given local path; null when it can't be read.
     */
    public static Bitmap getBitmapByUrl(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 手机唯一标识: "a" plus "imei" and the IMEI, else "sn" and the SIM serial, else "id" and a UUID
     * kept in the "uuid" preferences.
     */
    @SuppressLint("MissingPermission")
    public static String getPhoneSign(Context context) {
        StringBuilder deviceId = new StringBuilder("a");
        try {
            TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = phone.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                return deviceId.append("imei").append(imei).toString();
            }
            String sn = phone.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                return deviceId.append("sn").append(sn).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId.append("id").append(getUUID(context)).toString();
    }

    private static String getUUID(Context context) {
        SharedPreferences share = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String uuid = share.getString("uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            share.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

    /**
     * The wlan0 hardware address as "xx:xx:xx:xx:xx:xx"; Android's "02:00:00:00:00:00" when the
     * device has none to show.
     */
    public static String getNewMac() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    break;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Seconds as hours, minutes and seconds: mode 0 "00小时45分00秒", mode 1 "00:45:00".
     */
    public static String getStringTime(int seconds, int mode) {
        int hour = seconds / 3600;
        int min = seconds % 3600 / 60;
        int second = seconds % 60;
        if (mode == 0) {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Uploads the file through OSS on its own thread and answers there (callers post any toast or
     * dialog to the main thread): onSuccess with the object's url, or onFail with the error.
     * type names the folder the object goes to.
     */
    public static void uploadFile(final Context context, final File file, final int type, final OSSUpFileListener listener) {
        startUpload(context, file, type, new UploadResult() {
            @Override
            public void done(WriterBean.DataBean data, String error) {
                if (data != null) {
                    listener.onSuccess(data);
                } else {
                    listener.onFail(error);
                }
            }
        });
    }

    /**
     * As above, answering with the whole WriterBean.
     */
    public static void uploadFile(final Context context, final File file, final int type, final SpecialFileListener listener) {
        startUpload(context, file, type, new UploadResult() {
            @Override
            public void done(WriterBean.DataBean data, String error) {
                WriterBean writerBean = new WriterBean();
                writerBean.setData(data);
                if (data != null) {
                    listener.onSuccess(writerBean);
                } else {
                    listener.onFail(error, writerBean);
                }
            }
        });
    }

    private interface UploadResult {
        void done(WriterBean.DataBean data, String error);
    }

    private static void startUpload(final Context context, final File file, final int type, final UploadResult result) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                OSS oss = new OSSConfig(context.getApplicationContext(), OSS_ENDPOINT,
                        OSSConfig.OSS_ACCESS_KEY_ID, OSSConfig.OSS_ACCESS_KEY_SECRET, OSSConfig.SECURITY_TOKEN).getOss();
                String objectKey = objectKey(file, type);
                try {
                    oss.putObject(new PutObjectRequest(BUCKET_NAME, objectKey, file.getPath()));
                } catch (ClientException e) {
                    result.done(null, e.getMessage());
                    return;
                } catch (ServiceException e) {
                    result.done(null, e.getRawMessage());
                    return;
                }
                WriterBean.DataBean data = new WriterBean.DataBean();
                data.setObjectAcsUrl(oss.presignPublicObjectURL(BUCKET_NAME, objectKey));
                result.done(data, null);
            }
        }, "oss-upload");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * type/yyyyMMdd/uuid plus the file's extension.
     */
    private static String objectKey(File file, int type) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot >= 0 ? name.substring(dot) : "";
        return type + "/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + extension;
    }
}
