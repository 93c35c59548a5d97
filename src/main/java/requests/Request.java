/*
 * Empty class with no fields, passed to Resolver and held by Session.
 */
package requests;

public final class Request {
}
