package com.ibm.webrunner.widget;

import com.ibm.hci.toolkit.graphics.ImageSerializer;
import javax.swing.JComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageObserver;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Vector;

/**
 *	ImageComponent
 * <P>
 * The ImageComponent component shows an image that can be scaled,
 * stretched, aligned or tiled within the component.
 * @see			javax.swing.JComponent
 */
public class ImageComponent extends JComponent implements ImageObserver, Serializable  {
	private static final String copyright = "Licensed Material - Property of Northwind\n" +
	                                        "Northwind(R) VisualAge(TM) for Java(TM) Version 2.0\n" +
	                                        "(C) Copyright Northwind Corp. 1998 - All Rights Reserved.\n"  +
	                                        "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
	                                        "restricted by GSA ADP Schedule Contract with Northwind Corp.";

    /**
     * These are transient. Across serialization they travel only through the ImageSerializer
     * fields below.
     */
    transient private Image image;
    transient private Image invalidImage;
    private ImageSerializer serializer;
    private ImageSerializer invImgSerializer;
    private Color invalidImageColor = Color.gray;
    private String fileName;
    private URL imageURL;
    private boolean tile = false;
    private boolean useImageSizeForPreferredSize = true;
    private boolean error = false;
    private boolean stretch = false;
    private boolean maintainAspect = false;
    transient private Vector changeListeners;
    private float hAlignment = LEFT_ALIGNMENT;
    private float vAlignment = TOP_ALIGNMENT;
    private Dimension preferredSize;
    private double horizontalScale = 1.0;
    private double verticalScale = 1.0;
    private ImageFilter filter;
    private byte [] imageData;
    transient private Image imageBuffer;
    transient private Graphics graphicsBuffer;
    private boolean doubleBuffer = true;

    /**
     * Sets this component to buffer the image before displaying.
     * May give better animation, but takes more memory
     * @param doubleBuffer If true, use double buffering
     */
    public void setDoubleBuffer(boolean doubleBuffer) {
    	// Dropping the buffer makes the next buffered paint start a new one, not draw through the
    	// Graphics that an unbuffered paint left in graphicsBuffer.
    	resetBuffer();
    	this.doubleBuffer = doubleBuffer;
    }

	/**
	 * Returns true if double buffering is used
	 */
	public boolean getDoubleBuffer() {
		return doubleBuffer;
	}

    /**
     * Sets the filter used for this image.  If non-null, this filter will
     * be applied to images set afterwards through these methods.
	 * @see setImage
	 * @see setURL
	 * @see setBytes
     * @param filter The ImageFilter to use
     */
    public void setImageFilter(ImageFilter filter) {
    	this.filter = filter;
    }

	/**
	 * Returns the ImageFilter used with this component, if any.
	 */
	public ImageFilter getimageFilter() {
		return filter;
	}

    /**
     * Sets the component to tile the image over the entire component.
     * If true, the component ignores the alignment settings.
     * @param tile If true, turns on image tiling
     */
    public void setTileImage(boolean tile) {
    	// Tiling and stretching are mutually exclusive. Turning one on turns the other off first,
    	// so a stretch event fires before the tile event. The early returns stop the two setters
    	// from recursing.
    	if (tile == this.tile)
    		return;
    	if (tile)
    		setStretch(false);
    	// Listeners are told before the field changes, so a listener calling the getter still sees
    	// the old value.
    	firePropertyChanged("tileImage", this.tile, tile);
    	this.tile = tile;
    	repaint();
    }

	/**
	 * Returns true if the component is tiling the image.
	 */
	public boolean getTileImage() {
		return tile;
	}

   /**
    * Sets the factor to stretch the image by horizontally
    * @param factor The horizontal scale factor.	  
    */
    public void setHorizontalScaleFactor(double factor) {
        if (factor == horizontalScale)
        	return;
        fireDoublePropertyChanged("horizontalScaleFactor", horizontalScale, factor);
        horizontalScale = factor;
        repaint();
    }

