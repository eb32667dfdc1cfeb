/*
 * Stand-in for the VPN SDK (not served by any registry here): the traffic used in this session and
 * the plan's limit in bytes, a limit of 0 meaning unlimited.
 */
package com.anchorfree.partner.api.response;

public class RemainingTraffic {

    private final long trafficUsed;
    private final long trafficLimit;

    public RemainingTraffic() {
        this(0, 0);
    }

    public RemainingTraffic(long trafficUsed, long trafficLimit) {
        this.trafficUsed = trafficUsed;
        this.trafficLimit = trafficLimit;
    }

    public boolean isUnlimited() {
        return trafficLimit <= 0;
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }
}
