package com.ibm.webrunner.widget;

import com.ibm.webrunner.util.TableModel;
import com.ibm.webrunner.widget.event.CaptionBarListener;
import com.ibm.webrunner.widget.event.ListboxListener;

import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * The <code>MultiColumnListbox</code> Bean is used
 * to display tabular data. The user can sort based
 * on data in a particular column by pressing on the 
 * <code>MultiColumnListbox</code> caption-bar button
 * associated with that column.  The user can resize 
 * the columns by dragging the <code>MultiColumnListbox</code>
 * caption bar edge right or left.
 * This Bean can also have horizontal and vertical scrollbars.
 * <P>
 * Here's an example that creates a basic <code>MultiColumnListbox</code>;
 * under normal circumstances, the reference to the 
 * <code>MultiColumnListbox</code> would <i>not</i> be retained 
 * and the application or applet would have to
 * somehow retain a handle to the Bean if they wanted it to be usable.
 * <P>
 * <blockquote><pre>
 *     MultiColumnListbox aLB = new MultiColumnListbox();
 * </pre></blockquote>
 * Here's an example of creating a <code>MultiColumnListbox</code>
 * with different captions; again, under normal circumstances,
 * the reference created here will not
 * be retained by the application or applet:
 * <blockquote><pre>
 *     Object[] someCaptions = {"Last Name", "First Name", "Phone Number"};
 *     MultiColumnListbox aLB = new MultiColumnListbox();
 *     aLB.addColumns(someCaptions);
 * </pre></blockquote>
 * You can add rows to the previous example using the <code>addRows</code>
 * method, like this:
 * <blockquote><pre>
 *     Object[][] someInfo =
 *       {
 *         {"Smith","Jack","123-4567"},
 *         {"Davis","Jill","123-4688"},
 *         {"Clark","Kent","123-7777"}
 *       }
 *     MultiColumnListbox aLB = new MultiColumnListbox();
 *     aLB.addColumns(someCaptions);
 *     aLB.addRows(someInfo);
 * </pre></blockquote>
 * <P>
 * Apart from the adjustment-listener and scrollbar-visibility methods, every method here passes
 * its arguments unchanged to <code>MultiColumnListboxBase</code>.
 */
public class MultiColumnListbox extends MultiColumnListboxBase implements ItemSelectable
{
   /**
    * DEFAULT_KEY is null, so compare keys against it with == and never call equals on it.
    */
   public static final Object DEFAULT_KEY = null;
   /**
    * Both heights are in pixels, the same unit used by setRowHeight and setCaptionBarHeight.
    */
   public static final int DEFAULT_ROW_HEIGHT = 20;
   public static final int DEFAULT_CAPTIONBAR_HEIGHT = 20;
   /**
    * These colors alias the base class constants, taking its references when this class is
    * initialized. Change the values in MultiColumnListboxBase, not here.
    */
   public static final java.awt.Color DEFAULT_BACKGROUND_COLOR = MultiColumnListboxBase.DEFAULT_BACKGROUND_COLOR;
   public static final java.awt.Color DEFAULT_FOREGROUND_COLOR = MultiColumnListboxBase.DEFAULT_FOREGROUND_COLOR;
   public static final java.awt.Color DEFAULT_SEPARATOR_COLOR = MultiColumnListboxBase.DEFAULT_SEPARATOR_COLOR;
   public static final java.awt.Color DEFAULT_SELECTION_BACKGROUND = MultiColumnListboxBase.DEFAULT_SELECTION_BACKGROUND;
   public static final java.awt.Color DEFAULT_SELECTION_FOREGROUND = MultiColumnListboxBase.DEFAULT_SELECTION_FOREGROUND;

   /**
    * This is the default constructor for <code>MultiColumnListbox</code> and
    * creates an empty <code>MultiColumnListbox</code>.
    * It allows descendant classes/implementations to use
    * the default table model.
    */
   public MultiColumnListbox()
   {
      super();
   }
   /**
    * This constructor creates a <code>MultiColumnListbox</code>
    * Bean using the specified <CODE>Table</CODE> object.
    * A <code>Table</code> object contains a collection of
    * <code>ListboxColumnInfo</code> objects which provides
    * some generic information about the columns
    * in the table.
    * @param aTable                The <CODE>TableModel</CODE> object.
    * @see com.ibm.webrunner.util.TableModel
    * @see com.ibm.webrunner.util.ListboxColumnInfo
    */
   public MultiColumnListbox(TableModel aTable)
   {
      super(aTable);
   }

   /**
    * Adds the specified mouse listener to receive mouse events from
    * this component. If <code>l</code> is <code>null</code>, no exception is thrown and no
    * action is performed.
    *
    * @param    l The mouse listener.
    * @see java.awt.event.MouseEvent
    * @see java.awt.event.MouseListener
    * @see #removeMouseListener
    * @see #getMouseListeners
    */
   public void addMouseListener(MouseListener l)
   {
      super.addMouseListener(l);
   }

   /**
    * Removes the specified mouse listener so that it no longer receives mouse events from
    * this component. This method performs no function, nor does it
    * throw an exception, if the listener specified by the argument
    * was not previously added to this component.
    * If <code>l</code> is <code>null</code>, no exception is thrown and no action is performed.
    *
    * @param    l The mouse listener.
    * @see java.awt.event.MouseEvent
    * @see java.awt.event.MouseListener
    * @see #addMouseListener
    * @see #getMouseListeners
    */
   public void removeMouseListener(MouseListener l)
   {
      super.removeMouseListener(l);
   }

