package com.sap.odata.offline.metadata;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A class to hold indexes to be built on a table.
 */
public class Index {
    private String name;
    private Table table;
    private boolean unique;
    /**
     * Columns stay in the order they were added, which is the order of the index key.
     */
    private List<Item> items;

    public Index(String name, Table table, boolean unique) {
        this.name = name;
        this.table = table;
        this.unique = unique;
        this.items = new LinkedList<Item>();
    }

    /**
     * Add a column to this Index. Defaults to ascending.
     */
    public void addColumn(Column col) {
        addColumn(col, true);
    }

    /**
     * Add a column to this Index. Indicate whether it should be ascending (true) or descending (false).
     */
    public void addColumn(Column col, boolean isAscending) {
        // The same column can be added more than once, since no duplicate check is made.
        items.add(new Item(col, isAscending));   
    }

    /**
     * Get an iterator for this index's items.
     */
    public Iterator<Item> getIndexItems() {
        return items.iterator();    
    }

    /**
     * Gets the name of this Index.
     */
    public String getName() {
        return name;    
    }

    /**
     * Get the table this index is applied to.
     */
    public Table getTable() {
        return table;
    }

    /**
     * Whether the index is unique.
     */
    public boolean getIsUnique() {
        return unique;    
    }

    /**
     * Used to record the column the index is operating on.
     */
    public static class Item {
        private Column col;
        private boolean isAscending;
        /**
         * Private, so Items are only made through Index.addColumn.
         */
        private Item(Column col, boolean isAscending) {
            this.col = col;
            this.isAscending = isAscending;
        }
        public Column getColumn() {
            return col;
        }
        public boolean getIsAscending() {
            return isAscending;
        }
    }
}
