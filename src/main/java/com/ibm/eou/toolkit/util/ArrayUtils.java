package com.ibm.eou.toolkit.util;

import java.util.Enumeration;
import java.util.Vector;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Static helpers for set operations, searching and compressing arrays of primitives and Objects.
 */
public class ArrayUtils {
    private static String copyright() {
            return "\n\n(c) Copyright Example Vendor 1999 (1996).\n\n";
    }

    // don't instantiate
    private ArrayUtils() {}

    /**
     * Operation codes for combine; any other value gives an empty result.
     */
    public static final int DIFFERENCE                 = 0;
    public static final int UNION                      = 1;
    public static final int INTERSECTION               = 2;
    public static final int SYMMETRIC_DIFFERENCE       = 3;

    /**
     * Combine two char arrays using various set operations: difference, union,
     * intersection, or symmetric difference (XOR). If performing the difference
     * operation, the elements of the first array are kept based on whether or
     * not they can be found in the second array.
     */
    public static char[] combine( char[] a , char[] b , int operation )
    {
        int  length = 0;
        // Sized for the worst case, where every element of both arrays is kept; it is trimmed to
        // the real length at the end.
        char[] temp = new char[a.length + b.length];

        switch (operation) {
        case DIFFERENCE:
            // copy with true keeps the elements of a that are absent from b, in a's order,
            // including any duplicates within a.
            length += copy( a , 0 , temp , length , b , true  );
            break;

        case UNION:
            System.arraycopy( a , 0 , temp , 0 , a.length );
            length  = a.length;
            // After all of a, append only the elements of b not found in a, so an element common
            // to both appears once.
            length += copy( b , 0 , temp , length , a , true );
            break;

        case INTERSECTION:
            // Keeps the elements of a that also occur in b, in a's order; duplicates in a are
            // kept.
            length += copy( a , 0 , temp , length , b , false  );
            break;

        case SYMMETRIC_DIFFERENCE:
            // Elements of a not in b, followed by elements of b not in a.
            length += copy( a , 0 , temp , length , b , true );
            length += copy( b , 0 , temp , length , a , true );
            break;
        }

        char[] newArray = new char[length];
        System.arraycopy (temp , 0 , newArray , 0 , newArray.length);
        return newArray;
    }

    /**
     * Given two char arrays, copy elements of the target array to another char array
     * depending on whether they are present in the list array. The "is member" param
     * controls whether target elements missing from the list or target elements found
     * in the list are copied.
     *
     * @param target the char array from which elements will be copied
     * @param index the index in the target array at which to start reading elements
     * @param copiedInto the char array into which the elements are copied
     * @param targetIndex the index into the copiedInto array at which elements are
     * copied
     * @param list the list of char elements to be compared with the target
     * @param isMember if true, copy target elements only if they are not found in
     * the list; if false, copy the target elements only if they are present in the
     * list array
     * @return the number of elements copied
     */
    static public int copy( char[] target , int index , char[] copiedInto ,
            int targetIndex , char[] list , boolean isMember )
    {
        int  copiedElements = 0;

        // Each element costs a linear search of list, so the work is target.length times
        // list.length. copiedInto must have room for every copied element from targetIndex onward.
        for ( int i = index ; i < target.length ; i++ )
        {
            if ((isMember && (indexOf(list, target[i], 0) == -1)) ||
                    (!isMember && (indexOf(list, target[i], 0) != -1))) {
                // either isMember is true and the list does not contain the target element
                // or isMember is false and the list contains the target element
                // copy the target element to the index into the target array
                copiedInto[targetIndex+copiedElements] = target[i];
                copiedElements++;
            }
        }
        return copiedElements;
    }


