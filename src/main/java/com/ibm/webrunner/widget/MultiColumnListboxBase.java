/*
 * Draws a sortable multi-column list itself on a null-layout Panel, through an off-screen buffer,
 * with a caption bar of column buttons and two Scrollbars placed by hand. Rows are stored once in
 * a TableModel and three Vectors tie them to the view: fOrder maps each shown row to a model row,
 * fKeys holds one key per model row, and fSelection holds selected model rows, so sorting only
 * permutes fOrder. Most mutators end in refresh, which lays out and repaints unless
 * setUpdate(false) holds it. Presses on caption edges resize columns, on captions sort, and on
 * rows select; Enter or a double click fires listbox events.
 */
package com.ibm.webrunner.widget;

import com.ibm.eou.toolkit.util.ArrayUtils;
import com.ibm.webrunner.util.TableModel;
import com.ibm.webrunner.widget.event.CaptionBarEvent;
import com.ibm.webrunner.widget.event.CaptionBarListener;
import com.ibm.webrunner.widget.event.ListboxEvent;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Adjustable;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Vector;

/**
 * The listbox behind <code>MultiColumnListbox</code>: a caption bar of column
 * buttons drawn over the rows, with a <code>java.awt.Scrollbar</code> for each axis.
 * <P>
 * The rows live in a <code>TableModel</code>, in the order they were added; the
 * listbox shows them in its own order, which sorting changes. Row indexes given to
 * and returned by this class are shown rows, and keys and selections follow their
 * rows through a sort.
 */
public class MultiColumnListboxBase extends Panel implements ItemSelectable, AdjustmentListener
{
   public static final Color DEFAULT_BACKGROUND_COLOR = Color.white;
   public static final Color DEFAULT_FOREGROUND_COLOR = Color.black;
   public static final Color DEFAULT_SEPARATOR_COLOR = Color.lightGray;
   public static final Color DEFAULT_SELECTION_BACKGROUND = new Color(0, 0, 128);
   public static final Color DEFAULT_SELECTION_FOREGROUND = Color.white;

   private static final int DEFAULT_COLUMN_WIDTH = 100;
   private static final int MINIMUM_COLUMN_WIDTH = 8;
   /**
    * Both scrollbars are this many pixels thick, and layout, painting and hit tests subtract it
    * from the panel size.
    */
   private static final int SCROLLBAR_SIZE = 16;
   /**
    * Inset of the text in cells and captions, in pixels.
    */
   private static final int MARGIN = 4;
   /**
    * How near to a caption button's right edge, in pixels, a press starts a resize.
    */
   private static final int EDGE = 3;

   /**
    * Never null after construction, since setTableModel replaces null with an empty model.
    */
   private TableModel fModel;
   /**
    * The TableModel row of each shown row (Integers).
    */
   private Vector fOrder = new Vector();
   /**
    * The key of each TableModel row.
    */
   private Vector fKeys = new Vector();
   /**
    * The selected TableModel rows (Integers), the last selected last.
    */
   private Vector fSelection = new Vector();
   /**
    * ListboxColumn entries in shown order; listboxColumnToTableColumn treats this order as the
    * model's column order.
    */
   private Vector fColumns = new Vector();
   /**
    * The column sort() uses: 0 until a caption click is released, and shifted by removeColumn.
    */
   private int fSortColumn = 0;
   /**
    * The highlighted column, or -1 for none.
    */
   private int fSelectedColumn = -1;

   private boolean fSelectable = true;
   private boolean fMultipleSelections = false;
   /**
    * When false, refresh, doLayout and paint do nothing.
    */
   private boolean fUpdate = true;
   /**
    * When true a column follows the mouse while resizing; when false only a line at fDragX moves
    * and the width changes on release.
    */
   private boolean fContinuousDrag = true;
   /**
    * Fixed pixel heights; 0 or less makes rowHeight and captionHeight compute them from fonts.
    */
   private int fRowHeight = 20;
   private int fCaptionBarHeight = 20;
   private Color fCaptionBarBackground = Color.lightGray;
   private Color fCaptionBarForeground = Color.black;
   private Font fCaptionBarFont;
   private Image fCaptionBarBackgroundImage;
   private boolean fCaptionBarVisible = true;
   private boolean fCaptionBorderVisible = true;
   private Color fSeparatorColor = DEFAULT_SEPARATOR_COLOR;
   private boolean fHorizontalSeparatorVisible = false;
   private boolean fVerticalSeparatorVisible = true;
   private Color fSelectionBackground = DEFAULT_SELECTION_BACKGROUND;
   private Color fSelectionForeground = DEFAULT_SELECTION_FOREGROUND;
   private boolean fBorderVisible = true;
   private Image fBackgroundImage;

   private Scrollbar fHorizontal = new Scrollbar(Scrollbar.HORIZONTAL);
   private Scrollbar fVertical = new Scrollbar(Scrollbar.VERTICAL);

   /**
    * The listener fields are transient, so they are not written when the listbox is serialized.
    */
   private transient ItemListener fItemListener;
   private transient Vector fListboxListeners = new Vector();
   private transient Vector fCaptionBarListeners = new Vector();

   /**
    * Mouse state: the caption button held down, and the column being resized with
    * where its drag started, its width then and where the mouse is now.
    */
   private int fPressedColumn = -1;
   private int fDragColumn = -1;
   private int fDragStart;
   private int fDragWidth;
   private int fDragX;

   /**
    * The image paint draws into; recreated when the drawing area changes size.
    */
   private transient Image fBuffer;

   public MultiColumnListboxBase()
   {
      this(new TableModel());
   }