   /**
    * Adds the specified mouse motion listener to receive mouse motion events from
    * this component.  If <code>l</code> is <code>null</code>, no exception is thrown and no
    * action is performed.
    *
    * @param    l The mouse motion listener.
    * @see java.awt.event.MouseEvent
    * @see java.awt.event.MouseMotionListener
    * @see #removeMouseMotionListener
    * @see #getMouseMotionListeners
    */
   public void addMouseMotionListener(MouseMotionListener l)
   {
      super.addMouseMotionListener(l);
   }

   /**
    * Removes the specified mouse motion listener so that it no longer receives mouse motion events from
    * this component. This method performs no function, nor does it
    * throw an exception, if the listener specified by the argument
    * was not previously added to this component.
    * If <code>l</code> is <code>null</code>, no exception is thrown and no action is performed.
    *
    * @param    l The mouse motion listener.
    * @see java.awt.event.MouseEvent
    * @see java.awt.event.MouseMotionListener
    * @see #addMouseMotionListener
    * @see #getMouseMotionListeners
    */
   public void removeMouseMotionListener(MouseMotionListener l)
   {
      super.removeMouseMotionListener(l);
   }

   /**
    * This add function adds an object
    * implementing the <CODE>ListboxListener</CODE> interface.
    * If and when <CODE>ListboxEvent</CODE>'s are generated
    * the method in the <CODE>ListboxListener</CODE> interface,
    * the <CODE>ListboxInvoked</CODE> method supplied in the object
    * will be called.
    * @param aLL                The object implementing
    *                           <CODE>ListboxListener</CODE>
    * @see com.ibm.webrunner.widget.event.ListboxEvent
    * @see com.ibm.webrunner.widget.event.ListboxListener
    * @see #removeListboxListener(ListboxListener)
    */
   public void addListboxListener(ListboxListener aLL)
   {
      super.addListboxListener(aLL);
   }

   /**
    * This remove function removes a listener implementing
    * <CODE>ListboxListener</CODE> from the listener
    * list.
    * @param aLL                The object implementing
    *                           <CODE>ListboxListener</CODE>
    * @see com.ibm.webrunner.widget.event.ListboxEvent
    * @see com.ibm.webrunner.widget.event.ListboxListener
    * @see #addListboxListener(ListboxListener)
    */
   public void removeListboxListener(ListboxListener aLL)
   {
      super.removeListboxListener(aLL);
   }
   /**
    * This add function adds an object
    * implementing the <CODE>CaptionBarListener</CODE> interface.
    * If and when <CODE>CaptionBarEvent</CODE>'s are generated
    * the method in the <CODE>CaptionBarListener</CODE> interface,
    * the <CODE>captionBarInvoked</CODE> method supplied in the object
    * will be called.
    * @param aCL                The object implementing
    *                           <CODE>CaptionBarListener</CODE>
    * @see com.ibm.webrunner.widget.event.CaptionBarEvent
    * @see com.ibm.webrunner.widget.event.CaptionBarListener
    * @see #removeCaptionBarListener(CaptionBarListener)
    */
   public void addCaptionBarListener(CaptionBarListener aCL)
   {
      super.addCaptionBarListener(aCL);
   }
   /**
    * This remove function removes a listener implementing
    * <CODE>CaptionBarListener</CODE> from the listener
    * list.
    * @param aCL                The object implementing
    *                           <CODE>CaptionBarListener</CODE>
    * @see com.ibm.webrunner.widget.event.CaptionBarEvent
    * @see com.ibm.webrunner.widget.event.CaptionBarListener
    * @see #addCaptionBarListener(CaptionBarListener)
    */
   public void removeCaptionBarListener(CaptionBarListener aCL)
   {
      super.removeCaptionBarListener(aCL);
   }

   /**
    * Adds the specified adjustment listener to receive adjustment events from
    * either the horizontal or vertical scrollbar
    * as specified by the parameter.
    * Calling this method with a <code>0</code> as the second parameter
    * adds an adjustment listener to the horizontal adjuster
    * and with a <code>1</code> adds an adjustment listener to
    * the vertical adjuster.  Any other value causes no events
    * to be added as adjustment listeners.
    * Calling this method with a <code>null</code> parameter will cause
    * no adjustment listeners to be added.
    * @param    l The adjustment listener.
    * @param    which Which scrollbar is being modified.
    * @see java.awt.event.AdjustmentEvent
    * @see java.awt.event.AdjustmentListener
    * @see #removeAdjustmentListener
    */
   public void addAdjustmentListener(AdjustmentListener l, int which)
   {
      // A null listener returns before either adjuster is fetched, whatever the value of which.
      if(l == null)
      {
         return;
      }
      // The which argument picks the scrollbar: 0 means horizontal and 1 means vertical.
      if (0 == which)
      {
         super.getHorizontalAdjuster().addAdjustmentListener(l);
         // Returning here ensures one call never attaches the listener to both adjusters.
         return;
      }
      // Any value of which other than 0 or 1 ends the method with no effect and no exception, so a
      // wrong index fails silently.
      if (1 == which)
      {
         super.getVerticalAdjuster().addAdjustmentListener(l);
         return;
      }
   }

