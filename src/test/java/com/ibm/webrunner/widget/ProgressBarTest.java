/*
 * Tests ProgressBar by setting values, recording property-change events and painting the bar, then
 * reading pixels back to check the fill. A test that shows the bar opens a window through shown
 * and keeps it in frame, and close disposes it after each test. The tests cover clamping to the
 * minimum and maximum, how orientation and direction drive each other, the solid, block and
 * striped styles, and the bar's use as an adjustment listener.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ProgressBarTest {
    /**
     * Only shown sets this, so it stays null in tests that never show the bar, which is why close
     * checks for null.
     */
    private Frame frame;

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /**
     * Call this before painting the bar on its own: Telas.paint sizes its image from the
     * component's width and height, and a BufferedImage cannot be zero wide.
     */
    private BufferedImage shown(ProgressBar bar, int width, int height) {
        frame = Telas.show(bar, width, height);
        return Telas.paint(bar);
    }

    @Test
    public void barWithAMinimumStartsThereAndNeverFallsBelow() {
        // With the range 10 to 110 the value starts at the minimum, 10.
        ProgressBar bar = new ProgressBar(10, 110);
        bar.setPercent(true);
        assertEquals(10, bar.getValue());
        List<PropertyChangeEvent> events = new ArrayList<>();
        // setValue(5) is held at 10 and fires no event, so the single event recorded comes from
        // setValue(60).
        bar.addPropertyChangeListener(events::add);
        bar.setValue(5);
        assertEquals(10, bar.getValue());
        bar.setValue(60);
        assertEquals(60, bar.getValue());
        assertEquals(1, events.size());
        assertEquals("value", events.get(0).getPropertyName());
        assertEquals(60, events.get(0).getNewValue());

        // At 60 in the range 10 to 110, (60 - 10) / 100 is half, so 100 of 200 pixels fill: x = 50
        // is inside, x = 150 is not.
        BufferedImage image = shown(bar, 200, 20);
        assertEquals(Color.blue, Telas.at(image, 50, 1));
        assertEquals(Color.lightGray, Telas.at(image, 150, 1));
        // A value far below the minimum leaves no fill even at the starting edge.
        bar.setValue(-100);
        assertEquals(Color.lightGray, Telas.at(Telas.paint(bar), 1, 1));
    }

    @Test
    public void addMinimumMaximumAndResetKeepTheValueInRange() {
        // The clamps below show the default range is 0 to 100.
        ProgressBar bar = new ProgressBar();
        bar.setValue(10);
        // 10 - 30 = -20 is raised to 0, and 0 + 200 is cut to 100.
        bar.add(-30);
        assertEquals(0, bar.getValue());
        bar.add(200);
        assertEquals(100, bar.getValue());
        bar.add(-10);
        assertEquals(100, bar.getValue());
        // Lowering the maximum below the value pulls the value down, and raising the minimum above
        // it pushes it up; reset then returns to the minimum, 20.
        bar.setMaximum(50);
        assertEquals(50, bar.getValue());
        bar.setValue(5);
        bar.setMin(20);
        assertEquals(20, bar.getValue());
        bar.setValue(40);
        bar.reset();
        assertEquals(20, bar.getMinimum());
        assertEquals(20, bar.getValue());

        // The bar listens to the scrollbar, and the event's value, 33, becomes the bar's value.
        Scrollbar scrollbar = new Scrollbar();
        scrollbar.addAdjustmentListener(bar);
        scrollbar.dispatchEvent(new AdjustmentEvent(scrollbar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 33));
        assertEquals(33, bar.getValue());
    }

    @Test
    public void orientationAndDirectionFollowEachOther() {
        ProgressBar bar = new ProgressBar();
        List<String> changes = new ArrayList<>();
        bar.addPropertyChangeListener(e -> changes.add(e.getPropertyName()));
        bar.setOrientation(ProgressBarOrientation.VERTICAL);
        assertTrue(bar.getDirection().isUp());
        bar.setDirection(ProgressBarDirection.LEFT);
        assertTrue(bar.getOrientation().isHorizontal());
        // The int overload is checked only by the downward direction it leaves.
        bar.setOrientation(7);
        assertTrue(bar.getDirection().isDown());
        // Each setter fires its own property and then the one it changes in turn, so three calls
        // give six events.
        assertEquals("[orientation, direction, direction, orientation, orientation, direction]", changes.toString());
    }

    @Test
    public void solidFillsFromItsStartingEdge() {
        ProgressBar bar = new ProgressBar();
        // 25 of 0 to 100 fills a quarter, 50 of 200 pixels, from the left by default.
        bar.setValue(25);
        BufferedImage image = shown(bar, 200, 20);
        assertEquals(Color.blue, Telas.at(image, 10, 10));
        assertEquals(Color.lightGray, Telas.at(image, 190, 10));

        bar.setDirection(ProgressBarDirection.LEFT);
        image = Telas.paint(bar);
        assertEquals(Color.lightGray, Telas.at(image, 10, 10));
        assertEquals(Color.blue, Telas.at(image, 190, 10));

        // Making the bar 20 wide and 200 tall lets UP fill from the bottom and DOWN from the top.
        bar.setBounds(10, 40, 20, 200);
        bar.setDirection(ProgressBarDirection.UP);
        image = Telas.paint(bar);
        assertEquals(Color.blue, Telas.at(image, 10, 190));
        assertEquals(Color.lightGray, Telas.at(image, 10, 10));

        bar.setDirection(ProgressBarDirection.DOWN);
        image = Telas.paint(bar);
        assertEquals(Color.blue, Telas.at(image, 10, 10));
        assertEquals(Color.lightGray, Telas.at(image, 10, 190));
    }

    @Test
    public void blocksAreSeparatedByGaps() {
        ProgressBar bar = new ProgressBar();
        bar.setStyle(ProgressBarStyle.BLOCK);
        bar.setForeground(Color.red);
        bar.setValue(50);
        // 140 pixels hold 10 blocks of 14, so 5 are filled.
        BufferedImage image = shown(bar, 140, 20);
        assertEquals(Color.red, Telas.at(image, 7, 10));
        // Pixel 14 lies where the first block ends and the second begins, and it shows the
        // background although both blocks are filled.
        assertEquals(Color.lightGray, Telas.at(image, 14, 10));
        // The fifth block, centred at 63, is filled, and the sixth, centred at 77, is not.
        assertEquals(Color.red, Telas.at(image, 4 * 14 + 7, 10));
        assertEquals(Color.lightGray, Telas.at(image, 5 * 14 + 7, 10));
    }

    @Test
    public void stripesMoveWhileStriped() throws Exception {
        ProgressBar bar = new ProgressBar();
        // A short delay lets the stripes move several times during the 200 ms sleep, so at least
        // one pixel in row 10 differs.
        bar.setDelay(20);
        bar.setStyle(ProgressBarStyle.STRIPED);
        BufferedImage first = shown(bar, 200, 20);
        Thread.sleep(200);
        BufferedImage later = Telas.paint(bar);
        boolean moved = false;
        for (int x = 0; x < 200; x++) {
            moved |= first.getRGB(x, 10) != later.getRGB(x, 10);
        }
        assertTrue(moved);
        // Stopped and started again, as a pausing window does, the stripes move on.
        bar.stop();
        // While the bar is striped, its value tracks the stripes' movement, so a larger value
        // after the restart shows they moved.
        int stopped = bar.getValue();
        bar.start();
        Thread.sleep(100);
        assertTrue(bar.getValue() > stopped);
        // Leaving the stripes, the bar gets its value back from the scroll offset.
        bar.setStyle(ProgressBarStyle.BLOCK);
        assertTrue(bar.getStyle().isBlock());
        assertEquals(0, bar.getValue());
    }
}
