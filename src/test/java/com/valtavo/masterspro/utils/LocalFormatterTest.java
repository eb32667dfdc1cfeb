/*
 * Checks LocalFormatter's size texts, in bytes and in megabytes.
 */
package com.valtavo.masterspro.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocalFormatterTest {

    @Test
    public void sizesReadInTheLargestUnitThatKeepsThemAboveOne() {
        // false steps by 1024 and true by 1000: 1572864 is 1.5 × 1024², so it gives 1.5 MB.
        assertEquals("1023 B", LocalFormatter.easyRead(1023, false));
        assertEquals("1.0 KB", LocalFormatter.easyRead(1024, false));
        assertEquals("1.5 MB", LocalFormatter.easyRead(1572864, false));
        assertEquals("1.0 KB", LocalFormatter.easyRead(1000, true));
        assertEquals("1000 B", LocalFormatter.easyRead(1000, false));
    }

    @Test
    public void byteCounterGivesMegabytes() {
        // Divides by 1048576 to two places: 1000000 gives 0.9537, shown as 0.95.
        assertEquals("3.00", LocalFormatter.byteCounter(3145728));
        assertEquals("0.95", LocalFormatter.byteCounter(1000000));
    }
}
