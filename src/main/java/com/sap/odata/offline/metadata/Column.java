/*
 * Describes one table column: its name and DBType, nullability, optional length, precision and
 * scale, its 1-based position with a matching 0-based ID, an optional key position, and a
 * ColumnContext naming the Property and role it stands for. A version bitmask, tested by
 * isSupportedVersion, limits which schema versions include the column, and toString renders a
 * DDL-like fragment.
 */
package com.sap.odata.offline.metadata;

public class Column
{
    private DBType dbType;
    private String name;
    private boolean isNullable;
    private Integer maxLength;
    private Integer precision;
    private Integer scale;
    /**
     * idx is the 1-based position and id the 0-based one; setColumnIndex keeps them in step, while
     * the constructor starts id at -1 and idx at 1.
     */
    private int id, idx;
    private Integer keyIdx;
    private ColumnContext context;
    private long version;

    /**
     * A stored version of zero means the column exists in every version; zero is also the mask
     * result that marks a version as not supported.
     */
    private static final long ALL_VERSIONS = 0;

    public Column(String name, DBType dbType)
    {
        this.name = name;
        this.dbType = dbType;
        this.isNullable = true;
        this.maxLength = null;
        this.scale = null;
        this.precision = null;
        this.id = -1;
        this.idx = 1;
        this.keyIdx = null;
        this.version = ALL_VERSIONS;
    }

    /**
     * Copies every attribute except the name; the ColumnContext object is shared with the source
     * column, not duplicated.
     */
    public Column(String name, Column column) {
        this.name = name;
        this.dbType = column.dbType;
        this.isNullable = column.isNullable;
        this.maxLength = column.maxLength;
        this.precision = column.precision;
        this.scale = column.scale;
        this.id = column.id;
        this.idx = column.idx;
        this.keyIdx = column.keyIdx;
        this.context = column.context;
        this.version = column.version;
    }

    public void setContext(ColumnContext context)
    {
        this.context = context;
    }

    public ColumnContext getContext()
    {
        return this.context;
    }

    public DBType getDBType()
    {
        return this.dbType;
    }

    public String getName()
    { 
        return this.name; 
    }

    public boolean getIsNullable() 
    { 
        return this.isNullable; 
    }

    public void setIsNullable(Boolean isNullable) 
    {
        // Do not set isNullable if it is null 
        if (isNullable != null)
        {
            this.isNullable = isNullable;
        }
    }

    public Integer getMaxLength()
    { 
        return this.maxLength; 
    }

    public void setMaxLength(Integer maxLength) 
    { 
        this.maxLength = maxLength; 
    }

    public Integer getScale()
    {
        return this.scale; 
    }

    public void setScale(Integer scale) 
    { 
        this.scale = scale; 
    }

    public Integer getPrecision()
    {
        return this.precision; 
    }

    public void setPrecision(Integer precision)
    {
        this.precision = precision; 
    }

    public int getID() 
    { 
        return id; 
    }

    public int getColumnIndex() 
    { 
        return idx; 
    }

    public void setColumnIndex(int columnIndex) 
    { 
        this.idx = columnIndex; 
        // Example: index 3 gives id 2.
        this.id = (columnIndex - 1);
    }

    public void setKeyIndex(int keyIndex) 
    { 
        this.keyIdx = keyIndex; 
    }

    public Integer getKeyIndex() 
    { 
        return this.keyIdx; 
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append("\t");
        sb.append(dbType.toString());
        // Length and precision are appended independently, so a column with both prints two
        // groups, and a null scale prints as "null"; e.g. Price with DECIMAL, precision 10, scale
        // 2 and not nullable prints Price\tDECIMAL(10, 2) NOT NULL.
        if (this.maxLength != null) 
        {
            sb.append("(" + maxLength + ")");
        }
        if (this.precision != null) 
        {
            sb.append("(" + precision + ", " + scale + ")");
        }
        if (this.isNullable) 
        { 
            sb.append(" NULL"); 
        } 
        else 
        { 
            sb.append(" NOT NULL"); 
        }

        return sb.toString();
    }

    public void setSupportedVersion(long version) {
        this.version = version;
    }

    /**
     * Each bit of the stored version stands for one supported version: stored 6 accepts 2 or 4
     * because 2 & 6 = 2, but rejects 1 because 1 & 6 = 0.
     */
    public boolean isSupportedVersion(long version) {
        // If version field is zero, then the column persists in all versions.
        return (this.version == ALL_VERSIONS) || (version & this.version) != ALL_VERSIONS;
    }
}
