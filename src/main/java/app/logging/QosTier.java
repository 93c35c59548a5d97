/*
 * Quality-of-service tiers for logging; only the default tier exists.
 */
package app.logging;

public enum QosTier {
    DEFAULT
}
