/*
 * Holds a current value and a callback, and passes values to a callback.
 */
package constraints;

import java.util.function.Consumer;

public final class ConstraintController {

    public Object currentValue;
    public Consumer callback;

    public void updateCallback(Consumer callback, Object value) {
        // This uses the parameter, not the field, and skips a null callback.
        if (callback != null) {
            callback.accept(value);
        }
    }
}
