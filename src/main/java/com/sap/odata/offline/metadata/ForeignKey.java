/*
 * Describes a foreign key from a dependent table to a principal table, with the dependent column
 * names in the order added. Its ID can be assigned only once after construction.
 */
package com.sap.odata.offline.metadata;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ForeignKey
{
    /**
     * Marks an ID that has not been assigned; getID returns it until setID succeeds.
     */
    private static final int UNSET_ID = -1;
    private String name;
    private Table depTable;
    private Table princTable;
    /**
     * Keeps insertion order and allows duplicate names.
     */
    private List<String> depCols;
    private int id;

    public ForeignKey(String name, Table depTable, Table princTable)
    {
        this.id = UNSET_ID;
        this.name = name;
        this.depTable = depTable;
        this.princTable = princTable;
        this.depCols = new LinkedList<>();
    }

    public String getName()
    {
        return this.name;
    }

    public Table getDependentTable()
    {
        return this.depTable;
    }

    public Table getPrincipalTable()
    {
        return this.princTable;
    }

    public Iterator<String> getDependentColumns()
    {
        return this.depCols.iterator();
    }

    public void addDependentColumn(String column)
    {
        this.depCols.add(column);
    }

    public int getID() { return this.id; }

    /**
     * Example: setID(5) then setID(7) leaves 5; calling setID(-1) first leaves the ID unset, so a
     * later call can still assign it.
     */
    public void setID(int id)
    {
        // Once set, cannot change
        if (this.id == UNSET_ID)
        {
            this.id = id;
        }
    }
}
