package com.ibm.webrunner.widget.event;

import java.util.EventListener;

/**
 * Mask text field widget listener interface.  It consists of two 
 * methods, one for TEXT_VALIDATED and one for TEXT_INVALIDATED events.
 */
public interface MaskedTextFieldListener extends EventListener {
    
    /**
     * Handles a valid text string.
     *
     * @param event the event causing this call.
     */
    public void textValidated( MaskedTextFieldEvent event );

    /**
     * Handles an invalid text string.
     *
     * @param event the event causing this call.
     */
    public void textInvalidated( MaskedTextFieldEvent event );
    
} // MaskedTextFieldListener
