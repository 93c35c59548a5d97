/*
 * Empty implementation of ExperimentIds, adding no state or behaviour.
 */
package app.logging;

public final class ExperimentIdsImpl implements ExperimentIds {
}
