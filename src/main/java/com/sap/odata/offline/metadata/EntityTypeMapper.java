/*
 * Holds, for one entity type, the TypeMapper table plus the columns that carry special roles:
 * entity ID, ETag, edit link, entity set, active bit, copy type, refresh index, row number and
 * four media columns. Key columns are kept by name in insertion order, and an optional stream
 * table and query table can be attached. Every role column and extra table starts null and is
 * filled through its setter, so a null getter result means that role was never assigned.
 */
package com.sap.odata.offline.metadata;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Purpose: Store the mappings of a corresponding entity type within CSDL
public class EntityTypeMapper extends TypeMapper
{
    /**
     * A null column here means this entity type has no column for that role.
     */
    private Column entityIDCol, eTagCol, editLinkCol, eSetCol, activeCol, copyCol, refreshCol;
    private Column mediaContentTypeCol, mediaEditLinkCol, mediaReadLinkCol, mediaETagCol;
    private Column rowNumCol;
    private String eTypeName;
    private boolean hasStreamProperty;
    private Table streamTable;
    private Table queryTable;
    /**
     * A LinkedHashMap keeps key columns in the order addKeyColumn first saw each name.
     */
    private Map<String, Column> keyColumnMapper;

    public EntityTypeMapper(Table table, String eTypeName)
    {
        super(table);
        this.entityIDCol = null;
        this.eTagCol = null;
        this.editLinkCol = null;
        this.eSetCol = null;
        this.activeCol = null;
        this.copyCol = null;
        this.refreshCol = null;
        this.mediaContentTypeCol = null;
        this.mediaEditLinkCol = null;
        this.mediaReadLinkCol = null;
        this.mediaETagCol = null;
        this.rowNumCol = null;
        this.eTypeName = eTypeName;
        this.hasStreamProperty = false;
        this.streamTable = null;
        this.queryTable = null;
        // Created empty here so key lookups never see a null map.
        this.keyColumnMapper = new LinkedHashMap<>();
    }
    
    public void setEntityIDColumn(Column entityIDCol)
    {
        this.entityIDCol = entityIDCol;
    }

    public Column getEntityIDColumn()
    {
        return this.entityIDCol;
    }

    public void setETagColumn(Column eTagCol)
    {
        this.eTagCol = eTagCol;
    }

    public Column getETagColumn()
    {
        return this.eTagCol;
    }

    public void setEditLinkColumn(Column editLinkCol)
    {
        this.editLinkCol = editLinkCol;
    }

    public Column getEditLinkColumn()
    {
        return this.editLinkCol;
    }

    public void setActiveBitColumn(Column activeCol)
    {
        this.activeCol = activeCol;
    }

    public Column getActiveBitColumn()
    {
        return this.activeCol;
    }

    public void setCopyTypeColumn(Column copyCol)
    {
        this.copyCol = copyCol;
    }

    public Column getCopyTypeColumn()
    {
        return this.copyCol;
    }

    public void setEntitySetColumn(Column eSetCol)
    {
        this.eSetCol = eSetCol;
    }

    public Column getEntitySetColumn()
    {
        return this.eSetCol;
    }

    public void setRefreshIndexColumn(Column refreshCol)
    {
        this.refreshCol = refreshCol;
    }

    public Column getRefreshIndexColumn()
    {
        return this.refreshCol;
    }

    /**
     * Only the media content type column decides this; the other media columns are not checked.
     */
    public boolean getIsMediaEntity()
    {
        return this.mediaContentTypeCol != null;
    }

    public void setMediaContentTypeColumn(Column mediaContentTypeCol)
    {
        this.mediaContentTypeCol = mediaContentTypeCol;
    }

    public void setMediaEditLinkColumn(Column mediaEditLinkCol)
    {
        this.mediaEditLinkCol = mediaEditLinkCol;
    }

    public void setMediaReadLinkColumn(Column mediaReadLinkCol)
    {
        this.mediaReadLinkCol = mediaReadLinkCol;
    }

    public void setMediaETagColumn(Column mediaETagCol)
    {
        this.mediaETagCol = mediaETagCol;
    }

    public Column getMediaContentTypeColumn()
    {
        return this.mediaContentTypeCol;
    }
    
    public Column getMediaEditLinkColumn()
    {
        return this.mediaEditLinkCol;
    }

    public Column getMediaReadLinkColumn()
    {
        return this.mediaReadLinkCol;
    }

    public Column getMediaETagColumn()
    {
        return this.mediaETagCol;
    }

    /**
     * Adding a name already present replaces its column but keeps its original position in the key
     * order.
     */
    public void addKeyColumn(String name, Column column)
    {
        this.keyColumnMapper.put(name, column);
    }

    public Column getKeyColumn(String name)
    {
        return this.keyColumnMapper.get(name);
    }

    /**
     * The iterator walks the map's live values view, so it follows addKeyColumn order and removing
     * through it removes the key from the mapper.
     */
    public Iterator<Column> getKeyColumns()
    {
        return this.keyColumnMapper.values().iterator();
    }

    /**
     * A name mapped to a null column counts as absent, since the check is on the looked-up value.
     */
    public boolean containsKey(String name)
    {
        return (this.keyColumnMapper.get(name) != null);
    }

    public void setRowNum(Column rowNumCol)
    {
        this.rowNumCol = rowNumCol;
    }

    public Column getRowNum()
    {
        return this.rowNumCol;
    }

    public String getEntityTypeName()
    {
        return this.eTypeName;
    }
 
    /**
     * This flag is stored apart from streamTable; setting one does not set the other.
     */
    public void setHasStreamProperty(boolean hasStreamProperty)
    {
        this.hasStreamProperty = hasStreamProperty;
    }

    public boolean getHasStreamProperty()
    {
        return this.hasStreamProperty;    
    }

    /**
     * Returns the table just stored so a caller can assign and use it in one expression.
     */
    public Table setStreamTable(Table streamTable)
    {
        this.streamTable = streamTable;
        return this.streamTable;
    }

    public Table getStreamTable()
    {
        return this.streamTable;
    }

    /**
     * Returns the argument like setStreamTable, allowing the same one-step use.
     */
    public Table setQueryTable(Table queryTable)
    {
        this.queryTable = queryTable;
        return this.queryTable;
    }

    public Table getQueryTable()
    {
        return this.queryTable;
    }
}