   public MultiColumnListboxBase(TableModel aTable)
   {
      // Null layout: doLayout places the two scrollbars by hand.
      super(null);
      setBackground(DEFAULT_BACKGROUND_COLOR);
      setForeground(DEFAULT_FOREGROUND_COLOR);
      add(fHorizontal);
      add(fVertical);
      fHorizontal.addAdjustmentListener(this);
      fVertical.addAdjustmentListener(this);
      // Enabling these masks routes mouse, motion and key events to the process methods below even
      // when no listeners are registered.
      enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
      // Called last, after the scrollbars exist and listen, because it ends in refresh, which lays
      // them out.
      setTableModel(aTable);
   }

   /**
    * Shows the rows of aModel in its own order, each keyed by itself, none selected.
    */
   public void setTableModel(TableModel aModel)
   {
      fModel = (aModel == null) ? new TableModel() : aModel;
      fOrder.removeAllElements();
      fKeys.removeAllElements();
      fSelection.removeAllElements();
      for (int i = 0; i < fModel.getRowCount(); i++)
      {
         // Shown order starts as model order, e.g. a three-row model gives fOrder 0, 1, 2.
         fOrder.addElement(Integer.valueOf(i));
         // Each default key is the row's own Object[].
         fKeys.addElement(fModel.getRow(i));
      }
      refresh();
   }

   public TableModel getTableModel()
   {
      return fModel;
   }

   public int listboxColumnToTableColumn(int listboxColumnIndex)
   {
      // Columns are never reordered.
      return listboxColumnIndex;
   }

   public int listboxRowToTableRow(int listboxRowIndex)
   {
      // Throws ArrayIndexOutOfBoundsException for an index outside 0 to getRowCount() - 1.
      return ((Integer)fOrder.elementAt(listboxRowIndex)).intValue();
   }

   // ---- Columns ----

   /**
    * Appends a column whose caption is a String, or a String[] of caption lines.
    */
   public ListboxColumn addColumn(Object columnData)
   {
      // A null caption fails both instanceof tests and is rejected.
      if (!(columnData instanceof String) && !(columnData instanceof String[]))
      {
         throw new IllegalArgumentException("a column caption is a String or a String[]");
      }
      // Every new column starts at DEFAULT_COLUMN_WIDTH, 100 pixels.
      ListboxColumn column = new ListboxColumn(columnData, DEFAULT_COLUMN_WIDTH);
      fColumns.addElement(column);
      refresh();
      return column;
   }

   public void addColumns(Object[] columnData)
   {
      // Each addColumn call refreshes, so n columns lay out n times unless updates are held.
      for (int i = 0; i < columnData.length; i++)
      {
         addColumn(columnData[i]);
      }
   }

   /**
    * Removes the column and its cell from every row.
    */
   public void removeColumn(int columnIndex)
   {
      // Removing the ListboxColumn first throws for a bad index before any row is touched.
      fColumns.removeElementAt(columnIndex);
      for (int i = 0; i < fModel.getRowCount(); i++)
      {
         Object[] row = fModel.getRow(i);
         // Rows too short to hold the column are left as they are.
         if (row.length > columnIndex)
         {
            // Builds a copy without the cell, e.g. row {a, b, c} with columnIndex 1 becomes {a,
            // c}; the model gets the new array, while a key that is the old array keeps all its
            // cells.
            Object[] shorter = new Object[row.length - 1];
            System.arraycopy(row, 0, shorter, 0, columnIndex);
            System.arraycopy(row, columnIndex + 1, shorter, columnIndex, shorter.length - columnIndex);
            fModel.setRow(shorter, i);
         }
      }
      // The sort and selected column indexes shift down past the removed one, e.g. removing column
      // 1 moves sort column 3 to 2; removing the sort column itself resets it to 0.
      if (fSortColumn == columnIndex)
      {
         fSortColumn = 0;
      }
      else if (fSortColumn > columnIndex)
      {
         fSortColumn--;
      }
      if (fSelectedColumn == columnIndex)
      {
         fSelectedColumn = -1;
      }
      else if (fSelectedColumn > columnIndex)
      {
         fSelectedColumn--;
      }
      refresh();
   }

   public void removeAllColumns()
   {
      fColumns.removeAllElements();
      fSortColumn = 0;
      fSelectedColumn = -1;
      // removeAllRows also clears keys and selection and refreshes.
      removeAllRows();
   }

   public int getColumnCount()
   {
      return fColumns.size();
   }

   public ListboxColumn getColumnInfo(int columnIndex)
   {
      return (ListboxColumn)fColumns.elementAt(columnIndex);
   }

   /**
    * Returns the caption followed by the column's cells, in the shown order.
    */
   public Object[] getColumn(int columnIndex)
   {
      // Slot 0 holds the caption, so the array is one longer than the row count.
      Object[] column = new Object[getRowCount() + 1];
      column[0] = getColumnInfo(columnIndex).getCaption();
      for (int i = 0; i < getRowCount(); i++)
      {
         // getCell gives null for rows shorter than the column.
         column[i + 1] = getCell(listboxRowToTableRow(i), columnIndex);
      }
      return column;
   }

   /**
    * Takes the shape getColumn returns: the caption, then the cells of the shown rows.
    */
   public void replaceColumn(Object[] columnData, int columnIndex)
   {
      getColumnInfo(columnIndex).setCaption(columnData[0]);
      // Stops when either the shown rows or the data after the caption run out, so extra data is
      // ignored and missing data leaves cells unchanged.
      for (int i = 0; i < getRowCount() && i + 1 < columnData.length; i++)
      {
         Object[] row = getRow(i);
         // A row too short for the column is grown, e.g. length 2 with columnIndex 3 becomes
         // length 4 with a null at 2, and stored back before the cell is written.
         if (row.length <= columnIndex)
         {
            Object[] longer = new Object[columnIndex + 1];
            System.arraycopy(row, 0, longer, 0, row.length);
            row = longer;
            fModel.setRow(row, listboxRowToTableRow(i));
         }
         // Rows long enough are changed in place, so the write lands in the model's existing
         // array.
         row[columnIndex] = columnData[i + 1];
      }
      refresh();
   }

