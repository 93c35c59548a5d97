/*
 * Marker interface with no methods, held by EventComponent as its interceptor.
 */
package interceptors;

public interface EventInterceptor {
}
