/*
 * Supplies the localized text a bean-info class can look up for the masked text field: icon image
 * file names, a display name and a short description for each property, and the name of the editor
 * class used for the input direction property. Keys follow the patterns "prop.<property>.display"
 * and "prop.<property>.short", and each value sits beside its key in a two-element row of one
 * static table.
 */
package com.ibm.webrunner.widget;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle it answers getString and getObject lookups from the rows that
 * getContents returns, so adding a property only needs a new key-value row in CONTENTS.
 */
public class MaskedTextFieldBeanInfoResources extends ListResourceBundle
{

    /**
     * Returns the shared static table itself rather than a copy, so every instance of this bundle
     * reads the same rows.
     */
    public Object[][] getContents( )
    {
        // The editor row stores InputDirectionEditor's name via Class.getName, so renaming or
        // moving that class keeps this entry in step without editing a string.
        return CONTENTS;
    }

    // strings for attributes
    public static final Object [][] CONTENTS =
    {
        {"icon.mono16x16",  "MaskedIconMono16.gif" },
        {"icon.mono32x32",  "MaskedIconMono32.gif" },
        {"icon.color16x16", "MaskedIconColor16.gif" },
        {"icon.color32x32", "MaskedIconColor32.gif" },

        {"prop.allowInvalid.display",  "Allow Invalid Input" },
        {"prop.allowInvalid.short",  "True to allow user to enter invalid input, false to only allow valid input." },

        {"prop.background.display",  "Background" },
        {"prop.background.short",  "Sets the background color." },

        {"prop.blankChar.display",  "Blank Character" },
        {"prop.blankChar.short",  "The character used to denote a blank input character." },

        {"prop.echoChar.display",  "Echo Character" },
        {"prop.echoChar.short",  "The character used to display a non-blank character. Useful for password fields." },

        {"prop.editable.display",  "Editable" },
        {"prop.editable.short",  "Allow the user to edit the text in the text field." },

        {"prop.font.display",  "Font" },
        {"prop.font.short",  "Sets the font." },

        {"prop.foreground.display",  "Foreground" },
        {"prop.foreground.short",  "Sets the foreground color." },

        {"prop.inputDirection.display",  "Input Direction" },
        {"prop.inputDirection.short",  "Sets the input direction from right to left or left to right." },

        {"prop.mask.display",  "Mask String" },
        {"prop.mask.short",  "The mask string that specifies the allowed input characteristics." },

        {"prop.moveCursor.display",  "Move Cursor" },
        {"prop.moveCursor.short",  "Moves the cursor to the next available entry position after each character input." },

        {"prop.name.display",  "Bean Name" },
        {"prop.name.short",  "The name of the Bean." },

        {"prop.returnBlanks.display",  "Return Blanks" },
        {"prop.returnBlanks.short",  "Set this value to true to return blank characters as part of queried text." },

        {"prop.returnLiterals.display",  "Return Literals" },
        {"prop.returnLiterals.short",  "Set this value to true to return literal characters as part of queried text." },

        {"prop.selectionBackground.display",  "Selection Background" },
        {"prop.selectionBackground.short",  "Sets the background color of the selected text." },

        {"prop.selectionForeground.display",  "Selection Foreground" },
        {"prop.selectionForeground.short",  "Sets the foreground color of the selected text." },

        {"prop.shiftText.display",  "Shift Text" },
        {"prop.shiftText.short",  "Shifts remaining text after character input." },

        // editor for custom property editing
        
     {"prop.editable.expert", ""}, {"prop.$default", "text"},
     {"editor.inputDirection", InputDirectionEditor.class.getName()},
    };

}
