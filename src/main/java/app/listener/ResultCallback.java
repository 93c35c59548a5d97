/*
 * Callback with one method, onResult, which is handed a TaskResult.
 */
package app.listener;

import app.tasks.TaskResult;

public interface ResultCallback {
    void onResult(TaskResult r);
}
