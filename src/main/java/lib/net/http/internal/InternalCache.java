/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package lib.net.http.internal;

public interface InternalCache {
}
