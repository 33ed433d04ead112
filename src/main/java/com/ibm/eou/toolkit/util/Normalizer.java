package com.ibm.eou.toolkit.util;

/**
 * Static range-mapping helpers; the constructor is protected so only subclasses can be created.
 */
public class Normalizer {
    private static String copyright() {
            return "\n\n(c) Copyright Example Vendor 1999 (1996).\n\n";
    }

    // only subclasses may be instantiated
    protected Normalizer() {}

    /**
     * Map a value from an old range to a new range by simple ratio.
     * <br>
     * When the old range is wider than the new range, the result is rounded
     * to the nearest whole number; otherwise the quotient is truncated.
     * <br>
     * For example, with old range 50 - 100, new range 300 - 500 and value 75:
     * (75 - 50) * (500 - 300) / (100 - 50) + 300 = 400.
     *
     * @param lowerold lower bound of the old range
     * @param hiold upper bound of the old range
     * @param old value in the old range
     * @param lowernew lower bound of the new range
     * @param hinew upper bound of the new range
     * @return long result in the new range
     */
    static public long normalizeNearest( long lowerold , long hiold ,
    long old , long lowernew , long hinew ) {
        // Adding half the old range before the integer division rounds to the nearest value. For
        // old 0-10, new 0-3 and value 5: (15 + 5) / 10 = 2, whereas truncation gives 1. A
        // single-value old range is checked first, since a descending new range is narrower.
        if (hiold == lowerold)
            return lowernew;
        else if ((hiold - lowerold) > (hinew - lowernew))  {
            // add range(old)/2 to get rounding right
            return ((old - lowerold) * (hinew - lowernew) + ((hiold - lowerold)/2))/(hiold - lowerold) + lowernew;
        } else {
            // Integer division truncates toward zero.
            return (((old - lowerold) * (hinew - lowernew))/(hiold - lowerold)) + lowernew;
        }
    }

    /**
     * Same as the long version, but the result is an int.
     * Throws ArithmeticException if the result does not fit in an int.
     *
     * @param oldLower lower bound of the old range
     * @param oldHigh upper bound of the old range
     * @param old value in the old range
     * @param newLower lower bound of the new range
     * @param newHigh upper bound of the new range
     * @return int result in the new range
     */
    static public int normalizeNearest( long oldLower , long oldHigh ,
    long old , int newLower , int newHigh ) {
        long tempnew = normalizeNearest( oldLower , oldHigh ,
                                         old , (long)newLower , (long)newHigh );

        // The long result is checked before narrowing, so the cast can never wrap.
        if (((tempnew < Integer.MIN_VALUE) || (tempnew > Integer.MAX_VALUE))) {
            // don't allow overflow
            throw new ArithmeticException( "Integer overflow while normalizing range: "+tempnew );
        } else
            return (int)tempnew;
    }

    /**
     * Map a value from an old range to a new range by simple ratio.
     * <br>
     * The result is NOT rounded to a whole number.
     * <br>
     * For example, with old range 50 - 100, new range 300 - 500 and value 75
     * the result is 400.
     * Returns lowernew if the old range is a single value.
     *
     * @param lowerold lower bound of the old range
     * @param hiold upper bound of the old range
     * @param old value in the old range
     * @param lowernew lower bound of the new range
     * @param hinew upper bound of the new range
     * @return double result in the new range
     */
    static public double normalize( long lowerold , long hiold ,
    long old , double lowernew , double hinew ) {
        if (hiold == lowerold)
            return lowernew;
        // The long difference is multiplied by a double, so the division is not truncated.
        return (((old - lowerold) * (hinew - lowernew)/(hiold - lowerold)) + lowernew);
    }

    /**
     * The result is rounded to the nearest whole number.
     */
    static public long normalizeNearest( double lowerold , double hiold ,
    double old , long lowernew , long hinew ) {
        // Adding 0.5 before the cast truncates toward zero, which rounds to the nearest value only
        // when the scaled offset is not negative.
        return (long)((((old - lowerold) * (hinew - lowernew)/(hiold - lowerold)) + 0.5)) + lowernew;
    }

    /**
     * The result is rounded to the nearest whole number.
     */
    static public int normalizeNearest( double lowerold , double hiold ,
    double old , int lowernew , int hinew ) {
        // lowernew is widened before the subtraction, so hinew - lowernew cannot overflow int.
        long tempnew = (long)((((old - lowerold) * (hinew - (long)lowernew)/(hiold - lowerold)) + 0.5)) + lowernew;

        if (((tempnew < Integer.MIN_VALUE) || (tempnew > Integer.MAX_VALUE))) {
            // don't allow overflow
            throw new ArithmeticException( "Integer overflow while normalizing range: "+tempnew );
        } else
            return (int)tempnew;
    }

