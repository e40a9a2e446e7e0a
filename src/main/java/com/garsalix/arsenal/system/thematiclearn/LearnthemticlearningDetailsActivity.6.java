package com.garsalix.arsenal.system.thematiclearn;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.garsalix.arsenal.system.TwoBaseAty;
import com.garsalix.arsenal.system.Utils.UserManger;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.karumi.dexter.R;
import java.util.TimerTask;

/**
 * Screen for one thematic learning item; it listens to both media playback and PDF page events,
 * and turns camera and upload results into study time.
 */
public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
		OnPageChangeListener, OnLoadCompleteListener {

	/**
	 * Holds the total after the one-second increment, so it is compared against the course length
	 * below.
	 */
	private int subformatTurnSecond;// 已学习的总秒数

	private TimerTask timerTask;// 计时任务

	/**
	 * Request codes 0 to 5 all add one second to the stored time when the result is 1 with a
	 * non-empty "url". Code 1 instead reports an avatar upload outcome in a dialog.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Code 0 acts on photo marks 1 to 5. Each higher request code acts only on marks equal to
		// or above its own number, so lower marks are ignored there.
		case 0:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {

					// The preferences file name ends with the user id, so every stored value below
					// belongs to the user who is logged in.
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					// 已存时长格式为 时:分:秒，加一秒后写回
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					// A time must already be stored under this key. With the empty default,
					// indexOf gives -1 and substring(0, -1) throws.
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));
					int indexMinute = formatTime
							.indexOf(":", nextIndex);
					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));
					// Worked example: "1:02:59" becomes 3600 + 120 + 59 + 1 = 3780 seconds.
					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					// The new time is committed before the length check, so the final second is
					// kept even when the timer is then cancelled.
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					// Marks this tcsn with 1 after any accepted photo result.
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					// courseLength is in minutes, so 30 means 1800 seconds. A missing value reads
					// as 0, and the very first increment then stops the timer.
					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences.getInt(
							"courseLength", 0);
					// 学满课程时长则停止计时，否则按拍照标记继续
					if(subformatTurnSecond >= (courseLength * 60)){
						// Returning here means no photo-mark message is sent once the course
						// length has been reached.
						timerTask.cancel();
						return;
					}
					// Mark 1 sends message 0; marks 2 to 5 send the mark plus one (3 to 6). Each
					// message is posted from a new thread.
					if (tpMark == 1) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(0);
							}
						}).start();
					} else if (tpMark == 2) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(3);
							}
						}).start();
					} else if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}
				}
			}
			break;
		// Result 1 means a new avatar URL was returned; result 2 means the upload failed. Neither
		// path changes the study time.
		case 1:
			if (resultCode == 1) {
				String url = data.getStringExtra("url");
				SharedPreferences.Editor editor = getSharedPreferences(
						"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
						MODE_PRIVATE).edit();
				// This is stored so the retake button can pass it on to the photo screen.
				editor.putString("photoUrl", url);
				editor.commit();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建对话框
				final View errorView = View.inflate(this,
						R.layout.leandialog_error_uploadphoto_layout, null);
				TextView tv_taketpimahe_error = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_error);
				TextView tv_taketpimahe_upload = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_upload);
				TextView message_tv = (TextView) errorView
						.findViewById(com.github.jdsjlzx.R.id.message);
				TextView title_tv = (TextView) errorView
						.findViewById(butterknife.R.id.title);
				// INVISIBLE keeps the title's space in the layout, whereas GONE would collapse it.
				title_tv.setVisibility(View.INVISIBLE);
				message_tv.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
				tv_taketpimahe_upload.setText("我的头像");
				final AlertDialog dialog = builder.create();// 创建对话框对象
				dialog.show();// 将对话框显示到界面上
				// The content view is set after show(), because show() installs the default alert
				// layout and would replace one set earlier.
				dialog.getWindow().setContentView(errorView);
				// Color 0 is fully transparent, so only the inflated layout's own background
				// shows.
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				// The dialog can then be closed only through its two buttons.
				dialog.setCancelable(false);
				tv_taketpimahe_error.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						String userId = UserManger.getUserInfo().getData().getUserId();
						SharedPreferences preferences = getSharedPreferences(
								"LearnthemticlearningDetailsActivity" + userId,
								MODE_PRIVATE);
						int stId = preferences.getInt("stId", 0);
						String photoUrl = preferences.getString("photoUrl", "");
						Bundle bundle = new Bundle();
						bundle.putInt("stId", stId);
						bundle.putString("photoUrl", photoUrl);
						// Request code 0 sends the retaken photo's result back to case 0, which
						// handles every mark from 1 to 5.
						startActivityForResult(LearnthemticlearTakePhotoActivity.class,
								bundle, 0);
					}
				});
				tv_taketpimahe_upload.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						showTakePhotoPopupWindow();
					}
				});

			} else if (resultCode == 2) {
				// Same dialog as for result 1, but with failure text and an extra hint line.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建对话框
				final View errorView = View.inflate(this,
						R.layout.leandialog_error_uploadphoto_layout, null);
				TextView tv_taketpimahe_error = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_error);
				TextView tv_taketpimahe_upload = (TextView) errorView
						.findViewById(R.id.tv_taketpimahe_upload);
				TextView message_tv = (TextView) errorView
						.findViewById(com.github.jdsjlzx.R.id.message);
				TextView title_tv = (TextView) errorView
						.findViewById(butterknife.R.id.title);
				TextView hint_tv = (TextView) errorView
						.findViewById(2131297313);
				title_tv.setVisibility(View.INVISIBLE);
				hint_tv.setText("请点我的头像！");
				message_tv.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
				tv_taketpimahe_upload.setText("我的头像");
				final AlertDialog dialog = builder.create();// 创建对话框对象
				dialog.show();// 将对话框显示到界面上
				dialog.getWindow().setContentView(errorView);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
				dialog.setCancelable(false);
				tv_taketpimahe_error.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						String userId = UserManger.getUserInfo().getData().getUserId();
						SharedPreferences preferences = getSharedPreferences(
								"LearnthemticlearningDetailsActivity" + userId,
								MODE_PRIVATE);
						int stId = preferences.getInt("stId", 0);
						String photoUrl = preferences.getString("photoUrl", "");
						Bundle bundle = new Bundle();
						bundle.putInt("stId", stId);
						bundle.putString("photoUrl", photoUrl);
						startActivityForResult(LearnthemticlearTakePhotoActivity.class,
								bundle, 0);
					}
				});
				tv_taketpimahe_upload.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						showTakePhotoPopupWindow();
					}
				});
			}
			break;
		case 2:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));
					int indexMinute = formatTime
							.indexOf(":", nextIndex);
					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));
					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Mark 1 is not handled for this request code.
					if (tpMark == 2) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(3);
							}
						}).start();
					} else if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}
				}
			}
			break;
		case 3:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Marks 1 and 2 are not handled for this request code.
					if (tpMark == 3) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(4);
							}
						}).start();
					} else if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}

				}
			}
			break;
		case 4:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Only marks 4 and 5 lead to a message for this request code.
					if (tpMark == 4) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(5);
							}
						}).start();
					} else if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}

				}
			}
			break;
		case 5:
			if (resultCode == 1) {
				if (data == null) {
					return;
				}
				String url = data.getStringExtra("url");
				if (TextUtils.isEmpty(url)) {
				} else {
					SharedPreferences preferences = getSharedPreferences(
							"LearnthemticlearningDetailsActivity" + UserManger.getUserInfo().getData().getUserId(),
							MODE_PRIVATE);
					int tcsn = preferences.getInt("tcsn", 0);
					int uschSn = preferences.getInt("uschSn", 0);
					String formatTime = preferences.getString("format" + tcsn
							+ uschSn, "");
					int index = formatTime.indexOf(":");
					int nextIndex = index + 1;
					int intHours = Integer.parseInt(formatTime.substring(0,
							index));

					int indexMinute = formatTime
							.indexOf(":", nextIndex);

					int intMinute = Integer.parseInt(formatTime.substring(
							nextIndex, indexMinute));
					int intSecond = Integer.parseInt(formatTime
							.substring(indexMinute + 1));

					subformatTurnSecond  = ((intHours * 60) *60 ) + (intMinute * 60)
							+ intSecond + 1;
					formatTime = getStringTime(subformatTurnSecond);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("format" + tcsn + uschSn,
							formatTime);
					editor.putInt("tag" + tcsn, 1);
					editor.commit();

					int tpMark = preferences.getInt("tphotoMark", 0);
					int courseLength = preferences
							.getInt("courseLength", 0);
					if(subformatTurnSecond >= (courseLength * 60)){
						timerTask.cancel();
						return;
					}
					// Only mark 5 leads to a message for this request code.
					if (tpMark == 5) {
						new Thread(new Runnable() {
							public void run() {
								mHandler.sendEmptyMessage(6);
							}
						}).start();
					}
				}
			}
			break;
		default:
			break;
		}
	}

}