	/**
	 * Returns the current horizontal scale factor of this component.
	 */
	public double getHorizontalScaleFactor() {
		return horizontalScale;
	}

    /**
     * Sets the factor to stretch the image by vertically
     * @param factor The vertical scale factor.	
     */
    public void setVerticalScaleFactor(double factor) {
        if (factor == verticalScale)
        	return;
        fireDoublePropertyChanged("verticalScaleFactor", verticalScale, factor);
        verticalScale = factor;
        repaint();
    }

	/**
	 * Returns the current vertical scale factor of this component.
	 */
	public double getVerticalScaleFactor() {
		return verticalScale;
	}


    /**
     * Sets whether to maintain the aspect ratio of the image when it is
     * fitted to the component.
     * @param maintain If true, keeps the image's aspect ratio
     */
    public void setMaintainAspectRatio(boolean maintain) {
        if (maintain == maintainAspect)
        	return;
        firePropertyChanged("maintainAspectRatio", maintainAspect, maintain);
        maintainAspect = maintain;
        repaint();
    }

	/**
	 * Returns true if this component will keep the image's aspect ratio on scale
	 */
	public boolean getMaintainAspectRatio() {
		return maintainAspect;
	}


	/**
	 * Sets whether to stretch the image to fill the component bounds.
	 * If maintainAspectRatio is also true, then the image will be scaled
	 * to fit on one axis only
	 * @param stretch If true, stretch the image
	 */
	public void setStretch(boolean stretch) {
		if (this.stretch == stretch)
			return;
		if (stretch)
			setTileImage(false);
		firePropertyChanged("stretch", this.stretch, stretch);
		this.stretch = stretch;
		repaint();
	}

	/**
	 * Returns true if the image is being stretched to fit the component.
	 */
	public boolean getStretch() {
		return stretch;
	}


	/**
	 * Returns true if the component is set to use the image's size for
	 * the preferred size of the component.
	 */
	public boolean getUseImageSizeForPreferredSize() {
		return useImageSizeForPreferredSize;
	}

	/**
	 * True if the component should use the image's natural size for the
	 * preferred size.  Set to false if you don't want the
	 * component to resize.
	 * @param useIt If true, component sets preferred size to the image's size.
	 */
	public void setUseImageSizeForPreferredSize(boolean useIt) {
		if (useImageSizeForPreferredSize == useIt)
			return;
		firePropertyChanged("useImageSizeForPreferredSize", useImageSizeForPreferredSize, useIt);
		useImageSizeForPreferredSize = useIt;
		revalidate();
		repaint();
	}

   /**
    * Sets the horizontal alignment of the image in the component.  
    * Specify 0.0 for the left, 1.0 for the right, and 0.5 for the middle.
    * @param alignment The horizontal alignment
    */
    public void setHorizontalAlignment(float alignment) {
    	// Unlike the other setters, the alignment setters fire no property change.
    	if (hAlignment == alignment)
    		return;
    	hAlignment = alignment;
        repaint();
        invalidate();
    }

	/**
	 * Returns the horizontal alignment of this component.
	 */
	public float getHorizontalAlignment() {
		return hAlignment;
	}

    /**
     * Sets the vertical alignment of the image in the component.  
     * Specify 0.0 for the top, 1.0 for the bottom, and 0.5 for the middle.
     * @param alignment The vertical alignment
     */
    public void setVerticalAlignment(float alignment) {
    	if (vAlignment == alignment)
    		return;
        vAlignment = alignment;
        repaint();
        invalidate();
    }

	/**
	 * Returns the vertical alignment of this component.
	 */
	public float getVerticalAlignment() {
		return vAlignment;
	}

	private void resetBuffer() {
		if (doubleBuffer && imageBuffer != null) {
			graphicsBuffer.dispose();
			graphicsBuffer = null;
			imageBuffer.flush();
			imageBuffer = null;
		}
	}