   /**
    * Removes the specified adjustment listener so that it no longer receives adjustment events from
    * either the horizontal or vertical scrollbar.
    * If either the adjustment listener parameter is <code>null</code>
    * or if the listener specified by the first argument
    * was not previously added to this component, then no listener action is removed.
    * Calling this method with a <code>0</code> as the second parameter
    * removes an adjustment listener from the horizontal adjuster
    * and with a <code>1</code> removes an adjustment listener from
    * the vertical adjuster.  Any other value causes no events
    * to removed as adjustment listeners.
    *
    * @param    l The adjustment listener.
    * @param    which Which scrollbar is being modified.
    * @see java.awt.event.AdjustmentEvent
    * @see java.awt.event.AdjustmentListener
    * @see #addAdjustmentListener
    */
   public void removeAdjustmentListener(AdjustmentListener l, int which)
   {
      // Follows the same rules as addAdjustmentListener: a null listener, or any which other than
      // 0 or 1, does nothing. Removal must pass the same which that was used when adding, or the
      // listener stays attached.
      if(l == null)
         return;
      if (0 == which)
      {
         super.getHorizontalAdjuster().removeAdjustmentListener(l);
         return;
      }
      if (1 == which)
      {
         super.getVerticalAdjuster().removeAdjustmentListener(l);
         return;
      }
   }

   /**
    * Retrieves the horizontal adjustable Bean associated with this instance.
    * The horizontal adjustable Bean will be one of the following:
    * <UL>
    * <li><code>java.awt.Scrollbar</code>
    * <li><code>com.ibm.webrunner.WrScrollbar</code>
    * <li><code>com.sun.java.swing.JScrollBar</code>
    * <li><code>none</code>
    * </ul>
    * @return      the horizontal adjustable Bean.
    * @see #getVerticalAdjuster
    */
   public java.awt.Adjustable getHorizontalAdjuster()
   {
      // The result is typed only as java.awt.Adjustable, so code that needs a concrete scrollbar
      // class must test and cast it.
      return super.getHorizontalAdjuster();
   }

   /**
    * Retrieves the vertical adjustable Bean associated with this instance.
    * The vertical adjustable Bean will be one of the following:
    * <UL>
    * <li><code>java.awt.Scrollbar</code>
    * <li><code>com.ibm.webrunner.WrScrollbar</code>
    * <li><code>com.sun.java.swing.JScrollBar</code>
    * <li><code>none</code>
    * </ul>
    * @return      the vertical adjustable Bean.
    * @see #getHorizontalAdjuster
    */
   public java.awt.Adjustable getVerticalAdjuster()
   {
      return super.getVerticalAdjuster();
   }

   /**
    * This routine sets a table model for this <CODE>MultiColumnListbox</CODE>.
    * The <CODE>TableModel</CODE> is used in all <CODE>addRow</CODE>,
    * <CODE>insertRow</CODE> and <CODE>getRow</CODE> calls.
    * @param aModel                The <CODE>TableModel</CODE> object.
    * @see com.ibm.webrunner.util.TableModel
    */
   public void setModel(TableModel aModel)
   {
      // The public bean property is model, while the base class calls it tableModel. Both getModel
      // and setModel forward to the tableModel accessors.
      super.setTableModel(aModel);
   }
   /**
    * Gets the table model for this <CODE>MultiColumnListbox</CODE>.
    * @see com.ibm.webrunner.util.TableModel
    * @return the <CODE>TableModel</CODE>
    */
   public TableModel getModel()
   {
      return super.getTableModel();
   }

   /**
    * This routine registers an ItemListener which is notified
    * when an ItemEvent that originates from this object is fired.
    * @param il The <code>ItemListener</code> that will
    * listen for and respond to various events.
    * @see #removeItemListener
    */
   public void addItemListener(java.awt.event.ItemListener il)
   {
      // Together with removeItemListener and getSelectedObjects, this method satisfies the
      // java.awt.ItemSelectable interface the class declares.
      super.addItemListener(il);
   }

   /**
    * This routine removes an ItemListener which is notified
    * when an ItemEvent that originates from this object is fired.
    * @param il The <code>ItemListener</code> to remove.
    * @see #addItemListener
    */
   public void removeItemListener(java.awt.event.ItemListener il)
   {
      super.removeItemListener(il);
   }

   /**
    * Gets an array of all the selected objects on the <code>MultiColumnListbox</code>.
    * This is just a cover method for the <code>getSelectedRow</code>
    * method.
    */
   public Object[] getSelectedObjects()
   {
      return super.getSelectedObjects();
   }
   /**
    * Sorts the data in the <code>MultiColumnListbox</code>
    */
   public void sort()
   {
      super.sort();
   }

   /**
    * Sets the color to be used for
    * the separator lines.
    * @param aC The new color to use for separators.
    * @see #getSeparatorColor
    */
   public void setSeparatorColor(java.awt.Color aC)
   {
      super.setSeparatorColor(aC);
   }
   /**
    * Gets the color to be used for
    * the separator lines.
    * @return the current separator color.
    * @see #setSeparatorColor
    */
   public java.awt.Color getSeparatorColor()
   {
      return super.getSeparatorColor();
   }

   /**
    * This routine indicates whether the <CODE>MultiColumnListbox</CODE>
    * is updated when row and column dimension changes are made.
    * Updating automatically allows drawing the screen to reflect changes.
    * This should be set to false when updating multiple rows or columns
    * and then reset to true and then update to get efficiency.
    * @param update        (boolean) true to update automatically.
    * @see #getUpdate
    * @see #update
    */
   public void setUpdate(boolean update)
   {
      super.setUpdate(update);
   }

