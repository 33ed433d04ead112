package com.ibm.webrunner.widget;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.TextListener;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Abstract Canvas text component that holds a selection range and routes key commands to cut, copy
 * and paste. Subclasses supply the text and the three clipboard operations, which are empty here.
 */
public abstract class TextClipboardComponent extends Canvas implements ClipboardOwner, com.ibm.webrunner.widget.ClipboardCapable {
    /**
     * A key event matches a command only when its key character equals the char and its modifiers
     * equal the mask exactly.
     */
    public static final char            DEFAULT_CUT_CHAR          = 0x18;
    public static final int             DEFAULT_CUT_MODIFIER      = Event.CTRL_MASK;
    public static final char            DEFAULT_COPY_CHAR         = 0x03;
    public static final int             DEFAULT_COPY_MODIFIER     = Event.CTRL_MASK;
    public static final char            DEFAULT_PASTE_CHAR        = 0x16;
    public static final int             DEFAULT_PASTE_MODIFIER    = Event.CTRL_MASK;
    public static final java.awt.Color  DEFAULT_SELECTION_BACKGROUND = new java.awt.Color(0,0,128);
    public static final java.awt.Color  DEFAULT_SELECTION_FOREGROUND = Color.white;

    /**
     * Shared by every instance and looked up again on each construction or deserialization. It
     * stays null when no system clipboard is reachable.
     */
    protected static transient Clipboard fClipboard;

    /**
     * These are static, so a setter changes the command keys for all components at once.
     */
    private static char fCutChar          = DEFAULT_CUT_CHAR;
    private static int  fCutModifier      = DEFAULT_CUT_MODIFIER;
    private static char fCopyChar         = DEFAULT_COPY_CHAR;
    private static int  fCopyModifier     = DEFAULT_COPY_MODIFIER;
    private static char fPasteChar        = DEFAULT_PASTE_CHAR;
    private static int  fPasteModifier    = DEFAULT_PASTE_MODIFIER;

    private Color       fSelectionBackground  = DEFAULT_SELECTION_BACKGROUND;
    private Color       fSelectionForeground  = DEFAULT_SELECTION_FOREGROUND;

    /**
     * The selection as character offsets into the display text. Equal values mean a bare caret.
     * Methods that read the text expect 0 <= fBegin <= fEnd <= length.
     */
    protected int fBegin;
    protected int fEnd;

    protected boolean fEditable = true;

    public TextClipboardComponent() {
        init();
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
    }
    
    private void readObject(ObjectInputStream s)
    throws IOException, ClassNotFoundException
    {

        // Read this object.
        s.defaultReadObject();

        // The static clipboard is not part of the serialized state, so it is fetched again after
        // reading.
        init();
    }

    private void init() {
        // A failed lookup is swallowed and leaves fClipboard as it was, so every clipboard method
        // must check it for null.
        try {
            Toolkit tk = Toolkit.getDefaultToolkit();
            fClipboard = tk.getSystemClipboard();
        } catch (Exception e) {
            // no accessible system clipboard
        }
    }

    public static void setCutCharacter(char c) {
        fCutChar = c;
    }

    public static char getCutCharacter() {
        return fCutChar;
    }

    public static void setCutModifier(int mod) {
        fCutModifier = mod;
    }

    public static int getCutModifier() {
        return fCutModifier;
    }

    public static void setCopyCharacter(char c) {
        fCopyChar = c;
    }

    public static char getCopyCharacter() {
        return fCopyChar;
    }

    public static void setCopyModifier(int mod) {
        fCopyModifier = mod;
    }

    public static int getCopyModifier() {
        return fCopyModifier;
    }

    public static void setPasteCharacter(char c) {
        fPasteChar = c;
    }

    public static char getPasteCharacter() {
        return fPasteChar;
    }

    public static void setPasteModifier(int mod) {
        fPasteModifier = mod;
    }

    public static int getPasteModifier() {
        return fPasteModifier;
    }

