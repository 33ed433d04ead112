package com.ibm.webrunner.widget;

import java.io.Serializable;

/**
 * Fixed pair of orientations. Compare with equals or the isX tests, since a deserialized copy is a
 * new instance.
 */
public class ProgressBarOrientation implements Serializable {
    /**
     * The order must match the constructor values and ORIENTATIONS, and each name must equal its
     * field name, because the editor relies on all three.
     */
    public static final String[] TAGS = {"HORIZONTAL", "VERTICAL"};

    public static final ProgressBarOrientation HORIZONTAL = new ProgressBarOrientation(0);
    public static final ProgressBarOrientation VERTICAL   = new ProgressBarOrientation(1);

    public static final ProgressBarOrientation[] ORIENTATIONS = {HORIZONTAL, VERTICAL};

    private int fValue;
    
    /**
      * Value constructor.
      * @param value the type of the orientation.
      */
    private ProgressBarOrientation(int value) {
        // An out-of-range value leaves fValue at 0.
        if ((value >= 0) && (value < TAGS.length)) {
            fValue = value;
        }
    }

    /**
     * @return True if it is to be displayed HORIZONTAL otherwise false.
     */
    public boolean isHorizontal() {
        return equals(HORIZONTAL);
    }

    /**
     * @return True if it is to be displayed VERTICAL otherwise false. 
     */
    public boolean isVertical() {
        return equals(VERTICAL);
    }

    protected int getValue() {
        return fValue;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ProgressBarOrientation) || fValue != ((ProgressBarOrientation)o).getValue()) {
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