    /**
     * Compress an array by replacing repeated elements with indices into a table of
     * unique elements. The first byte holds the size of an index in bytes; 0 means
     * the data follows uncompressed.
     *
     * @param bytes bytes to compress
     *
     * @param elementSize size in bytes of element to be compressed
     */
    public static byte[] compressArray( byte[] bytes , int elementSize ) {
        // Starts with room for 256 unique elements and grows by another 256 whenever it fills.
        byte[] table     = new byte[256 * elementSize];
        // One index per whole element.
        int[]  indices   = new int[bytes.length / elementSize];
        int    tableSize = 0;

        // find unique elements in array, build table, and index into the table
        for ( int i = 0 ; i < indices.length ; i++ ) {
            int index = -1;

            // search table for identical byte[] element
            for ( int j = 0 ; (j < tableSize) && (index == -1) ; j++ ) {
                boolean equals = true;

                for ( int k = 0 ; (k < elementSize) && equals ; k++ ) {
                    if ( table[j*elementSize + k] != bytes[i*elementSize + k] ) {
                        equals = false;
                    }
                }

                if ( equals ) {
                    index = j;
                }
            }

            // identical elements not found; add elements to table
            if ( index == -1 ) {
                // ensure table has enough space
                if ( tableSize*elementSize >= table.length ) {
                    byte[] copy = table;

                    table = new byte[copy.length + 256*elementSize];
                    System.arraycopy( copy , 0 , table , 0 , copy.length );
                }

                // add new element to table
                System.arraycopy( bytes , i*elementSize , table , tableSize*elementSize , elementSize );
                index = tableSize++;
            }

            // save index to element in table
            indices[i] = index;
        }

        // calculate size of table index; it must also hold the table size itself
        int indexSize = 0;

        // Smallest byte count whose range exceeds tableSize, so the table size itself also fits.
        // For example, 3 unique elements need 1 byte, 256 need 2, and 0 need 0.
        for ( ; (1 << 8*indexSize) <= tableSize ; ) {
            indexSize++;
        }

        byte[] newArray;
        // Layout: index size byte, element size byte, table size, table, then one index per
        // element. For example, 1000 two-byte elements with 3 unique values give 2 + 1 + 6 + 1000
        // = 1009 bytes instead of 2001.
        int    totalSize = 2        // index size byte + element size byte
                + indexSize
                + tableSize*elementSize
                + indices.length*indexSize;

        // uncompressed array is better than compressed; it is also the only form that keeps
        // trailing bytes that make no whole element
        if (totalSize >= 1 + bytes.length || bytes.length % elementSize != 0) {
            newArray    = new byte[1 + bytes.length];
            newArray[0] = 0; // no compression, the raw bytes follow
            System.arraycopy( bytes , 0 , newArray , 1 , bytes.length );
            return newArray;
        } else {
            newArray = new byte[totalSize];
            newArray[0] = (byte) indexSize;
            newArray[1] = (byte) elementSize;
            int index = 2; // start with next location unfilled

            // store table size
            index += writeAsBytes( newArray , index , indexSize , tableSize );

            // store table elements
            System.arraycopy( table , 0 , newArray , index , tableSize*elementSize );
            index = index + tableSize*elementSize;

            // store table indices
            for ( int i = 0 ; i < indices.length ; i++ ) {
                index = index + writeAsBytes( newArray , index , indexSize , indices[i] );
            }

            return newArray;
        }
    }

    /**
     * Write an int as a byte sequence to a byte array.
     *
     * @param bytes byte array; first byte at low order
     * @param index position in byte array
     * @param bytesToWrite number of bytes to write
     * @param value value to write
     * @return number of bytes written to the byte array
     */
    public static int writeAsBytes( byte[] bytes , int index ,
            int bytesToWrite , int value ) {
        for ( int i = 0 ; i < bytesToWrite ; i++ ) {
            // Little endian: the low byte is written first. Bits above bytesToWrite*8 are dropped,
            // so 300 written with 1 byte stores 44.
            bytes[index + i] = (byte) ((value >>> (8*i)) & 0xff);
        }

        return bytesToWrite;
    }

