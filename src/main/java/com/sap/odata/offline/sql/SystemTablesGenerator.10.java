package com.sap.odata.offline.sql;

import com.sap.cloud.mobile.odata.Annotation;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.odata.offline.converter.DataTypeConverter;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.IDMapper;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.util.StoreVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SystemTablesGenerator {
    private static final String NEW_LINE = System.getProperty("line.separator");

    /**
     * Returns one SQL statement per enum, basic, stream, complex or non-navigation collection
     * property of structType, in property-list order. An empty property list gives an empty list.
     */
    public static List<String> generateAddStructTypeSQLs(final Long namespaceID, final Long typeID,
                                                   final StructureType structType, final int tType,
                                                   final IDMapper idMap, KeyIndex keyIndex) {    
      List<String> sql = new ArrayList<String>();

      StringBuilder sb = new StringBuilder();

      for (Property property : structType.getPropertyList()) {
        String propName = property.getName();

        // The builder is reused across properties. It must be cleared here, because
        // appendLineToBuilder would otherwise join the previous property's statement with a
        // separator.
        sb.setLength(0);

        if (property.getType().isEnum()) {
          // tType == 2 is passed to the ID mapper as a flag, so the same property name can map to
          // different IDs depending on the owner kind. Each property yields exactly one statement
          // string, and properties of other kinds add nothing.
          generateAddEnumPropertySQL(sb, idMap.getPropertyID(namespaceID, typeID, tType == 2, propName),
                                     namespaceID, typeID, tType, property, keyIndex, (EnumType)property.getType(), idMap);
          sql.add(sb.toString());
        } else if (property.getType().isBasic() || property.getType().isStream()) {
          generateAddSimplePropertySQL(sb, idMap.getPropertyID(namespaceID, typeID, tType == 2, propName),
                                       namespaceID, typeID, tType, property, keyIndex);
          sql.add(sb.toString());
        } else if (property.getType().isComplex()) {
          generateAddComplexPropertySQL(sb, idMap.getComplexPropertyID(namespaceID, typeID, tType == 2, propName),
                                        namespaceID, typeID, tType, property, (ComplexType)property.getType(), idMap);
          sql.add(sb.toString());
        } else {
          // Navigation properties and non-collection properties of any other kind produce no SQL
          // at all.
          if (!property.isNavigation() && property.isCollection()) {
            generateAddCollectionPropertySQL(sb, idMap.getCollectionTypePropertyID(namespaceID, typeID, 
                                                        tType == 2, propName),
                                            namespaceID, typeID, tType, property, idMap);
            sql.add(sb.toString());
          }
        }
      }

      return sql;
    }

    private static void generateAddEnumPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                   final Long typeID, final int typeType, final Property property, 
                                                   KeyIndex keyIndex, EnumType enumType, IDMapper idMap) {
      EdmType edm = DataTypeConverter.convertDataTypeToEdmType(enumType.getBaseType());

      Long enumNamespaceID = idMap.getNamespaceID(enumType);

      StringBuilder exSql = new StringBuilder();
      exSql.append("INSERT INTO ").append("LODATA_SYS_ENUM_PROPERTIES").append( " ");
      exSql.append("( namespaceID, typeID, tType, propID, underlyingType, name, keyIdx, isNullable, defaultValue, " +
                   "enumNamespaceID, enumTypeID, enumTType) ");
      // An INSERT ... SELECT is used because the enum's typeID is read from LODATA_SYS_TYPES
      // rather than taken from the ID map. If no row there matches namespace, tType 4 and local
      // name, the statement inserts nothing and raises no error.
      exSql.append("SELECT ");// N.B. different with non-enum property
      exSql.append(namespaceID + ",");
      exSql.append(typeID + ",");
      exSql.append(typeType + ",");
      exSql.append(propID + ",");
      exSql.append(edm.getID() + ",");
      exSql.append(toSqlLiteral(property.getName()) + ",");

      // keyIdx is filled only for tType 1 and 3, from keyIndex, and is NULL when the property is
      // not registered as a key. For tType 2 it is always NULL. Any other tType appends nothing,
      // which leaves the value list one column short of the column list.
      switch (typeType) {
        case 1:
        case 3:
          Integer keyIndexValue = keyIndex.get(namespaceID, typeID, propID);
          if (null == keyIndexValue) {
            exSql.append("NULL,");
          } else {
            exSql.append(keyIndexValue + ",");
          }
          break;

        case 2:
          exSql.append("NULL,");
          break;

        default:
          ;
      }

      exSql.append((property.isNullable() ? "1" : "0").concat(","));
 
      if (property.getDefaultValue() == null) {
        exSql.append("NULL,");
      } else {
        // The enum default is stored as its integer value in quotes, for example '3', not as the
        // member name.
        exSql.append("'" + ((EnumValue)property.getDefaultValue()).intValue() + "',");
      }

      exSql.append(enumNamespaceID + ",");
      // The bare typeID here is the column of the selected LODATA_SYS_TYPES row, not the owning
      // type's typeID, which was appended earlier as a literal.
      exSql.append("typeID,4 "); // TTENUMTYPE = 4
      exSql.append("FROM " + "LODATA_SYS_TYPES");
      exSql.append(" WHERE namespaceID=" + enumNamespaceID);
      exSql.append(" AND tType=4"); // TTENUMTYPE = 4
      exSql.append(" AND name=" + toSqlLiteral(enumType.getLocalName()));
      appendLineToBuilder(sql, exSql.toString());
    }

    private static void generateAddComplexPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                      final Long typeID, final int orgTypeType, final Property property,  
                                                      ComplexType structType, IDMapper idMap) {
      Long nsID = idMap.getNamespaceID(structType);
      Long typeid = idMap.getComplexTypeID(nsID, structType);
      
      StringBuilder exSql = new StringBuilder();

      // When the owner's tType is 2, the complex type ID is taken directly from the ID map and a
      // plain VALUES insert is used. Every other owner kind looks the ID up by name with a SELECT.
      if (orgTypeType == 2) {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COMPLEX_PROPERTIES").append(" ");
        exSql.append("( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable )");
        exSql.append(" VALUES (");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(orgTypeType + ",");
        exSql.append(propID + ",");
        exSql.append(nsID + ",");
        exSql.append(typeid + ",");
        exSql.append("2,");//TTCOMPLEXTYPE
        exSql.append(toSqlLiteral(property.getName()) + ",");
        exSql.append(property.isNullable() ? "1" : "0");
        exSql.append(")");
      } else {
        // the complex type ID is looked up from the system types table
        exSql.append("INSERT INTO ").append("LODATA_SYS_COMPLEX_PROPERTIES").append(" ");
        exSql.append("( namespaceID, typeID, tType, propID, cTypeNamespaceID, cTypeID, ctType, name, isNullable ) ");
        exSql.append("SELECT ");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(orgTypeType + ",");
        exSql.append(propID + ",");
        exSql.append(nsID + ",");
        // In this SELECT form cTypeID comes from the matched LODATA_SYS_TYPES row, so the typeid
        // from the ID map is ignored. No row is inserted when the complex type is not yet
        // registered there.
        exSql.append("typeID,");
        exSql.append("2,");//TTCOMPLEXTYPE
        exSql.append(toSqlLiteral(property.getName()) + ",");
        exSql.append(property.isNullable() ? "1" : "0");
        exSql.append(" FROM " + "LODATA_SYS_TYPES");
        exSql.append(" WHERE namespaceID=" + nsID);
        exSql.append(" AND tType=2");
        exSql.append(" AND name=" + toSqlLiteral(structType.getLocalName()));
      }
      
      appendLineToBuilder(sql, exSql.toString());
    }
    
    private static boolean supportKeyReference(boolean enableKeyVertex, long liveVersion) {
      return enableKeyVertex && StoreVersion.isSupported(StoreVersion.LODataFeature.KEY_REFERENCE_SUPPORT, liveVersion);
    }

    private static void generateAddSimplePropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                     final Long typeID, final int typeType, final Property property, 
                                                     KeyIndex keyIndex) {

      EdmType edm = DataTypeConverter.convertDataTypeToEdmType(property.getType());
      
      StringBuilder exSql = new StringBuilder();
      exSql.append("INSERT INTO ").append("LODATA_SYS_SIMPLE_PROPERTIES").append(" ");
      exSql.append("( namespaceID, typeID, tType, propID, edmType, name, keyIdx, isNullable, maxLength, pPrecision, pScale, defaultValue  ) ");
      exSql.append("VALUES (");
      exSql.append(namespaceID+",");
      exSql.append(typeID+",");
      exSql.append(typeType+",");
      exSql.append(propID+",");
      exSql.append(edm.getID()+",");
      exSql.append(toSqlLiteral(property.getName())+",");
      switch (typeType) {
        case 3:
        case 1:
          Integer keyIndexValue = keyIndex.get(namespaceID, typeID, propID);
          if (null == keyIndexValue) {
            exSql.append("NULL,");
          } else {
            exSql.append(keyIndexValue + ",");
          }  
          break;
               
        case 2:
          exSql.append("NULL,");
          break;

        default:
          ; 
      }

      exSql.append((property.isNullable() ? "1" : "0").concat(","));
      // A maxLength of 0 means unset and is stored as NULL. Precision and scale use
      // Integer.MAX_VALUE as their unset marker, so a real value of 0 is still written for those
      // two.
      if (edm.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {
        exSql.append(property.getMaxLength()+ ",");
      } else {
        exSql.append("NULL,");
      }
      // Values are written only when the EDM type says the facet applies. Otherwise the column is
      // NULL even if the property carries a value.
      if (edm.getPrecisionAppliesToType() && property.getPrecision() != Integer.MAX_VALUE) {
        exSql.append(property.getPrecision()+ ",");
      } else {
        exSql.append("NULL,");
      }
      if (edm.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {
        exSql.append(property.getScale()+ ",");
      } else {
        exSql.append("NULL,");
      }

      if (property.getDefaultValue() == null) {
        exSql.append("NULL");
      } else {
        // quotes inside the literal are doubled so the value stays one SQL string
        exSql.append("'" + property.getDefaultValue().toString().replace("'", "''") + "'");
      }

      exSql.append(")");
      appendLineToBuilder(sql, exSql.toString());
    }

    private static void generateAddCollectionPropertySQL(final StringBuilder sql, final Long propID, final Long namespaceID,
                                                         final Long typeID, final int typeType, final Property property,  
                                                         IDMapper idMap) {

      boolean isOrdered = false;
      boolean allowPositionalInsert = false;
      StringBuilder exSql = new StringBuilder();

      // Ordered and PositionalInsert default to false when the annotation is absent. When present,
      // the annotation value is cast to BooleanValue.
      Annotation isOrderedAnnotation = property.getAnnotations().get("Org.OData.Core.V1.Ordered");
      if (isOrderedAnnotation != null) {
        isOrdered = ((BooleanValue)(isOrderedAnnotation.getValue())).getValue();
      }
      Annotation allowPositionalInsertAnnotation = property.getAnnotations().get("Org.OData.Core.V1.PositionalInsert");
      if (allowPositionalInsertAnnotation != null) {
        allowPositionalInsert = ((BooleanValue)(allowPositionalInsertAnnotation.getValue())).getValue();
      }
      Long itemNamespaceID = null;
      Long itemTypeID = null;
      Integer itemTypeType = null;
      EdmType itemEdmTypes = null;
      DataType itemDataType = property.getDataType().getItemType();
      
      if (itemDataType.isComplex()) {
        ComplexType complexType = (ComplexType) itemDataType;
        itemNamespaceID = idMap.getNamespaceID(complexType);
        itemTypeID = idMap.getComplexTypeID(itemNamespaceID, complexType);
        itemTypeType = 2;
      } else if (itemDataType.isEnum()) {
        EnumType enumType = (EnumType) itemDataType;
        itemNamespaceID = idMap.getNamespaceID(enumType);
        itemTypeID = idMap.getEnumTypeID(itemNamespaceID, enumType);
        itemTypeType = 4;
        // For enum items the EDM type recorded is the enum's base type. For complex items it stays
        // null, so itemEdmType and the facet columns become NULL.
        itemEdmTypes = DataTypeConverter.convertDataTypeToEdmType(itemDataType.getBaseType());
      } else {
        itemEdmTypes = DataTypeConverter.convertDataTypeToEdmType(itemDataType);
      }

      // A null itemTypeType means the item type is neither complex nor enum, so there is no system
      // type row to join against. The item namespace, type ID and itemTType are all written as
      // NULL and only itemEdmType is set.
      if (itemTypeType == null) {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COLLECTION_PROPERTIES").append(" ");
        exSql.append( "( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, " +
                      "itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, " +
                      "allowPositionalInsert ) VALUES (");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(typeType + ",");
        exSql.append(propID + ",");

        if (itemNamespaceID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemNamespaceID + ",");
        }
        if (itemTypeID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemTypeID + ",");
        }
        // itemTType is always NULL for items of a basic type.
        exSql.append("NULL,");
        if (itemEdmTypes == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemEdmTypes.getID() + ",");
        }
        exSql.append(toSqlLiteral(property.getName()) + ",");//name
        exSql.append((isOrdered ? "1" : "0").concat(","));
        exSql.append((property.isNullable() ? "1" : "0").concat(","));
        // The facet checks test itemEdmTypes for null first, because complex item types have no
        // EDM type.
        if (itemEdmTypes != null && itemEdmTypes.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {//maxLength
          exSql.append(property.getMaxLength() + ",");
        } else {
          exSql.append("NULL,");
        }

        if (itemEdmTypes != null && itemEdmTypes.getPrecisionAppliesToType() &&  property.getPrecision() != Integer.MAX_VALUE) {//pPrecision
          exSql.append(property.getPrecision() + ",");
        } else {
          exSql.append("NULL,");
        }
        if (itemEdmTypes != null && itemEdmTypes.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {//pScale
          exSql.append(property.getScale() + ",");
        } else {
          exSql.append("NULL,");
        }
        exSql.append(allowPositionalInsert ? "1" : "0").append(")");
      } else {
        exSql.append("INSERT INTO ").append("LODATA_SYS_COLLECTION_PROPERTIES").append(" ");
        exSql.append( "( namespaceID, typeID, tType, propID, itemNamespaceID, itemTypeID, itemTType, " +
                      "itemEdmType, name, isOrdered, isItemNullable, maxLength, pPrecision, pScale, " +
                      "allowPositionalInsert ) SELECT ");
        exSql.append(namespaceID + ",");
        exSql.append(typeID + ",");
        exSql.append(typeType + ",");
        exSql.append(propID + ",");
        if (itemNamespaceID == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemNamespaceID + ",");
        }
        // item type ID comes from the system types table
        exSql.append("typeID,");
        if (itemTypeType == null) {
          exSql.append("NULL,");
        } else  {
          exSql.append(itemTypeType + ",");
        }
        if (itemEdmTypes == null) {
          exSql.append("NULL,");
        } else {
          exSql.append(itemEdmTypes.getID() + ",");
        }
        exSql.append(toSqlLiteral(property.getName()) + ",");//name
        exSql.append((isOrdered ? "1" : "0").concat(","));
        exSql.append((property.isNullable() ? "1" : "0").concat(","));
        if (itemEdmTypes != null && itemEdmTypes.getMaxLengthAppliesToType() &&  property.getMaxLength() != 0) {//maxLength
          exSql.append(property.getMaxLength() + ",");
        } else {
          exSql.append("NULL,");
        }

        if (itemEdmTypes != null && itemEdmTypes.getPrecisionAppliesToType() &&  property.getPrecision() != Integer.MAX_VALUE) {//pPrecision
          exSql.append(property.getPrecision() + ",");
        } else {
          exSql.append("NULL,");
        }
        if (itemEdmTypes != null && itemEdmTypes.getScaleAppliesToType() &&  property.getScale() != Integer.MAX_VALUE) {//pScale
          exSql.append(property.getScale() + ",");
        } else {
          exSql.append("NULL,");
        }
        exSql.append(allowPositionalInsert ? "1" : "0");

        exSql.append(" FROM " + "LODATA_SYS_TYPES");
        exSql.append(" WHERE namespaceID=" + itemNamespaceID);


        // itemTypeType is only ever 2 or 4 in this branch, so anything other than 2 is taken to be
        // an enum item type. The local name must match the row already written to
        // LODATA_SYS_TYPES.
        if (itemTypeType == 2) {
          exSql.append(" AND tType=2");
          exSql.append(" AND name=" + toSqlLiteral(((ComplexType)itemDataType).getLocalName()));
        } else { // enumType
          exSql.append(" AND tType=4");
          exSql.append(" AND name=" + toSqlLiteral(((EnumType)itemDataType).getLocalName()));
        }
      }
      
      appendLineToBuilder(sql, exSql.toString());
    }

    /**
     * Statements are joined as "stmt1;" + line separator + "stmt2", with no trailing semicolon.
     * The first statement in an empty builder gets no prefix.
     */
    private static void appendLineToBuilder(final StringBuilder builder, String sql) {
      if (builder.length() != 0) {
        builder.append(";" + NEW_LINE);
      }
      builder.append(sql);
    }

    /**
     * Single quotes are doubled and the whole value is wrapped in quotes. For example, O'Neil
     * becomes 'O''Neil'.
     */
    private static String toSqlLiteral(String value) {
      return "'" + value.replace("'", "''") + "'";
    }

    /**
     * The first entry in the list inserts the enum type row. It is followed by one member row per
     * entry in the member list, in list order. An enum with no members yields a single statement.
     */
    public static List<String> generateInsertEnumTypeSQLString(MetadataInfo metaInfo, EnumType enumType) {
      List<String> sqlList = new ArrayList<String>();
      StringBuilder sql = new StringBuilder();

      Long namespaceID = metaInfo.idMap.getNamespaceID(enumType);

      Long enumTypeID = metaInfo.idMap.getEnumTypeID(namespaceID, enumType);
      sql.append("INSERT INTO " + "LODATA_SYS_ENUM_TYPES" + " ( namespaceID, typeID, tType, name, underlyingType, isFlags) VALUES (");
      sql.append(namespaceID + ",");
      sql.append(enumTypeID + ",");
      sql.append("4,");
      sql.append(toSqlLiteral(enumType.getLocalName()) + ",");
      // The underlying type is derived from getDerivedFrom here. The property statements above use
      // getBaseType instead.
      sql.append(DataTypeConverter.convertDataTypeToEdmType(enumType.getDerivedFrom()).getID() + ",");
      sql.append((enumType.isFlags() ? "1" : "0").concat(")"));
      sqlList.add(sql.toString());

      for (EnumValue enumValue: enumType.getMemberList()) {
        // The builder is reused for every member, so it is cleared before each new statement.
        sql.setLength(0);
        sql.append("INSERT INTO " + "LODATA_SYS_ENUM_MEMBERS" + " ( namespaceID, typeID, tType, memberID, name, value) VALUES (");
        sql.append(namespaceID + ",");
        sql.append(enumTypeID + ",");
        sql.append("4,");
        sql.append(metaInfo.idMap.getEnumMemberID(namespaceID.longValue(), enumTypeID.longValue(), enumValue) + ",");
        sql.append(toSqlLiteral(enumValue.getName()) + ",");
        // The member value is written as a bare long numeric literal.
        sql.append(enumValue.longValue() + ")");
        sqlList.add(sql.toString());
      }

      return sqlList;
    }
    
    /**
     * Three-level lookup of key positions, keyed by namespaceID, then typeID, then propID.
     * Intermediate maps are created on first put.
     */
    private static class KeyIndex {
      private Map<Long, Map<Long, Map<Long, Integer>>> keyMap;     
      private Map<Long, Map<Long, Map<Integer, KeyInfo>>> keyPathMap;

      /**
       * keyPathMap exists only when needKeyPath is true. getKeyPathMap checks for this, but
       * putKeyPath does not.
       */
      KeyIndex(boolean needKeyPath) {
        keyMap = new HashMap<Long, Map<Long, Map<Long, Integer>>>();
        if (needKeyPath) {
          keyPathMap = new HashMap<Long, Map<Long, Map<Integer, KeyInfo>>>();
        }
      }

      public void put(long namespaceID, long typeID, long propID, int keyIndex) {
        Map<Long, Map<Long, Integer>> typeMap = keyMap.get(namespaceID);
        if (typeMap == null) {
          typeMap = new HashMap<Long, Map<Long, Integer>>();
          keyMap.put(namespaceID, typeMap);
        }

        Map<Long, Integer> propMap = typeMap.get(typeID);
        if (propMap == null) {
          propMap = new HashMap<Long, Integer>();
          typeMap.put(typeID, propMap);
        }

        propMap.put(propID, keyIndex);
      }

      /**
       * Returns null when any level is missing, which callers write as a NULL keyIdx.
       */
      public Integer get(long namespaceID, long typeID, long propID) {
        Map<Long, Map<Long, Integer>> typeMap = keyMap.get(namespaceID);  
        Map<Long, Integer> propMap = (null == typeMap) ? null : typeMap.get(typeID);
        return (null == propMap)? null : propMap.get(propID);
      }

      public void putKeyPath(long namespaceID, long typeID, int keyIndex, KeyType type, String alias, String namePath, int colID, Integer refConColID) {
        Map<Long, Map<Integer, KeyInfo>>  typeMap = keyPathMap.get(namespaceID);
        if (typeMap == null) {
          typeMap = new HashMap<Long, Map<Integer, KeyInfo>>();
          keyPathMap.put(namespaceID, typeMap);
        }

        Map<Integer, KeyInfo> propMap = typeMap.get(typeID);
        if (propMap == null) {
          // A TreeMap is used so that key paths for a type are iterated in ascending keyIndex
          // order.
          propMap = new TreeMap<Integer, KeyInfo>();
          typeMap.put(typeID, propMap);
        }

        // A repeated keyIndex for the same type replaces the earlier KeyInfo.
        propMap.put(keyIndex, new KeyInfo(type, alias, namePath, colID, refConColID));
      }

      /**
       * Returns null when the namespace exists but the type does not. It returns an empty map only
       * when keyPathMap is absent or the namespace is unknown.
       */
      public Map<Integer, KeyInfo> getKeyPathMap(long namespaceID, long typeID) {
        if (keyPathMap != null) {
          Map<Long, Map<Integer, KeyInfo>>  typeMap = keyPathMap.get(namespaceID);
          if(null != typeMap) {
            return typeMap.get(typeID);
          } 
        } 

        return new HashMap<Integer, KeyInfo>();
      }
    }

    private static class KeyInfo {
      private KeyType keyType;
      private String alias;
      private String namePath;
      private int colID;
      private Integer refConColID; 

      KeyInfo(KeyType type, String alias, String namePath, int colID, Integer refConColID) {
        this.keyType = type;
        this.alias = alias;
        this.namePath = namePath;
        this.colID = colID;
        this.refConColID = refConColID;
      }

      public int getTypeID() {
        return this.keyType.getID();
      }

      public String getAlias() {
        return this.alias;
      }

      public String getNamePath() {
        return this.namePath;
      }

      public KeyType getKeyType() {
        return this.keyType;
      }

      public int getColID() {
        return this.colID;
      }

      public Integer getRefConColID() {
        return this.refConColID;
      }
    }

    /**
     * The ids 0 to 2 are returned by getID, which KeyInfo exposes as getTypeID.
     */
    private enum KeyType {
      SIMPLE_KEY(0),
      COMPLEX_KEY(1),
      NAVIGATION_KEY(2);

      private final int id;

      KeyType(int id) {
        this.id = id;
      }

      public int getID() {
        return id;
      }
    }

  }
