/*
 * Empty TrafficListener implementation with only a no-argument constructor.
 */
package app.sync;

import app.base.TrafficListener;

public final class TrafficEventSink implements TrafficListener {
    public TrafficEventSink() {
    }
}