    /** 
     * Empty implementation of the ClipboardOwner interface. 
     */
    public void lostOwnership(Clipboard theClipboard, Transferable theTransferable) {
    }

    /**
     * Transfer the data in the selection to the clipboard. This method
     * must be implemented by subclass.
     */
    public void cut() {
    }

    /**
     * Transfer the data in the selection to the clipboard. This method
     * must be implemented by subclass.
     */
    public void copy() {
    }

    /**
     * Transfer the contents of the clipboard to the current location, if
     * any. This method must be implemented by subclass.
     */
    public void paste() {
    }

    /***
     * Copy a String to the system clipboard.
     * @param text the String to be copied to the clipboard.
     */
    public synchronized void copyToClipboard(String text) {
        // Null or empty text leaves the clipboard contents untouched.
        if (fClipboard == null || text == null || text.length() == 0)
            return;
    
        StringSelection contents = new StringSelection(text);
        // Passing this as owner means lostOwnership is called when someone else replaces the
        // contents.
        fClipboard.setContents(contents, this);
    }
    
    /**
     * Retrieve text data from the system clipboard.
     * @return either the retrieved data from the system clipboard or null if no
     * data exists in the DataFlavor.stringFlavor format. 
     *
     * @see Transferable
     * @see StringSelection
     */
    public synchronized String copyFromClipboard() {
        String result = null;
        if (fClipboard != null) {
            Transferable contents = fClipboard.getContents(this);
            if (contents != null) {
                try {
                    // Any failure, such as the contents not offering stringFlavor, yields null
                    // rather than an exception.
                    result = (String) contents.getTransferData(DataFlavor.stringFlavor);
                } catch (Exception e) {
                }
            }
        }
        return result;
    }

    /**
     * Determine if a keyboard event represents a clipboard command. Clipboard command
     * events will cause this instance to cut, copy or paste as appropriate.
     *
     * @param evt the KeyEvent object to be checked for Clipboard commands.
     * @return true if the key command is one of the clipboard command keys.
     */
    public boolean clipboardCommand(KeyEvent evt) {
        boolean result = false;
        char c = evt.getKeyChar();
        int m = evt.getModifiers();
        // Commands are checked in the order cut, copy, paste, so if two share one key and mask
        // only the first runs. A held extra modifier such as Shift changes the mask, and then
        // nothing matches.
        if (c == fCutChar && m == fCutModifier) {
            cut();
            result = true;
        } else if (c == fCopyChar && m == fCopyModifier) {
            copy();
            result = true;
        } else if (c == fPasteChar && m == fPasteModifier) {
            paste();
            result = true;
        }
        return result;
    }

    /**
     * Set the color in which selected text will be displayed.
     * @param theColor the new background Color to use.
     */
    public void setSelectionBackground(Color theColor) {
        fSelectionBackground = theColor;
        repaint();
    }

    /**
     * Return the current color used to display selected text.
     * @return fSelectionBackground the selected text background color being used.
     */
    public Color getSelectionBackground() {
        return fSelectionBackground;
    }

    /**
     * Set the color in which selected text will be displayed.
     * @param theColor the new foreground Color to use.
     */
    public void setSelectionForeground(Color theColor) {
        fSelectionForeground = theColor;
        repaint();
    }

    /**
     * Return the current color used to display selected text.
     * @return fSelectionForeground the selected text foreground color being used.
     */
    public Color getSelectionForeground() {
        return fSelectionForeground;
    }

    /**
     * All caret and selection offsets are measured against this text, not against getText.
     */
    protected abstract String getDisplayText();

    public abstract void setText(String text);

    public abstract String getText();

    /**
     * Set the editable property
     * @param theEdit Boolean representing the editable property; true means editable.
     */
    public void setEditable(boolean theEdit) {
        fEditable = theEdit;
    }

