/*
 * A JavaBeans property editor for a horizontal alignment held as a Float. It finds the index in
 * three parallel arrays whose float equals the value, and from that index gives the tag for a
 * property sheet or the matching Component constant for generated source. setAsText goes the other
 * way, from a tag to a new Float.
 */
package com.ibm.webrunner.widget;

import java.awt.Component;
import java.beans.PropertyEditorSupport;

/**
 * Edits a horizontal alignment stored as a Float, offering LEFT, RIGHT and CENTER.
 */
public class HAlignEditor extends PropertyEditorSupport {

    /**
     * The three arrays are parallel: index i holds the tag, its source text and its float value.
     */
    private static String[] resourceStrings = { "LEFT", "RIGHT", "CENTER" };
    private static String[] sourceCodeStrings = {
                                                    "java.awt.Component.LEFT_ALIGNMENT",
                                                    "java.awt.Component.RIGHT_ALIGNMENT",
                                                    "java.awt.Component.CENTER_ALIGNMENT",
                                                };
    private static float[] floatValues = { Component.LEFT_ALIGNMENT, Component.RIGHT_ALIGNMENT, Component.CENTER_ALIGNMENT };

    /**
     * Returns the shared static array itself, so writing into the result changes the tags for
     * every editor.
     */
    public String[] getTags() {
        return resourceStrings;
    }

    public String getJavaInitializationString() {
        for (int i = 0; i < sourceCodeStrings.length; i++) {
            // Floats are compared exactly, so only values equal to the three Component constants
            // match. A null value throws NullPointerException here, unlike getAsText.
            if (( (Float) getValue()).floatValue() == floatValues[i]) {
                return sourceCodeStrings[i];
            }
        }
        // A value matching no constant, such as 0.25f, is emitted as its own text, "0.25".
        return getValue().toString();
    }

    public String getAsText() {
        if (getValue() == null) {
            return "";
        }
        for (int i = 0; i < sourceCodeStrings.length; i++) {
            if (( (Float) getValue()).floatValue() == floatValues[i]) {
                return resourceStrings[i];
            }
        }
        // A non-null value that is none of the three constants shows as an empty string.
        return "";
    }

    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < resourceStrings.length; i++) {
            // Matching is exact and case-sensitive, so "left" is rejected; a null text throws
            // NullPointerException from equals.
            if (text.equals(resourceStrings[i])) {
                setValue(new Float(floatValues[i]));
                return;
            }
        }
        // An unknown tag throws and leaves the current value unchanged.
        throw new IllegalArgumentException();
    }
}
