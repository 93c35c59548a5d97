// Stand-in for the transport runtime's job service: plain, only what this project calls; it keeps the finished job.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;

public class JobInfoSchedulerService {

    public JobParameters finished;
    public boolean rescheduled;

    /**
     * This only records the job and the flag, whereas JobService.jobFinished tells the system the
     * job is done.
     */
    public void jobFinished(JobParameters params, boolean needsReschedule) {
        finished = params;
        rescheduled = needsReschedule;
    }
}