   /**
    * This routine returns whether the <CODE>MultiColumnListbox</CODE>
    * updates when changes are made.
    * @return (<strong>boolean</strong>) true if changes result in update
    * @see #setUpdate
    */
   public boolean getUpdate()
   {
      return super.getUpdate();
   }

   /**
    * This routine sets the color used to draw the background
    * of the caption bar.
    * @param anAC                  The color.
    * @see #getCaptionBarBackground
    */
   public void setCaptionBarBackground(java.awt.Color anAC)
   {
      super.setCaptionBarBackground(anAC);
   }
   /**
    * This routine returns the color used to draw the background
    * of the caption bar.
    * @return (<strong>java.awt.Color</strong>) The color of the background
    * of the caption bar.
    * @see #setCaptionBarBackground
    */
   public java.awt.Color getCaptionBarBackground()
   {
      return super.getCaptionBarBackground();
   }

   /**
    * This routine sets the foreground color of the caption bar.
    * @param anAC                  The new foreground color for the
    * caption bar.
    * @see #getCaptionBarForeground
    */
   public void setCaptionBarForeground(java.awt.Color anAC)
   {
      super.setCaptionBarForeground(anAC);
   }

   /**
    * This routine returns the current color used for
    * drawing the caption bar foreground.
    * @return (<strong>java.awt.Color</strong>) The color being used.
    * @see #setCaptionBarForeground
    */
   public java.awt.Color getCaptionBarForeground()
   {
      return super.getCaptionBarForeground();
   }

   /**
    * This routine sets the font used to display the caption bar column headers.
    * @param aF              The font.
    */
   public void setCaptionBarFont(java.awt.Font aF)
   {
      super.setCaptionBarFont(aF);
   }

   /**
    * Gets the font used to display the Caption bar of the multi
    * column listbox.
    * @return Font used to display the caption bar Bean.
    * @see com.ibm.webrunner.widget.Label#getFont
    */
   public java.awt.Font getCaptionBarFont()
   {
      return super.getCaptionBarFont();
   }

   /**
    * Makes the <code>MultiColumnListbox</code> caption bar visible
    * or not visible.
    * @param visible true to make visible, false to make not visible.
    */
   public void setCaptionBarVisible(boolean visible)
   {
      super.setCaptionBarVisible(visible);
   }
   /**
    * Returns whether the <code>MultiColumnListbox</code> caption bar
    * is visible or not visible.
    * @return true if visible, false if not visible.
    */
   public boolean isCaptionBarVisible()
   {
      return super.isCaptionBarVisible();
   }

   /**
    * Makes the <code>MultiColumnListbox</code> caption bar border visible
    * or not visible.
    * @param visible true to make border visible, false to make not visible.
    */
   public void setCaptionBorderVisible(boolean visible)
   {
      super.setCaptionBorderVisible(visible);
   }
   /**
    * Returns whether the <code>MultiColumnListbox</code> caption bar border
    * is visible or not visible.
    * @return true if visible, false if not visible.
    */
   public boolean isCaptionBorderVisible()
   {
      return super.isCaptionBorderVisible();
   }

   /**
    * This routine sets the height of the caption bar.
    * The parameter sets the height in pixels.  A zero value
    * causes the listbox to compute the height.
    * @param aH             The new height.
    * @see #getCaptionBarHeight
    */
   public void setCaptionBarHeight(int aH)
   {
      super.setCaptionBarHeight(aH);
   }

   /**
    * This method sets the continuousDrag flag
    * for column resizes. If true, the resize
    * operation will be continuous; if false,
    * the resize will occur after the mouse is
    * released.  The default is true (continuous).
    * @param enabled true to make resizes continuous
    * @see #getContinuousDrag
    */
   public void setContinuousDrag(boolean enabled)
   {
      super.setContinuousDrag(enabled);
   }
   /**
    * This method returns whether resized are continuous
    * or not.  If true, the drag operation is continuous.
    * @return true for continuous drag
    * @see #setContinuousDrag
    */
   public boolean getContinuousDrag()
   {
      return super.getContinuousDrag();
   }
   /**
    * This routine returns the height of the caption bar.
    * @return The height in pixels.
    * @see #setCaptionBarHeight
    */
   public int getCaptionBarHeight()
   {
      return super.getCaptionBarHeight();
   }

   /**
    * This routine sets the height of a row.
    * The parameter sets the height in pixels.  A zero value
    * causes the listbox to turn this feature off.
    * @param aH             The row height, or 0 for auto-sized.
    * @see #getRowHeight
    */
   public void setRowHeight(int aH)
   {
      super.setRowHeight(aH);
   }

   /**
    * This routine returns the height of a row.
    * @return The height in pixels.
    * @see #setRowHeight
    */
   public int getRowHeight()
   {
      return super.getRowHeight();
   }

   /**
    * This routine sets whether multiple row selections are
    * supported.
    * @param mult true to allow multiple selections, false for only one
    * @see #getMultipleSelections
    */
   public void setMultipleSelections(boolean mult)
   {
      super.setMultipleSelections(mult);
   }

   /**
    * This routine returns whether multiple row selections are
    * supported.
    * @return true when it supports multiple row selections
    * @see #setMultipleSelections
    */
   public boolean getMultipleSelections()
   {
      return super.getMultipleSelections();
   }