	// Create an image buffer to double buffer with, so as not to clutter the
	// on-screen display.  Helps reduce animation flicker.
	private void initImageBuffer() {
		if (doubleBuffer) {
			resetBuffer();
			imageBuffer = createImage(getSize().width, getSize().height);
			graphicsBuffer = imageBuffer.getGraphics();
		}
	}

    /**
     * paintComponent() is the mechanism for showing a component on screen.
     * In a normal Swing component, you override paintComponent() to draw on the
     * specified Graphics context.
     * @param g The Graphics context to use
     */
    public void paintComponent(Graphics g) {
    	error = false;

		super.paintComponent(g);

		Insets insets = getInsets();

		// The buffer is created lazily and recreated after resetBuffer drops it or when the
		// component's size no longer matches it, at the size the component has at that moment.
		if (doubleBuffer && (imageBuffer == null
				|| imageBuffer.getWidth(null) != getSize().width
				|| imageBuffer.getHeight(null) != getSize().height))
			initImageBuffer();

		// Without buffering, all drawing goes straight to the supplied Graphics.
		if (!doubleBuffer)
			graphicsBuffer = g;

		if (image != null) {
			try {

				int imageLeft = insets.left;
				int imageTop = insets.top;
				int componentWidth = getSize().width;
				int componentHeight = getSize().height;

				// Skip painting until the image size is known.
				int imageWidth = image.getWidth(this);
				// getWidth and getHeight return -1 until the size is known. Passing this as
				// observer makes imageUpdate repaint once data arrives.
				if (imageWidth < 0)
					return;
				int imageHeight = image.getHeight(this);
				if (imageHeight < 0)
					return;

				// Tiling fills the whole content area and ignores stretch, aspect and alignment,
				// so it returns before that code.
				if (tile) {
					TileImage.tileImage(image, graphicsBuffer, insets.left, insets.top,
										getSize().width-insets.right,
										getSize().height-insets.bottom, this,
										horizontalScale, verticalScale);
					if (doubleBuffer) {
						g.drawImage(imageBuffer, 0, 0, null);
					}
					return;
				} else if (stretch && !maintainAspect) {
					imageWidth = componentWidth;
					imageHeight = componentHeight;
				} else if (maintainAspect) {
					// Fit example: a 200x100 component with a 400x100 image gives wFactor 0.5 and
					// hFactor 1.0. The height fits but the width does not, so the image is drawn
					// 200 wide and 50 high.
					double wFactor = (double)componentWidth/(double)imageWidth;
					double hFactor = (double)componentHeight/(double)imageHeight;
					if (imageHeight > componentHeight) {
						if (imageWidth > componentWidth) {
							if (wFactor<hFactor) {
								imageWidth = componentWidth;
								// The compound assignment narrows the double result back to int,
								// so fractional pixels are truncated.
								imageHeight *= wFactor;
							} else {
								imageHeight = componentHeight;
								imageWidth *= hFactor;
							}
						} else {
							imageHeight = componentHeight;
							imageWidth *= hFactor;
						}
					} else if (imageWidth > componentWidth) {
						// componentWidth < imageWidth &&
						// componentHeight >= imageHeight
						imageWidth = componentWidth;
						imageHeight *= wFactor;
					}
					// Only scale up if needed.
					else if (stretch) {
						if (wFactor<hFactor) {
							imageWidth = componentWidth;
							imageHeight *= wFactor;
						} else {
							imageHeight = componentHeight;
							imageWidth *= hFactor;
						}
					}
				}

				// The scale factors apply after stretching or fitting. A factor of 2 on a
				// stretched image draws it twice the component size, and the clip trims the
				// excess.
				imageWidth *= horizontalScale;
				imageHeight *= verticalScale;

				// Only exactly 0.5 and 1.0 are special. Any other value, such as 0.25, paints at
				// the left or top inset.
				int hAlignCase = 0;
				if (hAlignment == CENTER_ALIGNMENT)
					hAlignCase = 1;
				else if (hAlignment == RIGHT_ALIGNMENT)
					hAlignCase = 2;				

				int vAlignCase = 0;
				if (vAlignment == CENTER_ALIGNMENT)
					vAlignCase = 1;
				else if (vAlignment == BOTTOM_ALIGNMENT)
					vAlignCase = 2;

				switch(hAlignCase) {
				case 1:
					// Centring example: a component 200 wide with insets of 10 on each side and an
					// image 100 wide gives excess 80, so imageLeft is 10 + 40 = 50.
					int excessWidth = componentWidth - imageWidth - insets.right -
										insets.left;
					imageLeft = insets.left + excessWidth / 2;
					break;
				case 2:
					// Right and bottom alignment use only the far inset. An image wider than the
					// content area then starts left of insets.left and is clipped.
					imageLeft = componentWidth - imageWidth - insets.right;
					break;
				}

				switch(vAlignCase) {
				case 1:
					int excessHeight = componentHeight - imageHeight - insets.top -
										insets.bottom;
					imageTop = insets.top + excessHeight / 2;
					break;
				case 2:
					imageTop = componentHeight - imageHeight - insets.bottom;
					break;
				}

				Rectangle oldClip;

				oldClip = graphicsBuffer.getClipBounds();
				graphicsBuffer.setClip(insets.left, insets.top, componentWidth-insets.right-insets.left-1,
							  componentHeight-insets.bottom-insets.top-1);

				// The buffer keeps the previous frame's pixels between paints, so it is cleared to
				// the background before each draw.
				if (doubleBuffer) {
					Color oldColor = graphicsBuffer.getColor();
					graphicsBuffer.setColor(getBackground());
					graphicsBuffer.fillRect(insets.left, insets.top,
										(getSize().width-insets.left-insets.right-1),
										(getSize().height-insets.top-insets.bottom-1));
					graphicsBuffer.setColor(oldColor);
				}

				graphicsBuffer.drawImage(	image, imageLeft, imageTop,
											imageWidth, imageHeight, this);


				graphicsBuffer.setClip(oldClip);

				if (!doubleBuffer)
					return;

				g.drawImage(imageBuffer, 0, 0, null);

			} catch (Exception e) {
				// Any exception abandons this paint after printing it. Nothing is copied to the
				// screen from the buffer.
				System.out.println(e);
				return;
			}
		}
		else {
			// With no image, the content area is filled with invalidImageColor. The invalid image,
			// if any, is drawn unscaled at the top-left inset.
			Color oldColor = graphicsBuffer.getColor();
			graphicsBuffer.setColor(invalidImageColor);
			graphicsBuffer.fillRect(insets.left, insets.top,
									(getSize().width-insets.left-insets.right-1),
									(getSize().height-insets.top-insets.bottom-1));
			graphicsBuffer.setColor(oldColor);
			if (invalidImage != null) {
				try {
					graphicsBuffer.drawImage(invalidImage, insets.left, insets.top, this);
				} catch (Exception e) { }
			}
			if (doubleBuffer)
				g.drawImage(imageBuffer, 0, 0, null);
		}
	}

