package com.valtavo.masterspro.utils;

import java.util.Locale;

/**
 * Byte counts as text.
 */
public class LocalFormatter {

    /**
     * A size with one decimal in the largest unit that keeps it at 1 or more, e.g. 1536 gives
     * "1.5 KB". si counts in steps of 1000, otherwise of 1024.
     */
    public static String easyRead(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        double value = bytes;
        int exp = 0;
        while (value >= unit && exp < 6) {
            value /= unit;
            exp++;
        }
        if (exp == 0) {
            return bytes + " B";
        }
        return String.format(Locale.US, "%.1f %cB", value, "KMGTPE".charAt(exp - 1));
    }

    /**
     * The megabytes (of 1024 * 1024 bytes) with two decimals, e.g. 3145728 gives "3.00".
     */
    public static String byteCounter(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / (1024.0 * 1024.0));
    }
}
