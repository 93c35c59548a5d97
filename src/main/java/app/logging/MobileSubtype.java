/*
 * Mobile subtypes known to logging; the unknown value has ordinal zero.
 */
package app.logging;

public enum MobileSubtype {
    UNKNOWN_MOBILE_SUBTYPE,
    LTE
}
