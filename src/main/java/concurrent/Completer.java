/*
 * A SettableResult subtype that adds no members of its own.
 */
package concurrent;

import futures.SettableResult;

public final class Completer extends SettableResult {
}
