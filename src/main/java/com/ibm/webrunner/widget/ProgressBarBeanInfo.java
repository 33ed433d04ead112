package com.ibm.webrunner.widget;

import java.awt.Image;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Bean property information for progress bars
 */
public class ProgressBarBeanInfo extends SimpleBeanInfo {

    /*
     * Some useful constants.
     */
    private static final Class THIS  = ProgressBarBeanInfo.class;
    private static final Class BEAN  = ProgressBar.class;

    /**
     * The resourcebundle where locale sensitive strings for this class are stored.
     */
    private static ResourceBundle RESOURCES;

    /**
     * The property descriptors for the progress bar.
     */
    private PropertyDescriptor[] fProperties;

    /**
     * The default property for the bean, -1 to indicate none was set.
     */
    private int fDefaultProperty = -1;


    /**
     * Creates a new instance of the bean info.
     */
    public ProgressBarBeanInfo() {

        // Load the resources for this particular class.
        loadResources();
        // Without a bundle, fProperties stays null and the default index stays -1. A null
        // descriptor array tells the Introspector to fall back to reflection.
        if (RESOURCES == null) {
            return;
        }

        // Aggregate the list of "interesting" features to the bean
	// from the properties file.
        Vector features = new Vector(10, 5);

        // List of property editors to hook in for the properties.
	Hashtable editors = new Hashtable();

        // Keys arrive in the bundle's enumeration order, which is not defined, so the descriptor
        // order is not fixed either.
        Enumeration keys = RESOURCES.getKeys();
	while (keys.hasMoreElements()) {

            String fname = (String)keys.nextElement();
	    if (fname.startsWith("prop.")) {

                // 5 is the length of "prop.". Names starting with "$", such as "$default", are
                // settings rather than properties.
                String pname = fname.substring(5);
                if (!pname.startsWith("$")) {
                    features.addElement(pname);
                }

            } else if (fname.startsWith("editor.")) {
                // 7 is the length of "editor.". The value is the editor's class name.
                editors.put(fname.substring(7), RESOURCES.getString(fname));
            }

        }

        // Aggregate all the property descriptors in a list.
        Vector properties = new Vector();

        // Specifies the default property of the component.
        String defprop = getString("prop.$default", null);

        // For each of the features of interest find its correct descriptor
        // and add it to the list of property descriptors.
        int count = features.size();
        if (count > 0) {

            properties.removeAllElements();

	    for (int i = 0; i < count; i++) {
	        String fname = null;
                try {
                    fname = (String)features.elementAt(i);

                    // Throws when the bean has no matching accessors. The catch below then skips
                    // this property.
                    PropertyDescriptor property = new PropertyDescriptor(fname, BEAN);
                    property.setShortDescription(getString("prop." + fname));

		    // Set up the property editor if one was specified.
		    if (editors.containsKey(fname)) {
			String editor = (String)editors.get(fname);  
                        try {
                          // If the editor cannot be loaded, it is logged and the property is kept
                          // without an editor.
                          property.setPropertyEditorClass(Class.forName(editor));
                        } catch (Exception e) {
                          System.err.println("can't set editor " + editor);
	                }
                    }

                    // Save the default property if one was specified.
		    if ((defprop != null) && defprop.equals(fname)) {
                        // Taken before the add, so it is the index this descriptor will get.
                        // Properties that failed do not count.
                        fDefaultProperty = properties.size();
                    }

                    // Add the property to the list of property descriptors.
		    properties.addElement(property);
                } catch (Exception e) {
		    // Report the failure on the console and go on
		    // with the next property.
		    e.printStackTrace(System.err);
		    System.err.println("failed to create \"" + fname + "\" property.");
	        }
            }

	    count = properties.size();
	    if (count > 0) {
                // If every property failed, fProperties stays null.
                fProperties = new PropertyDescriptor[count];
                properties.copyInto(fProperties);
            }
	    
	}

    }

    /**
     * The list of property descriptors.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        return fProperties;
    }
    
    /**
     * The default property for this BeanInfo.
     */
    public int getDefaultPropertyIndex() {
        return fDefaultProperty;
    }

    /**
     * Gets the icon for the component
     */
    public Image getIcon(int type) {

	switch(type) {
	    // A missing key returns the key itself as the resource name. loadImage returns null when
	    // no such resource loads.
	    case ICON_COLOR_16x16: return loadImage(getString("icon.color16x16"));
	    case ICON_COLOR_32x32: return loadImage(getString("icon.color32x32"));
	    case ICON_MONO_16x16: return loadImage(getString("icon.mono16x16"));
	    case ICON_MONO_32x32: return loadImage(getString("icon.mono32x32"));
	}	
	
        return null;
    }

    /**
     * Loads the resources for the bean info using the default locale.
     */
    private static void loadResources() {
        loadResources(Locale.getDefault());
    }

    /**
     * Loads the resources for the bean info.
     */
    private static void loadResources(Locale locale) {
        try {
            // RESOURCES is static and reloaded on every construction. A missing bundle leaves the
            // previous value, which is null the first time.
            RESOURCES = ResourceBundle.getBundle(THIS.getName() + "Resources", locale);
        } catch (MissingResourceException e) {}
    }

    /**
     * Returns the value of the specified key in the resource bundle.  If the
     * value cannot be found, the key is returned.
     */
    protected static String getString(String key) {
        return getString(key, key);
    }

    /**
     * Returns the value of the specified key in the resource bundle. If the
     * value cannot be found, the defaultValue is returned.
     */
    protected static String getString(String key, String defaultValue) {

        // Try and get the RESOURCE string for the key.
        String value = defaultValue;
        if (RESOURCES != null) {
            try {
                // A missing key leaves the default in place.
                value = RESOURCES.getString(key);
            } catch (MissingResourceException e) {}
        }

        return value;
    }

}
