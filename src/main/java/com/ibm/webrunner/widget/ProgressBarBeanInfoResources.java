/*
 * Holds localizable bean-info entries for the progress bar as a ListResourceBundle: icon keys name
 * GIF files, prop keys give display labels for properties, and editor keys give the fully
 * qualified class names of the orientation, direction and style editors.
 */
package com.ibm.webrunner.widget;

import java.util.ListResourceBundle;

public class ProgressBarBeanInfoResources extends ListResourceBundle {
    /**
     * Editor values come from Class.getName, so they follow the editor classes if renamed; the
     * prop.$default entry holds a property name rather than a label.
     */
    public static final Object[][] CONTENTS = {
        {"icon.mono16x16"   , "ProgressBarIconMono16.gif"},
        {"icon.mono32x32"   , "ProgressBarIconMono32.gif"},
        {"icon.color16x16"  , "ProgressBarIconColor16.gif"},
        {"icon.color32x32"  , "ProgressBarIconColor32.gif"},
        {"prop.background"  , "Background Color"},
        {"prop.delay"       , "Striped Style Scroll Delay"},
        {"prop.direction"   , "Movement Direction"},
        {"prop.font"        , "Font"},
        {"prop.foreground"  , "Foreground Color"},
        {"prop.maximum"     , "Maximum Value"},
        {"prop.minimum"     , "Minimum Value"},
        {"prop.orientation" , "Orientation"},
        {"prop.percent"     , "Show Percent for Solid Style"},
        {"prop.style"       , "Style"},
        {"prop.value"       , "Value"},
        {"prop.$default"    , "style"},
        {"editor.orientation", ProgressBarOrientationEditor.class.getName()},
        {"editor.direction" , ProgressBarDirectionEditor.class.getName()},
        {"editor.style"     , ProgressBarStyleEditor.class.getName()},
        {""                 , ""}
    };

    public Object[][] getContents() {
        return CONTENTS;
    }
}