   /**
    * Sets the column's width to the widest of its caption and cells in the current fonts.
    */
   public void autoSizeColumn(int columnIndex)
   {
      ListboxColumn column = getColumnInfo(columnIndex);
      // Captions and cells may use different fonts, so each is measured with its own metrics.
      FontMetrics captionMetrics = getFontMetrics(getCaptionBarFont());
      FontMetrics metrics = getFontMetrics(listFont());
      int width = 0;
      String[] lines = captionLines(column);
      for (int i = 0; i < lines.length; i++)
      {
         width = Math.max(width, captionMetrics.stringWidth(lines[i]));
      }
      // Walks model rows, since order does not matter for a maximum; null cells measure as the
      // empty string.
      for (int i = 0; i < fModel.getRowCount(); i++)
      {
         width = Math.max(width, metrics.stringWidth(text(getCell(i, columnIndex))));
      }
      // Adds the left and right margins, e.g. a widest text of 60 pixels gives 68.
      column.setWidth(width + 2 * MARGIN);
      refresh();
   }

   // ---- Rows and keys ----

   public int getRowCount()
   {
      // Counts shown rows, which every insert and remove here keeps equal to the model's row
      // count.
      return fOrder.size();
   }

   public Object[] getRow(int rowIndex)
   {
      return fModel.getRow(listboxRowToTableRow(rowIndex));
   }

   public void addRow(Object[] rowValues)
   {
      insertRow(rowValues, null, getRowCount());
   }

   public void addRow(Object[] rowValues, Object key)
   {
      insertRow(rowValues, key, getRowCount());
   }

   public void addRows(Object[][] arrays)
   {
      insertRows(arrays, null, getRowCount());
   }

   public void addRows(Object[][] arrays, Object[] keys)
   {
      insertRows(arrays, keys, getRowCount());
   }

   public void insertRow(Object[] rowValues, int rowIndex)
   {
      insertRow(rowValues, null, rowIndex);
   }

   /**
    * A null key makes the row its own key. An index past the row count throws
    * ArrayIndexOutOfBoundsException.
    */
   public void insertRow(Object[] rowValues, Object key, int rowIndex)
   {
      // Inserting into fOrder first means a bad index throws before the model or keys change. The
      // new row is appended to the model and its model index placed at the shown position, e.g.
      // with 3 rows and fOrder 0, 1, 2, inserting at 1 makes model row 3 and fOrder 0, 3, 1, 2.
      fOrder.insertElementAt(Integer.valueOf(fModel.getRowCount()), rowIndex);
      fModel.addRow(rowValues);
      // fKeys is indexed by model row, so appending keeps it parallel to the model.
      fKeys.addElement((key == null) ? rowValues : key);
      refresh();
   }

   public void insertRows(Object[][] rowValues, int startIndex)
   {
      insertRows(rowValues, null, startIndex);
   }

   public void insertRows(Object[][] rowValues, Object[] keys, int startIndex)
   {
      for (int i = 0; i < rowValues.length; i++)
      {
         // Each row goes at startIndex + i, so the rows keep their given order; keys, when given,
         // must be at least as long as rowValues.
         insertRow(rowValues[i], (keys == null) ? null : keys[i], startIndex + i);
      }
   }

   public void replaceRow(Object[] rowValues, int rowIndex)
   {
      // Key and selection stay, since both are tied to the model index, which does not change.
      fModel.setRow(rowValues, listboxRowToTableRow(rowIndex));
      refresh();
   }

   public void removeRow(int rowIndex)
   {
      // The model index is saved before fOrder loses it; the selection, model row and key are all
      // removed by it.
      Integer tableRow = (Integer)fOrder.elementAt(rowIndex);
      fOrder.removeElementAt(rowIndex);
      fSelection.removeElement(tableRow);
      fModel.removeRow(tableRow.intValue());
      fKeys.removeElementAt(tableRow.intValue());
      // The TableModel rows after the removed one move up by one.
      Vector[] lists = {fOrder, fSelection};
      // e.g. removing model row 1 from fOrder 2, 1, 0 leaves 2, 0, which renumbers to 1, 0.
      for (int l = 0; l < lists.length; l++)
      {
         for (int i = 0; i < lists[l].size(); i++)
         {
            int row = ((Integer)lists[l].elementAt(i)).intValue();
            if (row > tableRow.intValue())
            {
               lists[l].setElementAt(Integer.valueOf(row - 1), i);
            }
         }
      }
      refresh();
   }

   /**
    * Removes the rows from one index to the other, both included.
    */
   public void removeRows(int firstRowIndex, int secondRowIndex)
   {
      // Removes from the higher index down, so earlier removals never shift the indexes still to
      // go; the two bounds may come in either order.
      for (int i = Math.max(firstRowIndex, secondRowIndex); i >= Math.min(firstRowIndex, secondRowIndex); i--)
      {
         removeRow(i);
      }
   }

   public void removeAllRows()
   {
      fModel.removeAllRows();
      fOrder.removeAllElements();
      fKeys.removeAllElements();
      fSelection.removeAllElements();
      refresh();
   }

   public Object[] getKeys()
   {
      // Keys come out in shown order, one per shown row.
      Object[] keys = new Object[getRowCount()];
      for (int i = 0; i < keys.length; i++)
      {
         keys[i] = getRowKey(i);
      }
      return keys;
   }

   public Object getRowKey(int rowIndex)
   {
      return fKeys.elementAt(listboxRowToTableRow(rowIndex));
   }

   public void setRowKey(Object newKey, int rowIndex)
   {
      // Does not refresh, since keys are not drawn.
      fKeys.setElementAt(newKey, listboxRowToTableRow(rowIndex));
   }

