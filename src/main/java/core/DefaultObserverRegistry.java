/*
 * An ObserverRegistry that adds nothing of its own.
 */
package core;

public final class DefaultObserverRegistry extends ObserverRegistry {
}
