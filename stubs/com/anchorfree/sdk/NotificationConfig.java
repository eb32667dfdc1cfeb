/*
 * Stand-in for the VPN SDK (not served by any registry here): whether the SDK posts its own
 * notification, and its title.
 */
package com.anchorfree.sdk;

public class NotificationConfig {

    private final boolean enabled;
    private final String title;

    private NotificationConfig(boolean enabled, String title) {
        this.enabled = enabled;
        this.title = title;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean enabled = true;
        private String title;

        public Builder disabled() {
            enabled = false;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(enabled, title);
        }
    }
}