   /**
    * Returns the shown index of the row whose key equals keyObject, or -1.
    */
   public int getIndexByKey(Object keyObject)
   {
      // getKeys is in shown order, so the index found is a shown row; a null key gives -1 without
      // searching.
      return (keyObject == null) ? -1 : ArrayUtils.indexOf(getKeys(), keyObject, true);
   }

   public Object[] getRowByKey(Object keyObject)
   {
      int index = getIndexByKey(keyObject);
      return (index < 0) ? null : getRow(index);
   }

   // ---- Sorting ----

   /**
    * Sorts the shown rows by the column last chosen on the caption bar (the first
    * one at the start); the TableModel keeps its order. Cells of one Comparable
    * class compare as such, others by their text, and empty cells come first.
    */
   public void sort()
   {
      // With no columns, or a sort column past the last one, nothing is sorted.
      if (fSortColumn < getColumnCount())
      {
         // Collections.sort is stable, so rows with equal cells keep their relative order; only
         // fOrder moves, so keys and selection stay with their rows.
         Collections.sort(fOrder, (a, b) -> compareCells(getCell(((Integer)a).intValue(), fSortColumn),
                                                         getCell(((Integer)b).intValue(), fSortColumn)));
         refresh();
      }
   }

   private static int compareCells(Object a, Object b)
   {
      if (a == null || b == null)
      {
         // Null sorts before non-null: a null a and non-null b give 0 - 1 = -1, and two nulls give
         // 0.
         return ((a == null) ? 0 : 1) - ((b == null) ? 0 : 1);
      }
      // Same-class Comparable cells use their natural order, e.g. Integers 9 before 10; other
      // pairs compare as text, where "10" sorts before "9".
      if (a instanceof Comparable && a.getClass() == b.getClass())
      {
         return ((Comparable)a).compareTo(b);
      }
      return a.toString().compareTo(b.toString());
   }

   // ---- Selection ----

   public boolean isSelectable()
   {
      return fSelectable;
   }

   public void setSelectable(boolean selectFlag)
   {
      // Turning selection off keeps the current selection; it only stops selectRow, selectAllRows
      // and invertSelections from changing it.
      fSelectable = selectFlag;
   }

   public boolean getMultipleSelections()
   {
      return fMultipleSelections;
   }

   public void setMultipleSelections(boolean mult)
   {
      // Switching off does not trim an existing multiple selection.
      fMultipleSelections = mult;
   }

   /**
    * Adds the row to the selection, dropping the one before unless multiple
    * selections are on, and scrolls it into view.
    */
   public void selectRow(int rowIndex)
   {
      if (!fSelectable)
      {
         return;
      }
      // Reselecting an already selected row keeps the others and only scrolls to it; otherwise the
      // old selection is cleared first, firing a DESELECTED event for each row dropped.
      if (!fMultipleSelections && !isRowSelected(rowIndex))
      {
         deselectAllRows();
      }
      setRowSelected(rowIndex, true);
      makeRowVisible(rowIndex);
   }

   public void deselectRow(int rowIndex)
   {
      setRowSelected(rowIndex, false);
   }

   public void selectRowByKey(Object keyObject)
   {
      int index = getIndexByKey(keyObject);
      if (index >= 0)
      {
         selectRow(index);
      }
   }

   public void deselectRowByKey(Object keyObject)
   {
      int index = getIndexByKey(keyObject);
      if (index >= 0)
      {
         deselectRow(index);
      }
   }

   public void selectAllRows()
   {
      // fSelectable is tested in the loop condition, so with selection off the loop does nothing.
      for (int i = 0; fSelectable && i < getRowCount(); i++)
      {
         setRowSelected(i, true);
      }
   }

   public void deselectAllRows()
   {
      // Runs even when selection is off; each change fires its own event.
      for (int i = 0; i < getRowCount(); i++)
      {
         setRowSelected(i, false);
      }
   }

   public void invertSelections()
   {
      for (int i = 0; fSelectable && i < getRowCount(); i++)
      {
         setRowSelected(i, !isRowSelected(i));
      }
   }

   private boolean isRowSelected(int rowIndex)
   {
      // fSelection holds model indexes, so the shown row is mapped through fOrder first; contains
      // compares Integers by value.
      return fSelection.contains(fOrder.elementAt(rowIndex));
   }

   /**
    * Changes one row's selection, telling the item listeners when it changed.
    */
   private void setRowSelected(int rowIndex, boolean selected)
   {
      // Skipping an unchanged state keeps fSelection free of duplicates and fires events only for
      // real changes.
      if (selected == isRowSelected(rowIndex))
      {
         return;
      }
      if (selected)
      {
         fSelection.addElement(fOrder.elementAt(rowIndex));
      }
      else
      {
         fSelection.removeElement(fOrder.elementAt(rowIndex));
      }
      if (fItemListener != null)
      {
         // The event's item is the shown row index at the time of the change; a later sort can
         // move that row.
         fItemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(rowIndex),
                                                      selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
      }
      // Only repaints, since a selection change does not alter the layout.
      repaint();
   }

   /**
    * Returns the row selected last, or -1 when none is.
    */
   public int getSelectedIndex()
   {
      // fSelection keeps the order rows were selected in, so its last element is the newest;
      // indexOf maps that model row back to its shown position.
      return fSelection.isEmpty() ? -1 : fOrder.indexOf(fSelection.lastElement());
   }

   public int[] getSelectedIndexes()
   {
      // Sized by the selection count and filled by scanning shown rows, so indexes come out
      // ascending, e.g. selecting rows 4 then 1 gives {1, 4}.
      int[] indexes = new int[fSelection.size()];
      for (int i = 0, n = 0; i < getRowCount(); i++)
      {
         if (isRowSelected(i))
         {
            indexes[n++] = i;
         }
      }
      return indexes;
   }

   public Object[] getSelectedRow()
   {
      int index = getSelectedIndex();
      return (index < 0) ? null : getRow(index);
   }

