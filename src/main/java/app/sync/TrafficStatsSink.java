/*
 * Empty TrafficSink implementation that holds no state and adds no behavior.
 */
package app.sync;

import app.base.TrafficSink;

public final class TrafficStatsSink implements TrafficSink {
    public TrafficStatsSink() {
    }
}
