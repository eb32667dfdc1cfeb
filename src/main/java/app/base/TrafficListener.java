package app.base;

/**
 * Declares no methods, so it serves only as a type for implementations such as TrafficEventSink.
 */
public interface TrafficListener {
}
