package com.ibm.webrunner.widget.event;

import java.util.EventListener;

/**
 * Caption bar listener interface, told when a caption-bar button is pressed.
 */
public interface CaptionBarListener extends EventListener {

    /**
     * Handles a pressed caption-bar button.
     *
     * @param event the event causing this call.
     */
    public void captionBarInvoked( CaptionBarEvent event );

} // CaptionBarListener
