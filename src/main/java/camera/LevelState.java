/*
 * Holds a single level value as a double.
 */
package camera;

public final class LevelState {

    public double level;
}
