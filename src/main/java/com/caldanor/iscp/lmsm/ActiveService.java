/*
 * Keeps a service in the foreground with a notification, unless AppConfig.appState is -1 at
 * creation, in which case it stops itself at once. onCreate first makes sure the notification
 * channel exists, then builds the notification for that same channel id string, so the two strings
 * must stay identical. Start requests are only logged and binding is refused, so the service is
 * driven only through start and stop.
 */
package com.caldanor.iscp.lmsm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.tencent.bugly.R;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import app.log.AppLogger;
import app.mobile.core.module.toolkit.base.AppConfig;

public class ActiveService extends Service {

    /**
     * The channel is looked up first, so later creations reuse the existing one. This must run
     * before the notification is posted, because on API 26 and up a notification needs an existing
     * channel.
     */
    public final void createNotificationChannel(){
        // SDK版本不低于26时需要通过创建 NotificationChannels 向用户呈现通知
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel("com.example.lmsm.ActiveService");
            if(channel == null){
                // The importance, light and lockscreen settings apply only when the channel is
                // first created, because the null check above skips this block once the channel
                // exists.
                channel = new NotificationChannel("com.example.lmsm.ActiveService",
                        "com.example.lmsm",
                        NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        // The cast keeps only the low 32 bits of the millisecond clock, so the id can be negative.
        int notifyId = (int)System.currentTimeMillis();
        // Uses the same channel id string that createNotificationChannel registers.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ActiveService.this,"com.example.lmsm.ActiveService");
        builder.setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(AppUtils.getAppName())
                .setContentText("正在后台运行");
        //7.0以下显示app名称
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setContentTitle(getResources().getString(R.string.app_name));
        }
        // When appState is -1, the service drops any foreground state and stops instead of
        // promoting itself. Otherwise, on API 26 and up, it enters the foreground with the
        // Notification returned by builder.build().
        if (AppConfig.appState == -1) {
            AppLogger.logInfo("ActiveService", "APP被杀掉");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopForeground(true);
            }
            stopSelf();
        } else {
            //将service切换到前台使用
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AppLogger.logInfo("ActiveService", "启动前台");
                // Below API 26 this branch is skipped, so the service runs without a foreground
                // notification.
                startForeground(notifyId, builder.build());
            }
        }
        AppLogger.logInfo("ActiveService", "服务启动：" + System.currentTimeMillis());
        AppLogger.logInfo("ActiveService", "notifyId：" + notifyId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification when the service is torn down.
            stopForeground(true);
        }
        stopSelf();
        AppLogger.logInfo("ActiveService", "服务销毁：" + System.currentTimeMillis());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLogger.logInfo("ActiveService", "onStartCommand");
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until another explicit start.
        return Service.START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes every bind attempt fail.
        return null;
    }
}
