/*
 * Edits a float vertical-alignment property through the tags TOP, BOTTOM and CENTER, mapping each
 * to a Component alignment constant and to the source expression that names it.
 */
package com.ibm.webrunner.widget;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

public class VAlignEditor extends PropertyEditorSupport {
    private static final String copyright =
        "Licensed Material - Property of Example Corp.\n" +
        "Example Widgets for Java(TM) Version 2.0\n" +
        "(C) Copyright Example Corp. 1998 - All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
        "restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * These three arrays are parallel: index i links a tag, its source expression and its float
     * value, so entries must be added or reordered together.
     */
    private static String[] resourceStrings = { "TOP", "BOTTOM", "CENTER" };
    private static String[] sourceCodeStrings = {
                                                    "java.awt.Component.TOP_ALIGNMENT",
                                                    "java.awt.Component.BOTTOM_ALIGNMENT",
                                                    "java.awt.Component.CENTER_ALIGNMENT",
                                                };
    private static float[] floatValues = { Component.TOP_ALIGNMENT, Component.BOTTOM_ALIGNMENT, Component.CENTER_ALIGNMENT };
    
    public String[] getTags() {
        return resourceStrings;
    }
    
    /**
     * Matches the Float value by exact equality; a value matching no constant, such as 0.25, is
     * written as its plain number text.
     */
    public String getJavaInitializationString() {
        for (int i = 0; i < sourceCodeStrings.length; i++) {
            if (( (Float) getValue()).floatValue() == floatValues[i]) {
                return sourceCodeStrings[i];
            }
        }
        return getValue().toString();
    }
    
    /**
     * A null or unmatched value shows as empty text.
     */
    public String getAsText() {
        if (getValue() == null) {
            return "";
        }
        for (int i = 0; i < sourceCodeStrings.length; i++) {
            if (( (Float) getValue()).floatValue() == floatValues[i]) {
                return resourceStrings[i];
            }
        }
        return "";
    }
    
    /**
     * Goes through the inherited setValue, which fires a property change; unknown text throws.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < resourceStrings.length; i++) {
            if (text.equals(resourceStrings[i])) {
                setValue(new Float(floatValues[i]));
                return;
            }
        }
        throw new IllegalArgumentException();
    }
}