    /**
     * Map a value from an old range to a new range, treating both ranges as
     * inclusive so that each value of the old range gets an equal share of the
     * new range.
     * Returns lowernew if either range is a single value.
     *
     * @param lowerold lower bound of the old range
     * @param hiold upper bound of the old range
     * @param old value in the old range
     * @param lowernew lower bound of the new range
     * @param hinew upper bound of the new range
     * @return long result in the new range
     */
    static public long normalizeBalanced( long lowerold , long hiold ,
    long old , long lowernew , long hinew ) {
        // Both ranges count their end points: old 0-9 holds 10 values and new 0-99 holds 100, so
        // each old value maps to 10 new values and 9 maps to 90.
        if ((hinew == lowernew) || (hiold == lowerold))
            // avoid ArithmeticException
            return lowernew;
        else {
            return (((old - lowerold) * (hinew - lowernew + 1))/(hiold - lowerold + 1)) + lowernew;
        }
    }

    /**
     * Normalize up so that when the value is scaled back to the old scale, the two scales will match
     * up.  Otherwise, stuff only pixel wide won't make it back.
     */
    static public long unNormalizeBalanced( long oldlower , long oldupper ,
    long newValue , long newlower , long newupper ) {
        // bump up to account for entire scale (i.e. scaling back doesn't let go of
        // the top and bottom of the range).
        if (oldlower == oldupper)
            // only one value, has to be the lower of the new range.
            return newlower;
        else {
            // Adding the old span before dividing by span + 1 rounds up. For old 0-9, new 0-99 and
            // value 1: (100 + 9) / 10 = 10.
            return (((newValue - oldlower) * (newupper - newlower + 1))+(oldupper - oldlower/*round up*/))/
                   (oldupper - oldlower + 1) + newlower;
        }
    }

    /**
     * Map a value from an old range to a new range, rounding the result down.
     */
    static public long normalizeDown( long oldlower , long oldupper ,
    long newValue , long newlower , long newupper ) {
        if (oldupper == oldlower)
            // only one value, has to be the lower of the new range.
            return newlower;
        else {
            return (((newValue - oldlower) * (newupper - newlower))/(oldupper - oldlower)) + newlower;
        }
    }

    /**
     * Map a value from an old range to a new range, rounding the result up.
     */
    static public long normalizeUp( long oldlower , long oldupper ,
    long newValue , long newlower , long newupper ) {
        if (oldupper == oldlower)
            // only one value, has to be the lower of the new range.
            return newlower;
        else {
            // Adding the divisor minus one rounds up. For old 0-3, new 0-10 and value 1: (10 + 2)
            // / 3 = 4, where normalizeDown gives 3.
            return (((newValue - oldlower) * (newupper - newlower) + ((oldupper - oldlower)-1))/(oldupper - oldlower)) + newlower;
        }
    }

    /**
     * Int version of normalizeBalanced; throws Error if the result does not fit in an int.
     */
    static public int normalizeBalanced( long lowerold , long hiold ,
    long old , int lowernew1 , int hinew1 ) {
        // Widened to long so the range width and product are computed without int overflow.
        long lowernew = lowernew1;
        long hinew = hinew1;
        long tempnew;

        if ((hinew == lowernew) || (hiold == lowerold)) {
            // avoid ArithmeticException
            tempnew = lowernew;
        } else {
            tempnew = (((old - lowerold) * (hinew - lowernew + 1))/(hiold - lowerold + 1)) + lowernew;
        }

        // Unlike the int normalizeNearest, a result outside int range throws Error, not
        // ArithmeticException.
        if (((tempnew < Integer.MIN_VALUE) || (tempnew > Integer.MAX_VALUE))) {
            // don't allow overflow
            throw new Error( "Fatal error - Integer overflow while normalizing range: "+tempnew );
        } else
            return (int)tempnew;
    }

    static public int normalizeDown( long oldlower , long oldupper ,
    long newValue , int newlower1 , int newupper1 ) {
        // Widened to long before any arithmetic, as in normalizeBalanced.
        long newlower = newlower1;
        long newupper = newupper1;
        long tempnew;

        if (oldupper == oldlower)
            // only one value, has to be the lower of the new range.
            tempnew = newlower;
        else {
            tempnew = (((newValue - oldlower) * (newupper - newlower))/(oldupper - oldlower)) + newlower;
        }
        if (((tempnew < Integer.MIN_VALUE) || (tempnew > Integer.MAX_VALUE))) {
            // don't allow overflow
            throw new Error( "Fatal error - Integer overflow while normalizing range: "+tempnew );
        } else
            return (int)tempnew;
    }

    static public int normalizeUp( long oldlower , long oldupper ,
    long newValue , int newlower1 , int newupper1 ) {
        // Widened to long before any arithmetic, as in normalizeBalanced.
        long newlower = newlower1;
        long newupper = newupper1;
        long tempnew;

        if (oldupper == oldlower)
            // only one value, has to be the lower of the new range.
            tempnew = newlower;
        else {
            tempnew = (((newValue - oldlower) * (newupper - newlower) + ((oldupper - oldlower)-1))/(oldupper - oldlower)) + newlower;
        }
        if (((tempnew < Integer.MIN_VALUE) || (tempnew > Integer.MAX_VALUE))) {
            // don't allow overflow
            throw new Error( "Fatal error - Integer overflow while normalizing range: "+tempnew );
        } else
            return (int)tempnew;
    }
}
