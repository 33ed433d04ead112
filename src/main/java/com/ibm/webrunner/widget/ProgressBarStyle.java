/*
 * Defines three shared, serializable progress bar style constants, SOLID, BLOCK and STRIPED, each
 * carrying an index into TAGS that drives equality, hashing and its text form.
 */
package com.ibm.webrunner.widget;

import java.io.Serializable;

public class ProgressBarStyle implements Serializable {
    public static final String[] TAGS = {"SOLID", "BLOCK", "STRIPED"};
        
    public static final ProgressBarStyle SOLID   = new ProgressBarStyle(0);
    public static final ProgressBarStyle BLOCK   = new ProgressBarStyle(1);
    public static final ProgressBarStyle STRIPED = new ProgressBarStyle(2);

    public static final ProgressBarStyle[] STYLES = {SOLID, BLOCK, STRIPED};
     
    private int fValue;

    /**
      * Value constructor.
      * @param value the type of the style.
      */
    private ProgressBarStyle(int value) {
        // An out-of-range value leaves fValue at its default 0, the same as SOLID.
        if ((value >= 0) && (value < TAGS.length)) {
            fValue = value;
        }
    }
    
    public boolean isSolid() {
        return equals(SOLID);
    }

    public boolean isBlock() {
        return equals(BLOCK);
    }

    public boolean isStriped() {
        return equals(STRIPED);
    }

    protected int getValue() {
        return fValue;
    }

    /**
     * Compares indexes rather than identity, so a deserialized copy, which is a new object, still
     * equals the matching constant.
     */
    public boolean equals(Object o) {
        if (!(o instanceof ProgressBarStyle) || fValue != ((ProgressBarStyle)o).getValue()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return fValue;
    }

    public String toString() {
        return TAGS[fValue];
    }
}
