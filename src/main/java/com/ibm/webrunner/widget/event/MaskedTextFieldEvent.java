package com.ibm.webrunner.widget.event;

import java.awt.AWTEvent;

/**
 * This event indicates that either a text validated or invalidated event
 * has been recognized.
 *
 * @see com.ibm.webrunner.widget.event.MaskedTextFieldListener
 */
public class MaskedTextFieldEvent extends AWTEvent {

    /**
     * Fired by masked text field when data is determined to be valid.
     */
    public final static int 
    TEXT_VALIDATED		= 2000;

    /**
     * Fired by masked text field when data is (still) invalid. 
     */
    public final static int 
    TEXT_INVALIDATED	= 2001;
    
    
    /**
     * Constructs a new MaskedTextFieldEvent
     */
    public MaskedTextFieldEvent( Object source, int eventId ) {
	// The source must not be null, or EventObject throws IllegalArgumentException. Any id is
	// accepted here, not only the two constants.
	super( source, eventId );
    }
    
    /**
     * Returns a string representation.
     *
     * @return the string representation.
     */
    public String toString() {
	StringBuffer sb = new StringBuffer( getClass().getName() );
	sb.append("[");
	sb.append( "source=" ).append( getSource() );
	sb.append( ",id=" );
	switch( getID() ) {
	case TEXT_VALIDATED:
	    sb.append( "TEXT_VALIDATED" );
	    break;
	case TEXT_INVALIDATED:
	    sb.append( "TEXT_INVALIDATED" );
	    break;
	// Any other id prints as "unknown" without its number, so ids 2002 and 1999 give the same
	// string.
	default:
	    sb.append( "unknown" );
	}
	sb.append("]");
	return sb.toString();
    }

} // MaskedTextFieldEvent
