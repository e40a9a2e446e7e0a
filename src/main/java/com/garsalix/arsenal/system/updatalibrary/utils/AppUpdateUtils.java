/*
 * Drives one update from prompt to install. startUpdate stores the AppUpdate and listener and
 * shows a dialog whose update button calls download. download fetches the package on a worker
 * thread and posts progress and the result back through mainHandler. On success the file goes into
 * apkFile and installAppAgain hands it to the system installer; on failure downloadFailed offers
 * the browser address.
 */
package com.garsalix.arsenal.system.updatalibrary.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garsalix.arsenal.system.updatalibrary.entity.AppUpdate;
import com.garsalix.arsenal.system.updatalibrary.listener.MainPageExtraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：询问框、下载新安装包（带进度）、安装。强制更新时询问框只能更新或退出应用。
 */
public class AppUpdateUtils {

    private final Context context;
    /**
     * Bound to the main looper so results from the worker thread can touch dialogs, toasts and
     * activities, which must happen on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AppUpdate appUpdate;
    private MainPageExtraListener listener;
    /**
     * Stays null in silent mode, and each read checks for that.
     */
    private ProgressDialog progressDialog;
    private File apkFile;

    public AppUpdateUtils(Context context) {
        this.context = context;
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    public void startUpdate(AppUpdate appUpdate, final MainPageExtraListener listener) {
        this.appUpdate = appUpdate;
        this.listener = listener;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本 " + appUpdate.getNewVersionCode());
        builder.setMessage(appUpdate.getUpdateInfo());
        // Back presses and outside taps cannot close the prompt, so the user has to pick a button.
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download();
            }
        });
        // A value of 0 allows putting the update off. Any other value, for example 1, replaces
        // that button with one that calls forceExit.
        if (appUpdate.getForceUpdate() == 0) {
            builder.setNegativeButton("以后再说", null);
        } else {
            builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.forceExit();
                }
            });
        }
        builder.show();
    }

    /**
     * Fetches newVersionUrl into the cache folder on a worker thread; progress and the outcome
     * come back on the main thread.
     */
    private void download() {
        if (!appUpdate.isSilentMode()) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIcon(appUpdate.getUpdateResourceId());
            progressDialog.setTitle("正在下载新版本");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        // For version code 2.1 the path is <cacheDir>/update/app-2.1.apk; a later download of the
        // same version writes over that file, because FileOutputStream truncates it.
        final File file = new File(new File(context.getCacheDir(), "update"), "app-" + appUpdate.getNewVersionCode() + ".apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // The result is ignored. If the folder cannot be made, opening the output
                    // stream throws IOException and the download counts as failed.
                    file.getParentFile().mkdirs();
                    // OkHttp throws IllegalArgumentException for a malformed address, and the
                    // catch below also turns that into a failure.
                    Request request = new Request.Builder().url(appUpdate.getNewVersionUrl()).build();
                    try (Response response = new OkHttpClient().newCall(request).execute()) {
                        // A non-2xx status or a missing body leaves ok false, so the failure path
                        // runs.
                        if (response.isSuccessful() && response.body() != null) {
                            // -1 when the server sends no length; then no progress is posted.
                            long total = response.body().contentLength();
                            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                                byte[] buffer = new byte[8192];
                                long done = 0;
                                // read returns -1 at the end of the stream, which ends the loop.
                                for (int n; (n = in.read(buffer)) > 0; ) {
                                    out.write(buffer, 0, n);
                                    done += n;
                                    if (total > 0) {
                                        // done is a long, so done*100 cannot overflow for large
                                        // files. For 4,096,000 of 8,192,000 bytes this posts 50,
                                        // which fits setMax(100).
                                        showProgress((int) (done * 100 / total));
                                    }
                                }
                            }
                            ok = true;
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    ok = false;
                }
                final boolean downloaded = ok;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (downloaded) {
                            // Stored only on success, so installAppAgain finds no file after a
                            // failed download.
                            apkFile = file;
                            installAppAgain();
                        } else {
                            downloadFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The worker calls this once per buffer read, and each call queues one post; the null check
     * covers silent mode.
     */
    private void showProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.setProgress(percent);
                }
            }
        });
    }

    /** The package could not be fetched: the browser download page is offered instead. */
    private void downloadFailed() {
        Toast.makeText(context, "新版本下载失败", Toast.LENGTH_SHORT).show();
        // isEmpty is true for both null and an empty string, so without a browser address only the
        // toast shows.
        if (!TextUtils.isEmpty(appUpdate.getDownBrowserUrl())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getDownBrowserUrl()));
            // Needed because context need not be an Activity when an activity is started from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system installer on the downloaded package. On Android O and later, without the
     * right to install unknown apps the main page is asked to request it first.
     */
    public void installAppAgain() {
        // Returns quietly when no download has succeeded yet or the file has been removed.
        if (apkFile == null || !apkFile.exists()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            // Returns without installing. Because the method is public it can be called again
            // afterwards, and it then reuses the stored apkFile.
            listener.applyAndroidOInstall();
            return;
        }
        // The authority is the package name plus .fileProvider. FileProvider throws
        // IllegalArgumentException when no provider with that authority covers the file's folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
