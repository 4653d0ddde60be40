package com.sylalix.mobile.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilsTest {

    /** In {1, 2, 1} with numbers below 3, the number 1 repeats most. */
    @Test
    public void theMostRepeatingNumberIsReturned() {
        assertEquals(1, NumberUtils.findMaxRepeatingNumber(new int[]{1, 2, 1}, 3, 3));
    }
}
