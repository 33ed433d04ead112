package com.ibm.webrunner.widget;

/**
 * The clipboard operations of a text component.
 */
public interface ClipboardCapable {

    /**
     * Transfer the selection to the clipboard and remove it.
     */
    public void cut();

    /**
     * Transfer the selection to the clipboard.
     */
    public void copy();

    /**
     * Transfer the contents of the clipboard to the current location.
     */
    public void paste();
}
