/*
 * Snapshot of camera state, with no fields of its own.
 */
package camera;

public final class StateSnapshot {
}