   public Object[][] getSelectedRows()
   {
      int[] indexes = getSelectedIndexes();
      Object[][] rows = new Object[indexes.length][];
      for (int i = 0; i < indexes.length; i++)
      {
         rows[i] = getRow(indexes[i]);
      }
      return rows;
   }

   public Object[] getSelectedObjects()
   {
      // ItemSelectable's answer is the cells of the row selected last, or null.
      return getSelectedRow();
   }

   public void selectColumn(int columnIndex)
   {
      // Called only to throw for an index outside the columns.
      getColumnInfo(columnIndex);
      fSelectedColumn = columnIndex;
      refresh();
   }

   public void deselectColumn(int columnIndex)
   {
      if (fSelectedColumn == columnIndex)
      {
         fSelectedColumn = -1;
         refresh();
      }
   }

   public int getSelectedColumnIndex()
   {
      return fSelectedColumn;
   }

   // ---- Listeners ----

   public synchronized void addItemListener(ItemListener il)
   {
      // AWTEventMulticaster chains listeners, so fItemListener is null with none and one call
      // reaches all of them.
      fItemListener = AWTEventMulticaster.add(fItemListener, il);
   }

   public synchronized void removeItemListener(ItemListener il)
   {
      fItemListener = AWTEventMulticaster.remove(fItemListener, il);
   }

   public void addListboxListener(ListboxListener aLL)
   {
      fListboxListeners.addElement(aLL);
   }

   public void removeListboxListener(ListboxListener aLL)
   {
      fListboxListeners.removeElement(aLL);
   }

   public void addCaptionBarListener(CaptionBarListener aCL)
   {
      fCaptionBarListeners.addElement(aCL);
   }

   public void removeCaptionBarListener(CaptionBarListener aCL)
   {
      fCaptionBarListeners.removeElement(aCL);
   }

   private void fireListboxInvoked(int rowIndex)
   {
      // Iterating a clone lets a listener add or remove listeners during the event without
      // disturbing this loop.
      Vector targets = (Vector)fListboxListeners.clone();
      ListboxEvent event = new ListboxEvent(this, ListboxEvent.LISTBOX_INVOKED, rowIndex);
      for (int i = 0; i < targets.size(); i++)
      {
         ((ListboxListener)targets.elementAt(i)).listboxInvoked(event);
      }
   }

   private void fireCaptionBarInvoked(int columnIndex)
   {
      Vector targets = (Vector)fCaptionBarListeners.clone();
      CaptionBarEvent event = new CaptionBarEvent(this, CaptionBarEvent.CAPTIONBAR_INVOKED, columnIndex);
      for (int i = 0; i < targets.size(); i++)
      {
         ((CaptionBarListener)targets.elementAt(i)).captionBarInvoked(event);
      }
   }

   // ---- Scrolling ----

   public Adjustable getHorizontalAdjuster()
   {
      return fHorizontal;
   }

   public Adjustable getVerticalAdjuster()
   {
      return fVertical;
   }

   /**
    * Scrolls the fewest rows that bring the row into view.
    */
   public void makeRowVisible(int row)
   {
      // Recomputes the scrollbar range first so the value set below is not clamped against a stale
      // row count.
      updateScrollbars();
      int top = fVertical.getValue();
      int visible = visibleRows();
      // e.g. with rows 5 to 14 shown (top 5, visible 10), row 3 makes 3 the top and row 20 makes
      // 11 the top.
      if (row < top)
      {
         fVertical.setValue(row);
      }
      else if (row >= top + visible)
      {
         fVertical.setValue(row - visible + 1);
      }
      repaint();
   }

   /**
    * The scrollbar values are the first shown row and the pixel offset of the columns.
    */
   public void adjustmentValueChanged(AdjustmentEvent e)
   {
      repaint();
   }

   private int visibleRows()
   {
      // Whole rows fitting below the caption bar and above the horizontal scrollbar, at least 1,
      // e.g. height 236 with 20-pixel caption and rows gives (236 - 16 - 20) / 20 = 10.
      return Math.max(1, (getSize().height - SCROLLBAR_SIZE - captionHeight()) / rowHeight());
   }

   private void updateScrollbars()
   {
      int rows = visibleRows();
      // The maximum is at least the visible count, so a short list cannot scroll, e.g. 3 rows with
      // 10 visible gives range 0 to 10 with a 10-row thumb.
      fVertical.setValues(fVertical.getValue(), rows, 0, Math.max(getRowCount(), rows));
      fVertical.setBlockIncrement(rows);
      int width = Math.max(1, getSize().width - SCROLLBAR_SIZE);
      // The horizontal value is a pixel offset: total column width against the width beside the
      // vertical scrollbar.
      fHorizontal.setValues(fHorizontal.getValue(), width, 0, Math.max(columnsWidth(), width));
      fHorizontal.setBlockIncrement(width);
      fHorizontal.setUnitIncrement(MARGIN * 4);
   }

   // ---- Appearance ----

   public boolean getUpdate()
   {
      return fUpdate;
   }

   /**
    * false holds drawing and layout until true is set again.
    */
   public void setUpdate(boolean update)
   {
      fUpdate = update;
      // Turning updates back on lays out and repaints at once, catching up on everything held.
      refresh();
   }

   public boolean getContinuousDrag()
   {
      return fContinuousDrag;
   }

   public void setContinuousDrag(boolean enabled)
   {
      fContinuousDrag = enabled;
   }

   public int getRowHeight()
   {
      return fRowHeight;
   }

   /**
    * 0 takes the height from the font.
    */
   public void setRowHeight(int aH)
   {
      fRowHeight = aH;
      refresh();
   }

   public int getCaptionBarHeight()
   {
      return fCaptionBarHeight;
   }

