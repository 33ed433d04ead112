/*
 * Tests TileImage's static tiling methods by painting a 10 by 10 tile, red only in its top-left 5
 * by 5 quarter and black elsewhere, into 40 by 40 images and reading single pixels. The checks
 * cover plain tiling, scaled tiling with the clip restored afterward, and where tiles begin for
 * positive and negative starts.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class TileImageTest {

    @Test
    public void tilesAnImageOverTheArea() {
        BufferedImage tile = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics t = tile.getGraphics();
        t.setColor(Color.red);
        t.fillRect(0, 0, 5, 5);
        t.dispose();

        BufferedImage area = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        Graphics g = area.getGraphics();
        TileImage.tileImage(tile, g, 25, 35);
        // (21, 31) falls in the red quarter of the tile that starts at (20, 30).
        assertEquals(Color.red, new Color(area.getRGB(21, 31)));
        assertEquals(Color.black, new Color(area.getRGB(26, 31)));
        assertEquals(Color.black, new Color(area.getRGB(21, 36)));

        // A scale of 2.0 makes tiles 20 wide with red columns 0 to 9, so x = 29 is red and x = 30
        // black; the clip is null again afterward.
        TileImage.tileImage(tile, g, 0, 0, 40, 40, null, 2.0, 2.0);
        assertEquals(Color.red, new Color(area.getRGB(29, 9)));
        assertEquals(Color.black, new Color(area.getRGB(30, 9)));
        assertNull(g.getClip());

        // From a positive start, width and height are the right and bottom edges.
        area = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
        g = area.getGraphics();
        TileImage.tileImage(tile, g, 10, 10, 40, 40, null, 1.0, 1.0);
        assertEquals(Color.black, new Color(area.getRGB(1, 1)));
        // Tiles start at 10 and 30, so (11, 11) and (31, 31) fall in red corners.
        assertEquals(Color.red, new Color(area.getRGB(11, 11)));
        assertEquals(Color.red, new Color(area.getRGB(31, 31)));

        // A negative start keeps the pattern's phase: -25 starts a tile at -5.
        TileImage.tileImage(tile, g, -25, -25, 40, 40, null, 1.0, 1.0);
        assertEquals(Color.black, new Color(area.getRGB(1, 1)));
        // Tiles at -5 and 5 put red at -5 to -1 and 5 to 9, so (1, 1) is black and (6, 6) red.
        assertEquals(Color.red, new Color(area.getRGB(6, 6)));
    }
}
