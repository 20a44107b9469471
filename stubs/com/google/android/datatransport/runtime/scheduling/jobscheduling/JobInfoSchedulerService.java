/*
 * Stand-in for datatransport's JobInfoSchedulerService: the job that uploads queued events. This app registers
 * no transport backend, so there is nothing to upload and the job reports itself finished.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import android.os.Looper;

import io.sentry.t1_2;

public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new Handler(Looper.getMainLooper()).post(new t1_2(this, 15, params));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