   /**
    * This routine handles whether the horizontal separators are
    * drawn. The parameter sets the whether separators
    * will be drawn. A true value makes them visible.
    * @param aS             The flag to set visibility.
    * @see #isHorizontalSeparatorVisible
    */
   public void setHorizontalSeparatorVisible(boolean aS)
   {
      super.setHorizontalSeparatorVisible(aS);
   }

   /**
    * This routine returns whether the horizontal separators are
    * drawn when the listbox is drawn.
    * @return true when the horizontal separators are drawn.
    * @see #setHorizontalSeparatorVisible
     */
   public boolean isHorizontalSeparatorVisible()
   {
      return super.isHorizontalSeparatorVisible();
   }
   /**
    * This routine handles whether the vertical separators are
    * drawn. The parameter sets the whether separators
    * will be drawn. A true value makes them visible.
    * @param aS             The flag to set visibility.
    * @see #isVerticalSeparatorVisible
    */
   public void setVerticalSeparatorVisible(boolean aS)
   {
      super.setVerticalSeparatorVisible(aS);
   }

   /**
    * This routine returns whether the vertical separators are
    * drawn when the listbox is drawn.
    * @return true when the vertical separators are drawn.
    * @see #setVerticalSeparatorVisible
     */
   public boolean isVerticalSeparatorVisible()
   {
      return super.isVerticalSeparatorVisible();
   }

   /**
    * Use system colors for this <code>Widget</code> (if implemented by
    * this Bean).
    */
   public void useSystemColors()
   {
      super.useSystemColors();
   }
   /**
    * This routine sets the background color of a selected row.
    * @param aC                    The new color to use for the selected row background.
    * @see #getSelectionBackground
    */
   public void setSelectionBackground(Color aC)
   {
      super.setSelectionBackground(aC);
   }

   /**
    * This routine returns the background color of a selected row.
    * @return The current color of the selection background.
    * @see #setSelectionBackground
    */
   public Color getSelectionBackground()
   {
      return super.getSelectionBackground();
   }
   /**
    * This routine sets the foreground color of a selected row.
    * @param aC                    The new color.
    * @see #getSelectionForeground
    */
   public void setSelectionForeground(Color aC)
   {
      super.setSelectionForeground(aC);
   }
   /**
    * This routine returns the foreground color of a selected row.
    * @return The current color of the selection foreground.
    * @see #setSelectionForeground
    */
   public Color getSelectionForeground()
   {
      return super.getSelectionForeground();
   }

   /**
    *
    * This routine changes the visibility of lines around the
    * edge of the listbox.
    * @param aB                    (boolean) true to have a border.
    * @see #isBorderVisible
    */
   public void setBorderVisible(boolean aB)
   {
      super.setBorderVisible(aB);
   }
   /**
    * This returns whether the edge are drawn around the
    * edge of the listbox.
    * @return (boolean) true if border is drawn.
    * @see #setBorderVisible
    */
   public boolean isBorderVisible()
   {
      return super.isBorderVisible();
   }

   /**
    * This routine sets the image to use as the background of the listbox.
    * @param anImage               The image to use.
    * @see #getBackgroundImage
    */
   public void setBackgroundImage(java.awt.Image anImage)
   {
      super.setBackgroundImage(anImage);
   }
   /**
    * This routine gets the current image to use as the background of the listbox.
    * @return (java.awt.Image) The background image being used.
    * @see #setBackgroundImage
    */
   public java.awt.Image getBackgroundImage()
   {
      return super.getBackgroundImage();
   }

   /**
    * This routine sets the image to use as the background of the captionbar.
    * @param anImage               The image to use.
    * @see #getCaptionBarBackgroundImage
    */
   public void setCaptionBarBackgroundImage(java.awt.Image anImage)
   {
      super.setCaptionBarBackgroundImage(anImage);
   }
   /**
    * This routine gets the current image to use as the background of the captionbar.
    * @return (java.awt.Image) The background image being used.
    * @see #setCaptionBarBackgroundImage
    */
   public java.awt.Image getCaptionBarBackgroundImage()
   {
      return super.getCaptionBarBackgroundImage();
   }

   /**
    * This routine returns the number of columns in
    * the <CODE>MultiColumnListbox</CODE>.
    * @return number of columns
    */
   public int getColumnCount()
   {
      return super.getColumnCount();
   }

   /**
    * This routine returns the data contained in a column.
    * @param columnIndex int the column index (0 is the first).
    * @return an Object[] contains the column caption and data.
    */
   public Object[] getColumn(int columnIndex)
   {
      return super.getColumn(columnIndex);
   }

   /**
    * This routine automatically sizes a column of the
    * <CODE>MultiColumnListbox</CODE> according to the size of
    * the largest element in the <CODE>MultiColumnListbox</CODE>
    * column.
    * @see com.ibm.webrunner.util.ListboxColumnInfo
    */
   public void autoSizeColumn(int columnIndex)
   {
      super.autoSizeColumn(columnIndex);
   }

