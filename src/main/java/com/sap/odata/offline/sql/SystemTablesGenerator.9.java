package com.sap.odata.offline.sql;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataSchema;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociation;
import com.sap.cloud.mobile.odata.csdl.LegacyAssociationSet;
import com.sap.cloud.mobile.odata.csdl.MapOfLegacyAssociationSet;
import com.sap.odata.offline.metadata.Column;
import com.sap.odata.offline.metadata.ComplexTypeMapper;
import com.sap.odata.offline.metadata.EntityTypeMapper;
import com.sap.odata.offline.metadata.IDMapper;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Relationship;
import com.sap.odata.offline.metadata.StreamPropertyMapper;
import com.sap.odata.offline.metadata.Table;
import com.sap.odata.offline.util.HexUtil;
import com.sap.odata.offline.util.NameUtil;
import com.sap.odata.offline.util.StoreVersion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Generates SQL commands for inserts into system tables
 * 
 */

public class SystemTablesGenerator {


	/** generate a List of SQL Strings to recreate Property-To-Column mappings
	 * @param excludePropertyMapInserts if true, only add DELETE statements
	 * @param excludePropertyMapDeletes if true, no DELETE statements are added
	 */
	public static List<String> generateReaddPropsToColsSQLs(MetadataInfo metadataInfo, EntityType entityType,
			Table storeTable, long storeVersion, 
			boolean excludePropertyMapInserts, boolean excludePropertyMapDeletes) 
	{
		List<String> sqls = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);
		// tType is 3 only when the type is a media entity and the store version supports media
		// links; otherwise it is 1. The same rule is used for entity sets and type mappings, so
		// the three must stay in step.
		EntityTypeMapper typeMap = metadataInfo.mapper.getEntityTypeMapper(entityType);
		// set up property-to-column backwards references via PropertyMappers
		int tType = entityType.isMedia() && isML ? 3 : 1;
		Long eTypeNsID = metadataInfo.idMap.getNamespaceID(entityType);
		Long eTypeID = metadataInfo.idMap.getEntityTypeID(eTypeNsID, entityType);
		sb.setLength(0);
		// Deletes come before any inserts in the returned list, so that running the statements in
		// order replaces the old mappings instead of duplicating them.
		if (!excludePropertyMapDeletes) {
			sb.append("DELETE FROM LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING where namespaceID = " + eTypeNsID 
				+ " and tableID = " + storeTable.getID() + " and typeID = " + eTypeID);
			sqls.add(sb.toString());
	
			// we must also delete any/all stream mappings
			if(!metadataInfo.odataVersion.equals(ODataVersion.V2)) {
				sb.setLength(0);
				sb.append("DELETE FROM LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING where namespaceID = " + eTypeNsID 
					+ " and tableID = " + storeTable.getID() + " and typeID = " + eTypeID);
				sqls.add(sb.toString());
			}
		}
		
