package com.ibm.webrunner.util;

import java.io.Serializable;
import java.util.Vector;

/**
 * The rows a MultiColumnListbox shows, each an Object[] of cell values, kept in the order they
 * were added. The listbox may show them in another order.
 */
public class TableModel implements Serializable {
    private Vector rows = new Vector();

    public int getRowCount() {
        return rows.size();
    }

    public Object[] getRow(int rowIndex) {
        return (Object[]) rows.elementAt(rowIndex);
    }

    public void addRow(Object[] rowValues) {
        rows.addElement(rowValues);
    }

    public void setRow(Object[] rowValues, int rowIndex) {
        rows.setElementAt(rowValues, rowIndex);
    }

    public void removeRow(int rowIndex) {
        rows.removeElementAt(rowIndex);
    }

    public void removeAllRows() {
        rows.removeAllElements();
    }
}
