package com.sap.odata.offline.metadata;

// Purpose: Store the mappings of a corresponding complex type within CSDL
public class ComplexTypeMapper extends TypeMapper
{
    /**
     * Column that records whether the whole complex value is null. It stays null until it is set.
     */
    private Column nullCol;

    public ComplexTypeMapper(Table table)
    {
        super(table);
        this.nullCol = null;
    }

    public void setIsNullColumn(Column nullCol)
    {
        this.nullCol = nullCol;
    }

    public Column getIsNullColumn()
    {
        return this.nullCol; 
    }
}
