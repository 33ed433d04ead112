/*
 * Drives MultiColumnListbox through column and row editing, keys, sorting, selection, mouse and
 * keyboard input, scrolling, column resizing, painting and its table model. Input is built as
 * synthetic MouseEvents sent with dispatchEvent. Painting is checked by sampling pixels at
 * positions derived from a 20-pixel caption bar, 20-pixel rows and 100-pixel columns. The
 * listeners that listbox adds log item, invoke and caption events as strings into heard, and the
 * tests compare that order.
 */
package com.ibm.webrunner.widget;

import static org.junit.Assert.*;

import com.ibm.webrunner.util.TableModel;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Robot;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class MultiColumnListboxTest {
    private Frame frame;
    /**
     * An entry is +n or -n when row n is selected or deselected, invoked r when row r is invoked,
     * and caption c when a caption is pressed.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    private MultiColumnListbox listbox() {
        MultiColumnListbox box = new MultiColumnListbox();
        // The middle caption is given as a String array rather than a String, and the rows are out
        // of order for every column, so sorting any column moves them.
        box.addColumns(new Object[] {"Nome", new String[] {"Conta", "corrente"}, "Saldo"});
        box.addRows(new Object[][] {{"Carla", "3", 30.5}, {"Ana", "1", 10.0}, {"Bruno", "2", 20.25}});
        box.addItemListener(e -> heard.add((e.getStateChange() == ItemEvent.SELECTED ? "+" : "-") + e.getItem()));
        box.addListboxListener(e -> heard.add("invoked " + e.getRow()));
        box.addCaptionBarListener(e -> heard.add("caption " + e.getColumn()));
        return box;
    }

    /** Shows the box with 300x100 pixels for the caption bar (20) and rows (20 each) beside its scrollbars (16). */
    private MultiColumnListbox shown(MultiColumnListbox box) {
        frame = Telas.show(box, 316, 116);
        return box;
    }

    private static void mouse(MultiColumnListbox box, int id, int x, int y, int clicks) {
        // Uses button 1 with no modifiers; the box receives the event directly rather than through
        // the event queue.
        box.dispatchEvent(new MouseEvent(box, id, System.currentTimeMillis(), 0, x, y, clicks, false, MouseEvent.BUTTON1));
    }

    /**
     * No MOUSE_CLICKED follows, so whatever this causes comes from the press and release alone.
     */
    private static void click(MultiColumnListbox box, int x, int y, int clicks) {
        mouse(box, MouseEvent.MOUSE_PRESSED, x, y, clicks);
        mouse(box, MouseEvent.MOUSE_RELEASED, x, y, clicks);
    }

    private static List<Object> names(MultiColumnListbox box) {
        // Index 0 of getColumn is the caption, so the cells start at 1.
        return Arrays.asList(box.getColumn(0)).subList(1, box.getRowCount() + 1);
    }

    @Test
    public void columnsAreAddedReadReplacedSizedAndRemoved() {
        MultiColumnListbox box = listbox();
        try {
            // A caption given as an Integer is refused.
            box.addColumn(Integer.valueOf(1));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(3, box.getColumnCount());
        assertArrayEquals(new Object[] {"Nome", "Carla", "Ana", "Bruno"}, box.getColumn(0));
        assertArrayEquals(new String[] {"Conta", "corrente"}, (String[]) box.getColumnInfo(1).getCaption());

        // The shorter array replaces the caption and the first two cells and leaves Bruno in
        // place.
        box.replaceColumn(new Object[] {"Cliente", "C", "A"}, 0);
        assertArrayEquals(new Object[] {"Cliente", "C", "A", "Bruno"}, box.getColumn(0));

        box.addRow(new Object[] {"Nome muito mais comprido que a coluna"});
        box.autoSizeColumn(0);
        int wide = box.getColumnInfo(0).getWidth();
        // The auto width is the longest text measured with the caption bar font, plus 8 pixels.
        assertEquals(box.getFontMetrics(box.getCaptionBarFont()).stringWidth("Nome muito mais comprido que a coluna") + 8, wide);
        // Row 3 is the long one; once it is removed the column shrinks.
        box.removeRow(3);
        box.autoSizeColumn(0);
        assertTrue(box.getColumnInfo(0).getWidth() < wide);

        // Removing column 1 shifts Saldo to index 1 in both rows and columns.
        box.removeColumn(1);
        assertArrayEquals(new Object[] {"C", 30.5}, box.getRow(0));
        assertArrayEquals(new Object[] {"Saldo", 30.5, 10.0, 20.25}, box.getColumn(1));

        // Removing every column also drops every row.
        box.removeAllColumns();
        assertEquals(0, box.getColumnCount());
        assertEquals(0, box.getRowCount());
    }

    @Test
    public void rowsAreInsertedReplacedAndRemovedWithTheirKeys() {
        MultiColumnListbox box = listbox();
        Object[] ana = box.getRow(1);
        // A row added without a key uses its own array as its key.
        assertSame(ana, box.getRowKey(1));
        assertSame(ana, box.getRowByKey(ana));

        box.insertRow(new Object[] {"Davi"}, "davi", 0);
        box.insertRow(new Object[] {"Eva"}, box.getRowCount());
        assertEquals(Arrays.asList("Davi", "Carla", "Ana", "Bruno", "Eva"), names(box));
        assertEquals(0, box.getIndexByKey("davi"));
        assertEquals(-1, box.getIndexByKey(null));
        assertNull(box.getRowByKey("ninguem"));
        try {
            // Index 6 is past the end of five rows.
            box.insertRows(new Object[][] {{"Fabio"}}, 6);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        box.insertRows(new Object[][] {{"Fabio"}, {"Gil"}}, new Object[] {"f", "g"}, 1);
        assertEquals(Arrays.asList("Davi", "Fabio", "Gil", "Carla", "Ana", "Bruno", "Eva"), names(box));
        assertEquals(Arrays.asList("davi", "f", "g"), Arrays.asList(box.getKeys()).subList(0, 3));

        box.setRowKey("carla", 3);
        box.replaceRow(new Object[] {"Carla Souza"}, 3);
        assertEquals("Carla Souza", box.getRowByKey("carla")[0]);

        // Rows 1 to 3 (Fabio, Gil and Carla) are removed, so both arguments are inclusive ends of
        // the range, given here with the larger first.
        box.removeRows(3, 1);
        assertEquals(Arrays.asList("Davi", "Ana", "Bruno", "Eva"), names(box));
        // Ana keeps her array as her key and moves up to index 1.
        assertEquals(1, box.getIndexByKey(ana));
        box.removeAllRows();
        assertEquals(0, box.getRowCount());
        assertEquals(0, box.getModel().getRowCount());
    }

    @Test
    public void pressingACaptionSortsTheShownRowsButNotTheModel() {
        MultiColumnListbox box = shown(listbox());
        Object[] carla = box.getRow(0);
        box.selectRow(0);
        // x 250 falls in column 2, Saldo, so the rows sort by 10.0, 20.25 and 30.5.
        click(box, 250, 10, 1);
        assertEquals(Arrays.asList("Ana", "Bruno", "Carla"), names(box));
        assertEquals("caption 2", heard.get(heard.size() - 1));
        // Shown row 0 is Ana, which is row 1 of the unchanged model.
        assertEquals(1, box.listboxRowToTableRow(0));
        assertEquals(2, box.listboxColumnToTableColumn(2));
        assertEquals("Carla", box.getModel().getRow(0)[0]);
        assertEquals(2, box.getIndexByKey(carla));
        // The selection follows Carla to her new index 2.
        assertEquals(2, box.getSelectedIndex());

        box.addRow(new Object[] {"Aldo", "0", 40.0});
        box.addRow(new Object[] {"Beto", "9", 5.0});
        // sort repeats the last sort, by Saldo, so Beto at 5.0 comes first and Aldo at 40.0 last.
        box.sort();
        assertEquals(Arrays.asList("Beto", "Ana", "Bruno", "Carla", "Aldo"), names(box));

        // Pressed on one button and released on another: no press.
        mouse(box, MouseEvent.MOUSE_PRESSED, 50, 10, 1);
        mouse(box, MouseEvent.MOUSE_RELEASED, 150, 10, 1);
        assertEquals(Arrays.asList("Beto", "Ana", "Bruno", "Carla", "Aldo"), names(box));
        // x 50 falls in column 0, so the names now sort alphabetically.
        click(box, 50, 10, 1);
        assertEquals(Arrays.asList("Aldo", "Ana", "Beto", "Bruno", "Carla"), names(box));

        MultiColumnListbox fresh = listbox();
        // When no caption has been pressed, sort orders by column 0.
        fresh.sort();
        assertEquals(Arrays.asList("Ana", "Bruno", "Carla"), names(fresh));
    }

    @Test
    public void singleAndMultipleSelections() {
        MultiColumnListbox box = listbox();
        box.selectRow(0);
        // Single selection drops row 0 first, so its - event comes between the two + events.
        box.selectRow(1);
        assertArrayEquals(new int[] {1}, box.getSelectedIndexes());
        assertEquals(Arrays.asList("+0", "-0", "+1"), heard);

        box.setMultipleSelections(true);
        box.selectRowByKey(box.getRow(2));
        box.selectRow(0);
        assertArrayEquals(new int[] {0, 1, 2}, box.getSelectedIndexes());
        assertEquals(0, box.getSelectedIndex());
        assertSame(box.getRow(0), box.getSelectedRow());
        // getSelectedObjects returns the first selected row array itself, not an array of rows.
        assertSame(box.getRow(0), box.getSelectedObjects());
        box.deselectRowByKey(box.getRow(1));
        assertEquals(2, box.getSelectedRows().length);
        // Rows 0 and 2 were selected, so inverting leaves only row 1.
        box.invertSelections();
        assertArrayEquals(new int[] {1}, box.getSelectedIndexes());
        box.selectAllRows();
        assertEquals(3, box.getSelectedIndexes().length);
        box.deselectAllRows();
        assertEquals(-1, box.getSelectedIndex());
        assertNull(box.getSelectedRow());

        // Once the box is not selectable, neither selectRow nor selectAllRows selects anything.
        box.setSelectable(false);
        box.selectRow(1);
        box.selectAllRows();
        assertEquals(0, box.getSelectedIndexes().length);

        box.selectColumn(1);
        // Column selection is separate from rows; deselecting column 0, which was never selected,
        // leaves column 1 selected.
        box.deselectColumn(0);
        assertEquals(1, box.getSelectedColumnIndex());
        box.deselectColumn(1);
        assertEquals(-1, box.getSelectedColumnIndex());
    }

    @Test
    public void clicksSelectAndInvokeRows() throws Exception {
        MultiColumnListbox box = shown(listbox());
        List<MouseEvent> overRows = new ArrayList<>();
        box.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                overRows.add(e);
            }
        });
        box.addMouseMotionListener(new MouseAdapter() {
            public void mouseMoved(MouseEvent e) {
                overRows.add(e);
            }
        });
        // y 45 falls in row 1, since rows start below the 20-pixel caption bar.
        click(box, 50, 45, 1);
        assertEquals(1, box.getSelectedIndex());
        // Clicked and moved events reach the box's own mouse listeners and are counted in
        // overRows.
        mouse(box, MouseEvent.MOUSE_CLICKED, 50, 45, 1);
        mouse(box, MouseEvent.MOUSE_MOVED, 60, 45, 0);
        assertEquals(2, overRows.size());

        click(box, 50, 65, 1);
        // A press and release with a click count of 2 invokes the row.
        click(box, 50, 65, 2);
        assertEquals(Arrays.asList("+1", "-1", "+2", "invoked 2"), heard);

        box.setMultipleSelections(true);
        // In multiple mode, a second click on row 0 deselects it, and y 95 falls below the three
        // rows, so only row 2 stays selected.
        click(box, 50, 25, 1);
        click(box, 50, 25, 1);
        click(box, 50, 95, 1);
        assertArrayEquals(new int[] {2}, box.getSelectedIndexes());

        // Waits up to 2.5 seconds for focus, because the Robot's real Enter key goes to the focus
        // owner; Enter invokes the selected row.
        for (int i = 0; i < 50 && !box.isFocusOwner(); i++) {
            Thread.sleep(50);
        }
        Robot robot = new Robot();
        robot.keyPress(KeyEvent.VK_ENTER);
        robot.keyRelease(KeyEvent.VK_ENTER);
        robot.waitForIdle();
        Thread.sleep(100);
        assertEquals("invoked 2", heard.get(heard.size() - 1));
    }

    @Test
    public void scrollbarsScrollRowsAndColumns() {
        MultiColumnListbox box = listbox();
        box.addColumn("Agencia");
        // Twenty rows and four columns overflow the 300x100 area in both directions.
        for (int i = 0; i < 17; i++) {
            box.addRow(new Object[] {"Cliente " + i});
        }
        shown(box);
        List<AdjustmentEvent> vertical = new ArrayList<>();
        // Listener index 1 is the vertical bar and index 0 the horizontal one, which must hear
        // nothing.
        box.addAdjustmentListener(vertical::add, 1);
        box.addAdjustmentListener(e -> fail(), 0);
        Scrollbar bar = (Scrollbar) box.getVerticalAdjuster();

        // 100 - 20 leaves 80 pixels: 4 rows.
        box.makeRowVisible(10);
        // With 4 rows in view, row 10 is brought in as the last visible row, so the top becomes 10
        // - 3 = 7; row 2, above the view, becomes the top.
        assertEquals(7, bar.getValue());
        box.makeRowVisible(2);
        assertEquals(2, bar.getValue());
        // Selecting row 15 scrolls it into view with the top at 12, and the maximum equals the row
        // count of 20.
        box.selectRow(15);
        assertEquals(12, bar.getValue());
        assertEquals(4, bar.getVisibleAmount());
        assertEquals(20, bar.getMaximum());
        // Row 15 is the fourth shown row, at y 80..99.
        Color selection = Telas.at(Telas.paint(box), 150, 90);
        assertEquals(box.getSelectionBackground(), selection);

        bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 5));
        assertEquals(1, vertical.size());

        Scrollbar across = (Scrollbar) box.getHorizontalAdjuster();
        // Four 100-pixel columns give a width of 400.
        assertEquals(400, across.getMaximum());
        // The last pixel of column 0 is the light gray separator; after scrolling 50 pixels it
        // moves to x 49.
        assertEquals(Color.lightGray, Telas.at(Telas.paint(box), 99, 70));
        across.setValue(50);
        BufferedImage scrolled = Telas.paint(box);
        assertEquals(Color.lightGray, Telas.at(scrolled, 49, 70));
        assertEquals(Color.white, Telas.at(scrolled, 99, 70));
    }

    @Test
    public void draggingACaptionEdgeResizesTheColumn() {
        MultiColumnListbox box = shown(listbox());
        mouse(box, MouseEvent.MOUSE_PRESSED, 100, 10, 1);
        mouse(box, MouseEvent.MOUSE_DRAGGED, 130, 10, 0);
        // Pressing at x 100, the edge of column 0 in the caption bar, and dragging resizes the
        // column live to the pointer without firing a caption press.
        assertEquals(130, box.getColumnInfo(0).getWidth());
        mouse(box, MouseEvent.MOUSE_RELEASED, 140, 10, 1);
        assertEquals(140, box.getColumnInfo(0).getWidth());
        assertTrue(heard.isEmpty());

        box.setContinuousDrag(false);
        mouse(box, MouseEvent.MOUSE_PRESSED, 138, 10, 1);
        mouse(box, MouseEvent.MOUSE_DRAGGED, 100, 10, 0);
        assertEquals(140, box.getColumnInfo(0).getWidth());
        mouse(box, MouseEvent.MOUSE_RELEASED, 60, 10, 1);
        // Without continuous drag, the width changes only on release, by the pointer's travel: 140
        // + (60 - 138) = 62.
        assertEquals(62, box.getColumnInfo(0).getWidth());
    }

    @Test
    public void drawsItsColorsSeparatorsBordersAndImages() {
        MultiColumnListbox box = shown(listbox());
        box.setSelectionBackground(Color.orange);
        box.setSeparatorColor(Color.red);
        box.setHorizontalSeparatorVisible(true);
        box.setCaptionBarBackground(Color.cyan);
        box.setBackground(Color.yellow);
        box.selectRow(0);
        BufferedImage painted = Telas.paint(box);
        // Row 0 at y 25 is selected, x 99 is the vertical separator, y 59 is the last line of row
        // 1 with its horizontal separator, y 10 is the caption bar, x 0 is the black border and y
        // 90 lies below the rows.
        assertEquals(Color.orange, Telas.at(painted, 150, 25));
        assertEquals(Color.red, Telas.at(painted, 99, 50));
        assertEquals(Color.red, Telas.at(painted, 150, 59));
        assertEquals(Color.cyan, Telas.at(painted, 50, 10));
        assertEquals(Color.black, Telas.at(painted, 0, 50));
        assertEquals(Color.yellow, Telas.at(painted, 150, 90));

        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.magenta);
        g.fillRect(0, 0, 10, 10);
        g.dispose();
        box.setBackgroundImage(image);
        box.setCaptionBarBackgroundImage(image);
        box.setCaptionBarVisible(false);
        box.setBorderVisible(false);
        box.setVerticalSeparatorVisible(false);
        painted = Telas.paint(box);
        // Without the caption bar, row 0 starts at y 0, and the background image fills the places
        // where the border and separator were.
        assertEquals(Color.orange, Telas.at(painted, 150, 5));
        assertEquals(Color.magenta, Telas.at(painted, 0, 50));
        assertEquals(Color.magenta, Telas.at(painted, 99, 90));

        box.setCaptionBarVisible(true);
        box.setCaptionBarHeight(0);
        box.setRowHeight(0);
        int line = box.getFontMetrics(box.getFont()).getHeight();
        painted = Telas.paint(box);
        // Zero heights fall back to sizes based on the font height; with them, the selected row 0
        // shows at y 2 * line + 6.
        assertEquals(Color.magenta, Telas.at(painted, 50, 2 * line + 1));
        assertEquals(Color.orange, Telas.at(painted, 150, 2 * line + 4 + 2));

        box.useSystemColors();
        assertEquals(SystemColor.textHighlight, box.getSelectionBackground());
        assertEquals(SystemColor.control, box.getCaptionBarBackground());
        assertEquals(SystemColor.window, box.getBackground());
    }

    @Test
    public void heldUpdatesDrawNothingUntilReleased() {
        MultiColumnListbox box = shown(listbox());
        // While updates are held, neither the yellow background nor the new height shows: the
        // probe reads black and the vertical bar stays 100 high.
        box.setUpdate(false);
        box.setBackground(Color.yellow);
        box.setSize(316, 200);
        box.validate();
        BufferedImage painted = Telas.paint(box);
        assertEquals(Color.black, Telas.at(painted, 150, 90));
        assertEquals(100, ((Scrollbar) box.getVerticalAdjuster()).getHeight());
        box.setUpdate(true);
        assertEquals(Color.yellow, Telas.at(Telas.paint(box), 150, 90));
        // Once released, the layout catches up and the bar becomes 200 - 16 = 184 high.
        assertEquals(184, ((Scrollbar) box.getVerticalAdjuster()).getHeight());
    }

    @Test
    public void showsTheRowsOfAGivenTableModel() {
        TableModel model = new TableModel();
        model.addRow(new Object[] {"Zeca", 1});
        model.addRow(new Object[] {"Ana", 2});
        // The box shows the rows already in the model.
        MultiColumnListbox box = new MultiColumnListbox(model);
        box.addColumns(new Object[] {"Nome", "Numero"});
        assertEquals(2, box.getRowCount());
        box.addRow(new Object[] {"Lia", 3});
        // Rows added to the box go into the given model.
        assertEquals(3, model.getRowCount());
        box.sort();
        assertEquals(Arrays.asList("Ana", "Lia", "Zeca"), names(box));

        TableModel other = new TableModel();
        // A new empty model replaces the rows shown.
        box.setModel(other);
        assertSame(other, box.getModel());
        assertEquals(0, box.getRowCount());
    }
}