   /**
    * This function will append a <CODE>Column</CODE>
    * to the <CODE>MultiColumnListbox</CODE>.
    * If an external <CODE>TableModel</CODE> exists,
    * it will also be updated; otherwise, a new
    * internal model will be created.
    * @param columnData            Either a String, or an array of Strings
    *                              for the caption of the column.
    *                              An object will cause an IllegalArgumentException
    *                              to be generated.
    * @return The added column.
    * @see #addColumns
    * @see com.ibm.webrunner.util.ListboxColumnInfo
    * @see com.ibm.webrunner.util.TableModel
    */
   public ListboxColumn addColumn(Object columnData)
   {
      return super.addColumn(columnData);
   }
   /**
    * This function will append a group of <CODE>Columns</CODE>
    * to the <CODE>MultiColumnListbox</CODE>.
    * @param columnData            Either a String, or an array of Strings
    *                              for the caption of the column.
    *                              An object will cause an IllegalArgumentException
    *                              to be generated.
    * @see #addColumn
    */
   public void addColumns(Object[] columnData)
   {
      super.addColumns(columnData);
   }

   /**
     * This routine removes a column from the <CODE>MultiColumnListbox</CODE>
    * @param columnIndex           The column (zero-based)
    */
   public void removeColumn(int columnIndex)
   {
      super.removeColumn(columnIndex);
   }
   
   /**
    * This removes all columns and rows (if any) from the
    * <code>MultiColumnListbox</code>.  <b>NOTE</b>: after this
    * method is called, <b>no</b> rows can be added to the 
    * <code>MultiColumnListbox</code> without adding at least one
    * column. 
    */
   public void removeAllColumns()
   {
      super.removeAllColumns();
   }
   
   /**
    * This routine returns the column information for
    * the columnIndex'th column in the table.
    * This information can be used by an application to
    * determine the caption, size, alignment, etc. for
    * a column.
    * @param columnIndex           The column to query (zero-based)
    * @return the column information.
    */
   public ListboxColumn getColumnInfo(int columnIndex)
   {
      return super.getColumnInfo(columnIndex);
   }
   /**
    * This routine replaces the data of the columnIndex'th
    * column in the table.
    * @param columnData The column data.
    * @param columnIndex           The column to modify (zero-based)
    */
   public void replaceColumn(Object[] columnData, int columnIndex)
   {
      super.replaceColumn(columnData, columnIndex);
   }

   /**
    * This routine makes the row visible.
    * This is needed to programmatically deal with
    * large tables.
    * @param row                   The row to be made visible (zero-based)
    */
   public void makeRowVisible(int row)
   {
      super.makeRowVisible(row);
   }

   /**
    * This routine returns the number of rows in
    * the <CODE>MultiColumnListbox</CODE>.
    * @return number of rows
    */
   public int getRowCount()
   {
      return super.getRowCount();
   }

   /**
    * This property returns an array of the items in a row for display.
    * @param rowIndex              The zero based row index
    * @return the items in a row.
    */
   public Object[] getRow(int rowIndex)
   {
      return super.getRow(rowIndex);
   }

   /**
    * This property adds an array of items to a new row using the <code>TableModel</code> if set.
    * If HTML is allowed for the individual columns, then the following (example) is legal:
    * <pre>
    * &lt;html&gt;&lt;li&gt;xxxxx&lt;/html&gt;
    * </pre>
    * <P>The Key value, which is used to identify this object for future retrieval is the object itself.
    * @param rowValues         Row value array to be added to the <code>ListBox</code>
    */
   public void addRow(Object[] rowValues)
   {
      super.addRow(rowValues);
   }
   /**
    * This property adds an array of items to a new row using the <code>TableModel</code> if set.
    * If HTML is allowed for the individual columns, then the following (example) is legal:
    * <pre>
    * &lt;html&gt;&lt;li&gt;xxxxx&lt;/html&gt;
    * </pre>
    * @param rowValues         Row value array to be added to the <code>ListBox</code>
    * @param key               Key associated with this row
    */
   public void addRow(Object[] rowValues, Object key)
   {
      super.addRow(rowValues, key);
   }

   /**
    * This property appends an array of rows to the <code>MultiColumnListbox</code>.
    * If HTML is allowed for the individual columns, then the following (example) is legal:
    * <pre>
    * &lt;html&gt;&lt;li&gt;xxxxx&lt;/html&gt;
    * </pre>
    * The keys associated with these rows are the rows themselves.
    * @param arrays              The two dimension array of information to be added
    */
   public void addRows(Object[][] arrays)
   {
      super.addRows(arrays);
   }
   /**
    * This property appends an array of rows to the <code>MultiColumnListbox</code>.
    * If HTML is allowed for the individual columns, then the following (example) is legal:
    * <pre>
    * &lt;html&gt;&lt;li&gt;xxxxx&lt;/html&gt;
    * </pre>
    * @param arrays              The two dimension array of information to be added
    * @param keys                The keys associated with these rows
    */
   public void addRows(Object[][] arrays, Object[] keys)
   {
      super.addRows(arrays, keys);
   }
   /**
    * This property removes a row at the desired position.
    * @param rowIndex           The zero based row index
    */
   public void removeRow(int rowIndex)
   {
      super.removeRow(rowIndex);
   }

   /**
    * This property removes all rows in a <code>MultiColumnListbox</code>
    */
   public void removeAllRows()
   {
      super.removeAllRows();
   }

