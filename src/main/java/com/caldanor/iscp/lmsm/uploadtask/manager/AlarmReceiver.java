package com.caldanor.iscp.lmsm.uploadtask.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm UploadService sets five minutes ahead and starts the service again, which
 * queues the automatic upload workers and sets the next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, UploadService.class));
    }
}