   /**
    * 0 computes the height from the caption font and the most caption lines.
    */
   public void setCaptionBarHeight(int aH)
   {
      fCaptionBarHeight = aH;
      refresh();
   }

   public Color getCaptionBarBackground()
   {
      return fCaptionBarBackground;
   }

   public void setCaptionBarBackground(Color anAC)
   {
      fCaptionBarBackground = anAC;
      refresh();
   }

   public Color getCaptionBarForeground()
   {
      return fCaptionBarForeground;
   }

   public void setCaptionBarForeground(Color anAC)
   {
      fCaptionBarForeground = anAC;
      refresh();
   }

   /**
    * Until one is set, the caption bar uses the listbox's font.
    */
   public Font getCaptionBarFont()
   {
      return (fCaptionBarFont != null) ? fCaptionBarFont : listFont();
   }

   public void setCaptionBarFont(Font aF)
   {
      fCaptionBarFont = aF;
      refresh();
   }

   public Image getCaptionBarBackgroundImage()
   {
      return fCaptionBarBackgroundImage;
   }

   public void setCaptionBarBackgroundImage(Image anImage)
   {
      fCaptionBarBackgroundImage = anImage;
      refresh();
   }

   public boolean isCaptionBarVisible()
   {
      return fCaptionBarVisible;
   }

   public void setCaptionBarVisible(boolean visible)
   {
      fCaptionBarVisible = visible;
      refresh();
   }

   public boolean isCaptionBorderVisible()
   {
      return fCaptionBorderVisible;
   }

   public void setCaptionBorderVisible(boolean visible)
   {
      fCaptionBorderVisible = visible;
      refresh();
   }

   public Color getSeparatorColor()
   {
      return fSeparatorColor;
   }

   public void setSeparatorColor(Color aC)
   {
      fSeparatorColor = aC;
      refresh();
   }

   public boolean isHorizontalSeparatorVisible()
   {
      return fHorizontalSeparatorVisible;
   }

   public void setHorizontalSeparatorVisible(boolean aS)
   {
      fHorizontalSeparatorVisible = aS;
      refresh();
   }

   public boolean isVerticalSeparatorVisible()
   {
      return fVerticalSeparatorVisible;
   }

   public void setVerticalSeparatorVisible(boolean aS)
   {
      fVerticalSeparatorVisible = aS;
      refresh();
   }

   public Color getSelectionBackground()
   {
      return fSelectionBackground;
   }

   public void setSelectionBackground(Color aC)
   {
      fSelectionBackground = aC;
      refresh();
   }

   public Color getSelectionForeground()
   {
      return fSelectionForeground;
   }

   public void setSelectionForeground(Color aC)
   {
      fSelectionForeground = aC;
      refresh();
   }

   public boolean isBorderVisible()
   {
      return fBorderVisible;
   }

   public void setBorderVisible(boolean aB)
   {
      fBorderVisible = aB;
      refresh();
   }

   public Image getBackgroundImage()
   {
      return fBackgroundImage;
   }

   public void setBackgroundImage(Image anImage)
   {
      fBackgroundImage = anImage;
      refresh();
   }

   /**
    * Takes every color from java.awt.SystemColor.
    */
   public void useSystemColors()
   {
      setBackground(SystemColor.window);
      setForeground(SystemColor.windowText);
      fSelectionBackground = SystemColor.textHighlight;
      fSelectionForeground = SystemColor.textHighlightText;
      fCaptionBarBackground = SystemColor.control;
      fCaptionBarForeground = SystemColor.controlText;
      fSeparatorColor = SystemColor.controlShadow;
      refresh();
   }

   private Font listFont()
   {
      // Falls back to 12-point plain Dialog when the component has no font yet.
      return (getFont() != null) ? getFont() : new Font("Dialog", Font.PLAIN, 12);
   }

   private int rowHeight()
   {
      // e.g. a font 15 pixels high gives 17-pixel rows when fRowHeight is 0.
      return (fRowHeight > 0) ? fRowHeight : getFontMetrics(listFont()).getHeight() + 2;
   }

   private int captionHeight()
   {
      if (!fCaptionBarVisible)
      {
         return 0;
      }
      if (fCaptionBarHeight > 0)
      {
         return fCaptionBarHeight;
      }
      int lines = 1;
      for (int i = 0; i < getColumnCount(); i++)
      {
         lines = Math.max(lines, captionLines(getColumnInfo(i)).length);
      }
      // e.g. captions of up to 2 lines in a font 15 pixels high give 2 * 15 + 4 = 34 pixels.
      return lines * getFontMetrics(getCaptionBarFont()).getHeight() + MARGIN;
   }

   private static String[] captionLines(ListboxColumn column)
   {
      Object caption = column.getCaption();
      // A single String caption becomes one line.
      return (caption instanceof String[]) ? (String[])caption : new String[] {(String)caption};
   }

   private Object getCell(int tableRow, int columnIndex)
   {
      Object[] row = fModel.getRow(tableRow);
      // A null row, or one shorter than the column, gives a null cell rather than an exception.
      return (row != null && columnIndex < row.length) ? row[columnIndex] : null;
   }

   private static String text(Object cell)
   {
      return (cell == null) ? "" : cell.toString();
   }

   /**
    * Redraws and lays out, unless updates are held. Changes that leave the layout as it is only
    * repaint, since paint draws nothing while updates are held.
    */
   private void refresh()
   {
      if (fUpdate)
      {
         doLayout();
         repaint();
      }
   }

   public void doLayout()
   {
      if (fUpdate)
      {
         // The scrollbars take the right and bottom strips, leaving the square corner that paint
         // fills.
         Dimension size = getSize();
         fVertical.setBounds(size.width - SCROLLBAR_SIZE, 0, SCROLLBAR_SIZE, size.height - SCROLLBAR_SIZE);
         fHorizontal.setBounds(0, size.height - SCROLLBAR_SIZE, size.width - SCROLLBAR_SIZE, SCROLLBAR_SIZE);
         updateScrollbars();
      }
   }

