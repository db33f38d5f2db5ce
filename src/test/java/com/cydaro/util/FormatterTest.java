/*
 * Checks cost formatting: thousands are grouped with dots, and costToVnd appends the "đ" suffix.
 */
package com.cydaro.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatterTest {

    @Test
    public void costsAreGroupedWithDotsAndSigned() {
        assertEquals("1.234.567", Formatter.formatCost(1234567));
        assertEquals("1.500 đ", Formatter.costToVnd("1500"));
        // An empty input gives an empty string, with no suffix.
        assertEquals("", Formatter.costToVnd(""));
        assertEquals("123.456.789 đ", Formatter.costToVnd("12345678901"));
    }
}
