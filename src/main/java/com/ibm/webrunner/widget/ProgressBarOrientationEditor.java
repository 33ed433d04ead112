/*
 * Converts ProgressBarOrientation values to and from the tags HORIZONTAL and VERTICAL for a
 * JavaBeans property sheet.
 */
package com.ibm.webrunner.widget;

import java.beans.PropertyEditorSupport;

public class ProgressBarOrientationEditor extends PropertyEditorSupport {
    private ProgressBarOrientation fOrientation;

    public void setValue(Object orientation) {
        fOrientation = (ProgressBarOrientation)orientation;
    }

    public Object getValue() {
        return fOrientation;
    }
    
    /**
     * Builds a source expression naming the constant, for example the class name followed by
     * .VERTICAL; like getAsText it needs a value to have been set first.
     */
    public String getJavaInitializationString() {
        return fOrientation.getClass().getName() + '.' + getAsText();
    }

    public String getAsText() {
        return ProgressBarOrientation.TAGS[fOrientation.getValue()];
    }

    /**
     * A match fires a property change and returns; text matching no tag throws
     * IllegalArgumentException.
     */
    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < ProgressBarOrientation.TAGS.length; i++) {
            if (ProgressBarOrientation.TAGS[i].equals(text)) {
                fOrientation = (ProgressBarOrientation.ORIENTATIONS[i]);
                firePropertyChange();
                return;
            }
        }
        throw new IllegalArgumentException();
    }
    
    public String[] getTags() {
        return ProgressBarOrientation.TAGS;
    }
}
