package com.sap.odata.offline.sql;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.odata.offline.metadata.Metadata;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.metadata.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Holds the SQL table definition strings for the offline store's system tables, plus methods
// that assemble the SQL that fills those tables from metadata.
public class SystemTablesGenerator
{
    /**
     * The platform line separator is used, so the generated SQL text differs between platforms;
     * anything comparing these strings byte for byte must use the same separator.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    //--------------------------------------------------------------------------------------------
    //  SAP Odata Library system table definitions.
    //
    //--------------------------------------------------------------------------------------------

    private static final String CREATE_COLLECTION_PROP_TABLE =
            "CREATE TABLE LODATA_SYS_COLLECTION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    tType\tTINYINT NOT NULL," + NEW_LINE +
            "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    itemNamespaceID\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    itemTypeID\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    itemTType\tTINYINT NULL," + NEW_LINE +
            "    itemEdmType\tUNSIGNED INTEGER NULL," + NEW_LINE +
            "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    isOrdered\tBIT NOT NULL," + NEW_LINE +
            "    isItemNullable\tBIT NOT NULL," + NEW_LINE +
            "    maxLength\tINTEGER NULL," + NEW_LINE +
            "    pPrecision\tINTEGER NULL," + NEW_LINE +
            "    pScale\tINTEGER NULL," + NEW_LINE +
            "    allowPositionalInsert\tBIT NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
            ")";

    /**
     * Each association row names both ends' types by (namespaceID, typeID, tType), so both end
     * types must exist in LODATA_SYS_TYPES by commit time.
     */
    private static final String CREATE_ASSOC_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_ASSOCIATIONS" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    assocID\t\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\t\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole1Name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole1NamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1TypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1TType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    endRole1Multiplicity\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole1OnDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2Name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    endRole2NamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2TypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2TType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    endRole2Multiplicity\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    endRole2OnDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    refConstraint\t\tVARCHAR(512)," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, assocID)," + NEW_LINE +
            "    FOREIGN KEY NAMESPACE_REF (namespaceID) REFERENCES LODATA_SYS_NAMESPACES(ID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_ROLE_1_TYPE (endRole1NamespaceID, endRole1TypeID, endRole1TType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_ROLE_2_TYPE (endRole2NamespaceID, endRole2TypeID, endRole2TType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
            ")";

    /**
     * Layout that ties navigation properties to LODATA_SYS_ASSOCIATIONS rows by (namespaceID,
     * assocID) plus a fromRole, instead of to LODATA_SYS_RELATIONSHIPS.
     */
    private static final String CREATE_NAV_PROP_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
            "    namespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    typeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    tType\t\tTINYINT NOT NULL," + NEW_LINE +
            "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    relationshipNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    relationship\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    fromRole\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (namespaceID, typeID, tType, navPropID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY ASSOC (relationshipNamespaceID, relationship) REFERENCES LODATA_SYS_ASSOCIATIONS(namespaceID, assocID) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
            ")";

    /**
     * Both end sets must belong to the same container as the association set, because each end key
     * reuses containerID.
     */
    private static final String CREATE_ASET_TABLE_V2 =
            "CREATE TABLE LODATA_SYS_ASSOCIATION_SETS" + NEW_LINE + "(" + NEW_LINE +
            "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    aSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE +
            "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    assocID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end1SetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end1Role\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end2SetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    end2Role\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
            "    PRIMARY KEY (containerID,aSetID)," + NEW_LINE +
            "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_1_SET_REF (containerID, end1SetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY END_2_SET_REF (containerID, end2SetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
            "    FOREIGN KEY ASSOC_REF (namespaceID, assocID) REFERENCES LODATA_SYS_ASSOCIATIONS(namespaceID, assocID) CHECK ON COMMIT," + NEW_LINE +
            "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
            ")";
    
    /**
     * One row per entity_id, a fixed 20-byte binary value; inserting the same id twice breaks the
     * primary key.
     */
    private static final String CREATE_DELETE_LINKS =
        "CREATE TABLE LODATA_SYS_DELETE_LINKS" + NEW_LINE + "(" + NEW_LINE +
        "    entity_id\tBINARY(20) NOT NULL," + NEW_LINE +
        "    PRIMARY KEY (entity_id)," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";


    //--------------------------------------------------------------------------------------------
    //  SAP Odata Library system table definitions.
    //
    //--------------------------------------------------------------------------------------------

    private static final String CREATE_RELATIONSHIP_TABLE =
        "CREATE TABLE LODATA_SYS_RELATIONSHIPS" + NEW_LINE + "(" + NEW_LINE +
        "    relationshipID\t\t\tUNSIGNED INTEGER NOT NULL PRIMARY KEY," + NEW_LINE +
        "    name\t\t\tVARCHAR(3000) NOT NULL," + NEW_LINE +
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE +
        ")";

    /**
     * Same table name as CREATE_NAV_PROP_TABLE_V2, so a store can hold only one of the two
     * layouts. The partner columns are nullable and point back into this same table; CHECK ON
     * COMMIT lets two partner navigation properties be inserted in either order within one
     * transaction.
     */
    private static final String CREATE_NAV_PROP_TABLE = 
        "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTIES" + NEW_LINE + "(" + NEW_LINE +
        "    namespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    typeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    tType\t\tTINYINT NOT NULL," + NEW_LINE +
        "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    name\t\tVARCHAR(1440) NOT NULL," + NEW_LINE +
        "    relationshipID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    relationshipEnd\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    isNullable\tBIT NOT NULL," + NEW_LINE +
        "    isCollection\tBIT NOT NULL," + NEW_LINE +
        "    isContainment\tBIT NOT NULL," + NEW_LINE +
        "    targetNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetTypeID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetTType\t\tTINYINT NOT NULL," + NEW_LINE +
        "    onDeleteAction\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    partnerNamespaceID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    partnerTypeID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    partnerTType\t\tTINYINT NULL," + NEW_LINE +
        "    partnerNavPropID\t\tUNSIGNED INTEGER NULL," + NEW_LINE +
        "    refConstraint\t\tVARCHAR(1024)," + NEW_LINE +
        "    PRIMARY KEY (namespaceID, typeID, tType, navPropID)," + NEW_LINE +
        "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY ASSOC (relationshipID) REFERENCES LODATA_SYS_RELATIONSHIPS(relationshipID) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY PARTNER_TYPE (partnerNamespaceID, partnerTypeID, partnerTType, partnerNavPropID) REFERENCES LODATA_SYS_NAVIGATION_PROPERTIES(namespaceID, typeID, tType, navPropID) CHECK ON COMMIT," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";

    /**
     * The key is (containerNamespaceID, containerID, eSetID, navPropID), so each navigation
     * property of an entity set has at most one binding. Source and target may be in different
     * containers.
     */
    private static final String CREATE_NAV_PROP_BINDING_TABLE =
        "CREATE TABLE LODATA_SYS_NAVIGATION_PROPERTY_BINDINGS" + NEW_LINE + "(" + NEW_LINE +
        "    containerNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    containerID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    eSetID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    navPropID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetContainerNamespaceID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetContainerID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    targetESetID\t\tUNSIGNED INTEGER NOT NULL," + NEW_LINE +
        "    PRIMARY KEY (containerNamespaceID, containerID, eSetID, navPropID)," + NEW_LINE +
        "    FOREIGN KEY FROM_ESET (containerNamespaceID, containerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE +
        "    FOREIGN KEY TARGET_ESET (targetContainerNamespaceID, targetContainerID, targetESetID ) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE + 
        "    SYNCHRONIZE DOWNLOAD" + NEW_LINE + 
        ")";

    /**
     * IF NOT EXISTS makes this statement safe to repeat, and SYNCHRONIZE OFF keeps the table out
     * of synchronization.
     */
    public static final String CREATE_REBOOTSTRAP_GUARD_SQL =
        "CREATE TABLE IF NOT EXISTS LODATA_SYS_CLIENT_ONLY_GUARD" + NEW_LINE + "(" + NEW_LINE +
        "    ID\tINTEGER NOT NULL PRIMARY KEY DEFAULT AUTOINCREMENT," + NEW_LINE +
        "    SYNCHRONIZE OFF" + NEW_LINE +
        ")";
    
    /**
     * Protected rather than private, so the class can be subclassed but is not meant to be
     * instantiated directly; all members shown are static.
     */
    protected SystemTablesGenerator()
    { }

    //--------------------------------------------------------------------------------------------
    //  Serialization of the store's data dictionary metadata.

    public static List<String> addDBMetadata(Metadata metadata)
    {
        // Per table, the table row comes before its column rows, so callers that execute the list
        // in order always see a table before its columns.
        final List<String> sqlBuffer = new ArrayList<String>();

        for (Iterator<Table> t = metadata.getTables(); t.hasNext();) {
            final Table table = t.next();

            final StringBuilder sql = new StringBuilder();

            // The same builder is passed on to generateInsertColumnsSQLString after its text has
            // been copied into the list.
            generateInsertTableSQLString(sql, table);

            // Save the table entry.
            sqlBuffer.add(sql.toString());

            // Save the insert statements for the table's columns.
            final List<String> cidsInsertStrings = SystemTablesGenerator.generateInsertColumnsSQLString(sql, table);
            sqlBuffer.addAll(cidsInsertStrings);
        }

        return sqlBuffer;
    }
    //--------------------------------------------------------------------------------------------
    //  Population of system tables for SAP Offline OData library

    public static List<String> addEdmMetadata(MetadataInfo info) throws OfflineODataException {
        // Statements are appended in dependency order: namespaces, containers, types,
        // relationships, entity sets, then association sets or bindings, which reference both
        // entity sets and associations. Keep this order when adding steps so referenced rows are
        // inserted before the rows that point at them.
        List<String> sqlBuffer = new ArrayList<String>();
        
            
        final List<String> namespaceStatements = SystemTablesGenerator.generateAddNamespacesSQL(info);
        sqlBuffer.addAll(namespaceStatements);

        final List<String> containerStatements = SystemTablesGenerator.generateAddEntityContainersSQL(info);
        sqlBuffer.addAll(containerStatements);

        final List<String> typesStatements = SystemTablesGenerator.generateAddTypesSQL(info);
        sqlBuffer.addAll(typesStatements);
        
        final List<String> relationships = SystemTablesGenerator.generateAddRelationshipSQLs(info);
        sqlBuffer.addAll(relationships);

        final List<String> entitySetStatements = SystemTablesGenerator.generateAddEntitySetsSQLs(info);
        sqlBuffer.addAll(entitySetStatements);

        // The constant is the receiver, so a null odataVersion takes the non-V2 branch here and
        // gets navigation property bindings instead of association sets.
        if (ODataVersion.V2.equals(info.odataVersion)) {
            final List<String> asetStatements = SystemTablesGenerator.generateInsertAllAssociationSetsSQLs(info);
            sqlBuffer.addAll(asetStatements);
        } else {
            final List<String> navPropBindings = SystemTablesGenerator.generateInsertAllNavigationPropBindingsSQLs(info);
            sqlBuffer.addAll(navPropBindings);
        }

        // Data method rows are added only when bootstrapping; otherwise only the metadata rows
        // above are produced.
        if (info.bootstrap) {
            final List<String> addDataSQLs = SystemTablesGenerator.generateAddDataMethodsSQLs(info);
            sqlBuffer.addAll(addDataSQLs);
        }
        return sqlBuffer;
    }

    public static List<String> generateAddMappingSQLs(final MetadataInfo info) {
        // Read once so every mapping row built in this call carries the same store version.
        long storeVersion = info.getStoreVersion();
        final List<String> sqlBuffer = new ArrayList<String>();

        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            // Lower-casing with a fixed locale keeps the vocabulary check from depending on the
            // device's default locale, where some letters map differently.
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for (EntityType type : schema.getEntityTypes().sortedValues()) {
                // On bootstrap every entity type gets mapping rows; otherwise only client-only
                // types do.
                if (type.isClientOnly() || info.bootstrap) {
                    Table table = info.mapper.getEntityTypeMapper(type).getTable();
                    // The entity type mapping is added before the property-to-column mappings for
                    // the same type.
                    sqlBuffer.addAll(SystemTablesGenerator.generateReInsertEntityTypeMapSQLString(type, info, storeVersion, false, false));
                    sqlBuffer.addAll(SystemTablesGenerator.generateReaddPropsToColsSQLs(info, type, table, storeVersion, false, true));
                }
            }
        }
        // Relationships follow the same rule: all of them on bootstrap, only client-only ones
        // otherwise.
        for (Relationship relationship : info.relationships.values()) {
            if (relationship.isClientOnly() || info.bootstrap) {
                String sql = SystemTablesGenerator.generateInsertRelMappingSQLs(relationship, info);
                sqlBuffer.add(sql);
            }
        }

        return sqlBuffer;
    }

    //--------------------------------------------------------------------------------------------
    //  Private members.

    private static EntityContainer getEntityContainerWithName(CsdlDocument csdlDoc, String name)
    {
        EntityContainer container = null;

        // Schemas are walked through values() rather than sortedValues(), so if two schemas hold a
        // container with the same name, which one is returned depends on that iteration order.
        for (DataSchema schema : csdlDoc.getDataSchemas().values()) {
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            container = schema.getEntityContainers().get(name);
            if (container != null)
                break;
        }

        // Null when no non-vocabulary schema has a container with this name.
        return container;
    }

    public static List<String> generateAddEntitySetsSQLs(MetadataInfo info) {

        final List<String> sqlBuffer = new ArrayList<String>();

        // Sorted iteration gives a stable statement order across runs for the same metadata.
        for (DataSchema schema : info.csdlDoc.getDataSchemas().sortedValues()) {
            if (MetadataInfo.isVocabularyElement(schema.getNamespace().toLowerCase(Locale.ENGLISH))) {
                continue;
            }
            for (EntityContainer container : schema.getEntityContainers().sortedValues()) {
                for (EntitySet entitySet : container.getEntitySets().sortedValues()) {
                    // Entity sets are filtered the same way as types and relationships: all on
                    // bootstrap, client-only ones otherwise.
                    if (entitySet.isClientOnly() || info.bootstrap) {
                        String sql = SystemTablesGenerator.generateInsertEntitySetSQLString(entitySet, info);
                        sqlBuffer.add(sql);
                    }
                }
            }
        }
        return sqlBuffer;
    }

    private static List<String> generateAddDataMethodsSQLs(MetadataInfo info) {
        // Unlike the check in addEdmMetadata, this calls equals on info.odataVersion itself, so it
        // needs a non-null version.
        if (info.odataVersion.equals(ODataVersion.V2)) {
            return generateAddDataMethodsV2SQLs(info);
        }
        
        return generateAddDataMethodsV4SQLs(info);
    }    

}
