/*
 * Downloads one APK from the "url" extra of each start intent and shows its progress in
 * notification 1. When the file is finished, it hands it to SubPackageService.install by posting
 * "download_task_install". The download runs on a new thread through OkHttpClientWrapper, and the
 * listener updates the notification and stops the service on success or failure. The file path
 * uses the same md5-of-URL naming as SubPackageService, so both write to the same file for the
 * same URL.
 */
package com.dalsalor.guardian.app;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.dalsalor.common.okhttp.OkHttpClientWrapper;
import com.dalsalor.common.okhttp.callback.ProgressListener;
import com.dalsalor.common.okhttp.callback.RequestConfig;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.AppConstants;
import com.dalsalor.guardian.db2.DownloadTask2;

import java.io.File;

import okhttp3.Request;

import org.simple.eventbus.EventBus;

public class UpdateService extends Service {

    private String downloadUrl;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Handler handler = new Handler();
    /**
     * Time of the last progress notification; starting at 0 makes the first progress callback
     * always post.
     */
    private long lastNotifyTime = 0;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("onstart", "xxx");
        if (intent!=null) {
            downloadUrl = intent.getStringExtra("url");
            // A null intent or an empty URL skips all work and just returns the default start
            // result.
            if (!TextUtils.isEmpty(downloadUrl)) {

                notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationBuilder = new NotificationCompat.Builder(this);

                PackageManager packageManager = null;
                ApplicationInfo applicationInfo = null;
                try {
                    packageManager = getApplicationContext().getPackageManager();
                    applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                }
                String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
                if (TextUtils.isEmpty(applicationName)) {
                    applicationName = "";
                }
                // The bar starts at 0 of a maximum of 100, and onProgress values are drawn against
                // that maximum; auto-cancel removes the notification when tapped.
                notificationBuilder.setContentTitle(applicationName).setSmallIcon(R.mipmap.ic_launcher).
                        setProgress(100, 0, false).setAutoCancel(true);


                final Request request = new Request.Builder().url(downloadUrl).build();
                final String filePath = AppConstants.DOWNLOAD_DIR + File.separator + DownloadTask2.md5(downloadUrl) + ".apk";

                final ProgressListener listener = new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Updates are throttled to at most one per 500 ms. With callbacks at 0,
                        // 300 and 600 ms after the last post, only the 600 ms one is drawn, which
                        // keeps notify calls from flooding the notification manager.
                        if (System.currentTimeMillis() - lastNotifyTime >= 500) {
                            lastNotifyTime = System.currentTimeMillis();
                            notificationBuilder.setProgress(100, progress, false);
                            notificationManager.notify(1, notificationBuilder.build());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The completion text is posted and then notification 1 is cancelled right
                        // away, before the path is handed to the install handler and the service
                        // stops.
                        notificationBuilder.setContentText("Download complete").setProgress(0, 0, false);
                        notificationManager.notify(1, notificationBuilder.build());

                        notificationManager.cancel(1);
                        EventBus.getDefault().post(filePath, "download_task_install");

                        stopSelf();
                    }

                    @Override
                    public void onFailure(Object o) {
                        // On failure the notification stays up with the failure text and no bar,
                        // and the service stops.
                        notificationBuilder.setContentText("下载失败").setProgress(0, 0, false);
                        notificationManager.notify(1, notificationBuilder.build());

                        stopSelf();
                    }
                };
                // The initial 0% notification is shown before the download thread starts.
                notificationManager.notify(1, notificationBuilder.build());


                // The blocking download runs on its own thread rather than the main thread that
                // delivers onStartCommand; the listener's callbacks then update the notification
                // and stop the service.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OkHttpClientWrapper.download(request, new RequestConfig(listener, filePath));
                    }
                }).start();

            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
