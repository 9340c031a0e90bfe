/*
 * Tags a column with the Property it represents and the role it plays, and can chain to a parent
 * context so a nested column is traced through its enclosing ones.
 */
package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.Property;

public class ColumnContext
{
    public static enum ColumnType
    {
        ENTITY_ID,
        EDIT_LINK,
        ETAG,
        NULL_INDICATOR,
        COMPLEX,
        PROPERTY_VALUE
    };

    public final Property prop;
    /**
     * Null for contexts built with the two-argument constructor.
     */
    public final ColumnContext parent;
    public final ColumnType colType;

    public ColumnContext(Property prop, ColumnType colType)
    {
        this.parent = null;
        this.prop = prop;
        this.colType = colType;
    }

    public ColumnContext(ColumnContext parent, Property prop, ColumnType colType)
    {
        this.parent = parent;
        this.prop = prop;
        this.colType = colType;
    }
}
