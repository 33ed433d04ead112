/*
 * Checks the bean description that the Introspector returns for ProgressBar and its three editors
 * for style, orientation and direction. Each editor is expected to list tags that match its
 * class's constant array in order and to turn a tag into that constant. It must also write the
 * constant's qualified name as source and refuse a tag given in the wrong case.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;

public class ProgressBarBeanInfoTest {

    @Test
    public void describesPropertiesEditorsDefaultAndIcons() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(ProgressBar.class);
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        // A TreeMap sorts the names, so the list compares the same whatever order the descriptors
        // come in.
        Map<String, Class<?>> editors = new TreeMap<>();
        for (PropertyDescriptor property : properties) {
            editors.put(property.getName(), property.getPropertyEditorClass());
        }
        assertEquals("[background, delay, direction, font, foreground, maximum, minimum, orientation, percent, style, value]",
                     editors.keySet().toString());
        assertEquals(ProgressBarStyleEditor.class, editors.get("style"));
        assertEquals(ProgressBarOrientationEditor.class, editors.get("orientation"));
        assertEquals(ProgressBarDirectionEditor.class, editors.get("direction"));
        // Both the default index and the descriptor lookup index into the unsorted array.
        assertEquals("style", properties[info.getDefaultPropertyIndex()].getName());
        assertEquals("Maximum Value", properties[indexOf(properties, "maximum")].getShortDescription());
        for (int type = BeanInfo.ICON_COLOR_16x16; type <= BeanInfo.ICON_MONO_32x32; type++) {
            assertNotNull(info.getIcon(type));
        }
    }

    /**
     * Returns -1 when the name is absent, which then makes the lookup above fail with an
     * out-of-bounds index.
     */
    private static int indexOf(PropertyDescriptor[] properties, String name) {
        for (int i = 0; i < properties.length; i++) {
            if (properties[i].getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void valueEditorsRoundTripTagsTextAndSource() {
        PropertyEditor[] editors = {new ProgressBarStyleEditor(), new ProgressBarOrientationEditor(), new ProgressBarDirectionEditor()};
        Object[][] values = {ProgressBarStyle.STYLES, ProgressBarOrientation.ORIENTATIONS, ProgressBarDirection.DIRECTIONS};
        Class<?>[] types = {ProgressBarStyle.class, ProgressBarOrientation.class, ProgressBarDirection.class};
        for (int e = 0; e < editors.length; e++) {
            PropertyEditor editor = editors[e];
            String[] tags = editor.getTags();
            assertEquals(values[e].length, tags.length);
            for (int i = 0; i < tags.length; i++) {
                editor.setAsText(tags[i]);
                assertEquals(values[e][i], editor.getValue());
                // A constant's toString is its tag, and its source is the class name, a dot and
                // the tag.
                assertEquals(tags[i], values[e][i].toString());
                assertEquals(types[e].getName() + "." + tags[i], editor.getJavaInitializationString());
                // Setting the first constant back must give the first tag, so getAsText must
                // follow setValue as well as setAsText.
                editor.setValue(values[e][0]);
                assertEquals(tags[0], editor.getAsText());
            }
            try {
                // Lower-casing must make the tag unknown, so tags are matched with their case.
                editor.setAsText(tags[0].toLowerCase());
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
