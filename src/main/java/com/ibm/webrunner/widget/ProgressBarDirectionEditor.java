/*
 * Converts ProgressBarDirection values to and from the tags RIGHT, LEFT, UP and DOWN for a
 * JavaBeans property sheet.
 */
package com.ibm.webrunner.widget;

import java.beans.PropertyEditorSupport;

public class ProgressBarDirectionEditor extends PropertyEditorSupport {
    private ProgressBarDirection fDirection;

    /**
     * Stores the value without firing a property change; only a successful setAsText notifies
     * listeners.
     */
    public void setValue(Object direction) {
        fDirection = (ProgressBarDirection)direction;
    }

    public Object getValue() {
        return fDirection;
    }
    
    public String getJavaInitializationString() {
        return fDirection.getClass().getName() + '.' + getAsText();
    }

    public String getAsText() {
        return ProgressBarDirection.TAGS[fDirection.getValue()];
    }

    /**
     * Uses the matching tag's index to pick the constant from DIRECTIONS, so that array must keep
     * the TAGS order; unmatched text, including null, throws.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < ProgressBarDirection.TAGS.length; i++) {
            if (ProgressBarDirection.TAGS[i].equals(text)) {
                fDirection = (ProgressBarDirection.DIRECTIONS[i]);
                firePropertyChange();
                return;
            }
        }
        throw new IllegalArgumentException();
    }
    
    public String[] getTags() {
        return ProgressBarDirection.TAGS;
    }
}
