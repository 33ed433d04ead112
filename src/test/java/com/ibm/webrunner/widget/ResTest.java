/*
 * Loads the Res bundle by base name and checks that English calendar keys give Portuguese texts,
 * and that the key "Today:" exists only with its colon.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.util.ResourceBundle;
import org.junit.Test;

public class ResTest {

    @Test
    public void givesThePortugueseCalendarTexts() {
        ResourceBundle res = ResourceBundle.getBundle("com.ibm.webrunner.widget.Res");
        assertEquals("Janeiro", res.getString("January"));
        assertEquals("Marco", res.getString("March"));
        assertEquals("Hoje: ", res.getString("Today:"));
        assertEquals("Sab", res.getString("Sat"));
        assertFalse(res.containsKey("Today"));
    }
}
