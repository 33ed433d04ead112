package com.ibm.webrunner.widget.event;

import java.awt.AWTEvent;

/**
 * This event indicates that a caption-bar button of a listbox was pressed.
 *
 * @see com.ibm.webrunner.widget.event.CaptionBarListener
 */
public class CaptionBarEvent extends AWTEvent {

    /**
     * Fired by a listbox when a caption-bar button is pressed.
     */
    public final static int
    CAPTIONBAR_INVOKED	= 2101;

    private int column;

    /**
     * Constructs a new CaptionBarEvent for the given (zero-based) column.
     */
    public CaptionBarEvent( Object source, int eventId, int column ) {
	super( source, eventId );
	this.column = column;
    }

    /**
     * Returns the column whose button was pressed (zero-based).
     */
    public int getColumn() {
	return column;
    }

} // CaptionBarEvent
