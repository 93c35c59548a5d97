/*
 * A SettableResult that exposes itself through its future field, typed as a plain Future<Object>.
 */
package futures;

import java.util.concurrent.Future;

public final class ResultCompleter extends SettableResult {

    // The future this completer settles.
    public final Future<Object> future = this;
}
