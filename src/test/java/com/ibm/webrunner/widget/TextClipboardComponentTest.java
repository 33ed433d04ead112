/*
 * Drives a TextClipboardComponent subclass with real keystrokes from java.awt.Robot in a focused
 * window. It checks copy, cut and paste through the system clipboard, the exact matching and
 * changing of the copy key, and how caret and selection are kept inside the text. Field stores its
 * text in a string and edits it between the superclass's fBegin and fEnd selection bounds; its
 * processKeyEvent hands typed keys to clipboardCommand. showFocused must gain focus before any
 * press, and restoreKeys resets the static copy key so that one test's change does not carry into
 * the next.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.awt.event.TextListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TextClipboardComponentTest {

    /** A caller's text component: it routes its typed keys to clipboardCommand. */
    static class Field extends TextClipboardComponent {
        String text = "";

        Field() {
            // Without this, AWT does not call processKeyEvent for a component that has no key
            // listener.
            enableEvents(AWTEvent.KEY_EVENT_MASK);
        }

        protected void processKeyEvent(KeyEvent e) {
            // Only KEY_TYPED events go to clipboardCommand, and a handled command is consumed
            // before the event passes on to the superclass.
            if (e.getID() == KeyEvent.KEY_TYPED && clipboardCommand(e)) {
                e.consume();
            }
            super.processKeyEvent(e);
        }

        protected String getDisplayText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void copy() {
            copyToClipboard(getSelectedText());
        }

        public void cut() {
            copy();
            // Removes the range from fBegin to fEnd and leaves the caret at its start; with 0 to 7
            // selected, "agenciabanco do brasil" becomes "banco do brasil".
            text = text.substring(0, fBegin) + text.substring(fEnd);
            setCaretPosition(fBegin);
        }

        public void paste() {
            String pasted = copyFromClipboard();
            // Nothing changes when the field is read-only or the clipboard gives no text.
            // Otherwise the caret lands after the pasted text: 0 + 7 = 7 for "agencia".
            if (isEditable() && pasted != null) {
                text = text.substring(0, fBegin) + pasted + text.substring(fEnd);
                setCaretPosition(fBegin + pasted.length());
            }
        }

        public void addTextListener(TextListener l) {
        }

        public void removeTextListener(TextListener l) {
        }

        /** Presses the keys on a real keyboard, with the field focused in its window. */
        void press(int... keys) throws Exception {
            // Keys are pressed in order and released in reverse, so modifiers stay held around the
            // last key; waitForIdle and the sleep let the field handle the keys before the test
            // asserts.
            Robot robot = new Robot();
            for (int key : keys) {
                robot.keyPress(key);
            }
            for (int i = keys.length - 1; i >= 0; i--) {
                robot.keyRelease(keys[i]);
            }
            robot.waitForIdle();
            Thread.sleep(100);
        }
    }

    private Field field;
    private Frame frame;

    @Before
    public void showFocused() throws Exception {
        field = new Field();
        frame = Telas.show(field, 100, 20);
        field.requestFocus();
        // Polls up to 50 times, 50 ms apart, about 2.5 seconds, for the window to give the field
        // focus.
        for (int i = 0; i < 50 && !field.isFocusOwner(); i++) {
            Thread.sleep(50);
        }
        assertTrue(field.isFocusOwner());
    }

    @After
    public void restoreKeys() {
        frame.dispose();
        // The copy character and modifier are static, so a change made in one test would otherwise
        // carry into the next.
        TextClipboardComponent.setCopyCharacter(TextClipboardComponent.DEFAULT_COPY_CHAR);
        TextClipboardComponent.setCopyModifier(TextClipboardComponent.DEFAULT_COPY_MODIFIER);
    }

    private static String clipboard() throws Exception {
        return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    private static void setClipboard(String text) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
    }

    @Test
    public void copiesCutsAndPastesThroughTheSystemClipboard() throws Exception {
        field.setText("banco do brasil");
        // Characters 6 to 8 of "banco do brasil" are "do".
        field.select(6, 8);
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
        assertEquals("do", clipboard());

        setClipboard("agencia");
        field.setCaretPosition(0);
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        assertEquals("agenciabanco do brasil", field.getText());
        assertEquals(7, field.getCaretPosition());

        field.select(0, 7);
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_X);
        assertEquals("banco do brasil", field.getText());
        assertEquals("agencia", clipboard());

        field.setEditable(false);
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_V);
        assertEquals("banco do brasil", field.getText());
        assertFalse(field.isEditable());
    }

    @Test
    public void commandKeysMatchExactlyAndCanBeChanged() throws Exception {
        field.setText("conta");
        field.selectAll();
        setClipboard("antes");
        // The extra Shift stops the copy, because the modifiers must match exactly; the clipboard
        // keeps "antes".
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_SHIFT, KeyEvent.VK_C);
        assertEquals("antes", clipboard());

        TextClipboardComponent.setCopyCharacter('k');
        TextClipboardComponent.setCopyModifier(Event.ALT_MASK);
        // Once the copy key is Alt+k, Ctrl+C no longer copies.
        field.press(KeyEvent.VK_CONTROL, KeyEvent.VK_C);
        assertEquals("antes", clipboard());
        field.press(KeyEvent.VK_ALT, KeyEvent.VK_K);
        assertEquals("conta", clipboard());

        field.select(2, 2);
        // With the empty selection at 2, nothing is copied and the clipboard keeps "conta".
        field.press(KeyEvent.VK_ALT, KeyEvent.VK_K);
        assertEquals("conta", clipboard());
    }

    @Test
    public void caretAndSelectionStayInsideTheText() {
        field.setText("abcdef");
        // Positions are clamped to the text: 9 becomes its length, 6, and -2 becomes 0, which sets
        // the selection end as well.
        field.setCaretPosition(9);
        assertEquals(6, field.getCaretPosition());
        field.setCaretPosition(-2);
        assertEquals(0, field.getSelectionEnd());

        field.select(1, 2);
        // Moving the start past the end, from 2 to 4, drags the end along to 4; later an end of 1
        // below the start 3 is raised to 3, leaving an empty selection.
        field.setSelectionStart(4);
        assertEquals(4, field.getSelectionEnd());
        field.setSelectionStart(-1);
        assertEquals(0, field.getSelectionStart());
        field.setSelectionEnd(10);
        assertEquals("abcdef", field.getSelectedText());
        field.select(3, 5);
        field.setSelectionEnd(1);
        assertEquals(3, field.getSelectionEnd());
        assertEquals("", field.getSelectedText());
    }
}
