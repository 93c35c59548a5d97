/*
 * Declares one callback, finishJob, which takes the JobParameters of a job.
 */
package measurement;

import android.app.job.JobParameters;

public interface JobHost {
    void finishJob(JobParameters params);
}
