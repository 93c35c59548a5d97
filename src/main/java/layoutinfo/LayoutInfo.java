/*
 * Empty class with no fields or methods.
 */
package layoutinfo;

public final class LayoutInfo {
}