		// When inserts are excluded the list holds only the DELETE statements, or is empty if
		// deletes are excluded too.
		if (excludePropertyMapInserts) { return sqls; }
		
		
		for (Property prop : entityType.getPropertyList())
		{
			String propName = prop.getName();
			
			// Branch order matters: basic and enum types are tested first, then complex, stream,
			// navigation and collection. A property matching none of them adds no statement.
			if (prop.getType().isBasic() || prop.getType().isEnum())
			{
				
				Long propID = metadataInfo.idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				Column col = typeMap.getPropertyMapping(propName);
				// propIDs holds a single ID here; nested complex properties extend it into a
				// comma-separated path of IDs.
				sqls.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, propID.toString(), Long.valueOf(storeTable.getID()), col.getID(), false, false, metadataInfo));
			}
			else if (prop.getType().isComplex())
			{			
				Long complexPropID = metadataInfo.idMap.getComplexPropertyID(eTypeNsID, eTypeID, false, propName);
				ComplexTypeMapper ctm = typeMap.getComplexTypePropertyMapper(propName);
				sqls.addAll(generateAddComplexPropertyToColSQL(metadataInfo, eTypeNsID, eTypeID, tType, (ComplexType)prop.getType(), ctm, complexPropID.toString(), metadataInfo.idMap, storeTable, storeVersion));
			}
			else if (prop.isStream())
			{	
				StreamPropertyMapper spm = typeMap.getStreamPropertyMapper(propName);
				Long propID = metadataInfo.idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				sqls.add(generateAddStreamPropToColSQL(Long.valueOf(storeTable.getID()), eTypeNsID, eTypeID, tType, propID.toString(), spm));
			}
			else if (prop.isNavigation())
			{
				// skip navigation properties
				continue;
			}
			else if (prop.isCollection()) 
			{
				Long collectiontypePropertyID = metadataInfo.idMap.getCollectionTypePropertyID(eTypeNsID, eTypeID, false, propName);
				Column col = typeMap.getPropertyMapping(propName);
				// A collection property reuses the simple mapping row, with isComplex set when it
				// is a list of complex values and isCollection set to true.
				sqls.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, collectiontypePropertyID.toString(), Long.valueOf(storeTable.getID()), col.getID(), prop.getType().isComplexList(), true, metadataInfo));
			}	
		}
		return sqls;
	}

	/**
	 *  SQL for multiple Inserts of Relationships into System Table
	 * @param metadataInfo Metadata
	 */	
	public static List<String> generateInsertAllAssociationSetsSQLs(MetadataInfo metadataInfo) {
		
		List<String> sqls = new ArrayList<String>();

		StringBuilder sb = new StringBuilder();
				
		try {			
			// Any exception thrown while building the statements is swallowed, and the statements
			// built so far are returned. A failure part way through therefore yields a partial
			// list without any error.
			MapOfLegacyAssociationSet assocSets = metadataInfo.csdlDoc.getAssociationSets();
			Long conID, assocSetID, nsID, end1ID, end2ID;
			int caret1, caret2;
			for (String assocSetName : assocSets.keys()) {
				
				sb.setLength(0);
				LegacyAssociationSet assocSet = assocSets.get(assocSetName);
				LegacyAssociation assoc = assocSet.getAssociation();								
				EntitySet end1Set = assocSet.getFirstSet();
				EntitySet end2Set = assocSet.getSecondSet();	
				// Outside bootstrap, only association sets whose two ends are both client-only
				// entity sets are emitted; during bootstrap every set is emitted.
				if ((!end1Set.isClientOnly() || !end2Set.isClientOnly()) && !metadataInfo.bootstrap) {
					continue;
				}
				// findContainer returns null when no container holds the set. The null dereference
				// that follows is caught by the surrounding catch, which ends the loop.
				EntityContainer container = findContainer(metadataInfo, end1Set);
				conID = metadataInfo.idMap.getEntityContainerID(container.getName());							
				Relationship rel = metadataInfo.relationships.get(assoc.getQualifiedName());
				nsID = metadataInfo.idMap.getNamespaceID(rel);				
				
				assocSetID = metadataInfo.idMap.getAssociationSetID(conID, assocSet);
				end1ID = metadataInfo.idMap.getEntitySetID(conID, end1Set);
				end2ID = metadataInfo.idMap.getEntitySetID(conID, end2Set);
				caret1 = 1; // default case
				caret2 = 2;
				// Roles 1 and 2 follow the association's own role order. If the set lists its ends
				// the other way round, the role numbers are swapped so each end keeps its
				// association role, giving for example end1Role=2, end2Role=1.
				boolean assocSetFirstEnd = assocSet.getFirstRole().equals(assoc.getFirstRole());
				if (!assocSetFirstEnd) { // reversed entity sets
					caret1 = 2;
					caret2 = 1;
				}				
				
				// INSERT ... SELECT takes assocID from LODATA_SYS_ASSOCIATIONS by namespace and
				// short name. If no association row matches, nothing is inserted.
				sb.append("INSERT INTO LODATA_SYS_ASSOCIATION_SETS ( containerID, aSetID, name, namespaceID, assocID, end1SetID, end1Role, end2SetID, end2Role ) SELECT ");
				sb.append(conID + ",");
				sb.append(assocSetID + ",");
				// Names are embedded in quotes without escaping, so a name containing a quote
				// would break the statement.
				sb.append("'" + assocSetName + "',");
				sb.append(nsID + ",");
				sb.append("assocID,");
				sb.append(end1ID + ",");
				sb.append(caret1 + ",");
				sb.append(end2ID + ",");
				sb.append(caret2);
				sb.append(" FROM LODATA_SYS_ASSOCIATIONS a");
				sb.append(" WHERE a.namespaceID=" + nsID);
				sb.append(" AND a.name='" + NameUtil.getNameFromQualifiedName(rel.getName()) + "'");						
			
				sqls.add(sb.toString());							
		
			}
			} 
			 catch (Exception e) {
			// ignore the exception

		}
		return sqls;
	}
		
	/**
	 * This recurses once per nesting level. pID grows into a comma-separated ID path from the
	 * entity property down, for example "5,2,7". Every row is still keyed by the owning entity
	 * type and table.
	 */
	private static List<String> generateAddComplexPropertyToColSQL(MetadataInfo metadataInfo, Long eTypeNsID, Long eTypeID, int tType, ComplexType ctype, ComplexTypeMapper ctm, String pID, IDMapper idMap, Table storeTable, long storeVersion)
	{
		Long ctNsID = idMap.getNamespaceID(ctype);
		Long ctID = idMap.getComplexTypeID(ctNsID, ctype);
		
		Column isNullCol = ctm.getIsNullColumn();
		List<String> statements = new ArrayList<String>();
		// When the complex property has an is-null column, it gets its own row with isComplex=1
		// and the property path alone.
		if (isNullCol != null) {
			statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID, Long.valueOf(storeTable.getID()), isNullCol.getID(), true, false, metadataInfo));
		}
		
		for (Property prop : ctype.getPropertyList())
		{
			String propName = prop.getName();
			if (prop.getType().isBasic() || prop.getType().isEnum())
			{
				Long propID = idMap.getPropertyID(ctNsID, ctID, true, propName);
				Column col = ctm.getPropertyMapping(propName);
				statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID + "," + propID.toString(), Long.valueOf(storeTable.getID()), col.getID(), false, false, metadataInfo));
			}
			else if (prop.getType().isComplex())
			{
				Long complexPropID = idMap.getComplexPropertyID(ctNsID, ctID, true, propName);
				ComplexTypeMapper ctm2 = ctm.getComplexTypePropertyMapper(propName);
				statements.addAll(generateAddComplexPropertyToColSQL(metadataInfo, eTypeNsID, eTypeID, tType, (ComplexType)prop.getType(), ctm2, pID + "," + complexPropID.toString(), idMap, storeTable, storeVersion));
			}
			else if (prop.getType().isStream())
			{	
				StreamPropertyMapper spm = ctm.getStreamPropertyMapper(propName);
				// Stream properties inside a complex type are looked up by the entity type IDs
				// with the plain property name, not the complex type path.
				Long propID = idMap.getPropertyID(eTypeNsID, eTypeID, false, propName);
				statements.add(generateAddStreamPropToColSQL(Long.valueOf(storeTable.getID()), eTypeNsID, eTypeID, tType, propID.toString(), spm));
			}
			else if (prop.isNavigation())
			{
				// skip navigation properties
				continue;
			}
			else if (prop.isCollection()) 
			{
				Long collectiontypePropertyID = idMap.getCollectionTypePropertyID(ctNsID, ctID, true, propName);
				Column col = ctm.getPropertyMapping(propName);
				statements.add(generateAddSimplePropToColSQL(storeVersion, eTypeNsID, eTypeID, tType, pID + "," + collectiontypePropertyID.toString(), Long.valueOf(storeTable.getID()), col.getID(), prop.getType().isComplexList(), true, metadataInfo));
			}	
		}	
		return statements;
	}
	
	private static String generateAddStreamPropToColSQL(Long tableID, Long eTypeNsID, Long eTypeID, int tType, String pID, StreamPropertyMapper spm)
	{
		StringBuilder col = new StringBuilder();
		col.append("INSERT INTO LODATA_SYS_STREAM_PROPERTY_TO_COLUMN_MAPPING ( ");
		col.append("tableID, namespaceID, typeID, tType, propIDs, contentTypeColID, etagColID, editLinkColID, readLinkColID ) VALUES (");
		col.append(tableID + ",");
		col.append(eTypeNsID + ",");
		col.append(eTypeID + ",");
		col.append(tType + ",");
		col.append("'" + pID + "',");
		col.append(spm.getContentTypeColumn().getID() + ",");
		col.append(spm.getETagColumn().getID() + ",");
		col.append(spm.getEditLinkColumn().getID() + ",");
		col.append(spm.getReadLinkColumn().getID() + ")");

		return (col.toString());				
	}
	
	/**
	 * isCollection is written only for V4 and V4_01 stores whose version supports collection-type
	 * properties. Otherwise the column is left out entirely, which matches the older table layout.
	 */
	private static String generateAddSimplePropToColSQL(long storeVersion, Long eTypeNsID, Long eTypeID, int tType, String pID, Long tableID, Integer colID, boolean isComplex, boolean isCollection, MetadataInfo metadatainfo)
	{
		boolean generateIsCollection = false;
		
		if (metadatainfo.odataVersion.equals(ODataVersion.V4) || metadatainfo.odataVersion.equals(ODataVersion.V4_01))
		{
			generateIsCollection =
					StoreVersion.isSupported(StoreVersion.LODataFeature.COLLECTION_TYPE_PROPERTY_SUPPORT, storeVersion);	
		}
		
		StringBuilder col = new StringBuilder();
		if(generateIsCollection)
		{
			col.append("INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex, isCollection ) VALUES (");
		}
		else
		{
			col.append("INSERT INTO LODATA_SYS_PROPERTY_TO_COLUMN_MAPPING ( tableID, colID, namespaceID, typeID, tType, propIDs, isComplex ) VALUES (");
		}
		col.append(tableID + ",");
		col.append(colID + ",");
		col.append(eTypeNsID + ",");
		col.append(eTypeID + ",");
		col.append(tType + ",");
		col.append("'" + pID + "',");
		col.append(isComplex ? "1" : "0");
		if(generateIsCollection)
		{
			col.append("," + (isCollection ? "1" : "0"));
		}
		col.append(")");

		return (col.toString());				
	}	
	
	/**
	 *  SQL for multiple Inserts of Columns into System Table
	 * @param sb 
	 * @param table Table
	 */	
	public static List<String> generateInsertColumnsSQLString(StringBuilder sb, Table table) {
		List<String> sqls = new ArrayList<String>();
		// Tables named with the LODATA_SYS_ prefix use INSERT ... SELECT guarded by WHERE EXISTS,
		// so their columns are added only when the table's row is already in LODATA_SYS_TABLES.
		// Other tables use a plain VALUES insert.
		boolean isPerformingGlobalInsert = table.getName().startsWith("LODATA_SYS_");
		Iterator<Column> cols = table.getColumns();
		Column col;
		while (cols.hasNext()) {
			col = cols.next();
			// The caller's builder is reused and cleared for every column. On return it holds the
			// last statement.
			sb.setLength(0);
			if(isPerformingGlobalInsert) {
				sb.append("INSERT INTO ").append("LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) SELECT ");
			} else {
				sb.append("INSERT INTO ").append("LODATA_SYS_COLUMNS ( tableID, colID, name, type, keyIdx, isNullable, maxLength, cPrecision, cScale ) VALUES (");
			}
			
			sb.append(table.getID() + ",");
			sb.append(col.getID() + ",");
			sb.append("'" + col.getName() + "',");
			sb.append(col.getDBType().getID() + ",");
			// keyIdx, maxLength, cPrecision and cScale are written as SQL NULL when unset.
			// isNullable is always 1 or 0.
			if (col.getKeyIndex() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getKeyIndex() + ",");
			}

			String isNull;
			if (col.getIsNullable())
				isNull = "1";
			else isNull = "0";
			sb.append(isNull + ",");

			if (col.getMaxLength() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getMaxLength() + ",");
			}

			if (col.getPrecision() == null) {
				sb.append("NULL,");
			} else {
				sb.append(col.getPrecision() + ",");
			}

			if (col.getScale() == null) {
				sb.append("NULL");
			} else {
				sb.append(col.getScale());
			}
			if(isPerformingGlobalInsert) {
				sb.append(" WHERE EXISTS (SELECT tableID FROM \"");
		        sb.append("LODATA_SYS_TABLES");
		        sb.append("\" WHERE tableID=");
		        sb.append(table.getID());
		        sb.append(" )");
			} else {
				sb.append(")");
			}
			sqls.add(sb.toString());
		}
		return sqls;
	}

	/**
	 *  SQL for Insert into System Table
	 * @param sb
	 * @param table Table
	 */	
	public static void generateInsertTableSQLString(StringBuilder sb, Table table)
	{
		// A system table is inserted only when no row with the same name exists, so repeating this
		// is idempotent by name. Other tables are inserted unconditionally.
		if(table.getName().startsWith("LODATA_SYS_")) {
		sb.setLength(0);
		sb.append("INSERT INTO ").append("LODATA_SYS_TABLES ( tableID, name ) SELECT ");
		sb.append(table.getID() + ",");
		sb.append("'" + table.getName() + "'");
		sb.append(" WHERE NOT EXISTS (SELECT tableID FROM \"");
        sb.append("LODATA_SYS_TABLES");
        sb.append("\" WHERE name ='" + table.getName() + "'");
        sb.append(" )");
		} else {
			sb.setLength(0);
			sb.append("INSERT INTO ").append("LODATA_SYS_TABLES ( tableID, name ) VALUES (");
			sb.append(table.getID() + ",");
			sb.append("'" + table.getName() + "')");
		}
	}
	
	/**
	 *  SQL for Insert into System Table
	 * @param entitySet EntitySet
	 * @param metadatainfo MetadataInfo
	 */	
	public static String generateInsertEntitySetSQLString(EntitySet entitySet, MetadataInfo metadatainfo)
	{
		StringBuilder sb = new StringBuilder();
		
		boolean isML;
		
		isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, metadatainfo.store.getStoreVersion());
		
		sb.setLength(0);
		EntityContainer container = findContainer(metadatainfo, entitySet);
		Long cnNsID = null, cnID = null, esID = null;
		// V2 rows have no container namespace or isSingleton column, and their IDs are keyed by
		// container alone. The other versions key container and set IDs by schema namespace as
		// well.
		if(metadatainfo.odataVersion.equals(ODataVersion.V2)) {
			
			EntityType entityType = entitySet.getEntityType();
			cnID = metadatainfo.idMap.getEntityContainerID(container.getName());
			esID = metadatainfo.idMap.getEntitySetID(cnID, entitySet);
			Long eTypeNsID = metadatainfo.idMap.getNamespaceID(entityType);
			
			sb.append("INSERT INTO").append(" LODATA_SYS_ENTITY_SETS ( containerID, eSetID, eSetHash, name, namespaceID, typeID, tType ) SELECT ");
			sb.append(cnID + ",");
			sb.append(esID + ",");
			// eSetHash is written as a lowercase hex literal from the precomputed hash for the
			// set's qualified name. A missing entry there would fail here.
			sb.append("0x" + HexUtil.toHexString(metadatainfo.entitySetToHash.get(entitySet.getQualifiedName())).toLowerCase() + ",");
			sb.append("'" + entitySet.getLocalName() + "',");
			sb.append(eTypeNsID + ",");		
			sb.append("typeID,");
			sb.append(entityType.isMedia() && isML ? 3 : 1);
			
			
			// typeID is read from LODATA_SYS_TYPES by namespace and local name. The type row must
			// already exist, or no entity-set row is inserted.
			sb.append(" FROM LODATA_SYS_TYPES t WHERE t.namespaceID = " + eTypeNsID);
			sb.append(" AND t.name = '" + entityType.getLocalName() + "'");
		} else {
			DataSchema schema = findSchema(metadatainfo, entitySet);
			cnNsID = metadatainfo.idMap.getNamespaceID(schema);
			cnID = metadatainfo.idMap.getEntityContainerID(cnNsID,container.getName());
			esID = metadatainfo.idMap.getEntitySetID(cnNsID, cnID, entitySet);
			
			EntityType entityType = entitySet.getEntityType();
			Long eTypeNsID = metadatainfo.idMap.getNamespaceID(entityType);

			sb.append("INSERT INTO ").append("LODATA_SYS_ENTITY_SETS ( containerNamespaceID, containerID, eSetID, eSetHash, name, namespaceID, typeID, tType, isSingleton ) SELECT ");
			sb.append(cnNsID + ",");
			sb.append(cnID + ",");
			sb.append(esID + ",");
			sb.append("0x" + HexUtil.toHexString(metadatainfo.entitySetToHash.get(entitySet.getQualifiedName())).toLowerCase() + ",");
			sb.append("'" + entitySet.getLocalName() + "',");
			sb.append(eTypeNsID + ",");		
			sb.append("typeID,");
			sb.append(entityType.isMedia() && isML ? 3 : 1);
			sb.append("," +(entitySet.isSingleton()?"1":"0"));
			
			sb.append(" FROM LODATA_SYS_TYPES t WHERE t.namespaceID = " + eTypeNsID);
			sb.append(" AND t.name = '" + entityType.getLocalName() + "'");
		}
		return sb.toString();
	}

	/**
	 * Find a DataSchema (XML namespace) in which the given EntitySet may be found.
	 * @param metadatainfo Metadata
	 * @param entitySet Entity Set
	 * @return Schema or null if not found.
	 */
	private static DataSchema findSchema(MetadataInfo metadatainfo,
			EntitySet entitySet) {
		for (DataSchema schema : metadatainfo.csdlDoc.getDataSchemas().values()){
			// Namespaces are lowercased with a fixed English locale so the vocabulary check does
			// not depend on the default locale.
			final String ns = schema.getNamespace().toLowerCase(Locale.ENGLISH);
			if (MetadataInfo.isVocabularyElement(ns)) {
				continue;
			}
			for (EntityContainer container : schema.getEntityContainers().values()) {
				// Matching is by local name only, so the first schema or container holding a set
				// of that name wins.
				if (container.getEntitySets().has(entitySet.getLocalName())) {
					return schema;
				}	
			}
		}
		
		return null;
	}	

	public static EntityContainer findContainer(MetadataInfo metadataInfo,
			EntitySet entitySet) {
		for (EntityContainer container : metadataInfo.csdlDoc.getEntityContainers().values()) {
			if (container.getEntitySets().has(entitySet.getLocalName())) {
				return container;
			}
		}
		return null;
	}


	public static List<String> generateReInsertEntityTypeMapSQLString(EntityType entityType, MetadataInfo metadataInfo, long storeVersion , boolean excludeInserts, boolean excludeDeletes)
	{
		boolean isML;
		
		isML = StoreVersion.isSupported(StoreVersion.LODataFeature.MEDIA_LINKS, storeVersion);

		Long eTypeNsID = metadataInfo.idMap.getNamespaceID(entityType);
		Long eTypeID = metadataInfo.idMap.getEntityTypeID(eTypeNsID, entityType);
		EntityTypeMapper typeMap = metadataInfo.mapper.getEntityTypeMapper(entityType);
		
		List<String> sqls = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		
		Table storeTable = typeMap.getTable();
		// Here media status comes from the type mapper, not from the entity type as in
		// generateReaddPropsToColsSQLs.
		int tType = typeMap.getIsMediaEntity() && isML ? 3 : 1;
		if (!excludeDeletes) {
			sqls.add("DELETE FROM LODATA_SYS_ENTITY_TYPE_MAPPING where namespaceID = " + eTypeNsID 
					+ " and typeID = " + eTypeID);
		}
		
		if (excludeInserts) { return sqls; }

		// The column list depends on the store version features. It must stay in step with the
		// values appended below, and each later feature's columns are added only when the store
		// version supports that feature.
		if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)){
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID, queryTableID ) VALUES (");
		} else if (StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion)){
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID, streamTableID ) VALUES (");
		} else {
			sb.append("INSERT INTO LODATA_SYS_ENTITY_TYPE_MAPPING ( namespaceID, typeID, tType, tableID, eIDColID, eSetColID, etagColID, editLinkColID, activeBitColID, copyTypeColID, refreshIndexColID, mediaContentTypeColID, mediaEditLinkColID, mediaReadLinkColID, mediaETagColID, rowNumColID ) VALUES (");
		}
		sb.append(eTypeNsID + ",");
		sb.append(eTypeID + ",");
		sb.append(tType + ",");
		sb.append(storeTable.getID() + ",");
		sb.append(typeMap.getEntityIDColumn().getID() + ",");
		sb.append(typeMap.getEntitySetColumn().getID() + ",");
		sb.append(typeMap.getETagColumn().getID() + ",");
		sb.append(typeMap.getEditLinkColumn().getID() + ",");
		sb.append(typeMap.getActiveBitColumn().getID() + ",");
		sb.append(typeMap.getCopyTypeColumn().getID() + ",");
		sb.append(typeMap.getRefreshIndexColumn().getID() + ",");
		// Without media-link support, no media values are appended, so the four media columns in
		// the list would have no matching values.
		if (isML)
		{
			if (typeMap.getIsMediaEntity())
			{
				sb.append(typeMap.getMediaContentTypeColumn().getID() + ",");
				sb.append(typeMap.getMediaEditLinkColumn().getID() + ",");
				sb.append(typeMap.getMediaReadLinkColumn().getID() + ",");
				sb.append(typeMap.getMediaETagColumn().getID());
			}
			else
			{
				// A non-media entity still fills the four media columns, with NULL.
				sb.append("NULL,NULL,NULL,NULL");
			}
		}

		if(StoreVersion.isSupported(StoreVersion.LODataFeature.NON_MERGEABLE, storeVersion)){
			sb.append("," + typeMap.getRowNum().getID());
		}

		if(StoreVersion.isSupported(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion)){
			// The stream table column is NULL when the type has no stream table.
			if (typeMap.getStreamTable()!= null)
				sb.append("," + typeMap.getStreamTable().getID()); 
			else sb.append(", NULL");
		}
		
		if (StoreVersion.isSupported(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)) {
			sb.append("," + typeMap.getQueryTable().getID());		
		}
		
		sb.append(")");

		sqls.add(sb.toString());
		
		return sqls;
	}	


}