    /**
     * Determine if the component can have editable text.
     * @return boolean representing the editable property; true means editable.     
     */
    public boolean isEditable() {
        return fEditable;
    }

    /**
     * Set the caret position to the indicated index. A position outside the
     * display text is clamped to its bounds.
     *
     * @param theIndex the character position to place the caret in the text.
     */
    public synchronized void setCaretPosition(int theIndex) {
        // The index is clamped to 0..length and the selection collapses. With display text "abc",
        // 7 becomes 3 and -2 becomes 0.
        if (theIndex < 0) {
            theIndex = 0;
        } else {
            int max = getDisplayText().length();
            if (theIndex > max) {
                theIndex = max;
            }
        }
        fBegin = theIndex;
        fEnd = theIndex;
        repaint();
    }

    /**
     * Obtain the caret position.
     * @return int the caret position in terms of character offset in the display text.
     */
    public int getCaretPosition() {
        return fBegin;
    }

    /**
     * Select characters from the specified start and end positions.
     * @param theStart the character position indicating  where to start selection.
     * @param theEnd is the character position that ends the selection.
     */
    public synchronized void select(int theStart, int theEnd) {
        // No clamping or ordering here. Callers must keep 0 <= theStart <= theEnd <= length, or
        // getSelectedText throws StringIndexOutOfBoundsException.
        fBegin = theStart;
        fEnd = theEnd;
        repaint();
    }

    /**
     * Select all characters in the TextComponent.
     */
    public synchronized void selectAll() {
        select(0, getDisplayText().length());
    }

    /**
     * Return the selected text.
     * @return String the currently selected text in the TextComponent. It is equivalent
     * to getDisplayText().substring(getSelectionStart(), getSelectionEnd()).
     */
    public synchronized String getSelectedText() {
        return getDisplayText().substring(fBegin, fEnd);
    }

    /**
     * Set the selection start to the indicated index. A position outside the
     * display text is clamped to its bounds; the selection end is moved along
     * if it lies before the new start.
     *
     * @param theIndex defines the character position of the selection start.
     */
    public synchronized void setSelectionStart(int theIndex) {
        if (theIndex < 0) {
            theIndex = 0;
        } else {
            int max = getDisplayText().length();
            if (theIndex > max) {
                theIndex = max;
            }
        }
        // Keeps fBegin <= fEnd. With end 2 and a new start of 4, the end moves to 4, leaving an
        // empty selection there.
        if (fEnd < theIndex) {
            fEnd = theIndex;
        }
        fBegin = theIndex;
        repaint();
    }

    /**
     * Returns the beginning index that is selected in this TextComponent.
     *
     * @return  int returning the beginning character position calculated
     * relative to the beginning of the selected text. The position is zero based offset. 
     */
    public int getSelectionStart() {
        return fBegin;
    }

    /**
     * Set the selection end to the indicated index. A position before the
     * selection start or past the display text is clamped.
     *
     * @param theIndex defines the character position of the selection end.
     * position is zero based offset. 
     */
    public synchronized void setSelectionEnd(int theIndex) {
        // Unlike setSelectionStart, the other end is never moved. With start 3, an index of 1
        // becomes 3.
        if (theIndex < fBegin) {
            theIndex = fBegin;
        } else {
            int max = getDisplayText().length();
            if (theIndex > max) {
                theIndex = max;
            }
        }
        fEnd = theIndex;
        repaint();
    }

    /**
     * Returns the ending index that is selected in this TextComponent.
     *
     * @return  int returning the ending character position calculated
     * relative to the beginning of the selected text. The position is zero based offset. 
     */
    public int getSelectionEnd() {
        return fEnd;
    }

    /**
     * Add a TextListener to the text provider.
     * @param l TextListener which will receive the event notifications
     */
    public abstract void addTextListener(TextListener l);

    /**
     * Remove a TextListener from the text provider.
     * @param l TextListener which will receive the event notifications
     */
    public abstract void removeTextListener(TextListener l);
}
