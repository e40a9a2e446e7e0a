package com.garsalix.arsenal.system.thematiclearn;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.garsalix.arsenal.system.thematiclearn.bean.LearnUserTcPhoto;
import com.garsalix.arsenal.system.thematiclearn.bean.MineUseBean;
import com.garsalix.arsenal.system.thematiclearn.bean.SpecialSignBean;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.karumi.dexter.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/*
 *主题学习课程详情
 */

public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements OnPageChangeListener, OnLoadCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    /**
     * The course progress for each user is kept in the preference file named by this class and the
     * user id. Timers and dialogs read and write that file.
     */
    private int pageNumber;
    private String fileUrl = "";
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private MediaPlayer mediaPlayer;    //音频播放者
    private MusicHandler musicHandler;
    private Timer timer1;
    private TimerTask timerTask;
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The fullscreen sensor listener is unregistered whenever the activity is paused.
            // Videos are reset at the same point, so none keeps playing in the background.
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.resetAllVideos();    //重置所有视频播放
    }


    private ProgressDialog mProgressDialog;//加载对话框

    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        if(requestCode==3) {//提交学习记录
            mProgressDialog.dismiss();
            SpecialSignBean dataBean = JSON.parseObject(json, SpecialSignBean.class);
            dataBean.getData().getFinishMark();
            throw null;
        }else if (requestCode==4){
            // The preference file name holds the user id, so each signed-in user has separate
            // progress. A user must be signed in for getUserInfo().getData() to be read.
            SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
            SharedPreferences.Editor editor=sharedPreferences.edit();
            // After a successful save, the whole per-user preference file is emptied. The next
            // visit then starts with no timer values or photo data.
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            // Each task is cancelled before its reference is dropped so that it stops firing. Both
            // fields must already be set when this branch runs.
            timerTask.cancel();
            timer1.cancel();
            timerTask=null;
            timer1=null;
            finish();
        }
        else if(requestCode==6){//查询用户图片
            MineUseBean dataBean = JSON.parseObject(json, MineUseBean.class);
            dataBean.getData().getPhotoUrl();
            throw null;
        }
        super.onSuccess(json, call, response, requestCode);
    }


    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if(requestCode==3) {//提交学习记录
            mProgressDialog.dismiss();
            Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
        }
        else if(requestCode==4){//保存学习记录
            // On failure the stored progress is kept, so the user can save again with the same
            // data.
            mProgressDialog.dismiss();
            Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void requestData() {
        // The four loads are started together when data is requested. Their replies come back
        // through onSuccess and onFailure, told apart by request code.
        initcourseData();//获取课程详情
        initcoursephoto();//系统图片
        initcoursesubject();//课程主题
        usedata();
    }


    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback begins as soon as the player finishes preparing, with no user action needed.
        player.start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked for request 21. The dialog for fileUrl opens only
        // when that permission was granted.
        if (requestCode == 21 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showAlertDialog(fileUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Progress is written each time the activity stops. onRestart then reads the same
        // preference keys to decide which dialog to show.
        resave();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
        int tcSn =sharedPreferences.getInt("tcsn",0);//获取话题sn
        int tag=sharedPreferences.getInt("tag"+tcSn,0);
        // A tag of 0 for the current topic means the exit dialog is shown on this restart. Any
        // other value skips the dialog once, and the else branch resets it to 0.
        if(tag==0)
        {
            // The time key joins the topic sn and the schedule sn with no separator. For example,
            // tcSn 1 with uschSn 23 and tcSn 12 with uschSn 3 both read "format123".
            String format=sharedPreferences.getString("format"+tcSn+sharedPreferences.getInt("uschSn",0),"");
            String[] split = format.split(":");
            String hour=split[0];
            String minute=split[1];
            String second=split[2];
            // The stored value is read as "hh:mm:ss" and turned into total seconds, so "00:02:05"
            // gives 125. Despite its name, hours holds seconds. The string must have three
            // colon-separated numeric parts.
            int hours=Integer.valueOf(hour)*3600+Integer.valueOf(minute)*60+Integer.valueOf(second)*1;
            // Under 60 seconds nothing is uploaded. Confirming the exit instead clears every
            // stored value for this user.
            if(hours<60)//不满60秒，退出不保存
                {
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.mydialog,null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView confrim = (TextView) view.findViewById(R.id.confirm);
                final TextView newconfirm = (TextView) view.findViewById(R.id.newconfirm);
                confrim.setText("确认退出");
                newconfirm.setText("继续学习");
                // setContentView runs after show(), so the custom layout replaces the content
                // AlertDialog installs when it is shown. The transparent background removes the
                // default dialog frame around it.
                final  AlertDialog dialog=builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be cancelled, so it closes only through one of the two
                // buttons, and each of them sets the stored state.
                dialog.setCancelable(false);
                confrim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        // clear() removes every key in this user's file, including the data for
                        // other topics and schedules, not only the current one.
                        editor.clear();
                        editor.commit();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });

                newconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn=sharedPreferences.getInt("tcsn",0);//获取话题sn
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        // Choosing to keep learning only resets the tag. The timers and the stored
                        // progress stay as they are, so timing goes on.
                        editor.putInt("tag"+tcSn,0);
                        editor.commit();

                    }
                });

            }else{
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.mydialog,null);
                TextView message = (TextView) view.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView confirm = (TextView) view.findViewById(R.id.confirm);
                final TextView newconfirm = (TextView) view.findViewById(R.id.newconfirm);
                confirm.setText("确认退出");
                newconfirm.setText("继续学习");
                final  AlertDialog dialog=builder.create();
                dialog.show();
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);


                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        //退出时保存学习数据
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn =sharedPreferences.getInt("tcsn",0);//获取话题sn
                        int sn=sharedPreferences.getInt("sn",0);
                        int uschSn = sharedPreferences.getInt("uschSn", 0);
                        // Photo and time keys carry the topic sn, and the URL keys also carry the
                        // schedule sn. Lookups must build the keys in the same way they were
                        // saved.
                        String format=sharedPreferences.getString("format"+tcSn+uschSn,"");
                        String[] split = format.split(":");
                        String hour=split[0];
                        String minute=split[1];
                        String second=split[2];
                        int hours=Integer.valueOf(hour)*3600+Integer.valueOf(minute)*60+Integer.valueOf(second)*1;
                        // Whole minutes are what gets sent. For 125 seconds, Miniutes is 2 and
                        // LastSecond is 5, and the leftover seconds are not passed to
                        // initsavedata.
                        int LastSecond=  (hours%60);
                        int Miniutes= (hours/60);
                        int tphotoMark = sharedPreferences.getInt("tphotoMark",0);
                        // tphotoMark is read without a topic or schedule suffix, unlike the other
                        // keys. It selects how many photos are sent, from 0 to 5. Any other value
                        // sends nothing and leaves the stored data in place.
                        if(tphotoMark==1)//照片1有
                        {
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            // substring(3, 8) keeps characters 3 to 7, so an "hh:mm:ss" value such
                            // as "00:02:30" becomes "02:30". The stored time must be at least 8
                            // characters long.
                            String substring = firsttime.substring(3, 8);
                            LearnUserTcPhoto photo=new LearnUserTcPhoto();
                            photo.setSnapTime(substring);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);
                        }else if(tphotoMark==0){
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto photo=new LearnUserTcPhoto();
                            photo.setSnapTime(firsttime);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);

                        }else if(tphotoMark==2)//拍了二张
                        {

                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            // With two photos, the second one is paired with the numFifthpartstr
                            // time, not numsecondpartstr. In every branch the last photo takes
                            // that key. The capital F must match the key used when the value is
                            // written.
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String substring = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);
                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            // When a later photo's URL is empty, its stored time is sent as is,
                            // with an empty URL. Only photos that have a URL get their time
                            // trimmed with substring(3, 8).
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numfifthpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);

                        }else if(tphotoMark==3)//拍了三张
                        {

                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");

                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");

                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");

                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);
                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numfifthpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }
                            strphotoList.add(photo3);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);

                        }else if(tphotoMark==4)//拍了四张
                        {
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");
                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);
                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);


                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }
                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numthirdpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numthirdpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }

                            strphotoList.add(photo3);


                            LearnUserTcPhoto  photo4=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl3))
                            {
                                photo4.setSnapTime(numfifthpartstr);
                                photo4.setUrl(imgurl3);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo4.setSnapTime(substring1);
                                photo4.setUrl(imgurl3);
                            }
                            strphotoList.add(photo4);

                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);

                        }else if(tphotoMark==5)//拍了五张
                        {
                            String firsttime = sharedPreferences.getString("firsttime" + tcSn, "");
                            String numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + tcSn, "");
                            String numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + tcSn, "");
                            String numfourpartstr = sharedPreferences.getString("numfourpartstr" + tcSn, "");
                            String numfifthpartstr = sharedPreferences.getString("numFifthpartstr" + tcSn, "");

                            String imgurl = sharedPreferences.getString("imgurl" + tcSn+uschSn, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + tcSn+uschSn, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + tcSn+uschSn, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + tcSn+uschSn, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + tcSn+uschSn, "");

                            String substring = firsttime.substring(3, 8);

                            List<LearnUserTcPhoto> strphotoList=new ArrayList<>();
                            LearnUserTcPhoto  photo1=new LearnUserTcPhoto ();
                            photo1.setUrl(imgurl);
                            photo1.setSnapTime(substring);
                            strphotoList.add(photo1);


                            LearnUserTcPhoto  photo2=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl1))
                            {
                                photo2.setSnapTime(numsecondpartstr);
                                photo2.setUrl(imgurl1);
                            }else{
                                String substring1 = numsecondpartstr.substring(3, 8);
                                photo2.setSnapTime(substring1);
                                photo2.setUrl(imgurl1);
                            }

                            strphotoList.add(photo2);
                            LearnUserTcPhoto  photo3=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl2))
                            {
                                photo3.setSnapTime(numthirdpartstr);
                                photo3.setUrl(imgurl2);
                            }else{
                                String substring1 = numthirdpartstr.substring(3, 8);
                                photo3.setSnapTime(substring1);
                                photo3.setUrl(imgurl2);
                            }

                            strphotoList.add(photo3);

                            LearnUserTcPhoto  photo4=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl3))
                            {
                                photo4.setSnapTime(numfourpartstr);
                                photo4.setUrl(imgurl3);
                            }else{
                                String substring1 = numfourpartstr.substring(3, 8);
                                photo4.setSnapTime(substring1);
                                photo4.setUrl(imgurl3);
                            }
                            strphotoList.add(photo4);


                            LearnUserTcPhoto  photo5=new LearnUserTcPhoto ();
                            if(TextUtils.isEmpty(imgurl4))
                            {
                                photo5.setSnapTime(numfifthpartstr);
                                photo5.setUrl(imgurl4);
                            }else{
                                String substring1 = numfifthpartstr.substring(3, 8);
                                photo5.setSnapTime(substring1);
                                photo5.setUrl(imgurl4);
                            }
                            strphotoList.add(photo5);
                            Log.e("strphotoList",new Gson().toJson(strphotoList));
                            initsavedata(uschSn,sn,tcSn,Miniutes,strphotoList);
                        }


                    }
                });

                newconfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("LearnthemticlearningDetailsActivity"+userId,MODE_PRIVATE);
                        int tcSn=sharedPreferences.getInt("tcsn",0);//获取话题sn
                        SharedPreferences.Editor editor=sharedPreferences.edit();
                        editor.putInt("tag"+tcSn,0);
                        editor.commit();

                    }
                });




            }

        }else
        {
            // Clearing the tag here means the next restart of this topic shows the exit dialog
            // again.
            SharedPreferences.Editor editor=sharedPreferences.edit();
            editor.putInt("tag"+tcSn,0);
            editor.commit();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // This keeps the document's total page count, not the page the user is on.
        this.pageNumber = pageCount;
    }

    public void pause(){
        mediaPlayer.pause();
        // Pending messages with what 0 are dropped so they do not run while playback is paused.
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.drawable.icon_resume);
        tv_playorpause.setText("暂停");
    }



    @BindView(R.id.playorpause)
    ImageView playOrPauseFab;
    @BindView(R.id.tv_playorpause)
    TextView tv_playorpause;
}
