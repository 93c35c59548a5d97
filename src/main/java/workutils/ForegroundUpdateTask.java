/*
 * Bundles the work spec, worker, foreground setter and Context for one foreground update. Each
 * instance creates its own SettableResult for the outcome, while the other fields are public and
 * must be assigned after construction.
 */
package workutils;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.SettableResult;
import models.WorkSpecInfo;
import work.ForegroundSetter;

public final class ForegroundUpdateTask {

    public static final String TAG = "ForegroundUpdateTask";

    public WorkSpecInfo spec;
    public ListenableWorker worker;
    public final SettableResult future = new SettableResult();
    public ForegroundSetter foregroundSetter;
    public Context context;
}