	/**
	 * Returns the preferred size for this component.  If no image is set
	 * or the image size isn't used, returns 50x50.
	 */
    public Dimension getPreferredSize() {
        // A preferred size set explicitly wins over any size taken from the image.
        if (preferredSize != null)
        	return preferredSize;
        if (image != null && useImageSizeForPreferredSize) {
			error = false;
        	// Wait until the image height is known or loading fails.
			int imgHeight = image.getHeight(this);
			// Spins on the calling thread, polling the height, until it is known or imageUpdate
			// has set error on an ERROR report. On error it falls back to the JComponent preferred
			// size.
			while (imgHeight < 0 && !error) {
				imgHeight = image.getHeight(this);
			}
			if (error)
				return super.getPreferredSize();
			int imgWidth = image.getWidth(this);
			// Example: a 120x80 image with both scales at 1.5 prefers 180x120.
			return new Dimension((int)(imgWidth * horizontalScale), (int)(imgHeight * verticalScale));
        }
        return new Dimension(50, 50);
    }


	/**
	 * Sets the preferred size for this component.
	 */
	public void setPreferredSize(Dimension size) {
		preferredSize = size;
	}

	/**
	 * This only drops the buffer and sets the preferred size. It does not call super, so the
	 * bounds are unchanged.
	 */
	public void setSize(Dimension size) {
		resetBuffer();
		setPreferredSize(size);
	}

