package com.ibm.webrunner.widget;

import java.io.Serializable;

/**
 * Fixed set of four movement directions. Use equals or the isX tests to compare, not ==, because a
 * deserialized copy is a new instance with the same value.
 */
public class ProgressBarDirection implements Serializable {
    /**
     * The order here must match the constructor values below and DIRECTIONS. The editor maps a tag
     * index to DIRECTIONS and a value back to TAGS. Each name must also equal its field name,
     * because the editor builds source text from it.
     */
    public static final String[] TAGS = {"RIGHT", "LEFT", "UP", "DOWN"};

    public static final ProgressBarDirection RIGHT = new ProgressBarDirection(0);
    public static final ProgressBarDirection LEFT  = new ProgressBarDirection(1);
    public static final ProgressBarDirection UP    = new ProgressBarDirection(2);
    public static final ProgressBarDirection DOWN  = new ProgressBarDirection(3);

    public static final ProgressBarDirection[] DIRECTIONS = {RIGHT, LEFT, UP, DOWN};

    private int fValue;
    
    /**
      * Value constructor.
      * @param value the type of the direction.
      */
    private ProgressBarDirection(int value) {
        // An out-of-range value leaves fValue at 0.
        if ((value >= 0) && (value < TAGS.length)) {
            fValue = value;
        }
    }
    /**
     * @return true if it is to be displayed RIGHT otherwise false.  
     */
    public boolean isRight() {
        return equals(RIGHT);
    }

    /**
     * @return true if it is to be displayed LEFT otherwise false.  
     */
    public boolean isLeft() {
        return equals(LEFT);
    }
    
    /**
     * @return true if it is to be displayed UP otherwise false.  
     */
    public boolean isUp() {
        return equals(UP);
    }
    
    /**
     * @return true if it is to be displayed DOWN otherwise false. 
     */
    public boolean isDown() {
        return equals(DOWN);
    }

    protected int getValue() {
        return fValue;
    }

    public boolean equals(Object o) {
        if (!(o instanceof ProgressBarDirection) || fValue != ((ProgressBarDirection)o).getValue()) {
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