    /**
     * Read byte sequence as an int.
     *
     * @param bytes byte array; first byte at low order
     * @param index index of first byte to read
     * @param bytesToRead number of bytes to read
     */
    public static int readAsInt( byte[] bytes , int index , int bytesToRead ) {
        int value = 0;

        for ( int i = 0 ; i < bytesToRead ; i++ ) {
            // The mask stops sign extension of each byte. With 4 bytes the top byte lands in the
            // sign bit.
            value |= (bytes[index + i] & 0xff) << (8*i);
        }

        return value;
    }

    /**
     * Expand array compressed by compressArray method.
     *
     * @param bytes byte array containing compressed elements
     *
     * @return byte array containing expanded elements
     */
    public static byte[] expandArray( byte[] bytes ) {
        // The first byte is 0 only for the raw form written by compressArray.
        int indexSize   = bytes[0] & 0xff;

        if (indexSize != 0) {
            int elementSize = bytes[1] & 0xff;
            int tableSize   = readAsInt( bytes , 2 , indexSize );

            int tableStart = 2 + indexSize; // skip header bytes and table size; start of table
            int indicesStart = tableStart + tableSize*elementSize; // start of indices
            // Every byte after the table is index data. For example, 10 bytes left with 2-byte
            // indices give 5 elements.
            int elementCount = (bytes.length - indicesStart)/indexSize;

            byte[] newArray = new byte[elementCount*elementSize];

            for ( int i = 0 ; i < elementCount ; i++ ) {
                int index = readAsInt( bytes , indicesStart + i*indexSize , indexSize );

                System.arraycopy( bytes , tableStart + index*elementSize , newArray , i*elementSize , elementSize );
            }
            return newArray;
        } else {
            // stored uncompressed; the data starts at byte 1
            byte[] newArray    = new byte[bytes.length - 1];

            System.arraycopy( bytes , 1 , newArray , 0 , bytes.length - 1 );
            return newArray;
        }
    }

    /**
     * Deflate the given byte array using the given compression level.
     * @param buf the data to deflate
     * @param compressionLevel the deflater compression level
     * @return the deflated bytes.
     */
    public static byte[] deflate( byte[] buf, int compressionLevel )
    {
        Deflater deflater = new Deflater( compressionLevel );
        deflater.setInput( buf, 0, buf.length );
        deflater.finish();

        int    index = 0;
        // Each output buffer is about a quarter of the input and at least 1 byte. For example, 100
        // input bytes give 24-byte chunks.
        int    chunkSize = Math.max( 1, (buf.length / 16) * 4 );
        Vector chunks = new Vector( 8, 2 );
        // Loops until the whole input is compressed, collecting (count, buffer) pairs in that
        // order for packem.
        while (!deflater.finished())
        {
            byte[] temp = new byte[ chunkSize ];
            int    k    = deflater.deflate (temp);
            chunks.addElement( new Integer( k) );
            chunks.addElement( temp );
            index += k;
        }
        // Frees the deflater's native memory; it cannot be used after this.
        deflater.end();
        byte[] newData = new byte[ index ];

        return packem( chunks, newData );
    }