	/**
	 * Sets the color to fill the bounds of the component when the image
	 * isn't valid (No image is loaded, filename or URL is invalid, etc.)
	 * @param color The new color for the background of the component.
	 */
	public void setInvalidImageColor(Color color) {
		invalidImageColor = color;
	}


	/**
	 * Returns the color that will be used if the image isn't valid.
	 */
	public Color getInvalidImageColor() {
		return invalidImageColor;
	}

	/**
	 * Sets the image to use if the main image can't be loaded.
	 * @param invalidImage The image to show if the main one can't be loaded.
	 * Can be null.
	 */
	public void setInvalidImage(Image invalidImage) {
		this.invalidImage = invalidImage;
		invImgSerializer = null;
	}

	/**
	 * Returns the image currently used if the main one is invalid.
	 */
	public Image getInvalidImage() {
		return invalidImage;
	}

    /**
     * Tries to cast the specified object to an image or byte array,
     * and then call the approprite set method.
     * @param value The new object to be used as the image
     */
    public void setObject(Object value) {
		// Every source field is cleared first. A value that is neither a byte array nor an Image
		// leaves no image, and cast failures are swallowed.
		fileName = null;
		imageURL = null;
    	image = null;
		serializer = null;
		imageData = null;
		try {
			byte [] b = (byte[])value;
			setBytes(b);
			return;
		} catch(Exception e) { }
		try {
			Image i = (Image)value;
			setImage(i);
			return;
		} catch (Exception e) { }
    }

    /**
     * Set the image to be viewed.
     */
    public void setImage(Image i) {
        image = i;
		serializer = null;
		imageData = null;
		if (filter != null) {
			image = getToolkit().createImage(
					new FilteredImageSource(image.getSource(), filter)); 
		}
		repaint();
		invalidate();
    }

    /**
     * Get the image being viewed by the component.
     */
    public Image getImage() {
		// Rebuilds the image from the retained bytes when image is null.
		if (image == null && imageData != null)
			setBytes(imageData);
        return image;
    }

    /**
     * Sets the URL pointing to the image to show.  Uses
	 * Toolkit#getImage(URL) to get the image data.
     */
    public void setURL(URL url) {
		imageURL = url;
		fileName = null;
		image = null;
		serializer = null;
		imageData = null;
		try {
			image = getToolkit().getImage(imageURL);
			if (filter != null) {
				image = getToolkit().createImage(
						new FilteredImageSource(image.getSource(), filter)); 
			}
		} catch (Exception e) {
			image = null;
		}
		repaint();
		invalidate();
    }

    /**
     * Get the URL of the image being viewed.
     */
    public URL getURL() {
        return imageURL;
    }

	/** Set the image to be viewed to an array of bytes in GIF, 
	 * JPEG, or PNG format.
	 */
	public void setBytes(byte [] b) {
		fileName = null;
		imageURL = null;
		image = null;
		serializer = null;
		// The raw bytes are kept, unlike the file name and URL sources, so getImage can recreate
		// the image. The other setters drop them, so they never stand in for a later source.
		imageData = b;
		try {
			image = getToolkit().createImage(b);
			if (filter != null) {
				image = getToolkit().createImage(
						new FilteredImageSource(image.getSource(), filter)); 
			}
		} catch (Exception e) {
			image = null;
			System.out.println(e);
		}

		repaint();
		invalidate();
	}

