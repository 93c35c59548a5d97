/*
 * Marker interface for experiment ids in logging, with no members.
 */
package app.logging;

public interface ExperimentIds {
}
