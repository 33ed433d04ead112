package com.ibm.webrunner.widget;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * A ProgressBar is a simple, non-interactive canvas that can display
 * a progress bar.
 */
public class ProgressBar extends Canvas 
                         implements Runnable,
                                    AdjustmentListener {

    /**
     * Indicates horizontal orientation
     */
    public static final int HORIZONTAL = 0;

    /**
     * Indicates vertical orientation.
     */
    public static final int VERTICAL = 1;

    /**
     * The default orientation, a horizontal bar.
     */
    public static final ProgressBarOrientation DEFAULT_ORIENTATION = ProgressBarOrientation.HORIZONTAL;

    /**
     * Indicates that the progress bar should be a solid bar.
     */
    public static final int SOLID = 0;

    /**
     * Indicates that the progress bar should be a bunch of
     * separate blocks.
     */
    public static final int BLOCK = 1;

    /**
     * Indicates that the progress bar should be a striped bar.
     */
    public static final int STRIPED = 2;

    /**
     * The default style.
     */
    public static final ProgressBarStyle DEFAULT_STYLE = ProgressBarStyle.SOLID;

    /**
     * Indicates that the progress bar should grow to the right.
     */
    public static final int RIGHT = 0;

    /**
     * Indicates that the progress bar should grow to the left.
     */
    public static final int LEFT = 1;

    /**
     * Indicates that the progress bar should grow upwards.
     */
    public static final int UP = 0;

    /**
     * Indicates that the progress bar should grow downwards.
     */
    public static final int DOWN = 1;

    /**
     * The default direction, growing to the right.
     */
    public static final ProgressBarDirection DEFAULT_DIRECTION = ProgressBarDirection.RIGHT;

    /**
     * The default color.
     */
    public static final Color DEFAULT_COLOR = Color.blue;

    /**
     * The default progress bar foreground.
     */
    public static final Color DEFAULT_FOREGROUND = Color.blue;

    /**
     * The default progress bar background.
     */
    public static final Color DEFAULT_BACKGROUND = Color.lightGray;

    /**
     * The default minimum value.
     */
    public static final int DEFAULT_MIN = 0;

    /**
     * The default maximum value.
     */
    public static final int DEFAULT_MAX = 100;

    /**
     * The default delay in milliseconds for the striped progress bar when
     * animated.
     */
    public static final int DEFAULT_DELAY = 250;

    /**
     * The default whether or not to show the value as a
     * percent string on the progress bar.
     */
    public static final boolean DEFAULT_PERCENT = false;

    /**
     * Supports firing property change events.
     */
    private transient PropertyChangeSupport fChanges;

    /**
     * Have we set a default name for the progress bar?
     */
    private boolean fNameSet = false;

    /**
     * Counter used when naming the progress bars on construction.
     */
    private static int fNumber = 0;

    /**
     * The orientation of the progress bar.
     */
    private ProgressBarOrientation fOrientation = DEFAULT_ORIENTATION;

    /**
     * The style of the progress bar.
     */
    private ProgressBarStyle fStyle = DEFAULT_STYLE;

    /**
     * The direction of the progress bar.
     */
    private ProgressBarDirection fDirection = DEFAULT_DIRECTION;

    /**
     * Whether or not to show the value as a percent string on
     * the progress bar.
     */
    private boolean fPercent = DEFAULT_PERCENT;

    /**
     * The minimum value of the progress bar.
     */
    private int fMinimum = DEFAULT_MIN;

    /**
     * The maximum value of the progress bar.
     */
    private int fMaximum = DEFAULT_MAX;

    /**
     * The current value of the progress bar.
     */
    private int fValue = DEFAULT_MIN;

    /**
     * The off-screen buffer for the solid progress bar.
     */
    private transient Image fSolidBuffer;

    /**
     * The off-screen buffer Graphics for the solid progress bar.
     */
    private transient Graphics fSolidBufferGraphics;

    /**
     * The off-screen buffer Dimension for the solid progress bar.
     */
    private transient Dimension fSolidBufferSize;

    /** 
     * The off-screen buffer for a single block of the block progress bar.
     */
    private transient Image fBlockBuffer;

    /**
     * The off-screen buffer Dimension for a single block of the block progress bar.
     */
    private transient Dimension fBlockBufferSize;

    /**
     * The off-screen buffer for the striped progress bar.
     */
    private transient Image fStripeBuffer;

    /**
     * The off-screen buffer Dimension for the striped progress bar.
     */
    private transient Dimension fStripeBufferSize;

    /**
     * The thread if we are animating the striped progress bar.
     */
    private transient Thread fThread;

    /**
     * The delay in milliseconds for the striped progress bar when animated.
     */
    private int fDelay = DEFAULT_DELAY;

    /**
     * Builds a progress bar.
     */
    public ProgressBar() {

        // Must run before setForeground and setBackground below, because both fire their change
        // events through fChanges.
        init();

        if (!fNameSet) {
            // Names come out as "progress0", "progress1" and so on. The counter is static, so
            // numbering runs across every bar in the class.
            this.setName("progress" + fNumber++);
            this.setForeground(DEFAULT_FOREGROUND);
            this.setBackground(DEFAULT_BACKGROUND);
            fNameSet = true;
        }

    }

    /**
     * Builds a progress bar. The argument is ignored; the style
     * is set to solid.
     */
    public ProgressBar(int type) {
        // The style already defaults to SOLID, so this call changes nothing, and the type argument
        // is never read.
        this();
        setStyle(ProgressBarStyle.SOLID);
    }

    /**
     * Builds a new progress bar with the specified min and max.
     */
    public ProgressBar(int min, int max) {
        this();
        // Fields are assigned directly, so no change event fires. The value starts at the minimum.
        fMinimum = min;
        fMaximum = max;
        fValue = min;
    }

    /**
     * Initialize the property change support.
     */
    private void init() {
        fChanges = new PropertyChangeSupport(this);
    }

    /**
     * Restores the PropertyChangeSupport after deserialization.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        // fChanges, the image buffers and fThread are transient, so they come back null. paint
        // rebuilds null buffers, but listeners registered before serialization are not restored.
        in.defaultReadObject();

        // Set up the property change support.
        init();
    }

    /**
     * Adds a property change listener.
     *
     * @param listener the listener to add
     * @see #removePropertyChangeListener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        fChanges.addPropertyChangeListener(listener);
    }

    /**
     * Removes a property change listener.
     *
     * @param listener the listener to remove
     * @see #addPropertyChangeListener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        fChanges.removePropertyChangeListener(listener);
    }

    /**
     * Repaints the striped bar animating if we have a thread running.
     */
    public void run() {

        // Repaint the striped bar animating until we
        // are stopped.
        try {
            // The loop ends only through InterruptedException. In striped mode fValue is not
            // progress but the scroll offset, which paint wraps to one stripe tile.
            while (true) {
                repaint();
		// Advances the stripes 2 pixels per tick, e.g. 8 pixels a second at the default 250 ms
		// delay.
		fValue+=2;
                Thread.sleep(fDelay);
            }
        } catch (InterruptedException e) {}

        // If we get to here we have stopped animating
        // so clear fThread, reset fStyle and fValue and repaint.
        fThread = null;
        // After the animation ends, the bar drops back to a solid bar at its minimum; stop() puts
        // the striped style back, so start() can resume the stripes.
        fStyle = ProgressBarStyle.SOLID;
        fValue = fMinimum;
        repaint();

    }

    /**
     * Set the delay in milliseconds for the striped progress bar when
     * animated.
     * 
     * @param newDelay the new delay in milliseconds
     */
    public void setDelay(int newDelay) {
        fDelay = newDelay;
    }

    /**
     * Get the delay in milliseconds for the striped progress bar.
     * 
     * @return the delay in milliseconds for the striped progress bar.
     */
    public int getDelay() {
        return fDelay;
    }

    /**
     * Sets the background color.
     */
    public void setBackground(Color color) {
        // Block and stripe images bake in the colors current when they are built, so they must be
        // dropped. paint recreates any buffer that is null.
        flushResources();
        Color old = getBackground();
        super.setBackground(color);
        fChanges.firePropertyChange("background", old, color);
    }

    /**
     * Sets the foreground color.
     */
    public void setForeground(Color color) {
        // Same reason as setBackground: cached images hold the old foreground color.
        flushResources();
        Color old = getForeground();
        super.setForeground(color);
        fChanges.firePropertyChange("foreground", old, color);
    }

    /**
     * Flush resources allocated by the component.
     */
    private void flushResources() {

        // Flush the solid bar buffers.
        if (fSolidBuffer != null) {
            fSolidBuffer.flush();
            fSolidBufferGraphics.dispose();
        }
        // Nulling is what makes paint rebuild. Flushing alone would leave the reference in place
        // and stop the rebuild.
        fSolidBuffer = null;

        // Flush the block bar buffers.
        if (fBlockBuffer != null) {
            fBlockBuffer.flush();
        }
        fBlockBuffer = null;

        // Flush the stripe bar buffers.
        if (fStripeBuffer != null) {
            fStripeBuffer.flush();
        }
        fStripeBuffer = null;

    }

    /**
     * Sets the orientation of the progress bar.
     *
     * @param orient the new orientation
     */
    public synchronized void setOrientation(ProgressBarOrientation orient) {
        // The equality check also ends the mutual calls between this method and setDirection.
        // Buffers are flushed because the block and stripe reuse checks compare only one side of
        // the image, so images built for the other orientation must not be reused.
        if (!fOrientation.equals(orient)) {
            ProgressBarOrientation old = fOrientation;
            // The field is set before setDirection runs, so setDirection sees the new orientation
            // and does not call back here.
            fOrientation = orient;
            fChanges.firePropertyChange("orientation", old, orient);
            // Direction is mapped across to match the orientation: RIGHT becomes UP, LEFT becomes
            // DOWN, and the reverse when turning horizontal. This follows the shared numbering
            // RIGHT=UP=0 and LEFT=DOWN=1.
            if (orient.isVertical()) {
                if (!fDirection.isUp() && !fDirection.isDown()) {
	            if (fDirection.isRight()) {
		        setDirection(ProgressBarDirection.UP);
	            } else {
		        setDirection(ProgressBarDirection.DOWN);
	            }
                }
            } else {
                if (!fDirection.isRight() && !fDirection.isLeft()) {
	            if (fDirection.isUp()) {
		        setDirection(ProgressBarDirection.RIGHT);
	            } else {
		        setDirection(ProgressBarDirection.LEFT);
	            }
                }
            }

            // Flush the buffers.
            flushResources();
            repaint();
        }
    }

    /**
     * Returns the orientation.
     */
    public ProgressBarOrientation getOrientation() {
        return fOrientation;
    }

    /**
     * Sets the orientation of the progress bar.
     *
     * @param orient the new orientation
     */
    public void setOrientation(int orient) {
        // Any value other than HORIZONTAL selects vertical, including values outside 0 and 1.
        switch (orient) {

	    case HORIZONTAL:
	        setOrientation(ProgressBarOrientation.HORIZONTAL);
                break;

            default:
	        setOrientation(ProgressBarOrientation.VERTICAL);
                break;

        }
    }

    /**
     * Sets the style of the progress bar. This is the expected
     * method for users to change the style of the progress
     * bar.
     *
     * @param style the style of the progress bar
     */
    public synchronized void setStyle(ProgressBarStyle style) {

        // If the style has changed from the current style.
        if (!fStyle.equals(style)) {

	    // If we are currently showing a striped bar
	    // we need to stop any animation we were doing.
            if (fStyle.isStriped()) {
                // stop() acts only while fStyle is still striped, so it has to run before fStyle
                // is replaced.
                stop();
            }

	    // Set the new progress bar style and
	    // repaint.
            fStyle = style;
            if (fStyle.isStriped()) {
                // No repaint is needed here; the animation thread repaints on every tick.
                start();
            } else {
                repaint();
            }
        }
    }

    /**
     * Returns the style of the progress bar.
     */
    public ProgressBarStyle getStyle() {
        return fStyle;
    }

    /**
     * Sets the direction of the progress bar.
     *
     * @param direction the direction of the progress bar
     */
    public synchronized void setDirection(ProgressBarDirection direction) {

        // Set the direction of the progress bar if the new
        // one doesn't match the current one.
        if (!fDirection.equals(direction)) {
            ProgressBarDirection old = fDirection;
            // Assigned before setOrientation runs, so that call finds the direction already
            // consistent and does not call back here.
            fDirection = direction;
            fChanges.firePropertyChange("direction", old, direction);
            if (direction.isRight() || direction.isLeft()) {
                if (fOrientation.isVertical()) {
                    setOrientation(ProgressBarOrientation.HORIZONTAL);
                }
            } else {
                if (fOrientation.isHorizontal()) {
                    setOrientation(ProgressBarOrientation.VERTICAL);
                }
            }

            // Flush the buffers.
            flushResources();
            repaint();
        }
    }

    /**
     * Returns the direction of the progress bar.
     */
    public ProgressBarDirection getDirection() {
        return fDirection;
    }

    /**
     * Sets the whether or not the value is drawn as a percent string on the
     * progress bar.
     *
     * @param show whether or not the value is drawn as a percent string on
     * the progress bar
     */
    public void setPercent(boolean show) {
        if (fPercent != show) {
            fPercent = show;
            repaint();
        }
    }

    /**
     * Gets whether or not the value is drawn as a percent string on the
     * progress bar.
     */
    public boolean getPercent() {
        return fPercent;
    }

    /**
     * Increments the progress bar by the specified value.
     *
     * @param value the amount to increment the progress bar with
     */
    public synchronized void add(int value) {

        // If we are currently less then the maximum.
        if (fValue < fMaximum) {

	    // If we don't go beyond the maximum after the add
	    // then just add value.
            if (fValue + value <= fMaximum) {

	        // But if we attempt to go below the minimum
	        // then just set the value to the minimum.
                if (fValue + value < fMinimum) {
	            // The result stays within [min, max]: with a range of 0..100 and a value of 10,
	            // add(-30) gives 0 and add(200) gives 100. Once the value reaches the maximum,
	            // every call is ignored, negative ones too. No property change fires here.
	            fValue = fMinimum;
                } else {
	            fValue += value;
                }

            } else {

	        // Just set the value to the maximum.
	        fValue = fMaximum;

            }

            // Repaint the new value.
            repaint();

        }

    }

    /**
     * Set the minimum value.
     *
     * @param min the new minimum value for the progress bar
     */
    public void setMin(int min) {
        // Alias for setMinimum.
        setMinimum(min);
    }

    /**
     * Set the minimum value.
     *
     * @param min the new minimum value for the progress bar
     */
    public synchronized void setMinimum(int min) {

        // Only do something when the new minimum
	// differs from the old one.
        if (fMinimum != min) {

	    // Set the new minimum.
            fMinimum = min;

	    // Set the current value if the
	    // new minimum is greater.
            if (fValue < fMinimum) {
                // Only pulls the value up. The new minimum is not checked against the maximum.
                fValue = fMinimum;
            }

            // If the progress bar is not striped
	    // repaint.
            if (!fStyle.isStriped()) {
                // While striped, the animation thread repaints, and fValue holds the scroll offset
                // rather than progress.
                repaint();
            }
        }
    }

    /**
     * Get the minimum value.
     */
    public int getMin() {
        return getMinimum();
    }

    /**
     * Get the minimum value.
     */
    public int getMinimum() {
        return fMinimum;
    }

    /**
     * Set the maximum value.
     *
     * @param max the new maximum value for the progress bar
     */
    public void setMax(int max) {
        // Alias for setMaximum.
        setMaximum(max);
    }

    /**
     * Set the maximum value.
     *
     * @param max the new maximum value for the progress bar
     */
    public synchronized void setMaximum(int max) {

        // Only do something when the new maximum
	// differs from the old one.
        if (fMaximum != max) {

	    // Set the new maximum.
            fMaximum = max;

	    // Set the current value if the
	    // new maximum is less.
            if (fValue > fMaximum) {
                // Only pulls the value down. The new maximum is not checked against the minimum.
                fValue = fMaximum;
            }

            // If the progress bar is not striped
	    // repaint.
            if (!fStyle.isStriped()) {
                repaint();
            }

        }
    }

    /**
     * Get the maximum value.
     */
    public int getMax() {
        return getMaximum();
    }

    /**
     * Get the maximum value.
     */
    public int getMaximum() {
        return fMaximum;
    }

    /**
     * Handle adjustment events and set the value on the progress bar
     * based on the event.
     */
    public void adjustmentValueChanged(AdjustmentEvent event) {
        // The scrollbar value goes through setValue, so it is clamped and fires the "value" event.
        setValue(event.getValue());
    }

    /**
     * Set the value.
     *
     * @param value the new value for the progress bar
     */
    public synchronized void setValue(int value) {

	// Save the old value so we can fire it.
	int old = fValue;

        // If we are trying to set the value smaller
	// then the minimum than just set it to the minimum.
        if (value< fMinimum) {
	    fValue = fMinimum;
	} else if (value > fMaximum) {

            // If we are trying to go larger than the maximum
	    // then just set the value to the maximum.
            fValue = fMaximum;

	} else if (fValue != value) {

            // Just set the value to our new value.
            fValue = value;

        }

	// Fire the property change.
        fChanges.firePropertyChange("value", new Integer(old), new Integer(fValue));

        // Repaint the bar with the new value.
        repaint();
    }

    /**
     * Get the value.
     */
    public int getValue() {
        return fValue;
    }

    /**
     * Reset the progress bar back to its beginning value.
     */
    public void reset() {
        // Fires no property change, unlike setValue.
        if (fValue != fMinimum) {
            fValue = fMinimum;
            repaint();
        }
    }

    /**
     * Starts the thread if we are painting an animating striped bar.
     */
    public void start() {
        if (fStyle.isStriped()) {
            // Any running animation thread is replaced, so at most one thread drives the stripes.
            if (fThread != null) {
                fThread.stop();
            }
            fThread = new Thread(this);
            fThread.start();
        }
    }

    /**
     * Stops the thread if we are painting an animating striped bar.
     */
    public void stop() {
        // Does nothing unless the current style is striped. The thread is interrupted and waited
        // for, so run()'s cleanup has put the value back to the minimum before this returns. The
        // striped style that the cleanup drops is kept, so start() animates the stripes again.
        // run() clears fThread itself, so it is read once.
        Thread thread = fThread;
        ProgressBarStyle style = fStyle;
        if (fStyle.isStriped()) {
            if (thread != null) {
                thread.interrupt();
                try {
                    thread.join();
                } catch (InterruptedException e) {}
                fThread = null;
                fStyle = style;
            }
        }
    }

    /**
     * Returns the preferred size.
     */
    public Dimension getPreferredSize() {
        // The preferred size is always the minimum size.
        return getMinimumSize();
    }

    /**
     * Returns the minimum size.
     */
    public Dimension getMinimumSize() {

        // These defaults remain whenever the font metrics lookup fails, since any exception below
        // is swallowed.
        int width = 100;
        int height = 20;

        // Figure out the sizes if we are horizontal.
        if (fOrientation.isHorizontal()) {

            // Try and figure out how high based on the font.
            try {
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                FontMetrics fm = toolkit.getFontMetrics(getFont());
                // Adds 4 pixels of padding to the font height, e.g. a 16-pixel font gives a bar 20
                // high.
                height = 4 + fm.getHeight();
            } catch (Exception e) {}

        } else {

            width = 20;
            height = 100;

        }

        return new Dimension(width, height);
    }

    /**
     * Paints without clearing the background.
     */
    public void update(Graphics g) {
        // Every style covers the whole area itself, so skipping the usual background clear avoids
        // a flash between frames.
        paint(g);
    }

    /**
     * Use offscreen Image pattern to animate screen.
     */
    public void paint(Graphics g) {

        Dimension size = getSize();

        // Initialize the variables used locally
	// to fill in the progress meter.
        int range = 0;
        // The striped style leaves fill at 0 and uses fValue as its offset instead.
        int fill = 0;
        int remainder = 0;

        // If this is a solid or a blocked progress bar
	// then we need to find out what sizes are needed.
        if (!fStyle.isStriped()) {

            // Figure out how much of the bar is to be filled
	    // based on the current value in the possible range.
            double fraction = fValue - fMinimum;
            // Example: width 200 and value 25 in the range 0..100 give a fill of 200 * 25 / 100 =
            // 50 pixels.
            double total = fMaximum - fMinimum;

            // Compute the portion of the line that contains
	    // filled blocks.
            if (fOrientation.isHorizontal()) {

	        // If we are horizontal we just need the width.
	        fill = (int)(size.width * (fraction / total));
	        remainder = size.width;

            } else {

	        // If we are vertical we just need the height.
	        fill = (int)(size.height * (fraction / total));
	        remainder = size.height;

            }

        }

        // Paint the foreground of the bar different based on the style.
        g.setColor(getForeground());
        if (fStyle.isBlock()) {

   	    // Keeps track of whether or not we are
 	    // going to use the off-screen image.
            boolean reuse = true;

            // Build a block to be painted for each of the current
	    // blocks of the bar; the defaults are the vertical
	    // block size, the horizontal case overrides them.
            int blockwidth = size.width;
            // Blocks are 14 pixels long along the bar and span the full cross size.
            int blockheight = 14;
            if (fOrientation.isHorizontal()) {
                blockwidth = 14;
                blockheight = size.height;
	        // Only the cross size is compared, because the other side is always 14. Orientation
	        // changes flush this buffer.
	        if (fBlockBuffer == null || fBlockBufferSize.height != size.height) {
                    reuse = false;
                }
            } else if (fBlockBuffer == null || fBlockBufferSize.width != size.width) {
                reuse = false;
            }

	    // If the off-screen block can't be reused,
	    // create and render a new block.
            if (!reuse) {
                fBlockBufferSize = new Dimension(blockwidth, blockheight);
                fBlockBuffer = createImage(blockwidth, blockheight);
                Graphics buffer = fBlockBuffer.getGraphics();
                buffer.setColor(getBackground());
                buffer.fillRect(0, 0, blockwidth, blockheight);
                buffer.setColor(getForeground());
                // A 2-pixel background inset on each side leaves a 10-pixel block and a 4-pixel
                // gap between neighbours.
                buffer.fillRect(2, 2, blockwidth - (2 * 2), blockheight - (2 * 2));
                buffer.dispose();
            }

	    // Paint the borders and the unfilled part
	    // with the background color.
            g.setColor(getBackground());
            if (fOrientation.isHorizontal()) {

	        // Compute the number of blocks to be rendered, starting
	        // points, starting block and filled blocks.
                int blocks = size.width / fBlockBufferSize.width;
                int border = (size.width - (blocks * fBlockBufferSize.width)) / 2;
                int filled = (fill * blocks) / size.width;

                if (fDirection.isRight()) {
                    // Paints the left margin, the filled blocks from left to right, then
                    // background for the rest.
                    g.fillRect(0, 0, border, size.height);
                    for (int i = 0; i < filled; i++) {
	                g.drawImage(fBlockBuffer, border, 0, this);
	                border += fBlockBufferSize.width;
                    }
                    g.fillRect(border, 0, size.width - border, size.height);
                } else {
                    // Mirrors the rightward case: the margin is on the right and blocks are laid
                    // from the right edge toward the left.
                    g.fillRect(size.width - border, 0, border, size.height);
                    for (int i = 0; i < filled; i++) {
	                g.drawImage(fBlockBuffer, size.width - border - fBlockBufferSize.width, 0, this);
	                border += fBlockBufferSize.width;
                    }
                    g.fillRect(0, 0, size.width - border, size.height);
                }

            } else {

	        // Compute the number of blocks to be rendered, starting
	        // points, starting block and filled blocks.
                int blocks = size.height / fBlockBufferSize.height;
                // Example: height 100 gives 7 blocks of 14 and a border of (100 - 98) / 2 = 1.
                int border = (size.height - (blocks * fBlockBufferSize.height)) / 2;
                int filled = (fill * blocks) / size.height;

                // Upward bars fill from the bottom edge.
                if (fDirection.isUp()) {
                    g.fillRect(0, size.height - border, size.width, border);
                    for (int i = 0; i < filled; i++) {
	                g.drawImage(fBlockBuffer, 0, size.height - border - fBlockBufferSize.height, this);
	                border += fBlockBufferSize.height;
                    }
                    g.fillRect(0, 0, size.width, size.height - border);
                } else {
                    g.fillRect(0, 0, size.width, border);
                    for (int i = 0; i < filled; i++) {
	                g.drawImage(fBlockBuffer, 0, border, this);
	                border += fBlockBufferSize.height;
                    }
                    g.fillRect(0, border, size.width, size.height - border);
                }

            }

        } else if (fStyle.isStriped()) {

          if (fOrientation.isHorizontal()) {

            // If we don't have an off-screen image or the
	    // size has changed create a new off-screen image
	    // and repaint it with the current settings.
            if (fStripeBuffer == null || fStripeBufferSize.height != size.height) {

	        // Figure out the width and height of the single stripe used by the bar.
	        // The width is double the size of the height so we can do some tiling.
                int w = size.height * 2;
                int h = size.height;

                fStripeBufferSize = new Dimension(w, h);
                fStripeBuffer = createImage(w, h);
                Graphics buffer = fStripeBuffer.getGraphics();

                // Build a stripe to be painted by scrolling it from
                // side to side, first paint the background.
                buffer.setColor(getBackground());
                buffer.fillRect(0, 0, w, h);

                // Create lines with a slope of one tiling it back on itself
		// to make nice stripes to be scrolled horizontally.
                buffer.setColor(getForeground());
                for (int i = 0; i < h; i++) {
                    // Each line runs from the bottom-left at x = i to the top at x = i + h - 1.
                    buffer.drawLine(i, size.height - 1, i + h - 1, 0);
                }
                buffer.dispose();

            }

            // Wrap the animation offset to a single stripe tile.
            fValue %= fStripeBufferSize.width;
            // The offset stays in [0, 2h), e.g. height 20 gives offsets 0 to 38 in steps of 2.
            int deltax = fValue;
            int width = size.width;

	    // Compute the number of tiles we need to fill the bar,
	    // plus one more so we can scroll the bar and still have it tile
	    // and fill.
            int tiles = (width / fStripeBufferSize.height) + 1;
            // Any direction other than right scrolls the stripes leftward.
            if (!fDirection.isRight()) {
                deltax = -deltax;
            }
            // Starting at tile -1 covers the gap at the left when the offset is positive. The
            // extra tiles at the end cover the right side when it is negative.
            for (int i = -1; i < (tiles + 1); i++) {
                g.drawImage(fStripeBuffer, i * fStripeBufferSize.width + deltax, 0, this);
            }

          } else {

            // If we don't have an off-screen image or the
	    // size has changed create a new off-screen image
	    // and repaint it with the current settings.
            if (fStripeBuffer == null || fStripeBufferSize.width != size.width) {

	        // Figure out the width and height of the single stripe used by the bar.
	        // The height is double the size of the width so we can do some tiling.
                int w = size.width;
                // The vertical tile is w by 2w, the same layout as the horizontal one turned on
                // its side.
                int h = size.width * 2;

                fStripeBufferSize = new Dimension(w, h);
                fStripeBuffer = createImage(w, h);
                Graphics buffer = fStripeBuffer.getGraphics();

                // Build a stripe to be painted by scrolling it up
                // and down, first paint the background.
                buffer.setColor(getBackground());
                buffer.fillRect(0, 0, w, h);

                // Create lines with a slope of one tiling it back on itself
		// to make nice stripes to be scrolled vertically.
                buffer.setColor(getForeground());
                for (int i = 0; i < w; i++) {
                    buffer.drawLine(0, i, w - 1, i + w - 1);
                }
                buffer.dispose();

            }

            // Wrap the animation offset to a single stripe tile.
            fValue %= fStripeBufferSize.height;
            int deltay = fValue;
            int height = size.height;

	    // Compute the number of tiles we need to fill the bar,
	    // plus one more so we can scroll the bar and still have it tile
	    // and fill.
            int tiles = (height / fStripeBufferSize.width) + 1;
            // Any direction other than down scrolls the stripes upward.
            if (!fDirection.isDown()) {
                deltay = -deltay;
            }
            for (int i = -1; i < (tiles + 1); i++) {
                g.drawImage(fStripeBuffer, 0, i * fStripeBufferSize.height + deltay, this);
            }

          }

        } else if (fStyle.isSolid()) {

            // Paint a solid style progress bar via an offscreen image.

            // If there is no off-screen image or the size changed, create one
	    // and save its Graphics and Dimension so they can be reused later.
            if (fSolidBuffer == null || fSolidBufferSize.width != size.width || fSolidBufferSize.height != size.height) {

                // The old Graphics is disposed before it is replaced, because each new image gets
                // its own.
                if (fSolidBuffer != null) {
                    fSolidBuffer.flush();
                    fSolidBufferGraphics.dispose();
                }
                fSolidBufferSize = new Dimension(size.width, size.height);
                fSolidBuffer = createImage(size.width, size.height);
                fSolidBufferGraphics = fSolidBuffer.getGraphics();

            }

            // Render the filled portion of the bar in the foreground color.
	    fSolidBufferGraphics.setColor(getForeground());
            // The fill and background rectangles together cover the whole buffer, so the buffer
            // needs no clearing between paints.
            if (fOrientation.isHorizontal()) {

	        // If we are going right paint from the left edge; if we are
	        // going left paint from the right edge.
            	if (fDirection.isRight()) {
                  fSolidBufferGraphics.fillRect(0, 0, fill, size.height);
            	} else {
                  // Rectangles reaching past the image edge are clipped, so size.width is enough
                  // as the width.
                  fSolidBufferGraphics.fillRect(size.width - fill, 0, size.width, size.height);
            	}

            } else if (fDirection.isUp()) {
                fSolidBufferGraphics.fillRect(0, size.height - fill, size.width, size.height);
	    } else {
                fSolidBufferGraphics.fillRect(0, 0, size.width, fill);
	    }

            // Render the background portion of the bar.
            fSolidBufferGraphics.setColor(getBackground());
            if (fOrientation.isHorizontal()) {

	        // Check to see if we are going right if so just paint as much of the
	        // screen to the right. If we are rendering right to left render from
	        // the leftmost point to the right minus the filled portion.
                if (fDirection.isRight()) {
	            fSolidBufferGraphics.fillRect(fill, 0, size.width, size.height);
                } else {
	            fSolidBufferGraphics.fillRect(0, 0, size.width - fill, size.height);
                }

            } else if (fDirection.isUp()) {
	        fSolidBufferGraphics.fillRect(0, 0, size.width, size.height - fill);
            } else {
	        fSolidBufferGraphics.fillRect(0, fill, size.width, size.height);
            }

            // Render the percent string if we are to so do.
            if (fPercent) {

                // Integer arithmetic truncates, e.g. value 30 in the range 10..110 gives 20 * 100
                // / 100 = "20%". Requires a maximum different from the minimum.
                String percent = Math.abs(fValue - fMinimum) * 100 / (fMaximum - fMinimum) + "%";

                // We have to paint the string twice, once in the foreground
		// color and then, clipped to the filled portion, in the
		// background color.
	        FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(this.getFont());
                int strWidth = fm.stringWidth(percent);
                int strHeight = fm.getHeight();

	        // Centers the text. y is the baseline, e.g. height 20, font height 16 and descent 4
	        // give y = 14.
	        int x = (size.width-strWidth)/2;
	        int y = (size.height + strHeight) / 2 - fm.getDescent();

		// Draw in the string with the foreground color.
	        fSolidBufferGraphics.setColor(getForeground());
                fSolidBufferGraphics.drawString(percent, x, y);

                // Clip to the filled portion of the bar.
                if (fOrientation.isHorizontal()) {
                    if (fDirection.isRight()) {
                        // The second pass, in the background color, shows only over the filled
                        // part, so the text stays readable on both colors.
                        fSolidBufferGraphics.setClip(0, 0, fill, size.height);
                    } else {
                        fSolidBufferGraphics.setClip(size.width - fill, 0, size.width, size.height);
                    }
                } else {
                    if (fDirection.isUp()) {
                        fSolidBufferGraphics.setClip(0, size.height - fill, size.width, size.height);
                    } else {
                        fSolidBufferGraphics.setClip(0, 0, size.width, fill);
                    }
                }

	        // Draw in the text with the background color.
	        fSolidBufferGraphics.setColor(getBackground());
                fSolidBufferGraphics.drawString(percent, x, y);

		// Reset the clip to the original value.
                fSolidBufferGraphics.setClip(0, 0, fSolidBufferSize.width, fSolidBufferSize.height);

            }

            // Now paint the image based on the style of the bar, then done.
            g.drawImage(fSolidBuffer, 0, 0, this);

        }

    }

    /**
     * Return a String that represents the progress bar object.
     */
    public String toString() {

        StringBuffer sb = new StringBuffer(this.getClass().getName());
        sb.append("[");
        sb.append(",orientation=").append(fOrientation);
        sb.append(",direction=").append(fDirection);
        sb.append(",style=").append(fStyle);
        sb.append(",min=").append(fMinimum);
        sb.append(",max=").append(fMaximum);
        sb.append(",value=").append(fValue);
        sb.append("]");

        return sb.toString();

    }

}