    /**
     * Set the name of the image file to show.
     */
    public void setFileName(String name) {
        fileName = name;
		imageURL = null;
		image = null;
		serializer = null;
		imageData = null;
		try {
        	// No filter is applied on this path, unlike setURL, setBytes and setImage.
        	image = getToolkit().getImage(fileName);
		} catch (Exception e) {
			image = null;
		}
        repaint();
        invalidate();
    }

    /**
     * Get the name of the image file being shown.
     */
    public String getFileName() {
        return fileName;
    }

    //
    // Called by the imaging library as the image loads; records errors
    // and repaints as image data arrives.
    //
    public boolean imageUpdate(Image img, int infoflags,
                               int x, int y, int w, int h) {
        // On ERROR, image is dropped so the next paint shows the invalid color and invalid image.
        // Returning false stops further updates for this image.
        if ((infoflags & ERROR) == ERROR) {
            // If we hit an error, remember it.
            error = true;
			image = null;
			serializer = null;
            repaint();
            return false;
        } else if ((infoflags & ALLBITS) == ALLBITS) {
			// ALLBITS means the image is complete. Revalidating lets a preferred size taken from
			// the image's own size be recomputed.
			revalidate();
            invalidate();
            repaint();
            return false;
        } else if ((infoflags & FRAMEBITS) == FRAMEBITS) {
            repaint();
            return true;
        }
        return true;
    }

	/**
	 * Removes a property change listener
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		super.removePropertyChangeListener(listener);
		// The listener list is copy-on-write. The fire methods iterate the Vector they read, and
		// add and remove never change a Vector already handed out.
		if (changeListeners == null || !changeListeners.contains(listener))
			return;
		Vector v = (Vector)changeListeners.clone();
		v.removeElement(listener);
		changeListeners = v;
	}

	/**
	 * Adds a property change listener
	 */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		// A listener already present is not added twice. It is also registered with the superclass,
		// which fires the standard properties such as background and border.
		Vector v = (changeListeners == null) ? new Vector(2) : (Vector)changeListeners.clone();
		if (!v.contains(listener)) {
			super.addPropertyChangeListener(listener);
			v.addElement(listener);
			changeListeners = v;
		}
	}

	private void firePropertyChanged(String name, boolean oldval, boolean newval) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, name, new Boolean(oldval), new Boolean(newval));
		if (changeListeners != null) {
			Vector targets = changeListeners;
			int size = targets.size();

			for (int i = 0; i < size; i++) {
				PropertyChangeListener target = (PropertyChangeListener)targets.elementAt(i);
				target.propertyChange(event);
			}
		}
	}

	private void fireDoublePropertyChanged(String name, double oldval, double newval) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, name, new Double(oldval), new Double(newval));
		if (changeListeners != null) {
			Vector targets = changeListeners;
			int size = targets.size();

			for (int i = 0; i < size; i++) {
				PropertyChangeListener target = (PropertyChangeListener)targets.elementAt(i);
				target.propertyChange(event);				
			}
		}
	}

	/**
	 * Writes the object to the given ObjectOutputStream
	 */
	private void writeObject(ObjectOutputStream stream) throws IOException {
		// Image fields are transient, so they are wrapped in serializers before the default fields
		// are written. Setters null the serializer so a stale one is not reused.
		if (image != null && serializer == null)
			serializer = new ImageSerializer(image);
		if (invalidImage != null && invImgSerializer == null)
			invImgSerializer = new ImageSerializer(invalidImage);
		stream.defaultWriteObject();
	}

	/**
	 * Reads the object from the given ObjectInputStream
	 */
	private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
		stream.defaultReadObject();
		// Restores the transient images from serializers read with the default fields.
		if (serializer != null)
			image = serializer.getImage();
		if (invImgSerializer != null)
			invalidImage = invImgSerializer.getImage();
	}
}
