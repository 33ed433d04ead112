/*
 * Pins down the edge behaviour of the MathUtils integer helpers, namely signs, zero and invalid
 * arguments, for both int and long where both overloads are tested.
 */
package com.ibm.eou.toolkit.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void highestCommonFactor() {
        assertEquals(3, MathUtils.getHighestCommonFactor(9, 15));
        // Signs are ignored and the factor comes back positive, but zero with any number gives 0
        // rather than the other number.
        assertEquals(3, MathUtils.getHighestCommonFactor(-15, 9));
        assertEquals(0, MathUtils.getHighestCommonFactor(0, 9));
        assertEquals(7L, MathUtils.getHighestCommonFactor(49L, -14L));
        assertEquals(0L, MathUtils.getHighestCommonFactor(4L, 0L));
    }

    @Test
    public void bitsAndDigitsNeeded() {
        // Bits needed for the value: 0 needs none, 5 is 101 so it needs 3, and -1 counts all 32
        // bits of an int.
        assertEquals(0, MathUtils.getNumberOfBits(0));
        assertEquals(3, MathUtils.getNumberOfBits(5));
        assertEquals(32, MathUtils.getNumberOfBits(-1));
        assertEquals(3, MathUtils.getNumberOfDigits(5, 2));
        assertEquals(5, MathUtils.getNumberOfDigits(12345, 10));
        // Digit counts work the same way in any base, but a negative number gives 0.
        assertEquals(0, MathUtils.getNumberOfDigits(-5, 10));
    }

    @Test
    public void roundsToMultiples() {
        // The sign of the multiple is ignored, and up means toward positive infinity, so -13 rises
        // to -10.
        assertEquals(4, MathUtils.roundUpToNextMultiple(1, -4));
        assertEquals(8, MathUtils.roundUpToNextMultiple(7, 4));
        assertEquals(0, MathUtils.roundUpToNextMultiple(0, 10));
        assertEquals(-10, MathUtils.roundUpToNextMultiple(-13, 5));
        assertEquals(0, MathUtils.roundDownToNextMultiple(23, 1000));
        // Down means toward negative infinity, so -13 falls to -15, while a value that is already
        // a multiple, like -10, stays.
        assertEquals(-15, MathUtils.roundDownToNextMultiple(-13, -5));
        assertEquals(-10, MathUtils.roundDownToNextMultiple(-10, 5));
        // A zero multiple is refused with IllegalArgumentException in both directions.
        try {
            MathUtils.roundUpToNextMultiple(3, 0);
            fail();
        } catch (IllegalArgumentException e) {
        }
        try {
            MathUtils.roundDownToNextMultiple(3, 0);
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void raisesToPositiveExponents() {
        assertEquals(1024, MathUtils.pow(2, 10));
        assertEquals(-27, MathUtils.pow(-3, 3));
        assertEquals(5, MathUtils.pow(5, 1));
        try {
            // Only positive exponents are accepted: 0 is refused rather than giving 1, while 1
            // returns the base unchanged.
            MathUtils.pow(2, 0);
            fail();
        } catch (IllegalArgumentException e) {
        }
    }
}
