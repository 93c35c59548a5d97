/*
 * Holds the output surface that a release refers to.
 */
package camera;

import effects.OutputSurface;

public final class ReleaseAction {

    public final OutputSurface output;

    public ReleaseAction(OutputSurface output) {
        this.output = output;
    }
}
