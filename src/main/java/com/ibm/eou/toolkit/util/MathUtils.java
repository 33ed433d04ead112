package com.ibm.eou.toolkit.util;

public class MathUtils {
    private static String copyright() {
            return "\n\n(c) Copyright Example Vendor 1999 (1996).\n\n";
    }

    /**
     * Don't instantiate.  This class is for static methods only.
     */
    private MathUtils() { }

    /**
     * Return the highest common factor of two ints.
     * <br>
     * For example:
     * <ul>
     *   <li>getHighestCommonFactor( 9 , 15 ) = 3</li>
     * </ul>
     * @param v1 int
     * @param v2 int
     * @return int
     */
    static public int getHighestCommonFactor( int v1 , int v2 ) {
        int hcf;

        // A zero in either argument gives 0 rather than the other value.
        if ((v1 == 0) || (v2 == 0))
        {
            hcf = 0;
        }
        else
        {
            // Signs are dropped, so the result is never negative for ordinary inputs.
            if (v1 < 0)
            {
                v1 = -v1;
            }

            if (v2 < 0)
            {
                v2 = -v2;
            }

            if (v1 < v2)
            {
                int temp = v1;

                v1 = v2;
                v2 = temp;
            }

            // Euclid's algorithm. For 15 and 9: 15 % 9 = 6, 9 % 6 = 3, 6 % 3 = 0, so the result is
            // 3.
            int remainder = v1 % v2;

            while (remainder > 0)
            {
                v1 = v2;
                v2 = remainder;
                remainder = v1 % v2;
            }

            hcf = v2;
        }

        return hcf;
    }

    /**
     * Return the highest common factor of two longs.
     * <br>
     * For example:
     * <ul>
     *   <li>getHighestCommonFactor( 9 , 15 ) = 3</li>
     * </ul>
     * @param v1 long
     * @param v2 long
     * @return long
     */
    static public long getHighestCommonFactor( long v1 , long v2 ) {
        long hcf;

        // A zero in either argument gives 0.
        if ((v1 == 0) || (v2 == 0))
        {
            hcf = 0;
        }
        else
        {
            if (v1 < 0)
            {
                v1 = -v1;
            }

            if (v2 < 0)
            {
                v2 = -v2;
            }

            if (v1 < v2)
            {
                long temp = v1;

                v1 = v2;
                v2 = temp;
            }

            // Euclid's algorithm, the same as the int version.
            long remainder = v1 % v2;

            while (remainder > 0)
            {
                v1 = v2;
                v2 = remainder;
                remainder = v1 % v2;
            }

            hcf = v2;
        }

        return hcf;
    }

    /**
     * Return the number of bits required to hold a value.
     * For example:
     * <ul>
     *   <li>0: 0 bits</li>
     *   <li>1: 1 bit</li>
     *   <li>5 (101): 3 bits</li>
     *   <li>-1: 32 bits</li>
     * </ul>
     * @param value int
     * @return int
     */
    static public int getNumberOfBits( int value ) {
        int bits = 0;

        while (value != 0)
        {
            bits ++;
            // The unsigned shift makes negative values end after 32 steps instead of looping
            // forever.
            value >>>= 1;
        }

        return bits;
    }

    /**
     * Return the number of <tt>base</tt> digits required to hold a value.
     * base can be as small as 2.
     * For example:
     * <ul>
     *   <li>0: 0 digits</li>
     *   <li>1: 1 digit</li>
     *   <li>5 (101 base 2): 3 digits base 2</li>
     *   <li>12345: 5 digits base 10</li>
     * </ul>
     * @param value int
     * @return int
     */
    static public int getNumberOfDigits( int value , int base ) {
        int digits = 0;

        // Values of zero or below give 0 digits.
        while (value > 0)
        {
            value /= base;
            digits ++;
        }

        return digits;
    }

    /**
     * Round up a value to the next greatest multiple.
     * If the multiple is zero, IllegalArgumentException is thrown.
     * The multiple can be negative, but is treated as positive.
     * <br>
     * For example:
     * <ul>
     *   <li> 1 to the next greatest multiple of    4 (or -4) is:  4</li>
     *   <li>23 to the next greatest multiple of 1000 (or -1000) is: 1000</li>
     *   <li> 0 to the next greatest multiple of   10 (or -10) is:  0</li>
     *   <li>  -13 to the next greatest multiple of    5 (or -5) is:  -10</li>
     * </ul>
     * @param value int
     * @param multiple int
     * @return int
     */
    static public int roundUpToNextMultiple( int value , int multiple ) {
        if (multiple < 0)
            multiple = -multiple;
        else if (multiple == 0)
            throw new IllegalArgumentException( "multiple is zero" );

        // In Java, % takes the sign of the dividend, so adding multiple and taking % again keeps
        // the step in the range 0 to multiple-1. For 7 and 4: -3 % 4 = -3, then +4 = 1, so 8. For
        // -13 and 5: 18 % 5 = 3, so -10.
        return (value + ((((multiple - value) % multiple) + multiple) % multiple));
    }

    /**
     * Round down a value to the next multiple less than or equal to the value.
     * If the multiple is zero, IllegalArgumentException is thrown.
     * The multiple can be negative, but is treated as positive.
     * <br>
     * For example:
     * <ul>
     *   <li> 1 to the next multiple of    4 (or -4) is:  0</li>
     *   <li>23 to the next multiple of 1000 (or -1000) is: 0</li>
     *   <li> 0 to the next multiple of   10 (or -10) is:  0</li>
     *   <li>  -13 to the next multiple of   5 (or -5) is:  -15</li>
     *   <li>  -10 to the next multiple of   5 (or -5) is:  -10</li>
     * </ul>
     * @param value int
     * @param multiple int
     * @return int
     */
    static public int roundDownToNextMultiple( int value , int multiple ) {
        if (multiple < 0)
            multiple = -multiple;
        else if (multiple == 0)
            throw new IllegalArgumentException( "multiple is zero" );

        // For -13 and 5: -13 % 5 = -3, and (-3 + 5) % 5 = 2, so -15. For 23 and 1000, 23 is
        // subtracted, giving 0.
        return (value - ((value % multiple) + multiple) % multiple);
    }

    /**
    * Return the result of raising a value to an exponent.
    * Exponent must be a positive integer.
    * @param base int
    * @param exponent int
    * @return int
    */
    static public int pow( int base , int exponent ) {
        if (exponent <= 0)
            throw new IllegalArgumentException( "exponent must be positive" );

        // Exponent 1 returns base unchanged.
        int  result = base;

        for ( int i = 0 ; i < (exponent - 1) ; i++ )
            result *= base;

        return result;
    }
}
