/*
 * Empty value passed to Releaser callbacks; it carries no fields.
 */
package audio;

public final class Info {
}
