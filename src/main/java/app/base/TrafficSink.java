/*
 * Marker interface with no members, implemented by TrafficStatsSink.
 */
package app.base;

public interface TrafficSink {
}
