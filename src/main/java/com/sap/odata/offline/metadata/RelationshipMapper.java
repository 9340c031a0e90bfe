/*
 * Holds the table behind a relationship together with the columns for its two ends and for its
 * active-bit, copy-type and refresh-index values. Each setter simply replaces the column it holds.
 */
package com.sap.odata.offline.metadata;

/**
 * Metadata mapping container for a relationship-backing table.
 */
public class RelationshipMapper {
    private Table table;
    private Column end1Col;
    private Column end2Col;
    private Column activeCol;
    private Column copyCol;
    private Column refreshCol;

    /**
     * Only the table is fixed when the object is built; the five columns start null, so the getter
     * for any column not yet set returns null.
     */
    public RelationshipMapper(Table table) {
        this.table = table;
        end1Col = null;
        end2Col = null;
        activeCol = null;
        copyCol = null;
        refreshCol = null;
    }

    public Table getTable() {
        return table;
    }

    public void setEnd1Column(Column column) {
        end1Col = column;
    }

    public Column getEnd1Column() {
        return end1Col;
    }

    public void setEnd2Column(Column column) {
        end2Col = column;
    }

    public Column getEnd2Column() {
        return end2Col;
    }

    public void setActiveBitColumn(Column column) {
        activeCol = column;
    }

    public Column getActiveBitColumn() {
        return activeCol;
    }

    public void setCopyTypeColumn(Column column) {
        copyCol = column;
    }

    public Column getCopyTypeColumn() {
        return copyCol;
    }

    public void setRefreshIndexColumn(Column column) {
        refreshCol = column;
    }

    public Column getRefreshIndexColumn() {
        return refreshCol;
    }
}
