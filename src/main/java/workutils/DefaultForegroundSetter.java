/*
 * Implements ForegroundSetter with one untyped, mutable taskExecutor field and no methods.
 */
package workutils;

import work.ForegroundSetter;

public final class DefaultForegroundSetter implements ForegroundSetter {

    // The measurement.DescriptionBuilder the update is submitted to.
    public Object taskExecutor;
}
