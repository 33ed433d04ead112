package com.ibm.webrunner.widget;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * Static helpers that fill a rectangle by repeating an image.
 */
public class TileImage {
    private static final String copyright =
        "Licensed Material - Property of Example Corp.\n" +
        "Example Widgets for Java(TM) Version 2.0\n" +
        "(C) Copyright Example Corp. 1998 - All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
        "restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Provides alternate drawImage method used for tiling Images.
     *
     * @param i Image that is to be tiled
     * @param g is the Graphics to use
     * @param width is the width of the space to tile into
     * @param height is the height of the space to tile into
     */
    public static void tileImage(Image i, Graphics g, int width, int height) {
        tileImage(i, g, 0, 0, width, height, null, 1.0, 1.0);
    }

    /**
     * Provides alternate drawImage method used for tiling Images.
     *
     * @param i Image that is to be tiled
     * @param g is the Graphics to use
     * @param width is the width of the space to tile into
     * @param height is the height of the space to tile into
     * @param observer the ImageObserver to use when sizing the image
     */
    public static void tileImage(Image i, Graphics g, int width, int height, ImageObserver observer) {
        tileImage(i, g, 0, 0, width, height, observer, 1.0, 1.0);
    }

    /**
     * Provides alternate drawImage method used for tiling Images.
     * This method takes an image, and uses the provided graphics to 
     * tile that image from the provided starting x and y location all the
     * way to the specified width and height tiling the Image as required
     * to get/stay within the specified area.
     *
     * @param image Image that is to be tiled
     * @param g is the Graphics to use
     * @param startX is the starting horizontal position to tile from
     * @param startY is the starting vertical position to tile from
     * @param width is the right edge of the space to tile into
     * @param height is the bottom edge of the space to tile into
     * @param observer the ImageObserver to use when sizing the image
     * @param scaleX amount of scale in the x direction
     * @param scaleY amount of scale in the y direction
     */
    public static void tileImage(Image image, Graphics g, int startX, int startY, int width, int height, ImageObserver observer, double scaleX, double scaleY) {
        int imgWidth = 0;
        int imgHeight = 0;
        int x = startX;
        int y = startY;
        Rectangle clip;
        Rectangle tclip = null;

        imgHeight = image.getHeight(observer);
        imgWidth = image.getWidth(observer);
        // getWidth and getHeight return -1 while the image size is not yet known. Nothing is drawn
        // then, and the observer is told once the size arrives.
        if (imgHeight < 0 || imgWidth < 0) {
            return;
        }

        // The compound assignment truncates back to int. A 10-pixel image at scale 0.55 gives 5,
        // and a 1-pixel image at 0.5 gives 0.
        imgHeight *= scaleY;
        imgWidth *= scaleX;

        // an empty tile would never advance the loops below
        if (imgHeight <= 0 || imgWidth <= 0) {
            return;
        }

        clip = g.getClipBounds();

        // Steps a negative start forward by whole tiles so the pattern keeps its phase. A startY
        // of -25 with 10-pixel tiles stops at -5, the last row that still reaches into view.
        while (y + imgHeight < 0) {
            y += imgHeight;
        }

        startY = y;

        while (x + imgWidth < 0) {
            x += imgWidth;
        }

        startX = x;

        // Confines drawing to the tiling area. The caller's clip saved above is restored at the
        // end.
        g.setClip(startX, startY, width - startX, height - startY);
        tclip = g.getClipBounds();

        while (y < height) {
            x = startX;
            while (x < width) {
                if (tclip != null) {
                    // Tiles outside the clip are skipped. getClipBounds returns null when no clip
                    // is set, and then every tile is drawn.
                    if (tclip.intersects(new Rectangle(x, y, imgWidth, imgHeight))) {
                        g.drawImage(image, x, y, imgWidth, imgHeight, observer);
                    }
                } else {
                    g.drawImage(image, x, y, imgWidth, imgHeight, observer);
                }
                x += imgWidth;
            }
            y += imgHeight;
        }
        // Restores the caller's clip. A null saved clip clears it.
        g.setClip(clip);
    }

}
