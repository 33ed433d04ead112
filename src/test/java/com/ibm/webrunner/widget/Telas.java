package com.ibm.webrunner.widget;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Shows widgets in a real window (an X display, such as xvfb-run's) and paints them into
 * images whose pixels a test can read.
 */
final class Telas {
    private Telas() {}

    /** Shows the component at the given size in a Frame of its own; the caller disposes it. */
    static Frame show(Component component, int width, int height) {
        Frame frame = new Frame();
        frame.setLayout(null);
        frame.add(component);
        frame.setSize(width + 50, height + 80);
        frame.setVisible(true);
        component.setBounds(10, 40, width, height);
        frame.validate();
        return frame;
    }

    /** Paints the component into a new image of its size, on the event thread as AWT does. */
    static BufferedImage paint(Component component) {
        BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        try {
            EventQueue.invokeAndWait(() -> component.paint(g));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        g.dispose();
        return image;
    }

    static Color at(BufferedImage image, int x, int y) {
        return new Color(image.getRGB(x, y));
    }
}