   /**
    * This property removes the rows between the two given row indexes
    * in a <code>MultiColumnListbox</code>
    */
   public void removeRows(int firstRowIndex, int secondRowIndex)
   {
      super.removeRows(firstRowIndex, secondRowIndex);
   }
   /**
    * This property inserts a single row.  If the row index equals the number of rows
    * in an existing <code>MultiColumnListbox</code>, then the array is appended.
    * Otherwise, the desired row is inserted at the zero based index.  Further rows are shifted
    * by one in their keys.  (Thus, the third element in a <code>MultiColumnListbox</code>
    * holding five elements would be indexed by 3.  Inserting a new element at that position
    * would cause the previous third element to be indexed now as 4).
    * @param rowValues          Row value array to be added to the <code>ListBox</code>
    * @param rowIndex           The zero based index for the new row
    */
   public void insertRow(Object[] rowValues, int rowIndex)
   {
      super.insertRow(rowValues, rowIndex);
   }
   /**
    * This property inserts a single row.  If the row index equals the number of rows
    * in an existing <code>MultiColumnListbox</code>, then the array is appended.
    * Otherwise, the desired row is inserted at the zero based index.  Further rows are shifted
    * by one in their keys.  (Thus, the third element in a <code>MultiColumnListbox</code>
    * holding five elements would be indexed by 3.  Inserting a new element at that position
    * would cause the previous third element to be indexed now as 4).
    * @param rowValues          Row value array to be added to the <code>ListBox</code>
    * @param key                The new elements key
    * @param rowIndex           The zero based index
    */
   public void insertRow(Object[] rowValues, Object key, int rowIndex)
   {
      super.insertRow(rowValues, key, rowIndex);
   }

   /**
    * This property inserts an array of rows starting at the rowIndex.
    * If the new row index is greater than the number of rows in an existing
    * <code>MultiColumnListbox</code>, then an <code>ArrayIndexOutOfBounds</code> exception is throws.
    * Otherwise, the desired row is inserted at the zero based index.  Further rows are shifted
    * by one in their keys.  (Thus, the third element in a <code>MultiColumnListbox</code>
    * holding five elements would be indexed by 3.  Inserting a new element at that position
    * would cause the previous third element to be indexed now as 5).
    * Then each row added will thereafter be recursively indexed by rowindex plus its location in the
    * array.  The keys associated with these rows are the rows themselves.
    * @param rowValues          Row value array to be added to the <code>ListBox</code>
    * @param startIndex         The starting location for adding new rows
    */
   public void insertRows(Object[][] rowValues, int startIndex)
   {
      super.insertRows(rowValues, startIndex);
   }
   /**
    * This property inserts an array of rows starting at the rowIndex.
    * If the new row index is greater than the number of rows in an existing
    * <code>MultiColumnListbox</code>, then an <code>ArrayIndexOutOfBounds</code> exception is throws.
    * Otherwise, the desired row is inserted at the zero based index.  Further rows are shifted
    * by one in their keys.  (Thus, the third element in a <code>MultiColumnListbox</code>
    * holding five elements would be indexed by 3.  Inserting a new element at that position
    * would cause the previous third element to be indexed now as 5).
    * Then each row added will thereafter be recursively indexed by rowindex plus its location in the
    * array.
    * @param rowValues          Row value array to be added to the <code>ListBox</code>
    * @param keys               The objects to be used as keys, one for each row added
    * @param startIndex         The starting location for adding new rows
    */
   public void insertRows(Object[][] rowValues, Object[] keys, int startIndex)
   {
      super.insertRows(rowValues, keys, startIndex);
   }

   /**
    * This property defines a function that replaces a row at the desired position.
    * If HTML is allowed for the individual columns, then the following (example) is legal:
    * <pre>
    * &lt;html&gt;&lt;li&gt;xxxxx&lt;/html&gt;
    * </pre>
    * @param rowValues      Row value array to replace
    * @param rowIndex       Zero based location for the row
    */
   public void replaceRow(Object[] rowValues, int rowIndex)
   {
      super.replaceRow(rowValues, rowIndex);
   }

   /**
    * This property returns all the keys for a <code>MultiColumnListbox</code>.
    * @return the row keys
    */
   public Object[] getKeys()
   {
      return super.getKeys();
   }
   /**
    * This property returns values for a <code>MultiColumnListbox</code> row.
    * @param keyObject The object that was added as the key value for this row
    * @return Array of values for the specified row
    */
   public Object[] getRowByKey(Object keyObject)
   {
      return super.getRowByKey(keyObject);
   }
   /**
    * This property returns the zero based index for a <code>MultiColumnListbox</code> row.
    * @param keyObject The object that was added as the key value for this row
    * @return the zero based index of the row
    */
   public int getIndexByKey(Object keyObject)
   {
      return super.getIndexByKey(keyObject);
   }

   /**
    * This property resets a <code>MultiColumnListbox</code> row key.
    * This should be set on a row before selectRow is invoked.
    * @param newKey         The new key
    * @param rowIndex       The zero based index for the row
    */
   public void setRowKey(Object newKey, int rowIndex)
   {
      super.setRowKey(newKey, rowIndex);
   }
   /**
    * This property indicates the key of a <code>MultiColumnListbox</code> row.
    * This is also associated with a <code>Listbox</code> or similar <code>Listbox</code>
    * @param rowIndex    The zero based index for the row
    * @return the key of the row
    */
   public Object getRowKey(int rowIndex)
   {
      return super.getRowKey(rowIndex);
   }

   /**
    * This routine returns the mapped (zero based) TableModel index for
    * a <CODE>MultiColumnListbox</CODE> column.
    * @param listboxColumnIndex    the <CODE>MultiColumnListbox</CODE> column index
    * @return the index of the TableModel table.
    * @see #listboxRowToTableRow
    */
   public int listboxColumnToTableColumn(int listboxColumnIndex)
   {
      return super.listboxColumnToTableColumn(listboxColumnIndex);
   }

