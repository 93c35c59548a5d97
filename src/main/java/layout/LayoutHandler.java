/*
 * Holds a ResultConsumer in a public mutable field, and nothing else.
 */
package layout;

import consumers.ResultConsumer;

public final class LayoutHandler {

    public ResultConsumer consumer;
}
