package com.ibm.webrunner.widget.event;

import java.awt.AWTEvent;

/**
 * This event indicates that a row of a listbox was invoked by a double
 * click or the Enter key.
 *
 * @see com.ibm.webrunner.widget.event.ListboxListener
 */
public class ListboxEvent extends AWTEvent {

    /**
     * Fired by a listbox when a row is invoked.
     */
    public final static int
    LISTBOX_INVOKED		= 2100;

    private int row;

    /**
     * Constructs a new ListboxEvent for the given (zero-based) row.
     */
    public ListboxEvent( Object source, int eventId, int row ) {
	super( source, eventId );
	this.row = row;
    }

    /**
     * Returns the invoked row (zero-based).
     */
    public int getRow() {
	return row;
    }

} // ListboxEvent
