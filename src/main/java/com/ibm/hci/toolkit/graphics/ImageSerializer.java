package com.ibm.hci.toolkit.graphics;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

/**
 * Serializable holder of an Image: keeps its size and its pixels in the default RGB color model,
 * and gives back an equal Image from them.
 */
public class ImageSerializer implements Serializable {
    private int width;
    private int height;
    private int[] pixels;

    /**
     * Waits until the image is loaded. An image that fails to load keeps no pixels.
     */
    public ImageSerializer(Image image) {
        PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
        try {
            if (grabber.grabPixels()) {
                width = grabber.getWidth();
                height = grabber.getHeight();
                pixels = (int[]) grabber.getPixels();
            }
        } catch (InterruptedException e) {
        }
    }

    /**
     * Returns null when the image had no pixels to keep.
     */
    public Image getImage() {
        if (pixels == null)
            return null;
        return Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(width, height, pixels, 0, width));
    }
}
