/*
 * Links a task to an owner reference and a key, with a Runnable for attaching.
 */
package tasks;

import common.Ref;

public class TaskBinding {

    public Runnable onAttach;
    // Holds the Connection the task is bound to.
    public Ref owner;
    public Object key;

    public Object key() {
        return key;
    }
}
