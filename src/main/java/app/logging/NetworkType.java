/*
 * Network types known to logging: mobile at ordinal zero, then wifi.
 */
package app.logging;

public enum NetworkType {
    MOBILE,
    WIFI
}
