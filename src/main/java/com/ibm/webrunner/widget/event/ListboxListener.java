package com.ibm.webrunner.widget.event;

import java.util.EventListener;

/**
 * Listbox listener interface, told when a row is invoked.
 */
public interface ListboxListener extends EventListener {

    /**
     * Handles an invoked row.
     *
     * @param event the event causing this call.
     */
    public void listboxInvoked( ListboxEvent event );

} // ListboxListener
