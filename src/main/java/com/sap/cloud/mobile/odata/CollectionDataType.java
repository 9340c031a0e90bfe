/*
 * Shared DataType constants for the generic list, map and set types and for lists of data, complex
 * and entity values, each with a fixed numeric code.
 */
package com.sap.cloud.mobile.odata;

/* package */ abstract class CollectionDataType
{
    public static final DataType LIST = DataType.newType(46, "List");
    public static final DataType MAP = DataType.newType(47, "Map");
    public static final DataType SET = DataType.newType(48, "Set");
    public static final DataType DATA_VALUE_LIST = DataType.newList(49, AbstractDataType.DATA_VALUE);
    public static final DataType COMPLEX_VALUE_LIST = DataType.newList(50, AbstractDataType.COMPLEX_VALUE);
    public static final DataType ENTITY_VALUE_LIST = DataType.newList(51, AbstractDataType.ENTITY_VALUE);
}
