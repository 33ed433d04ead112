/*
 * Pins down how the Normalizer range mappings round to integers. Each call takes a source low,
 * high and value, then a target low and high. The checks cover nearest, balanced, down and up
 * rounding, the long, int and double overloads, a source range of a single point, and overflow in
 * the int forms.
 */
package com.ibm.eou.toolkit.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class NormalizerTest {

    @Test
    public void nearestRoundsOnlyIntoANarrowerRange() {
        // Value 5 is halfway through 0..10, which maps to 1.5 in 0..3 and rounds to 2.
        assertEquals(2L, Normalizer.normalizeNearest(0L, 10L, 5L, 0L, 3L));
        assertEquals(400L, Normalizer.normalizeNearest(50L, 100L, 75L, 300L, 500L));
        assertEquals(3L, Normalizer.normalizeNearest(0L, 3L, 1L, 0L, 10L));
        // A source range of a single point maps to the target's low end.
        assertEquals(7L, Normalizer.normalizeNearest(4L, 4L, 4L, 7L, 9L));
        assertEquals(2, Normalizer.normalizeNearest(0L, 10L, 5L, 0, 3));
        assertEquals(2L, Normalizer.normalizeNearest(0.0, 10.0, 5.0, 0L, 3L));
        assertEquals(7, Normalizer.normalizeNearest(0.0, 3.0, 2.0, 0, 10));
    }

    @Test
    public void plainBalancedAndBack() {
        assertEquals(400.0, Normalizer.normalize(50L, 100L, 75L, 300.0, 500.0), 0.0);
        assertEquals(1.0 / 3, Normalizer.normalize(0L, 3L, 1L, 0.0, 1.0), 1e-12);
        assertEquals(2.0, Normalizer.normalize(5L, 5L, 5L, 2.0, 9.0), 0.0);
        // The top value 9 maps to 90, not 99: each of the ten source values gets a block of ten
        // target values and maps to the block's low end, and unNormalizeBalanced likewise gives 10
        // for 1.
        assertEquals(90L, Normalizer.normalizeBalanced(0L, 9L, 9L, 0L, 99L));
        assertEquals(3L, Normalizer.normalizeBalanced(0L, 9L, 9L, 3L, 3L));
        assertEquals(90, Normalizer.normalizeBalanced(0L, 9L, 9L, 0, 99));
        assertEquals(10L, Normalizer.unNormalizeBalanced(0L, 9L, 1L, 0L, 99L));
        assertEquals(5L, Normalizer.unNormalizeBalanced(2L, 2L, 2L, 5L, 99L));
    }

    @Test
    public void downAndUp() {
        // One third of 10 is 3.33, which gives 3 rounded down and 4 rounded up.
        assertEquals(3L, Normalizer.normalizeDown(0L, 3L, 1L, 0L, 10L));
        assertEquals(4L, Normalizer.normalizeUp(0L, 3L, 1L, 0L, 10L));
        assertEquals(3, Normalizer.normalizeDown(0L, 3L, 1L, 0, 10));
        assertEquals(4, Normalizer.normalizeUp(0L, 3L, 1L, 0, 10));
        assertEquals(6L, Normalizer.normalizeUp(1L, 1L, 1L, 6L, 10L));
    }

    @Test
    public void intFormsRefuseOverflow() {
        int max = Integer.MAX_VALUE;
        try {
            // Value 3 lies outside 0..1, so scaling it into 0..Integer.MAX_VALUE exceeds an int.
            // The nearest forms throw ArithmeticException; the others throw an Error whose message
            // starts with Fatal error.
            Normalizer.normalizeNearest(0L, 1L, 3L, 0, max);
            fail();
        } catch (ArithmeticException e) {
        }
        try {
            Normalizer.normalizeNearest(0.0, 1.0, 3.0, 0, max);
            fail();
        } catch (ArithmeticException e) {
        }
        Runnable[] calls = {
            () -> Normalizer.normalizeBalanced(0L, 1L, 3L, 0, max),
            () -> Normalizer.normalizeDown(0L, 1L, 3L, 0, max),
            () -> Normalizer.normalizeUp(0L, 1L, 3L, 0, max),
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (Error e) {
                assertTrue(e.getMessage().startsWith("Fatal error"));
            }
        }
    }
}
