/*
 * Settles the result with a value or an exception, delegating to SettableResult's set and
 * setException.
 */
package completion;

import futures.SettableResult;

/**
 * Keeps the outcome of a computation.
 */
public final class TaskCompletion extends SettableResult {

    public void setResult(Object result) {
        set(result);
    }

    public void setError(Exception error) {
        setException(error);
    }
}
