/*
 * Describes ImageComponent to bean builder tools. It supplies a bean descriptor marking the bean
 * as a non-container, a fixed set of property descriptors that bind each property name to explicit
 * getter and setter method names, and icons loaded by path. The bytes, object and size properties
 * have no getter, so they are write-only, and the two alignment properties carry their own editor
 * classes. If any descriptor cannot be built, the whole property array is dropped.
 */
package com.ibm.webrunner.widget;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ImageComponentBeanInfo extends SimpleBeanInfo {
	private static final String copyright = "Licensed Material - Property of Northwind\n" +
	                                        "Northwind(R) VisualAge(TM) for Java(TM) Version 2.0\n" +
	                                        "(C) Copyright Northwind Corp. 1998 - All Rights Reserved.\n"  +
	                                        "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
	                                        "restricted by GSA ADP Schedule Contract with Northwind Corp.";

	/**
	 * Class against which every PropertyDescriptor below looks up its named getter and setter; a
	 * name with no matching public method throws IntrospectionException.
	 */
	Class beanClass = ImageComponent.class;

	/**
	 * Resource paths that getIcon hands to loadImage, which resolves them relative to this class
	 * and yields null when the resource is absent.
	 */
	String iconColor16x16Filename = "images/ImageComColor16.gif";
	String iconColor32x32Filename = "images/ImageComColor32.gif";
	String iconMono16x16Filename = "images/ImageComColor16.gif";
	String iconMono32x32Filename = "images/ImageComColor32.gif";

	public BeanDescriptor getBeanDescriptor(){
		BeanDescriptor beanDescriptor = new BeanDescriptor( ImageComponent.class );
		// The standard isContainer attribute set to false tells builders not to accept child
		// components dropped onto this bean.
		beanDescriptor.setValue("isContainer", Boolean.FALSE);
		return beanDescriptor;
	}

	/**
	 * Builds one descriptor per exposed property; the array order here is the order the builder
	 * receives them in.
	 */
	public PropertyDescriptor[] getPropertyDescriptors(){
		PropertyDescriptor[] pds = null;

		try{
			// A null read method makes the property write-only; setBytes takes the raw encoded
			// image data, which ImageComponent keeps for later recreation.
			PropertyDescriptor binaryDataPD = new PropertyDescriptor("bytes", beanClass, null, "setBytes");

			PropertyDescriptor fileNamePD = new PropertyDescriptor("fileName", beanClass, "getFileName", "setFileName");

			PropertyDescriptor hAlignmentPD = new PropertyDescriptor("horizontalAlignment", beanClass, "getHorizontalAlignment", "setHorizontalAlignment");
			hAlignmentPD.setDisplayName( "horizontalAlignment" );
			hAlignmentPD.setShortDescription( "Specifies the alignment of the image in the component." );
			// The horizontal alignment is edited through HAlignEditor in place of the default
			// float editor.
			hAlignmentPD.setPropertyEditorClass( HAlignEditor.class );

			PropertyDescriptor hScaleFactorPD = new PropertyDescriptor("horizontalScaleFactor", beanClass, "getHorizontalScaleFactor", "setHorizontalScaleFactor");

			PropertyDescriptor imagePD = new PropertyDescriptor("image", beanClass, "getImage", "setImage");
			imagePD.setDisplayName( "image" );

			// The getter is named explicitly because its lowercase spelling does not follow the
			// getImageFilter pattern that default introspection would look for.
			PropertyDescriptor imageFilterPD = new PropertyDescriptor("imageFilter", beanClass, "getimageFilter", "setImageFilter");

			PropertyDescriptor invalidImagePD = new PropertyDescriptor("invalidImage", beanClass, "getInvalidImage", "setInvalidImage");
			invalidImagePD.setDisplayName( "ivalidImage" );
			invalidImagePD.setShortDescription( "An image to display if the desired image is unavailable." );
	
			PropertyDescriptor invalidImageColorPD = new PropertyDescriptor("invalidImageColor", beanClass, "getInvalidImageColor", "setInvalidImageColor");
			invalidImageColorPD.setDisplayName( "invalidImageColor" );
			invalidImageColorPD.setShortDescription( "An color to use when the desired image is unvailable." );
	
			PropertyDescriptor maintainAspectPD = new PropertyDescriptor("maintainAspectRatio", beanClass, "getMaintainAspectRatio", "setMaintainAspectRatio");

			PropertyDescriptor doubleBufferPD = new PropertyDescriptor("doubleBuffer", beanClass, "getDoubleBuffer", "setDoubleBuffer");

			PropertyDescriptor objectPD = new PropertyDescriptor("object", beanClass, null, "setObject");

			// Write-only size goes to ImageComponent.setSize, which drops the paint buffer and
			// records the value as the preferred size.
			PropertyDescriptor sizePD = new PropertyDescriptor("size", beanClass, null, "setSize");

			PropertyDescriptor stretchPD = new PropertyDescriptor("stretch", beanClass, "getStretch", "setStretch");

			PropertyDescriptor tileImagePD = new PropertyDescriptor("tileImage", beanClass, "getTileImage", "setTileImage");

			PropertyDescriptor URLPD = new PropertyDescriptor("URL", beanClass, "getURL", "setURL");

			PropertyDescriptor useImageSizeForPreferredSizePD = new PropertyDescriptor("useImageSizeForPreferredSize", beanClass, "getUseImageSizeForPreferredSize", "setUseImageSizeForPreferredSize");

			PropertyDescriptor vAlignmentPD = new PropertyDescriptor("verticalAlignment", beanClass, "getVerticalAlignment", "setVerticalAlignment");
			vAlignmentPD.setDisplayName( "verticalAlignment" );
			vAlignmentPD.setShortDescription( "Specifies the alignment of the image in the component." );
			vAlignmentPD.setPropertyEditorClass( VAlignEditor.class );
	
			PropertyDescriptor vScaleFactorPD = new PropertyDescriptor("verticalScaleFactor", beanClass, "getVerticalScaleFactor", "setVerticalScaleFactor");

			pds = new PropertyDescriptor[] {
				binaryDataPD,
				fileNamePD,
				hAlignmentPD,
				hScaleFactorPD,
				imagePD,
				imageFilterPD,
				invalidImagePD,
				invalidImageColorPD,
				maintainAspectPD,
				doubleBufferPD,
				objectPD,
				sizePD,
				stretchPD,
				tileImagePD,
				URLPD,
				useImageSizeForPreferredSizePD,
				vAlignmentPD,
				vScaleFactorPD,
			};
		} catch(IntrospectionException e){
			// On failure pds stays null, and a null result from a BeanInfo tells the Introspector
			// to fall back to reflection on ImageComponent.
			e.printStackTrace();
		}
		return pds;
	}
	/**
	 * Each of the four standard icon kinds maps to its path field; a null path or any other
	 * iconType returns null, meaning no icon.
	 */
	public Image getIcon(int iconType){
		switch (iconType){
			case BeanInfo.ICON_COLOR_16x16:
				if (iconColor16x16Filename != null)
				return loadImage(iconColor16x16Filename);
				return null;
			case BeanInfo.ICON_COLOR_32x32:
				if (iconColor32x32Filename != null)
				return loadImage(iconColor32x32Filename);
				return null;
			case BeanInfo.ICON_MONO_16x16:
				if (iconMono16x16Filename != null)
				return loadImage(iconMono16x16Filename);
				return null;
			case BeanInfo.ICON_MONO_32x32:
				if (iconMono32x32Filename != null)
				return loadImage(iconMono32x32Filename);
				return null;
		}
		return null;
	}
}