    /**
     * Inflate a byte array that was previously deflated.
     * @param buf the data to inflate
     * @return the inflated bytes
     */
    public static byte[] inflate( byte[] buf )
    throws DataFormatException
    {
        Inflater inflater = new Inflater();
        inflater.setInput (buf);

        int    index = 0;
        // Starts from buffers four times the compressed size; the loop collects as many as it
        // needs.
        int    chunkSize = buf.length * 4;
        Vector chunks = new Vector( 4, 2 );
        // Same (count, buffer) pairing as deflate; packem depends on the count coming first.
        try {
            while (!inflater.finished())
            {
                byte[] temp = new byte[ chunkSize ];
                int    k    = inflater.inflate (temp);
                // Empty or truncated data leaves the inflater waiting for input it will never get.
                if (k == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    throw new DataFormatException( "Incomplete deflated data" );
                chunks.addElement( new Integer( k) );
                chunks.addElement( temp );
                index += k;
            }
        } finally {
            // Frees the inflater's native memory, also when the data is rejected.
            inflater.end();
        }
        byte[] newData = new byte[ index ];

        return packem( chunks, newData );
    }

    // chunks holds pairs of (used length, buffer); copies them one after another into newData
    static private byte[] packem( Vector chunks, byte[] newData )
    {
        int cur = 0;
        for (Enumeration e = chunks.elements(); e.hasMoreElements();)
        {
            // Only the first x bytes of each buffer were filled; the rest of the buffer is
            // ignored.
            int x = ((Integer)e.nextElement()).intValue();
            byte[] b = (byte[])e.nextElement();
            System.arraycopy( b, 0, newData, cur, x );
            cur += x;
        }

        // Drops the references to the chunk buffers.
        chunks.removeAllElements();
        return newData;
    }

    public static int indexOf( Object[] array, Object item )
    {
        return indexOf( array, item, 0, false );
    }

    public static int indexOf( Object[] array, Object item, int fromIndex )
    {
        return indexOf( array, item, fromIndex, false );
    }

    public static int indexOf( Object[] array, Object item, boolean useEquals )
    {
        return indexOf( array, item, 0, useEquals );
    }

    /**
     * A null array gives -1. With useEquals false, elements are matched by identity; with true,
     * item.equals is called, so item must not be null.
     */
    public static int indexOf( Object[] array, Object item, int fromIndex, boolean useEquals )
    {
        int  value = -1;

        if ( array != null ) {
            // Stops at the first match, so the lowest index at or after fromIndex is returned.
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ ) {
                if ((useEquals && item.equals(array[i]))||(!useEquals && item == array[i])) {
                    value = i;
                }
            }
        }
        return value;
    }

    public static long indexOf( long[] array, long item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( long[] array, long item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( int[] array, int item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( int[] array, int item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( short[] array, short item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( short[] array, short item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( char[] array, char item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( char[] array, char item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( byte[] array, byte item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( byte[] array, byte item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( boolean[] array, boolean item ) {
        return indexOf(array, item, 0);
    }

    public static int indexOf( boolean[] array, boolean item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( float[] array, float item ) {
        return indexOf(array, item, 0);
    }

    /**
     * Compared with ==, so NaN is never found and 0.0f matches -0.0f.
     */
    public static int indexOf( float[] array, float item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    public static int indexOf( double[] array, double item ) {
        return indexOf(array, item, 0);
    }

    /**
     * Compared with ==, so NaN is never found and 0.0 matches -0.0.
     */
    public static int indexOf( double[] array, double item, int fromIndex ) {
        int  value = -1;

        if ( array != null ) {
            for ( int i = fromIndex ; (i < array.length) && (value == -1) ; i++ )
                if ( item == array[i] ) {
                    value = i;
                }
        }
        return value;
    }

    /**
     * copy is expected to be one element longer than array; the new element goes in its last slot.
     */
    static public Object[] addElement( Object elementToAdd , Object[] array , Object[] copy )
    {
        System.arraycopy( array , 0 , copy , 0 , array.length );
        copy[copy.length-1] = elementToAdd;
        return copy;
    }

    /**
     * When the element is found, later elements are shifted down inside array itself before the
     * first copy.length elements go into copy. copy is expected to be one element shorter. If the
     * element is not found, the original array is returned unchanged.
     */
    static public Object[] removeElement( Object elementToRemove , Object[] array , Object[] copy )
    {
        int  index = ArrayUtils.indexOf(array, elementToRemove);
        if (index>=0)
        {
            System.arraycopy( array , index+1 , array , index , array.length-(index+1) );
            System.arraycopy( array , 0 , copy , 0 , copy.length );
            array = copy;
        }

        return array;
    }
}