   /**
    * This routine returns the mapped (zero based) TableModel index for
    * a <CODE>MultiColumnListbox</CODE> row.
    * @param listboxRowIndex    the <CODE>MultiColumnListbox</CODE> row index
    * @return the index of the TableModel table.
    * @see #listboxColumnToTableColumn
    */
   public int listboxRowToTableRow(int listboxRowIndex)
   {
      return super.listboxRowToTableRow(listboxRowIndex);
   }

   /**
    * This function determines whether selection is turned on for
    * this Bean.
    * @return the selectable state of the Bean.
    * @see #setSelectable
    */
   public boolean isSelectable()
   {
      return super.isSelectable();
   }

   /**
    * This function sets whether selection is turned on for
    * this Bean.
    * @param selectFlag true to allow selection, false to disallow
    * @see #isSelectable
    */
   public void setSelectable(boolean selectFlag)
   {
      super.setSelectable(selectFlag);
   }

   /**
    * This property selects an entire column in a row.
    * <p>Note that each execution of this command adds this object to any
    * array of rows selected.
    * @param columnIndex           The desired column (zero-based)
    */
   public void selectColumn(int columnIndex)
   {
      super.selectColumn(columnIndex);
   }
   /**
    * This property un-selects an entire column in a row.
    * @param columnIndex           The desired column (zero-based)
    */
   public void deselectColumn(int columnIndex)
   {
      super.deselectColumn(columnIndex);
   }
   /**
    * This property selects a row in a MultiColumnListbox.
    * The MultiColumnListbox is scrolled to display the row.
    * <p>Note that each execution of this command adds this object to any
    * array of rows selected; deselectAllRows can be called before
    * executing selectRow to select a single row.
    * @param rowIndex           The desired row (zero-based)
    */
   public void selectRow(int rowIndex)
   {
      super.selectRow(rowIndex);
   }

   /**
    * This property inverts the row selection in a <code>MultiColumnListbox</code>.
    */
   public void invertSelections()
   {
      super.invertSelections();
   }

   /**
    * This property selects all rows in a ListBox.
    */
   public void selectAllRows()
   {
      super.selectAllRows();
   }
   /**
    * This property selects a row in a <code>MultiColumnListbox</code> by key.
    * The <code>MultiColumnListbox</code> is scrolled to display the row.
    * <p>Note that each execution of this command adds this object to any
    * array of rows selected; deselectAllRows can be called before
    * executing selectRowByKey to select a row by key.
    * @param keyObject            The key object of the required row
    */
   public void selectRowByKey(Object keyObject)
   {
      super.selectRowByKey(keyObject);
   }

   /**
    * This property un-selects a row in a ListBox.
    * <p>Note that each execution of this command removes this object from any
    * array of rows selected.
    * @param rowIndex           The desired row (zero-based)
    */
   public void deselectRow(int rowIndex)
   {
      super.deselectRow(rowIndex);
   }
   /**
    * This property un-selects all rows in a ListBox.
    */
   public void deselectAllRows()
   {
      super.deselectAllRows();
   }
   /**
    * This property un-selects a row in a <code>MultiColumnListbox</code> by key.
    * <p>Note that each execution of this command removes this object from any
    * array of rows selected.
    * @param keyObject         The key object for the row
    */
   public void deselectRowByKey(final Object keyObject)
   {
      super.deselectRowByKey(keyObject);
   }

   /**
    * This property returns the index of the column currently selected.
    * @return the selected column index
    */
   public int getSelectedColumnIndex()
   {
      return super.getSelectedColumnIndex();
   }
   /**
    * This property returns the index of the last row currently selected.
    * @return the selected row index
    */
   public int getSelectedIndex()
   {
      return super.getSelectedIndex();
   }
   /**
    * This function returns the index of the rows currently selected.
    * @return an array of the rows currently selected.
    * @see #getSelectedIndex
    */
   public int[] getSelectedIndexes()
   {
      return super.getSelectedIndexes();
   }
   /**
    * This property returns the row currently selected.
    * @return the selected row
    */
   public Object[] getSelectedRow()
   {
      return super.getSelectedRow();
   }

   /**
    * This property returns the rows currently selected.
    * @return an array of the rows currently selected.
    */
   public Object[][] getSelectedRows()
   {
      return super.getSelectedRows();
   }
   /**
    * This function is not supported; calling it results in no action.
    * @param visible Parameter is ignored
    */
   public void setVerticalScrollbarVisible(boolean visible)
   {
   }

   /**
    * This function is not supported; it always returns <b>false</b>.
    * @return false
    */
   public boolean isVerticalScrollbarVisible()
   {
      // This is a constant false. It never reflects an earlier setVerticalScrollbarVisible call,
      // because that setter ignores its argument; use getVerticalAdjuster to reach the actual
      // scrollbar.
      return false;
   }

   /**
    * This function is not supported; calling it results in no action.
    * @param visible Parameter is ignored
    */
   public void setHorizontalScrollbarVisible(boolean visible)
   {
   }

   /**
    * This function is not supported; it always returns <b>false</b>.
    * @return false
    */
   public boolean isHorizontalScrollbarVisible()
   {
      // This is a constant false. The matching setter has an empty body, so a set followed by a
      // get never returns the value that was passed.
      return false;
   }
}
