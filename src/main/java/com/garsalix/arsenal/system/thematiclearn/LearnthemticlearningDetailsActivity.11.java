package com.garsalix.arsenal.system.thematiclearn;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.TiShiDialog;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.bean.CheckBean;
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LearnthemticlearningDetailsActivity extends TwoBaseAty
        implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener {

    private ProgressDialog mProgressDialog;
    @BindView(2131296735)
    ImageView playOrPauseFab;
    @BindView(2131297555)
    TextView tv_playorpause;

    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    /**
     * The handler is non-static so updateProgress() reaches this activity's player and views.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            //每隔1s更新一次进度
            sendEmptyMessageDelayed(0, 1 * 1000);
        }
    }

    private void userStCourseSave(final Integer userId, final Integer userTcId, final Integer userSchId, final Integer tcId, Integer I, String format, Integer readLength, List<LearnUserTcPhoto> strphotoList, int tphotoMark) {
    }

    //上次没提交更新数据
    public void resave() {
        // One preferences file per user id, so pending data saved under one account is not read
        // for another.
        SharedPreferences share = getSharedPreferences("LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        // Absent keys read as 0, and the lookup then uses those zeros in the composed key names.
        int tcsn = share.getInt("tcsn", 0);
        int uschSn = share.getInt("uschSn", 0);
        int sn = share.getInt("sn", 0);
        int tphotoMark = share.getInt("tphotoMark", 0);
        // The format and image URL keys append tcsn and then uschSn. The snap time keys below
        // append tcsn only.
        String format = share.getString("format" + tcsn + uschSn, "");
        if (!TextUtils.isEmpty(format)) {
            String[] arr = format.split(":");
            String hh = arr[0];
            String mm = arr[1];
            String ss = arr[2];
            // Converts the stored "hh:mm:ss" string to seconds, so "00:02:30" gives 0 + 120 + 30 =
            // 150. The string must hold three numeric parts separated by colons, or split/valueOf
            // throws.
            Integer alltimes = Integer.valueOf(hh) * 60 * 60 + Integer.valueOf(mm) * 60 + Integer.valueOf(ss) * 1;
            // Under a minute nothing is re-sent. From 60 s up the time is reported as whole
            // minutes, so 150 s becomes readLength 2 and the leftover 30 s are dropped.
            if (alltimes >= 60) {
                int ss1 = alltimes % 60;
                int mm1 = alltimes / 60;
                Log.e("readLength", mm1 + "");
                // tphotoMark decides how many photos go into the list. Values 0 and 1 give one
                // photo, and 2 to 5 give that many. Any other value sends nothing.
                if (tphotoMark == 1) {
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    // Takes characters 3 to 7 of the first snap time, so "00:12:34" becomes
                    // "12:34". firsttime needs at least 8 characters here, and the empty default
                    // would throw.
                    String substring = firsttime.substring(3, 8);
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setSnapTime(substring);
                    e1.setUrl(imgurl);
                    strphotoList.add(e1);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 0) {
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    // With tphotoMark 0 the first snap time is sent exactly as stored, not cut to
                    // five characters.
                    e1.setSnapTime(firsttime);
                    e1.setUrl(imgurl);
                    strphotoList.add(e1);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 2) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    // The last photo always reads "numFifthpartstr", whatever the photo count. For
                    // 2 to 5 photos the final entry comes from that key, and the middle ones come
                    // from the second/third/four keys in order.
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    // An empty URL keeps the stored time uncut, so a missing photo with a short or
                    // empty time never reaches substring. Only entries with a URL get the 3..8
                    // slice.
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(end);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(end.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 3) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(end);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(end.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 4) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String thirdpart = share.getString("numthirdpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + uschSn, "");
                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(thirdpart);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(thirdpart.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    LearnUserTcPhoto e4 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        e4.setSnapTime(end);
                        e4.setUrl(imgurl3);
                    } else {
                        e4.setSnapTime(end.substring(3, 8));
                        e4.setUrl(imgurl3);
                    }
                    strphotoList.add(e4);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                } else if (tphotoMark == 5) {
                    String firsttime = share.getString("firsttime" + tcsn, "");
                    String secondpart = share.getString("numsecondpartstr" + tcsn, "");
                    String thirdpart = share.getString("numthirdpartstr" + tcsn, "");
                    String fourpart = share.getString("numfourpartstr" + tcsn, "");
                    String end = share.getString("numFifthpartstr" + tcsn, "");
                    String imgurl = share.getString("imgurl" + tcsn + uschSn, "");
                    String imgurl1 = share.getString("imgurl1" + tcsn + uschSn, "");
                    String imgurl2 = share.getString("imgurl2" + tcsn + uschSn, "");
                    String imgurl3 = share.getString("imgurl3" + tcsn + uschSn, "");
                    String imgurl4 = share.getString("imgurl4" + tcsn + uschSn, "");

                    String substring = firsttime.substring(3, 8);
                    List<LearnUserTcPhoto> strphotoList = new ArrayList<>();
                    LearnUserTcPhoto e1 = new LearnUserTcPhoto();
                    e1.setUrl(imgurl);
                    e1.setSnapTime(substring);
                    strphotoList.add(e1);
                    LearnUserTcPhoto e2 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl1)) {
                        e2.setSnapTime(secondpart);
                        e2.setUrl(imgurl1);
                    } else {
                        e2.setSnapTime(secondpart.substring(3, 8));
                        e2.setUrl(imgurl1);
                    }
                    strphotoList.add(e2);
                    LearnUserTcPhoto e3 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl2)) {
                        e3.setSnapTime(thirdpart);
                        e3.setUrl(imgurl2);
                    } else {
                        e3.setSnapTime(thirdpart.substring(3, 8));
                        e3.setUrl(imgurl2);
                    }
                    strphotoList.add(e3);
                    LearnUserTcPhoto e4 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl3)) {
                        e4.setSnapTime(fourpart);
                        e4.setUrl(imgurl3);
                    } else {
                        e4.setSnapTime(fourpart.substring(3, 8));
                        e4.setUrl(imgurl3);
                    }
                    strphotoList.add(e4);
                    LearnUserTcPhoto e5 = new LearnUserTcPhoto();
                    if (TextUtils.isEmpty(imgurl4)) {
                        e5.setSnapTime(end);
                        e5.setUrl(imgurl4);
                    } else {
                        e5.setSnapTime(end.substring(3, 8));
                        e5.setUrl(imgurl4);
                    }
                    strphotoList.add(e5);
                    Log.e("strphotoList", new Gson().toJson(strphotoList));
                    initsavedata1(uschSn, sn, tcsn, mm1, strphotoList);
                }
            }
        }
    }

    public void start() {
        mediaPlayer.start();
        // Starts the one-second progress loop. Each call adds another chain of messages, because
        // none that are pending are removed first.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(2131624043);
        // The label records the current state. "播放" is set while playing, and toggle() reads it to
        // choose the next action.
        tv_playorpause.setText("播放");
    }

    public void toggle() {
        // The label text is the only playback state consulted. "播放" pauses, "暂停" starts, and any
        // other text does nothing.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    @Override
    public void onError(final String string, Call call, Response response, int errorType) {
        // Types 3 and 4 are handled the same way. The progress dialog is closed and the body is
        // parsed as CheckBean JSON so its msg can be shown. mProgressDialog must already exist for
        // these types.
        if (errorType == 3) {
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(string, CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        } else if (errorType == 4) {
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(string, CheckBean.class);
            String msg = bean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            builder.create().show();
        }
        // The base handler runs for every error type, after any dialog shown above.
        super.onError(string, call, response, errorType);

    }

    @Override
    public int getLayoutId() {
        return 2131492926;
    }

    @Override
    public void loadComplete(int nbPages) {

    }
}
