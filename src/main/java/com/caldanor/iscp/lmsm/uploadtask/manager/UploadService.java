/*
 * Started service that runs the automatic upload task deployment and then arms an exact alarm that
 * broadcasts to AlarmReceiver five minutes later. Within the same onStartCommand call it enters
 * the foreground with a notification and stops itself. onBind returns null, so the service cannot
 * be bound.
 */
package com.caldanor.iscp.lmsm.uploadtask.manager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import com.caldanor.iscp.lmsm.uploadtask.UploadTaskInit;

import app.config.AppStorage;

public class UploadService extends Service {

    private final String notificationId = "channelId";
    private final String notificationName = "channelName";
    private NotificationManager notificationManager;

    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UploadTaskInit uploadTaskInit = new UploadTaskInit();
        uploadTaskInit.autoTaskDeploy(getApplicationContext());

        //开始下一次定时检测
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Records the wall-clock time of this run, in milliseconds, under lastUploadTime.
        AppStorage.saveData("lastUploadTime", String.valueOf(System.currentTimeMillis()));
        // Request code 0 and the same flags yield an equal PendingIntent on every run, so setting the
        // alarm again replaces any pending one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, new Intent(this , AlarmReceiver.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // 5 * 60 * 1000 = 300000 ms on the elapsed-realtime clock, which keeps counting during
        // sleep; the WAKEUP type wakes the device when the alarm fires.
        alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP ,
                SystemClock.elapsedRealtime() + 5 * 60 * 1000 ,
                pi);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //在Android 8.0以上，必须设置通道才能正常使用通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Promotes the service with notification id 1, and stopSelf then ends it at once, so the
        // notification shows only briefly.
        startForeground(1,getNotification());
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle("补传服务")
                .setContentText("补传服务正在运行");
        //设置通知Channel的ID，必须要和notificationChannel的ID一样
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);
        }
        return builder.build();
    }
}
