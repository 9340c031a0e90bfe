package com.sap.odata.offline.converter;

/**
 * Common interface for generation names from tableName, epLocationName, columnName, indexName, etc.
 */
public interface INameGenerator {
    /**
     * @param osName the open store name in which the OfflineODataDefinition had been created.
     * @param defName the OfflineODataDefinition name in which the entity set (and its dependents) had been added.
     * @param epLocation the entity set location (e.g. "BusinessPartnerSet").
     * @return the physical name for tableName of given entity set.
     */
    String getTableName(String osName, String defName, String epLocation);

    /**
     * @param osName the open store name in which the OfflineODataDefinition had been created.
     * @param suffixName suffix for table name.
     * @param defName the OfflineODataDefinition name in which the entity set (and its dependents) had been added.
     * @param epLocation the entity set location (e.g. "BusinessPartnerSet").
     * @return the physical name for tableName of given entity set.
     */
    String getTableNameWithSuffix(String osName, String suffixName, String defName, String epLocation);

    /**
     * @param propertyName the logical name of an entity type property.
     * @return  the physical name for column corresponding to the given logical property name.
     */
     String getColumnName(String propertyName);

    /**
     * @param osName the open store name in which the OfflineODataDefinition had been created.
     * @param defName the OfflineODataDefinition name in which the entity set (and its dependents) had been added.
     * @param epLocation the entity set location (e.g. "BusinessPartnerSet").
     * @return the physical name for the index in the entity set.
     */
    String getIndexName(String osName, String defName, String epLocation);

    /**
     * @param osName the open store name in which the OfflineODataDefinition had been created.
     * @param suffixName suffix for index name.
     * @param defName the OfflineODataDefinition name in which the entity set (and its dependents) had been added.
     * @param epLocation the entity set location (e.g. "BusinessPartnerSet").
     * @return the physical name for the index in the entity set.
     */
    String getIndexNameWithSuffix(String osName, String suffixName, String defName, String epLocation);

    /**
     * @param indexName the definition of index, like naming of index constraint info.
     * @return the physical name for index related to the specific indexName.
     */
    String getIndexName(String indexName);

    /**
     * @param constraintName the definition of a custom index constraint.
     * @return the physical name for index related to the custom index constraint.
     */
    String getCustomIndexName(String constraintName);
}
