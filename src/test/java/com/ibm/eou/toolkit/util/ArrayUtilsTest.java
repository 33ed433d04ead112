/*
 * Checks ArrayUtils: set-style combining of char arrays, search by identity or equality in object
 * and primitive arrays, adding and removing an element through a caller-supplied array,
 * compression of repeated fixed-size elements, little-endian integer packing, and deflate and
 * inflate round trips.
 */
package com.ibm.eou.toolkit.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import org.junit.Test;

public class ArrayUtilsTest {

    @Test
    public void combinesAsSets() {
        char[] a = {'a', 'b', 'c', 'a'};
        char[] b = {'c', 'd'};
        // Duplicates in the first array survive: DIFFERENCE keeps both 'a's, UNION appends only
        // 'd' from b, and SYMMETRIC_DIFFERENCE is the difference followed by b's elements not in
        // a.
        assertArrayEquals(new char[] {'a', 'b', 'a'}, ArrayUtils.combine(a, b, ArrayUtils.DIFFERENCE));
        assertArrayEquals(new char[] {'a', 'b', 'c', 'a', 'd'}, ArrayUtils.combine(a, b, ArrayUtils.UNION));
        assertArrayEquals(new char[] {'c'}, ArrayUtils.combine(a, b, ArrayUtils.INTERSECTION));
        assertArrayEquals(new char[] {'a', 'b', 'a', 'd'}, ArrayUtils.combine(a, b, ArrayUtils.SYMMETRIC_DIFFERENCE));
        // An unknown operation code gives an empty array rather than an exception.
        assertEquals(0, ArrayUtils.combine(a, b, 9).length);

        char[] into = new char[5];
        // From a[1] the elements b, c, a are taken and 'c' is left out because it is in b, so 'b'
        // and 'a' land at positions 3 and 4 and the count 2 is returned.
        assertEquals(2, ArrayUtils.copy(a, 1, into, 3, b, true));
        assertArrayEquals(new char[] {0, 0, 0, 'b', 'a'}, into);
    }

    @Test
    public void searchesEveryKindOfArray() {
        String x = "x";
        Object[] objects = {new String("x"), x, x};
        // Without the flag the search is by identity, so the equal but distinct string at index 0
        // is passed over; with true it uses equals and finds index 0.
        assertEquals(1, ArrayUtils.indexOf(objects, x));
        assertEquals(0, ArrayUtils.indexOf(objects, x, true));
        assertEquals(2, ArrayUtils.indexOf(objects, x, 2));
        assertEquals(-1, ArrayUtils.indexOf((Object[]) null, x));
        assertEquals(-1, ArrayUtils.indexOf(new Object[] {"y"}, x, 0, true));

        assertEquals(2, ArrayUtils.indexOf(new int[] {5, 6, 7, 7}, 7));
        assertEquals(3, ArrayUtils.indexOf(new int[] {5, 6, 7, 7}, 7, 3));
        assertEquals(1L, ArrayUtils.indexOf(new long[] {1, 2}, 2L));
        assertEquals(-1, ArrayUtils.indexOf(new byte[] {1, 2}, (byte) 3));
        assertEquals(0, ArrayUtils.indexOf(new short[] {4}, (short) 4));
        assertEquals(1, ArrayUtils.indexOf(new char[] {'a', 'b'}, 'b'));
        assertEquals(1, ArrayUtils.indexOf(new boolean[] {false, true}, true));
        // Primitive searches compare with ==, so NaN never matches itself while -0.0f and 0.0f are
        // equal.
        assertEquals(-1, ArrayUtils.indexOf(new double[] {Double.NaN}, Double.NaN));
        assertEquals(0, ArrayUtils.indexOf(new float[] {-0.0f}, 0.0f));
    }

    @Test
    public void addsAndRemovesElements() {
        Object[] array = {"a", "b", "c"};
        assertArrayEquals(new Object[] {"a", "b", "c", "d"}, ArrayUtils.addElement("d", array, new Object[4]));
        assertArrayEquals(new Object[] {"a", "c"}, ArrayUtils.removeElement(array[1], array, new Object[2]));
        Object[] untouched = {"a"};
        // When the element is absent the original array itself comes back and the spare array goes
        // unused.
        assertSame(untouched, ArrayUtils.removeElement("z", untouched, new Object[0]));
    }

    @Test
    public void compressesRepeatedElementsAndExpandsThemBack() {
        // The 1000 two-byte elements take only three distinct values, so the output starts with 1
        // and is about half of 2000 bytes; input with no repeats comes back behind a leading 0.
        byte[] elements = new byte[2000];
        for (int i = 0; i < elements.length; i += 2) {
            elements[i] = (byte) (i % 3);
            elements[i + 1] = 7;
        }
        byte[] compressed = ArrayUtils.compressArray(elements, 2);
        assertEquals(1009, compressed.length);
        assertEquals(1, compressed[0]);
        assertArrayEquals(elements, ArrayUtils.expandArray(compressed));

        byte[] unique = {1, 2, 3};
        byte[] raw = ArrayUtils.compressArray(unique, 1);
        assertArrayEquals(new byte[] {0, 1, 2, 3}, raw);
        assertArrayEquals(unique, ArrayUtils.expandArray(raw));

        byte[] bytes = new byte[3];
        // Bytes are written low first: 0x1234 becomes 0x34 then 0x12 at offsets 1 and 2, and the
        // number of bytes written is returned.
        assertEquals(2, ArrayUtils.writeAsBytes(bytes, 1, 2, 0x1234));
        assertArrayEquals(new byte[] {0, 0x34, 0x12}, bytes);
        assertEquals(0x1234, ArrayUtils.readAsInt(bytes, 1, 2));
        // Only the low byte of 300 fits in one byte: 300 - 256 = 44.
        ArrayUtils.writeAsBytes(bytes, 0, 1, 300);
        assertEquals(44, ArrayUtils.readAsInt(bytes, 0, 1));
    }

    /**
     * The timeout turns a hang on incomplete input into a failure instead of a run that never
     * ends.
     */
    @Test(timeout = 10000)
    public void deflatesAndInflatesBack() throws Exception {
        byte[] data = new byte[5000];
        for (int i = 0; i < data.length; i++) {
            // Five repeated characters, raised by one every 1000 bytes, give input that deflates
            // to under a tenth of its size.
            data[i] = (byte) ("banco".charAt(i % 5) + i / 1000);
        }
        byte[] deflated = ArrayUtils.deflate(data, Deflater.BEST_COMPRESSION);
        assertTrue(deflated.length < data.length / 10);
        assertTrue(Arrays.equals(data, ArrayUtils.inflate(deflated)));
        assertArrayEquals(new byte[] {42}, ArrayUtils.inflate(ArrayUtils.deflate(new byte[] {42}, 1)));
        // Empty input and a 10-byte prefix of a real stream must both raise DataFormatException.
        for (byte[] incomplete : new byte[][] {new byte[0], Arrays.copyOf(deflated, 10)}) {
            try {
                ArrayUtils.inflate(incomplete);
                fail();
            } catch (DataFormatException expected) {
            }
        }
    }
}
