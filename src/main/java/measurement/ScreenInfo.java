/*
 * Plain holder of a screen's id, name and class name.
 */
package measurement;

public final class ScreenInfo {

    public long id;
    public String name;
    public String className;
}