   private int columnsWidth()
   {
      int width = 0;
      for (int i = 0; i < getColumnCount(); i++)
      {
         width += getColumnInfo(i).getWidth();
      }
      return width;
   }

   public Dimension getPreferredSize()
   {
      // At least 100 pixels wide plus a scrollbar, and tall enough for caption bar, ten rows and a
      // scrollbar, e.g. 20-pixel caption and rows give 20 + 200 + 16 = 236.
      return new Dimension(Math.max(columnsWidth(), 100) + SCROLLBAR_SIZE, captionHeight() + 10 * rowHeight() + SCROLLBAR_SIZE);
   }

   // ---- Drawing ----

   public void update(Graphics g)
   {
      // Skips the default clear, since paint covers its whole area from the buffer, which avoids
      // flicker.
      paint(g);
   }

   public void paint(Graphics g)
   {
      int width = getSize().width - SCROLLBAR_SIZE;
      int height = getSize().height - SCROLLBAR_SIZE;
      if (!fUpdate || width <= 0 || height <= 0)
      {
         return;
      }
      if (fBuffer == null || fBuffer.getWidth(null) != width || fBuffer.getHeight(null) != height)
      {
         fBuffer = createImage(width, height);
      }
      Graphics buffer = fBuffer.getGraphics();
      // Rows go first and the caption bar over them; the drag line and border are drawn last so
      // they stay on top.
      paintRows(buffer, width, height);
      paintCaptionBar(buffer, width);
      if (fDragColumn >= 0 && !fContinuousDrag)
      {
         buffer.setColor(fSeparatorColor);
         buffer.drawLine(fDragX, 0, fDragX, height);
      }
      if (fBorderVisible)
      {
         buffer.setColor(getForeground());
         buffer.drawRect(0, 0, width - 1, height - 1);
      }
      buffer.dispose();
      g.drawImage(fBuffer, 0, 0, this);
      // The corner between the two scrollbars.
      g.setColor(SystemColor.control);
      g.fillRect(width, height, SCROLLBAR_SIZE, SCROLLBAR_SIZE);
   }

   private void paintRows(Graphics g, int width, int height)
   {
      int top = captionHeight();
      g.setColor(getBackground());
      g.fillRect(0, top, width, height - top);
      if (fBackgroundImage != null)
      {
         tile(g, fBackgroundImage, top, width, height - top);
      }
      g.setFont(listFont());
      FontMetrics fm = g.getFontMetrics();
      int rowHeight = rowHeight();
      // Centers text in the row, e.g. row 20, ascent 12, descent 3 puts the baseline at (20 + 12 -
      // 3) / 2 = 14.
      int baseline = (rowHeight + fm.getAscent() - fm.getDescent()) / 2;
      // Starts at the first row the vertical scrollbar shows and stops at the last row or the
      // bottom of the buffer, whichever comes first.
      for (int row = fVertical.getValue(), y = top; row < getRowCount() && y < height; row++, y += rowHeight)
      {
         boolean selected = isRowSelected(row);
         if (selected)
         {
            g.setColor(fSelectionBackground);
            g.fillRect(0, y, width, rowHeight);
         }
         // Cells start left of 0 by the scroll offset, so scrolled-off columns fall outside the
         // buffer and are clipped.
         int x = -fHorizontal.getValue();
         for (int column = 0; column < getColumnCount(); column++)
         {
            int columnWidth = getColumnInfo(column).getWidth();
            // A clipped Graphics per cell keeps long text from spilling into the next column; each
            // is disposed after use.
            Graphics cell = g.create(x, y, columnWidth, rowHeight);
            // A selected row already has its background, so the selected column is filled only on
            // other rows.
            if (!selected && column == fSelectedColumn)
            {
               cell.setColor(fSelectionBackground);
               cell.fillRect(0, 0, columnWidth, rowHeight);
            }
            cell.setColor((selected || column == fSelectedColumn) ? fSelectionForeground : getForeground());
            cell.drawString(text(getCell(listboxRowToTableRow(row), column)), MARGIN, baseline);
            cell.dispose();
            x += columnWidth;
         }
         if (fHorizontalSeparatorVisible)
         {
            g.setColor(fSeparatorColor);
            g.drawLine(0, y + rowHeight - 1, width, y + rowHeight - 1);
         }
      }
      if (fVerticalSeparatorVisible)
      {
         g.setColor(fSeparatorColor);
         for (int column = 0, x = -fHorizontal.getValue(); column < getColumnCount(); column++)
         {
            x += getColumnInfo(column).getWidth();
            // Lines sit on the last pixel of each column, e.g. widths 100 and 220 with no
            // scrolling give lines at x 99 and 319.
            g.drawLine(x - 1, top, x - 1, height);
         }
      }
   }

   private void paintCaptionBar(Graphics g, int width)
   {
      int height = captionHeight();
      if (height == 0)
      {
         return;
      }
      g.setColor(fCaptionBarBackground);
      g.fillRect(0, 0, width, height);
      if (fCaptionBarBackgroundImage != null)
      {
         tile(g, fCaptionBarBackgroundImage, 0, width, height);
      }
      g.setFont(getCaptionBarFont());
      FontMetrics fm = g.getFontMetrics();
      for (int column = 0, x = -fHorizontal.getValue(); column < getColumnCount(); column++)
      {
         int columnWidth = getColumnInfo(column).getWidth();
         Graphics button = g.create(x, 0, columnWidth, height);
         String[] lines = captionLines(getColumnInfo(column));
         // Centers the block of caption lines, e.g. height 34, 2 lines of 15 pixels and ascent 12
         // put the first baseline at 2 + 12 = 14.
         int y = (height - lines.length * fm.getHeight()) / 2 + fm.getAscent();
         button.setColor(fCaptionBarForeground);
         for (int i = 0; i < lines.length; i++)
         {
            button.drawString(lines[i], MARGIN, y + i * fm.getHeight());
         }
         if (fCaptionBorderVisible)
         {
            button.setColor(fCaptionBarBackground);
            // The pressed column draws lowered, the others raised.
            button.draw3DRect(0, 0, columnWidth - 1, height - 1, column != fPressedColumn);
         }
         button.dispose();
         x += columnWidth;
      }
   }

