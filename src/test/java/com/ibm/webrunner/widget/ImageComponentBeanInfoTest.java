/*
 * Checks the bean description that the Introspector returns for ImageComponent and the two
 * alignment property editors it names. Each editor is expected to map every tag to its AWT
 * alignment constant and back, to write Java source for a value, and to refuse text that is not a
 * tag.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.awt.Component;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import org.junit.Test;

public class ImageComponentBeanInfoTest {

    @Test
    public void describesBeanPropertiesEditorsAndIcons() throws Exception {
        BeanInfo info = Introspector.getBeanInfo(ImageComponent.class);
        assertEquals(ImageComponent.class, info.getBeanDescriptor().getBeanClass());
        assertEquals(Boolean.FALSE, info.getBeanDescriptor().getValue("isContainer"));
        PropertyDescriptor[] properties = info.getPropertyDescriptors();
        // Of the 18 properties only the two alignment ones carry an editor, and edited counts them
        // so that both must be seen.
        assertEquals(18, properties.length);
        int edited = 0;
        for (PropertyDescriptor property : properties) {
            if (property.getName().equals("horizontalAlignment")) {
                assertEquals(HAlignEditor.class, property.getPropertyEditorClass());
                edited++;
            } else if (property.getName().equals("verticalAlignment")) {
                assertEquals(VAlignEditor.class, property.getPropertyEditorClass());
                edited++;
            } else {
                assertNull(property.getPropertyEditorClass());
            }
        }
        assertEquals(2, edited);
        // The four icon kinds, color and mono at 16 and 32 pixels, are consecutive constants, so
        // the loop requests each one.
        for (int type = BeanInfo.ICON_COLOR_16x16; type <= BeanInfo.ICON_MONO_32x32; type++) {
            assertNotNull(info.getIcon(type));
        }
    }

    @Test
    public void alignmentEditorsRoundTripTagsTextAndSource() {
        check(new HAlignEditor(), new float[] {Component.LEFT_ALIGNMENT, Component.RIGHT_ALIGNMENT, Component.CENTER_ALIGNMENT},
              "java.awt.Component.RIGHT_ALIGNMENT");
        check(new VAlignEditor(), new float[] {Component.TOP_ALIGNMENT, Component.BOTTOM_ALIGNMENT, Component.CENTER_ALIGNMENT},
              "java.awt.Component.BOTTOM_ALIGNMENT");
    }

    /**
     * Tags must come in the same order as values, so tags[i] has to set values[i]; secondSource is
     * the source expected for the second tag.
     */
    private static void check(PropertyEditor editor, float[] values, String secondSource) {
        String[] tags = editor.getTags();
        for (int i = 0; i < tags.length; i++) {
            editor.setAsText(tags[i]);
            assertEquals(values[i], (Float) editor.getValue(), 0f);
            assertEquals(tags[i], editor.getAsText());
        }
        editor.setAsText(tags[1]);
        assertEquals(secondSource, editor.getJavaInitializationString());
        // A value that matches no tag has empty text but still yields a float literal as its
        // source.
        editor.setValue(0.25f);
        assertEquals("", editor.getAsText());
        assertEquals("0.25", editor.getJavaInitializationString());
        try {
            editor.setAsText("MIDDLE");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
