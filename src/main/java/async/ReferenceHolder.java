/*
 * Wraps an atomic reference so it can be shared and swapped.
 */
package async;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {

    public AtomicReference reference;
}