   private void tile(Graphics g, Image image, int top, int width, int height)
   {
      Graphics area = g.create(0, top, width, height);
      TileImage.tileImage(image, area, width, height, this);
      area.dispose();
   }

   // ---- Mouse and keys ----

   /**
    * Returns the column under x, or -1.
    */
   private int columnAt(int x)
   {
      for (int column = 0, left = -fHorizontal.getValue(); column < getColumnCount(); column++)
      {
         left += getColumnInfo(column).getWidth();
         // Right edges accumulate, so x falls in the first column whose right edge is past it; x
         // beyond all columns gives -1.
         if (x < left)
         {
            return column;
         }
      }
      return -1;
   }

   /**
    * Returns the column whose caption button's right edge is at (x, y), or -1.
    */
   private int edgeAt(int x, int y)
   {
      // Only the caption bar starts resizes; a press within EDGE pixels of a right edge counts,
      // e.g. an edge at 100 matches x from 97 to 103, the leftmost column winning.
      if (y >= 0 && y < captionHeight())
      {
         for (int column = 0, right = -fHorizontal.getValue(); column < getColumnCount(); column++)
         {
            right += getColumnInfo(column).getWidth();
            if (Math.abs(x - right) <= EDGE)
            {
               return column;
            }
         }
      }
      return -1;
   }

   protected void processMouseEvent(MouseEvent e)
   {
      if (e.getID() == MouseEvent.MOUSE_PRESSED)
      {
         mousePressed(e);
      }
      else if (e.getID() == MouseEvent.MOUSE_RELEASED)
      {
         mouseReleased(e);
      }
      // The superclass call still delivers the event to registered mouse listeners.
      super.processMouseEvent(e);
   }

   protected void processMouseMotionEvent(MouseEvent e)
   {
      // Drags matter only while a resize is under way; dragging from a caption body does nothing
      // until release.
      if (e.getID() == MouseEvent.MOUSE_DRAGGED && fDragColumn >= 0)
      {
         fDragX = e.getX();
         if (fContinuousDrag)
         {
            resizeDraggedColumn();
         }
         repaint();
      }
      else if (e.getID() == MouseEvent.MOUSE_MOVED)
      {
         // The resize cursor shows over a caption edge, the default cursor elsewhere.
         setCursor(Cursor.getPredefinedCursor((edgeAt(e.getX(), e.getY()) >= 0) ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
      }
      super.processMouseMotionEvent(e);
   }

   protected void processKeyEvent(KeyEvent e)
   {
      // Enter invokes the row selected last; with nothing selected it does nothing.
      if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ENTER && getSelectedIndex() >= 0)
      {
         fireListboxInvoked(getSelectedIndex());
      }
      super.processKeyEvent(e);
   }

   private void mousePressed(MouseEvent e)
   {
      // Taking focus on a press lets later Enter keys reach processKeyEvent.
      requestFocus();
      int x = e.getX();
      int y = e.getY();
      int edge = edgeAt(x, y);
      // Edge detection comes before the caption test, so a press near a column boundary resizes
      // instead of sorting.
      if (edge >= 0)
      {
         fDragColumn = edge;
         fDragStart = x;
         fDragX = x;
         fDragWidth = getColumnInfo(edge).getWidth();
      }
      else if (y < captionHeight())
      {
         fPressedColumn = columnAt(x);
         repaint();
      }
      else if (y < getSize().height - SCROLLBAR_SIZE)
      {
         // e.g. top row 5, a 20-pixel caption and 20-pixel rows put y = 65 on row 5 + 45 / 20 = 7.
         int row = fVertical.getValue() + (y - captionHeight()) / rowHeight();
         if (row >= getRowCount())
         {
            return;
         }
         // In multiple selections a click toggles the row; the second click of a
         // double click invokes it.
         if (e.getClickCount() < 2 && fMultipleSelections && isRowSelected(row))
         {
            deselectRow(row);
         }
         else
         {
            selectRow(row);
         }
         if (e.getClickCount() == 2)
         {
            fireListboxInvoked(row);
         }
      }
   }

   private void mouseReleased(MouseEvent e)
   {
      if (fDragColumn >= 0)
      {
         // The release position sets the final width even when continuous drag is off.
         fDragX = e.getX();
         resizeDraggedColumn();
         // Clearing fDragColumn before refresh removes the drag line from the next paint.
         fDragColumn = -1;
         refresh();
      }
      else if (fPressedColumn >= 0)
      {
         int column = fPressedColumn;
         fPressedColumn = -1;
         // Sorting happens only if the release lands on the same caption button that was pressed,
         // so sliding off cancels it.
         if (e.getY() >= 0 && e.getY() < captionHeight() && columnAt(e.getX()) == column)
         {
            fSortColumn = column;
            // sort reads fSortColumn, so it is set first; listeners hear of the click after the
            // rows are reordered.
            sort();
            fireCaptionBarInvoked(column);
         }
         repaint();
      }
   }

   private void resizeDraggedColumn()
   {
      // The new width is the starting width plus the mouse travel, never below
      // MINIMUM_COLUMN_WIDTH, e.g. 100 wide dragged from 100 to 60 gives max(8, 60) = 60.
      getColumnInfo(fDragColumn).setWidth(Math.max(MINIMUM_COLUMN_WIDTH, fDragWidth + fDragX - fDragStart));
      refresh();
   }
}
