/*
 * Produces readable physical names: table and column names pass through unchanged, and index names
 * get fixed prefixes plus underscore-joined parts, while osName, defName and tableDefName are
 * ignored.
 */
package com.sap.odata.offline.converter;

public class DebugNameGenerator implements INameGenerator {
    private static final String INDEX_PREFIX = "LODATA_SYS_IDX_";
    private static final String CUSTOM_INDEX_PREFIX = "IDX_";

    public String getTableName(String osName, String defName, String physicalName) {
        return physicalName;
    }

    public String getTableNameWithSuffix(String osName, String suffixName, String defName, String physicalName) {
        // For example, physicalName "Orders" with suffixName "Hist" gives "Orders_Hist".
        return physicalName + "_" + suffixName;
    }

    public String getColumnName(String logicalName) {
        return logicalName;
    }

    public String getIndexName(String osName, String tableDefName, String propertyName) {
        // Only propertyName shapes the result, so "Id" yields "LODATA_SYS_IDX_Id" whatever the
        // store or table.
        return INDEX_PREFIX + propertyName;
    }

    public String getIndexNameWithSuffix(String osName, String suffixName, String tableDefName, String propertyName) {
        return INDEX_PREFIX + propertyName + "_" + suffixName;
    }

    public String getIndexName(String indexName) {
        return INDEX_PREFIX + indexName;
    }

    public String getCustomIndexName(String customName) {
        return CUSTOM_INDEX_PREFIX + customName;
    }
}
