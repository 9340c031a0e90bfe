package com.sap.odata.offline.sql;

/**
 * SQL statements that create the system tables holding the metadata of entity sets, methods,
 * method parameters, enum members and properties.
 */
public class SystemTablesGenerator {

  /**
   * The separator comes from the host JVM, so the generated SQL text differs between platforms;
   * anything comparing or hashing these statements as strings sees different bytes on Windows and
   * Unix.
   */
  private static final String NEW_LINE = System.getProperty("line.separator");
  /**
   * Members are keyed by their enum type plus memberID, and each must belong to a row in
   * LODATA_SYS_ENUM_TYPES, so that table has to be created and filled in the same transaction or
   * earlier.
   */
  private static final String CREATE_ENUM_MEMBERS_TABLE =
      "CREATE TABLE LODATA_SYS_ENUM_MEMBERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    memberID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    value\tBIGINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, memberID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_ENUM_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Older layout kept alongside the current one; methods in the V2 method table reference its
   * (containerID, eSetID) pair, so the two V2 tables go together.
   */
  private static final String CREATE_ESET_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_ENTITY_SETS" + NEW_LINE
          + "(" + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetHash\tBINARY(20) NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (containerID, eSetID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Current layout of the entity set table: a container is identified by namespace plus container
   * ID, so the primary key and the container foreign key both carry containerNamespaceID. The V2
   * layout keys on containerID alone and has no isSingleton column; both create the same table
   * name, so only one can exist in a database.
   */
  private static final String CREATE_ESET_TABLE =
      "CREATE TABLE LODATA_SYS_ENTITY_SETS" + NEW_LINE
          + "(" + NEW_LINE
          + "    containerNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetHash\tBINARY(20) NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    isSingleton\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (containerNamespaceID, containerID, eSetID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerNamespaceID, containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(namespaceID, containerID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Older method layout keyed on ID alone and tied to one container; eSetID is nullable, so a
   * method without an entity set skips the ENTITY_SET_REF check.
   */
  private static final String CREATE_METHOD_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_METHODS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER," + NEW_LINE
          + "    httpMethod\tINT NOT NULL," + NEW_LINE
          + "    returnTypeName\tVARCHAR(1440)," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    methodType\tTINYINT NOT NULL," + NEW_LINE
          + "    isBound\tBIT NOT NULL," + NEW_LINE
          + "    isComposable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (ID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINER_REF (containerID) REFERENCES LODATA_SYS_ENTITY_CONTAINERS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_SET_REF (containerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerID, eSetID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Current method table: methods belong to a namespace rather than a container, so the primary
   * key is (namespaceID, ID) and the same ID may appear in different namespaces. Tables
   * referencing methods must therefore supply both columns.
   */
  private static final String CREATE_METHOD_TABLE =
      "CREATE TABLE LODATA_SYS_METHODS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    returnTypeName\tVARCHAR(1440)," + NEW_LINE
          + "    methodType\tTINYINT NOT NULL," + NEW_LINE
          + "    isBound\tBIT NOT NULL," + NEW_LINE
          + "    isComposable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, ID)," + NEW_LINE
          + "    FOREIGN KEY NAMESPACE_REF (namespaceID) REFERENCES LODATA_SYS_NAMESPACES(ID) CHECK ON COMMIT," + NEW_LINE
          + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * The entity set columns are nullable, so an import with no entity set leaves all three null and
   * the ENTITY_SET_REF check is not applied; their order must match the entity set key
   * (containerNamespaceID, containerID, eSetID).
   */
  private static final String CREATE_METHOD_IMPORT_TABLE =
      "CREATE TABLE LODATA_SYS_METHOD_IMPORTS" + NEW_LINE
          + "(" + NEW_LINE
          + "    ID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    containerID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    eSetID\tUNSIGNED INTEGER," + NEW_LINE
          + "    eSetNamespaceID\tUNSIGNED INTEGER," + NEW_LINE
          + "    eSetContainerID\tUNSIGNED INTEGER," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, containerID, ID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (namespaceID, methodID) REFERENCES LODATA_SYS_METHODS(namespaceID, ID) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY ENTITY_SET_REF (eSetNamespaceID, eSetContainerID, eSetID) REFERENCES LODATA_SYS_ENTITY_SETS(containerNamespaceID, containerID, eSetID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Older parameter layout whose foreign key targets LODATA_SYS_METHODS(ID), which matches only
   * the V2 method table's key. A parameter name is unique per method, and parameterIndex keeps the
   * declared order.
   */
  private static final String CREATE_SIMPLE_PARAMETER_TABLE_V2 =
      "CREATE TABLE LODATA_SYS_SIMPLE_PARAMETERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    edmType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    parameterIndex\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    PRIMARY KEY (name, methodID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (methodID) REFERENCES LODATA_SYS_METHODS(ID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Current parameter table; its foreign key uses (namespaceID, methodID) to match the current
   * method key. typeNamespaceID and typeID name the parameter type, which lives in a different
   * namespace from the method.
   */
  private static final String CREATE_PARAMETER_TABLE =
      "CREATE TABLE LODATA_SYS_METHOD_PARAMETERS" + NEW_LINE
          + "(" + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    methodID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    isCollection\tBIT NOT NULL," + NEW_LINE
          + "    isSimple\tBIT NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    parameterIndex\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    mode\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (name, namespaceID, methodID)," + NEW_LINE
          + "    FOREIGN KEY METHOD_REF (namespaceID, methodID) REFERENCES LODATA_SYS_METHODS(namespaceID, ID) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Every property table shares the key (namespaceID, typeID, tType, propID), so property IDs are
   * unique per owning type only within one table. keyIdx is nullable: a null marks a property that
   * is not part of the key.
   */
  private static final String CREATE_SIMPLE_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_SIMPLE_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    edmType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    keyIdx\tUNSIGNED INTEGER," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    maxLength\tINTEGER," + NEW_LINE
          + "    pPrecision\tINTEGER," + NEW_LINE
          + "    pScale\tINTEGER," + NEW_LINE
          + "    defaultValue\tLONG VARCHAR," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * The second foreign key has no name, unlike the others, and points at LODATA_SYS_ENUM_TYPES
   * rather than LODATA_SYS_TYPES. defaultValue here is limited to 1440 characters, while simple
   * properties use LONG VARCHAR.
   */
  private static final String CREATE_ENUM_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_ENUM_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    underlyingType\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    keyIdx\tUNSIGNED INTEGER," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    defaultValue\tVARCHAR(1440)," + NEW_LINE
          + "    enumNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    enumTypeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    enumTType\tTINYINT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY  (enumNamespaceID, enumTypeID, enumTType) REFERENCES LODATA_SYS_ENUM_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";

  /**
   * Both foreign keys point at LODATA_SYS_TYPES: one for the owning type and one for the complex
   * type of the value, so a type that contains itself is allowed by the schema.
   */
  private static final String CREATE_COMPLEX_PROP_TABLE =
      "CREATE TABLE LODATA_SYS_COMPLEX_PROPERTIES" + NEW_LINE
          + "(" + NEW_LINE
          + "    namespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    typeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    tType\tTINYINT NOT NULL," + NEW_LINE
          + "    propID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    cTypeNamespaceID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    cTypeID\tUNSIGNED INTEGER NOT NULL," + NEW_LINE
          + "    ctType\tTINYINT NOT NULL," + NEW_LINE
          + "    name\tVARCHAR(1440) NOT NULL," + NEW_LINE
          + "    isNullable\tBIT NOT NULL," + NEW_LINE
          + "    PRIMARY KEY (namespaceID, typeID, tType, propID)," + NEW_LINE
          + "    FOREIGN KEY CONTAINING_TYPE (namespaceID, typeID, tType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    FOREIGN KEY COMPLEX_TYPE (cTypeNamespaceID, cTypeID, ctType) REFERENCES LODATA_SYS_TYPES(namespaceID, typeID, tType) CHECK ON COMMIT," + NEW_LINE
          + "    SYNCHRONIZE DOWNLOAD" + NEW_LINE
          + ")";
}
