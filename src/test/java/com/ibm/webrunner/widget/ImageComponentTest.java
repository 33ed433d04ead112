/*
 * Exercises ImageComponent by painting it in a frame and sampling pixels of a 20x10 picture whose
 * top-left quarter is green and whose rest is red. Images come from files, bytes, URLs, objects or
 * are set directly, and shown waits on a MediaTracker before painting so that assertions see
 * loaded pixels. Placement is checked for alignment, stretching, aspect ratio, tiling, scale
 * factors and borders. Further tests cover filters, the invalid-image fallback, property change
 * events and serialization. The frame field is shared across one test's calls and disposed after
 * each test.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.awt.image.RGBImageFilter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.border.EmptyBorder;
import org.junit.After;
import org.junit.Test;

public class ImageComponentTest {
    /**
     * The first shown call creates it and later calls reuse it; a test that needs a new frame
     * disposes this one and sets it to null.
     */
    private Frame frame;

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /** A width x height image, red but for a green top-left quarter. */
    private static BufferedImage picture(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.red);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.green);
        // These are integer halves: for 20x10 the green quarter covers x 0..9 and y 0..4.
        g.fillRect(0, 0, width / 2, height / 2);
        g.dispose();
        return image;
    }

    /** Shows the component at 100x60 on a white background, and paints it once its image is loaded. */
    private BufferedImage shown(ImageComponent component) throws InterruptedException {
        component.setBackground(Color.white);
        if (frame == null) {
            frame = Telas.show(component, 100, 60);
        }
        // With no image, as after a failed load, there is nothing to wait for; otherwise
        // waitForAll blocks until loading ends, so the paint shows the pixels.
        if (component.getImage() != null) {
            MediaTracker tracker = new MediaTracker(component);
            tracker.addImage(component.getImage(), 0);
            tracker.waitForAll();
        }
        return Telas.paint(component);
    }

    /**
     * Allowing a summed channel difference below 60 lets lossy JPEG and scaled pixels pass as the
     * expected color.
     */
    private static boolean near(Color expected, Color actual) {
        return Math.abs(expected.getRed() - actual.getRed()) + Math.abs(expected.getGreen() - actual.getGreen())
               + Math.abs(expected.getBlue() - actual.getBlue()) < 60;
    }

    /**
     * For the picture drawn at (x, y), point (x+2, y+2) lies in the green quarter and (x+17, y+7)
     * in the red area.
     */
    private static void assertPicture(BufferedImage painted, int x, int y) {
        assertTrue(near(Color.green, Telas.at(painted, x + 2, y + 2)));
        assertTrue(near(Color.red, Telas.at(painted, x + 17, y + 7)));
    }

    @Test
    public void showsAnImageFromEverySource() throws Exception {
        BufferedImage picture = picture(20, 10);
        File folder = Files.createTempDirectory("imagens").toFile();
        List<ImageComponent> components = new ArrayList<>();
        // Three formats times three sources, plus the image and object components below, make
        // eleven components.
        for (String format : new String[] {"gif", "png", "jpg"}) {
            File file = new File(folder, "imagem." + format);
            ImageIO.write(picture, format, file);
            ImageComponent fromFile = new ImageComponent();
            fromFile.setFileName(file.getPath());
            ImageComponent fromBytes = new ImageComponent();
            fromBytes.setBytes(Files.readAllBytes(file.toPath()));
            ImageComponent fromUrl = new ImageComponent();
            fromUrl.setURL(file.toURI().toURL());
            components.add(fromFile);
            components.add(fromBytes);
            components.add(fromUrl);
        }
        ImageComponent fromImage = new ImageComponent();
        fromImage.setImage(picture);
        ImageComponent fromObject = new ImageComponent();
        fromObject.setObject(picture);
        fromObject.setDoubleBuffer(false);
        components.add(fromImage);
        components.add(fromObject);
        // Each component gets its own frame, because shown only creates one when frame is null.
        for (ImageComponent component : components) {
            assertPicture(shown(component), 0, 0);
            frame.dispose();
            frame = null;
        }
    }

    @Test
    public void placesTheImageAsDocumented() throws Exception {
        ImageComponent component = new ImageComponent();
        component.setImage(picture(20, 10));
        component.setHorizontalAlignment(0.5f);
        component.setVerticalAlignment(1.0f);
        // The free space is 80 by 50, so alignments 0.5 and 1.0 put the picture at (40, 50).
        assertPicture(shown(component), 40, 50);

        component.setStretch(true);
        // Stretched to 100x60, the green quarter covers x 0..49 and y 0..29, so (45, 25) is green
        // and (95, 55) is red.
        BufferedImage painted = shown(component);
        assertTrue(near(Color.green, Telas.at(painted, 45, 25)));
        assertTrue(near(Color.red, Telas.at(painted, 95, 55)));
        // Enlarged after a paint, as a layout does, it stretches over the new size.
        component.setBounds(10, 40, 200, 120);
        assertTrue(near(Color.red, Telas.at(Telas.paint(component), 195, 115)));
        component.setBounds(10, 40, 100, 60);

        // A 20x10 image kept at its aspect ratio fills the width of 100x60: 100x50, at the bottom.
        component.setMaintainAspectRatio(true);
        painted = shown(component);
        // The 10 pixels above the picture show the white background, and the green quarter now
        // spans y 10..34.
        assertEquals(Color.white, Telas.at(painted, 50, 5));
        assertTrue(near(Color.green, Telas.at(painted, 45, 30)));

        component.setTileImage(true);
        // Turning tiling on turns stretching off.
        assertFalse(component.getStretch());
        painted = shown(component);
        // Tiles of 20x10 cover the area, so one of them starts at (60, 40).
        assertPicture(painted, 60, 40);

        component.setTileImage(false);
        component.setMaintainAspectRatio(false);
        component.setHorizontalAlignment(0f);
        component.setVerticalAlignment(0f);
        component.setHorizontalScaleFactor(2.0);
        component.setVerticalScaleFactor(3.0);
        painted = shown(component);
        // Scaled 2 by 3, the picture is 40x30 at the top left with green over x 0..19 and y 0..14,
        // and that scaled size is also the preferred size.
        assertTrue(near(Color.green, Telas.at(painted, 18, 13)));
        assertTrue(near(Color.red, Telas.at(painted, 38, 29)));
        assertEquals(new Dimension(40, 30), component.getPreferredSize());

        // With a border the tiles start at the insets and reach the content area's far edges.
        frame.dispose();
        frame = null;
        ImageComponent bordered = new ImageComponent();
        bordered.setImage(picture(20, 10));
        bordered.setBorder(new EmptyBorder(10, 10, 10, 10));
        bordered.setTileImage(true);
        painted = shown(bordered);
        assertPicture(painted, 10, 10);
        // The content area is 80x40 starting at (10, 10), so the fourth tile across and down
        // starts at (70, 40).
        assertPicture(painted, 70, 40);
        // nothing is tiled into the border, right and bottom as top and left
        assertEquals(Telas.at(painted, 5, 5), Telas.at(painted, 95, 55));
    }

    @Test
    public void appliesItsFilterToImagesSetAfterIt() throws Exception {
        ImageComponent component = new ImageComponent();
        component.setImageFilter(new RGBImageFilter() {
            public int filterRGB(int x, int y, int rgb) {
                // Moves the green byte into blue and the red byte into green with full alpha, so
                // green shows as blue and red shows as green.
                return 0xff000000 | (rgb & 0xff00) >> 8 | (rgb & 0xff0000) >> 8;
            }
        });
        component.setImage(picture(20, 10));
        BufferedImage painted = shown(component);
        assertTrue(near(Color.blue, Telas.at(painted, 2, 2)));
        assertTrue(near(Color.green, Telas.at(painted, 17, 7)));
    }

    @Test
    public void showsTheInvalidColorAndImageWithoutAValidImage() throws Exception {
        ImageComponent component = new ImageComponent();
        component.setInvalidImageColor(Color.blue);
        component.setFileName("/nao/existe.png");
        shown(component);
        // Polls for up to two seconds until the failed load leaves no image.
        for (int i = 0; i < 100 && component.getImage() != null; i++) {
            Thread.sleep(20);
        }
        assertNull(component.getImage());
        BufferedImage painted = Telas.paint(component);
        assertEquals(Color.blue, Telas.at(painted, 50, 30));

        component.setInvalidImage(picture(20, 10));
        painted = Telas.paint(component);
        // The invalid image is drawn at the top left while the rest still shows the invalid color.
        assertPicture(painted, 0, 0);
        assertEquals(Color.blue, Telas.at(painted, 50, 30));
        // With no image, a component prefers 50x50.
        assertEquals(new Dimension(50, 50), new ImageComponent().getPreferredSize());

        // Bytes set earlier do not come back in place of a URL that fails to load.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture(20, 10), "png", png);
        component.setBytes(png.toByteArray());
        component.setURL(new File("/nao/existe.png").toURI().toURL());
        Telas.paint(component);
        for (int i = 0; i < 100 && component.getImage() != null; i++) {
            Thread.sleep(20);
        }
        assertNull(component.getImage());
        assertNotNull(component.getURL());
    }

    @Test
    public void firesPropertyChangesAndKeepsTileAndStretchApart() {
        ImageComponent component = new ImageComponent();
        List<String> changes = new ArrayList<>();
        component.addPropertyChangeListener(e -> changes.add(e.getPropertyName() + "=" + e.getNewValue()));
        component.setStretch(true);
        component.setTileImage(true);
        component.setTileImage(true);
        component.setHorizontalScaleFactor(2.0);
        component.setUseImageSizeForPreferredSize(false);
        component.setMaintainAspectRatio(true);
        // Turning tiling on clears stretch first, so stretch=false fires before tileImage=true,
        // and setting tileImage to true a second time fires nothing.
        assertEquals("[stretch=true, stretch=false, tileImage=true, horizontalScaleFactor=2.0, "
                     + "useImageSizeForPreferredSize=false, maintainAspectRatio=true]", changes.toString());
    }

    @Test
    public void serializationKeepsItsImages() throws Exception {
        ImageComponent component = new ImageComponent();
        component.setImage(picture(20, 10));
        component.setInvalidImage(picture(8, 8));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // BufferedImage is not Serializable, so images coming back with the copy show that the
        // component carries them through the stream.
        new ObjectOutputStream(bytes).writeObject(component);
        ImageComponent copy = (ImageComponent) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertNotNull(copy.getInvalidImage());
        assertPicture(shown(copy), 0, 0);
    }
}
