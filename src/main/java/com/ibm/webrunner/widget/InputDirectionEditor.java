/*
 * A JavaBeans property editor for a ComponentOrientation, limited to left-to-right and
 * right-to-left. The value is found by identity among the two shared ComponentOrientation
 * constants, and that index selects its tag or source text in the parallel arrays; setAsText maps
 * a tag back to the constant.
 */
package com.ibm.webrunner.widget;

import java.awt.ComponentOrientation;
import java.beans.PropertyEditorSupport;

/**
 * Edits an input direction stored as a ComponentOrientation, offering LEFT_TO_RIGHT and
 * RIGHT_TO_LEFT.
 */
public class InputDirectionEditor extends PropertyEditorSupport {

    /**
     * The three arrays are parallel: index i holds the tag, its source text and its value.
     */
    private static String[] resourceStrings = { "LEFT_TO_RIGHT", "RIGHT_TO_LEFT" };
    private static String[] sourceCodeStrings = {
                                                    "java.awt.ComponentOrientation.LEFT_TO_RIGHT",
                                                    "java.awt.ComponentOrientation.RIGHT_TO_LEFT",
                                                };
    private static ComponentOrientation[] orientations = { ComponentOrientation.LEFT_TO_RIGHT, ComponentOrientation.RIGHT_TO_LEFT };

    public String[] getTags() {
        return resourceStrings;
    }

    public String getJavaInitializationString() {
        for (int i = 0; i < sourceCodeStrings.length; i++) {
            // Identity comparison works because ComponentOrientation values are shared constants;
            // any other orientation, such as UNKNOWN, falls through.
            if (getValue() == orientations[i]) {
                return sourceCodeStrings[i];
            }
        }
        // String.valueOf turns a null value into "null" instead of throwing.
        return String.valueOf(getValue());
    }

    public String getAsText() {
        for (int i = 0; i < resourceStrings.length; i++) {
            if (getValue() == orientations[i]) {
                return resourceStrings[i];
            }
        }
        // Null and any other orientation show as an empty string.
        return "";
    }

    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < resourceStrings.length; i++) {
            // Calling equals on the array element makes a null text fail to match and throw
            // IllegalArgumentException rather than NullPointerException.
            if (resourceStrings[i].equals(text)) {
                setValue(orientations[i]);
                return;
            }
        }
        throw new IllegalArgumentException();
    }
}
