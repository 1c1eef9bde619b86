/*
 * Pins AmountUtils output: millisecond durations as HH:MM:SS or MM:SS, file sizes in binary units
 * with two decimals, and the text returned for a negative size.
 */
package com.dalsalor.guardian.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountUtilsTest {

    @Test
    public void formatsDurationsAndFileSizes() {
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s; 65000 ms is 1 min 5 s and shows without an hour
        // field.
        assertEquals("01:02:05", AmountUtils.formatDuration(3725000));
        assertEquals("01:05", AmountUtils.formatDuration(65000));
        // 1536 / 1024 = 1.5, shown as 1.50KB; 2 × 1048576 bytes is exactly 2 MB.
        assertEquals("1.50KB", AmountUtils.formatFileSize(1536));
        assertEquals("2.00MB", AmountUtils.formatFileSize(2 * 1048576));
        assertEquals("shouldn't be less than zero!", AmountUtils.formatFileSize(-1));
    }
}
