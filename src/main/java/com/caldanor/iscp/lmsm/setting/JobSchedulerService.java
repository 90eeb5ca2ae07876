/*
 * Job that brings up MainActivity when it runs and reports itself finished right away, so it never
 * holds work in the background.
 */
package com.caldanor.iscp.lmsm.setting;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import com.caldanor.iscp.lmsm.MainActivity;

public class JobSchedulerService extends JobService {

    public final void launchMainActivity() {
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        launchMainActivity();
        // Marks the job done without asking to reschedule it; returning false also tells the
        // system no work continues elsewhere.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }
}
