/*
 * Checks that TWXUUID.toUUIDString gives 32 lower-case hex digits without dashes, and a different
 * value on each call.
 */
package com.allalin.articlelibrary.util.categories;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TWXUUIDTest {
    @Test
    public void toUUIDStringGivesThirtyTwoHexDigitsEachTime() {
        String first = TWXUUID.toUUIDString();
        // The string itself is the failure message, so a bad value shows in the report.
        assertTrue(first, first.matches("[0-9a-f]{32}"));
        assertNotEquals(first, TWXUUID.toUUIDString());
    }
}
