/*
 * A Binder subclass that stores one final Object set at construction and adds no transaction
 * handling beyond Binder's own.
 */
package wrappers;

import android.os.Binder;

/**
 * Carries an object across a binder in this process.
 */
public final class WrappedObject extends Binder {

    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
