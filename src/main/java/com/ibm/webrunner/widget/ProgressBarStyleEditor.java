/*
 * Converts ProgressBarStyle values to and from the tags SOLID, BLOCK and STRIPED for a JavaBeans
 * property sheet.
 */
package com.ibm.webrunner.widget;

import java.beans.PropertyEditorSupport;

public class ProgressBarStyleEditor extends PropertyEditorSupport {
    private ProgressBarStyle fStyle;

    public void setValue(Object style) {
        fStyle = (ProgressBarStyle)style;
    }

    public Object getValue() {
        return fStyle;
    }
    
    public String getJavaInitializationString() {
        return fStyle.getClass().getName() + '.' + getAsText();
    }

    /**
     * Looks up the tag by the style's index, so a value must be set before this or
     * getJavaInitializationString is called.
     */
    public String getAsText() {
        return ProgressBarStyle.TAGS[fStyle.getValue()];
    }

    public void setAsText(String text) throws IllegalArgumentException {
        for (int i = 0; i < ProgressBarStyle.TAGS.length; i++) {
            if (ProgressBarStyle.TAGS[i].equals(text)) {
                // STYLES shares index order with TAGS.
                fStyle = (ProgressBarStyle.STYLES[i]);
                firePropertyChange();
                return;
            }
        }
        throw new IllegalArgumentException();
    }
    
    public String[] getTags() {
        return ProgressBarStyle.TAGS;
    }
}
