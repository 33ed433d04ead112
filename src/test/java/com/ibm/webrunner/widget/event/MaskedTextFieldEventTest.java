/*
 * Tests MaskedTextFieldEvent by delivering events to an anonymous listener and checking each
 * event's source and its toString for known and unknown ids. Then it loads the bean-info bundle,
 * builds the input-direction property editor whose class name the bundle gives, and converts
 * between its text tags, ComponentOrientation values and Java initialization strings.
 */
package com.ibm.webrunner.widget.event;

import static org.junit.Assert.*;

import com.ibm.webrunner.widget.InputDirectionEditor;
import java.awt.ComponentOrientation;
import java.beans.PropertyEditor;
import java.util.ResourceBundle;
import org.junit.Test;

public class MaskedTextFieldEventTest {

    @Test
    public void eventsNameTheirIdAndReachTheListener() {
        Object source = "campo";
        StringBuilder heard = new StringBuilder();
        // The listener appends a marker for each call, so the order of the markers shows which
        // method received which event.
        MaskedTextFieldListener listener = new MaskedTextFieldListener() {
            public void textValidated(MaskedTextFieldEvent event) {
                heard.append("valid;");
            }

            public void textInvalidated(MaskedTextFieldEvent event) {
                heard.append("invalid;");
            }
        };
        MaskedTextFieldEvent valid = new MaskedTextFieldEvent(source, MaskedTextFieldEvent.TEXT_VALIDATED);
        listener.textValidated(valid);
        listener.textInvalidated(new MaskedTextFieldEvent(source, MaskedTextFieldEvent.TEXT_INVALIDATED));
        assertEquals("valid;invalid;", heard.toString());
        assertSame(source, valid.getSource());
        assertTrue(valid.toString().endsWith("[source=campo,id=TEXT_VALIDATED]"));
        assertTrue(new MaskedTextFieldEvent(source, MaskedTextFieldEvent.TEXT_INVALIDATED).toString().endsWith("id=TEXT_INVALIDATED]"));
        // An id that matches neither constant prints as "unknown".
        assertTrue(new MaskedTextFieldEvent(source, 1999).toString().endsWith("id=unknown]"));
    }

    @Test
    public void bundleNamesTheInputDirectionEditor() throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.webrunner.widget.MaskedTextFieldBeanInfoResources");
        assertEquals("Input Direction", bundle.getString("prop.inputDirection.display"));
        // The editor class is looked up by the name in the bundle and created through its
        // no-argument constructor.
        PropertyEditor editor = (PropertyEditor) Class.forName(bundle.getString("editor.inputDirection")).getDeclaredConstructor().newInstance();
        assertTrue(editor instanceof InputDirectionEditor);
        assertArrayEquals(new String[] {"LEFT_TO_RIGHT", "RIGHT_TO_LEFT"}, editor.getTags());
        editor.setAsText("RIGHT_TO_LEFT");
        assertSame(ComponentOrientation.RIGHT_TO_LEFT, editor.getValue());
        assertEquals("java.awt.ComponentOrientation.RIGHT_TO_LEFT", editor.getJavaInitializationString());
        editor.setValue(ComponentOrientation.LEFT_TO_RIGHT);
        assertEquals("LEFT_TO_RIGHT", editor.getAsText());
        assertEquals("java.awt.ComponentOrientation.LEFT_TO_RIGHT", editor.getJavaInitializationString());
        // An unknown tag throws IllegalArgumentException, and the editor keeps its earlier value,
        // LEFT_TO_RIGHT.
        try {
            editor.setAsText("UP");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("LEFT_TO_RIGHT", editor.getAsText());
    }
}
