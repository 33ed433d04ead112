package com.ibm.webrunner.widget;

import java.io.Serializable;

/**
 * A column of a MultiColumnListbox: its caption, a String or a String[] for a caption of several
 * lines, and its width in pixels.
 */
public class ListboxColumn implements Serializable {
    private Object fCaption;
    private int fWidth;

    public ListboxColumn(Object caption, int width) {
        fCaption = caption;
        fWidth = width;
    }

    public Object getCaption() {
        return fCaption;
    }

    public void setCaption(Object caption) {
        fCaption = caption;
    }

    public int getWidth() {
        return fWidth;
    }

    public void setWidth(int width) {
        fWidth = width;
    }
}
