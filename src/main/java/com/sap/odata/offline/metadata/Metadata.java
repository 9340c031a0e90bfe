package com.sap.odata.offline.metadata;

import com.sap.cloud.mobile.odata.offline.OfflineODataErrorName;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the tables of the metadata, in insertion order.
 */
public class Metadata {

    private Map<String, Table> tables;

    public Metadata() {
        // LinkedHashMap keeps tables in the order they were added, so getTables and toString
        // follow that order.
        tables = new LinkedHashMap<String, Table>();
    }

    /**
     * Returns an iterator over the tables that this object contains.
     */
    public Iterator<Table> getTables() {
        return tables.values().iterator();
    }

    /**
     * Get a table by name or NULL if not found
     */
    public Table getTable(String entityTypeName) { return tables.get(entityTypeName); }

    /**
     * Assign the table an ID and add it, or throw if a table with the same name is already present.
     */
    public void addTable(Table table) throws OfflineODataException {

        // Table IDs start at 2^31.
        table.setID((long) tables.size() + Integer.MAX_VALUE + 1);

        if (tables.containsKey(table.getName())) {
            // Duplicate table name.
            throw new OfflineODataException(OfflineODataErrorName.ExternalException.rawValue(), "");
        }
        tables.put(table.getName(), table);
    }

    @Override 
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Table table : tables.values()) {
            builder.append(table.toString());
        }
        return builder.toString();
    }
}
