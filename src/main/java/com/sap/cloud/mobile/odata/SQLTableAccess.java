/*
 * Builds SQL fragments for querying an entity set's table together with the tables reached through
 * its navigation properties. selectFrom creates a root instance, and getTableForDataPath walks a
 * data path, creating joined child instances on first use and reusing them afterwards. Every
 * instance takes a correlation alias such as t1 or t2 from one counter kept on the root, so
 * sqlFromClause, sqlFilter and the column-reference methods all emit names qualified by the same
 * aliases. Joins must be resolved through getTableForDataPath before sqlFromClause is called,
 * because the from clause only writes the children that already exist.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableLong;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Utility class for SQL table access.
 */
class SQLTableAccess {

    private String tableOrView = "";
    private EntitySet entitySet;
    private String schema;
    private boolean isDeltaView = false;
    private boolean hasReferencedColumnWithoutTracking = false;
    private StringSet referencedColumnsWithTracking;
    private Property parentNavProp;
    /**
     * Null for the root; for a joined child it is the instance whose table the join condition
     * refers to, and alias numbering is delegated up this chain.
     */
    private SQLTableAccess joinedParent;
    private String correlationName = "";
    /**
     * Only the root's counter is advanced, because a child's nextAliasID forwards to its parent.
     */
    private int nextID = 0;
    /**
     * Only set on children, by getTableForDataPath; sqlFromClause writes it verbatim.
     */
    private String joinClause;
    private String isDeletedExpression;
    private SQLTableAccessList joinedChildren;
    private SQLDatabaseProvider provider;
    private DataQuery query;
    private CsdlDocument metadata;
    // property getters (private)
    private final SQLTableAccessList getJoinedChildren() {
        // Each private getter returns its field through CheckProperty.isDefined with the field's
        // name, and the constructor assigns all five before any other method can read them.
        return (SQLTableAccessList) CheckProperty.isDefined(this, "joinedChildren", this.joinedChildren);
    }
    private final CsdlDocument getMetadata() {
        return (CsdlDocument) CheckProperty.isDefined(this, "metadata", this.metadata);
    }
    private final SQLDatabaseProvider getProvider() {
        return (SQLDatabaseProvider) CheckProperty.isDefined(this, "provider", this.provider);
    }
    private final DataQuery getQuery() {
        return (DataQuery) CheckProperty.isDefined(this, "query", this.query);
    }
    private final StringSet getReferencedColumnsWithTracking() {
        return (StringSet) CheckProperty.isDefined(this, "referencedColumnsWithTracking", this.referencedColumnsWithTracking);
    }
    // property setters (private)
    private final void setJoinedChildren(SQLTableAccessList joinedChildren) {
        this.joinedChildren = joinedChildren;
    }
    private final void setMetadata(CsdlDocument metadata) {
        this.metadata = metadata;
    }
    private final void setProvider(SQLDatabaseProvider provider) {
        this.provider = provider;
    }
    private final void setQuery(DataQuery query) {
        this.query = query;
    }
    private final void setReferencedColumnsWithTracking(StringSet referencedColumnsWithTracking) {
        this.referencedColumnsWithTracking = referencedColumnsWithTracking;
    }

    private SQLTableAccess(SQLDatabaseProvider provider, 
                    DataQuery query, 
                    EntitySet entitySet, 
                    String entitySetName, 
                    String schema, 
                    String tableOrView, 
                    boolean isDeltaView, 
                    SQLTableAccess joinedParent) {
        setProvider(provider);
        setQuery(query);
        setMetadata(provider.getMetadata());
        this.entitySet = entitySet;
        this.schema = schema;
        // A missing table is reported with the entity set's qualified name that newTableAccess
        // passes in, so the message names the set rather than a table.
        if (tableOrView == null) {
            throw DataQueryException.withMessage(
                CharBuffer.join2(entitySetName, " has no associated table"))
                    .safe();
        }
        this.tableOrView = tableOrView;
        this.isDeltaView = isDeltaView;
        this.joinedParent = joinedParent;
        this.setJoinedChildren(new SQLTableAccessList());
        this.nextID = 1;
        // For a child this draws from the root's counter: root t1, the first join t2, the next
        // join t3.
        this.correlationName = CharBuffer.join2("t", IntFunction.toString(this.nextAliasID()));
        this.setReferencedColumnsWithTracking(new StringSet());
        this.hasReferencedColumnWithoutTracking = false;
    }

    /**
     * Appends one "alias.deletedColumn = true" condition for this table and each joined descendant
     * that has an entity set, recursing depth-first in join order.
     */
    private void checkIsDeleted(CharBuffer sql) {
        if (this.entitySet != null) {
            SQLDatabaseSchema schema = this.getProvider().schemaRequired();
            sql.append(this.sqlSystemColumnReference(this.getProvider().getStorageOptions().isDeletedColumn()));
            sql.append(CharBuffer.join2(" = ", schema.getLiteralTrue()));
        }
        SQLTableAccessList joinedChildren = this.getJoinedChildren();
        int n = joinedChildren.length();
        for (int i = 0; (i < n); i += 1) {
            SQLTableAccess child = joinedChildren.get(i);
            if (child.entitySet != null) {
                // The separator is written only for a child with an entity set, which is the same
                // test the child uses before appending its own condition.
                sql.append(" and ");
            }
            child.checkIsDeleted(sql);
        }
    }

    private void checkModificationTime(CharBuffer sql, GlobalDateTime lastDownload, 
                    ParameterList params, boolean isModified, boolean forDeltaView) {
        if (this.entitySet != null) {
            // This branch calls getChangeTrackingColumn, which throws a DataQueryException in the
            // code shown. The else branch therefore handles the usual case through per-column
            // tracking.
            if (forDeltaView || (this.hasReferencedColumnWithoutTracking)) {
                sql.append(this.sqlSystemColumnReference(this.getChangeTrackingColumn()));
                // isModified chooses ">=?" to match rows changed at or after the last download,
                // and "<=?" for rows changed at or before it.
                sql.append(isModified ? ">=?" : "<=?");
                params.add(newParameter("lastDownload", BasicType.GLOBAL_DATE_TIME, lastDownload));
            } else {
                SQLDatabaseSchema schema = this.getProvider().schemaRequired();
                // Each tracked column gets its own condition, and each condition gets its own
                // lastDownload parameter so that placeholders and parameters stay in the same
                // order.
                StringList currentLevelColumns = this.getReferencedColumnsWithTracking().values();
                int n = currentLevelColumns.length();
                for (int i = 0; i < n; i += 1) {
                    sql.append(this.sqlSystemColumnReference(schema.getIndividualTrackingColumn(
                        currentLevelColumns.get(i), 
                        this.getProvider())));
                    sql.append(isModified ? ">=?" : "<=?");
                    params.add(newParameter("lastDownload", BasicType.GLOBAL_DATE_TIME, lastDownload));
                }
            }
        }
        SQLTableAccessList joinedChildren = this.getJoinedChildren();
        int n = joinedChildren.length();
        for (int i = 0; (i < n); i += 1) {
            SQLTableAccess child = joinedChildren.get(i);
            if (child.entitySet != null) {
                sql.append(" or ");
            }
            // Children are always called with forDeltaView false, so only the top-level call can
            // force the change-tracking-column branch.
            child.checkModificationTime(sql, lastDownload, params, isModified, false);
        }
    }

    /**
     * Appends nothing and returns nWhere unchanged, so the caller's count of where conditions is
     * not affected; localeFilter, tenantFilter and sqlDeltaFilter behave the same way.
     */
    private int clientFilter(CharBuffer sql, ParameterList params, int nWhere) {
        Ignore.valueOf_any(sql);
        Ignore.valueOf_any(params);
        return nWhere;
    }

    /**
     * Counts this table, if it has an entity set, plus all descendants; for example, a root with
     * two joined children that both have entity sets gives 3.
     */
    private int countReferencedEntitySets() {
        int entitySetCount = this.entitySet != null ? 1 : 0;
        SQLTableAccessList joinedChildren = this.getJoinedChildren();
        int n = joinedChildren.length();
        for (int i = 0; (i < n); i += 1) {
            SQLTableAccess child = joinedChildren.get(i);
            entitySetCount += child.countReferencedEntitySets();
        }
        return entitySetCount;
    }

    private String getChangeTrackingColumn() {
        throw DataQueryException.withMessage("Invalid usage of getChangeTrackingColumn()").safe();
    }

    private String getDeleteTrackingColumn() {
        throw DataQueryException.withMessage("Invalid usage of getDeleteTrackingColumn()").safe();
    }

    /**
     * hasTrackDownloads returns false here, so the result depends only on
     * QueryInternal.immutableFilter. The filter is returned when it qualifies, and null otherwise.
     */
    private QueryFilter getImmutableFilter(EntityType entityType, QueryFilter filter) {
        if (this.hasTrackDownloads() || QueryInternal.immutableFilter(entityType, filter)) {
            return filter;
        }
        return null;
    }

    /**
     * The complement of getImmutableFilter: for a non-null filter exactly one of the two returns
     * it, and for a null filter both return null.
     */
    private QueryFilter getMutableFilter(EntityType entityType, QueryFilter filter) {
        QueryFilter immutable = this.getImmutableFilter(entityType, filter);
        return (immutable == null ? filter : null);
    }

    public SQLTableAccess getTableForDataPath(DataPath dataPath) {
        DataPath parentPath = dataPath.getParentPath();
        // Resolving the parent path first means a path such as a/b/c joins a, then b, before c is
        // examined on the deepest table.
        SQLTableAccess parentAccess = (parentPath == null ? this : this.getTableForDataPath(parentPath));
        Property property = dataPath.getDefinedProperty();
        EntitySet currentEntitySet = parentAccess.entitySet;
        if ((property == null) || (currentEntitySet == null)) {
            throw DataQueryException.withMessage(
                CharBuffer.join2("Cannot build SQL query for data path.  ", dataPath.toString()))
                    .safe();
        } else if (!property.isNavigation()) {
            // A non-navigation property lives in the table that owns it, so no join is needed.
            return parentAccess;
        }
        StringMap referentialCoinstraints = property.getReferentialConstraints();
        if (referentialCoinstraints.size() == 0) {
            throw DataQueryException.withMessage(
                CharBuffer.join2("Cannot build SQL query for navigation property.  ", property.toString()))
                    .safe();
        }
        SQLTableAccessList joinedChildren = parentAccess.getJoinedChildren();
        int n = joinedChildren.length();
        for (int i = 0; (i < n); i += 1) {
            SQLTableAccess child = joinedChildren.get(i);
            Property childParentNavProp = child.parentNavProp;
            // An existing child created for the same navigation property is reused, so repeated
            // paths do not produce duplicate joins or aliases.
            if ((childParentNavProp != null) && NullableObject.hasValue(childParentNavProp, property)) {
                return child;
            }
        }
        // The target entity set comes from the current set's path bindings, keyed by the
        // navigation property's name.
        EntitySet childEntitySet = currentEntitySet.getPathBindings().get(property.getName());
        if (childEntitySet == null) {
            throw DataQueryException.withMessage(
                CharBuffer.join2("Cannot build SQL query for data path.  ", dataPath.toString()))
                    .safe();
        }
        // The provider and query come from this instance, but joinedParent is parentAccess. The
        // new alias is still drawn from the root's counter through that chain.
        SQLTableAccess outerChild = SQLTableAccess.newTableAccess(
            this.getProvider(), 
            this.getQuery(), 
            childEntitySet, 
            parentAccess);
        outerChild.parentNavProp = property;
        // A nullable navigation becomes a left outer join so that parent rows without a match are
        // kept. For example, "\nleft outer join S.ORDERS t2 on t1.CUST = t2.ID".
        String joinClause = CharBuffer.join7("\n", property.isNullable() ? "left outer " : "", "join ", 
            outerChild.sqlTableReference(), " ", outerChild.correlationName, " on");
        StringMap.EntryList entries = referentialCoinstraints.entries();
        n = entries.length();
        int conditionCount = 0;
        for (int i = 0; i < n; i += 1) {
            StringMap.Entry entry = entries.get(i);
            // Each constraint key names a property of the current entity type and each value names
            // a property of the target type. Both are mapped to their columns through
            // sqlPropertyReference.
            String selfColumn = entry.getKey();
            String outerColumn = entry.getValue();
            if (conditionCount > 0) {
                joinClause = CharBuffer.join2(joinClause, " and");
            }
            conditionCount += 1;
            Property selfProperty = currentEntitySet.getEntityType().getProperty(selfColumn);
            Property outerProperty = childEntitySet.getEntityType().getProperty(outerColumn);
            joinClause = CharBuffer.join5(joinClause, " ", parentAccess.sqlPropertyReference(selfProperty), " = ", outerChild.sqlPropertyReference(outerProperty));
        }
        outerChild.joinClause = joinClause;
        // Children are appended in creation order, and sqlFromClause emits the joins in that same
        // order.
        parentAccess.getJoinedChildren().add(outerChild);
        return outerChild;
    }

    private int localeFilter(CharBuffer sql, ParameterList params, int nWhere) {
        Ignore.valueOf_any(sql);
        Ignore.valueOf_any(params);
        return nWhere;
    }

    private static SQLTableAccess newTableAccess(SQLDatabaseProvider provider, 
                    DataQuery query, 
                    EntitySet entitySet, 
                    SQLTableAccess joinedParent) {
        // A null table name is not checked here; the constructor rejects it using the qualified
        // name.
        String tableName = entitySet.getTable();
        String defaultSchema = provider.getStorageOptions().getSchemaName();
        String schemaName;
        // The entity set's own schema overrides the default schema from the storage options.
        if (entitySet.getSchema() != null) {
            schemaName = entitySet.getSchema();
        } else {
            schemaName = defaultSchema;
        }
        return new SQLTableAccess(
            provider, 
            query, 
            entitySet, 
            entitySet.getQualifiedName(), 
            schemaName, 
            tableName, 
            false, 
            joinedParent);
    }

    /**
     * Post-increments the root's counter, so successive calls return 1, 2, 3 and so on, whichever
     * instance in the tree asks.
     */
    private int nextAliasID() {
        if (this.joinedParent == null) {
            int n = this.nextID;
            this.nextID += 1;
            return n;
        } else {
            return this.joinedParent.nextAliasID();
        }
    }

    private int offlineKeyFilter(CharBuffer sql, ParameterList params, int nWhere, 
                                  long offlineKey) {
        SQLDatabaseProvider provider = this.getProvider();
        nWhere = SQLStatementBuilder.andWhere(sql, nWhere);
        sql.append(this.sqlSystemColumnReference(provider.getStorageOptions().getOfflineKeyColumn()));
        // Two special key values are rewritten into comparisons: -6 becomes "<>?" bound to 0, -5
        // becomes "<?" bound to 1, and any other key becomes an equality test on the key itself.
        if (offlineKey == -6) {
            sql.append("<>?");
            offlineKey = 0L;
        } else if (offlineKey == -5) {
            sql.append("<?");
            offlineKey = 1L;
        } else {
            sql.append("=?");
        }
        params.add(newParameter(provider.getStorageOptions().getOfflineKeyColumn(), 
            BasicType.LONG, LongValue.of(offlineKey)));
        return nWhere;
    }

    private String quote(String name) {
        // Delegates to the provider's required schema.
        return this.getProvider().schemaRequired().quote(name);
    }

    public static SQLTableAccess selectFrom(SQLDatabaseProvider provider, DataQuery query, EntitySet entitySet) {
        // The root entry point, with no joined parent, so its alias is t1.
        return SQLTableAccess.newTableAccess(provider, query, entitySet, null);
    }

    public String sqlColumnPathReference(ColumnPath columnPath) {
        Property property = columnPath.getLeafProperty();
        String column = columnPath.getColumn();
        return this.sqlColumnReference(property, column);
    }

    private String sqlColumnReference(Property property, String column) {
        // The property argument is not used; the result is the alias, a dot and the column, with
        // no quoting. For example, "t2.NAME".
        String reference = CharBuffer.join3(this.correlationName, ".", column);
        return reference;
    }

    private int sqlDeltaFilter(CharBuffer sql, EntitySet entitySet, ParameterList params, int nWhere) {
        Ignore.valueOf_any(sql);
        Ignore.valueOf_any(entitySet);
        Ignore.valueOf_any(params);
        return nWhere;
    }

    public void sqlFilter(SQLStatementBuilder builder, CharBuffer sql, ParameterList params, 
                          QueryFilter filter) {
        // Nothing is appended when this instance has no entity set.
        if (this.entitySet != null) {
            int nWhere;
            nWhere = 0;
            // The offline-key state conditions apply only when the set has an offline key and the
            // query does not name one. The flag bits are tested in the order 0x4000, 0x2000,
            // 0x1000, 0x800, and the first match wins.
            if (this.entitySet.hasOfflineKey() && this.getQuery().getOfflineKey() == null) {
                SQLDatabaseProvider provider = this.getProvider();
                int flags = this.getQuery().getSystemFlags();
                if ((flags & 0x4000) != 0) {
                    nWhere = SQLStatementBuilder.andWhere(sql, 0);
                    // These state conditions write the bare column name without the correlation
                    // alias, unlike offlineKeyFilter.
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), ">-3"));
                } else if ((flags & 0x2000) != 0) {
                    nWhere = SQLStatementBuilder.andWhere(sql, 0);
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), ">-3"));
                    nWhere = SQLStatementBuilder.andWhere(sql, nWhere);
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), "<>0"));
                } else if ((flags & 0x1000) != 0) {
                    nWhere = SQLStatementBuilder.andWhere(sql, 0);
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), "=-3"));
                } else if ((flags & 0x800) != 0) {
                    nWhere = SQLStatementBuilder.andWhere(sql, 0);
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), "=0"));
                } else {
                    nWhere = SQLStatementBuilder.andWhere(sql, 0);
                    sql.append(CharBuffer.join2(provider.getStorageOptions().getOfflineKeyColumn(), ">-2"));
                }
            }
            if (filter != null) {
                // nWhere counts the conditions already written, so andWhere can choose the
                // connector before the filter rendered by the builder.
                nWhere = SQLStatementBuilder.andWhere(sql, nWhere);
                sql.append(builder.sqlValue(filter, this.entitySet, params));
            }
            Long maybeOfflineKey = this.getQuery().getOfflineKey();
            if (maybeOfflineKey != null) {
                long offlineKey = NullableLong.getValue(maybeOfflineKey);
                // The value -7 adds no condition; any other explicit key goes through
                // offlineKeyFilter.
                if (offlineKey != -7) {
                    this.offlineKeyFilter(sql, params, nWhere, offlineKey);
                }
            }
        }
    }

    public void sqlFromClause(CharBuffer sql) {
        // The root writes the from clause, for example "\nfrom S.T t1". Each child writes its
        // stored join clause, and the recursion puts every join after the table its on-condition
        // references.
        if (this.joinedParent == null) {
            sql.append(CharBuffer.join4("\nfrom ", this.sqlTableReference(), " ", this.correlationName));
        } else {
            if (this.joinClause != null) {
                sql.append(this.joinClause);
            }
        }
        SQLTableAccessList joinedChildren = this.getJoinedChildren();
        int n = joinedChildren.length();
        for (int i = 0; (i < n); i += 1) {
            SQLTableAccess child = joinedChildren.get(i);
            child.sqlFromClause(sql);
        }
    }

    public String sqlPropertyReference(Property prop) {
        // The property's column is unwrapped with NullableString.getValue before it is qualified
        // with this alias.
        String column = NullableString.getValue(prop.getColumn());
        return this.sqlColumnReference(prop, column);
    }

    public int sqlSelectIsDeleted(CharBuffer sql, int nItems) {
        // An UndefinedException is thrown when no deleted-expression is set on this instance;
        // otherwise a comma is added when needed and the expression appended.
        if (this.isDeletedExpression == null) {
            throw new UndefinedException();
        }
        nItems = SQLStatementBuilder.addComma(sql, nItems);
        sql.append(this.isDeletedExpression);
        return nItems;
    }

    public int sqlSelectLastModified(CharBuffer sql, int nItems) {
        SQLDatabaseProvider provider = this.getProvider();
        // The last-modified column can be selected only when the query carries a delta time.
        if (this.getQuery().getDeltaTime() == null) {
            throw new UndefinedException();
        }
        nItems = SQLStatementBuilder.addComma(sql, nItems);
        sql.append(this.sqlSystemColumnReference(provider.getStorageOptions().getLastModifiedColumn()));
        return nItems;
    }

    public String sqlSystemColumnReference(String columnName) {
        // System columns have no Property, so null is passed, and the column is qualified with
        // this alias.
        String reference = this.sqlColumnReference(null, columnName);
        return reference;
    }

    /**
     * Return SQL reference for a table.
     *
     * @return SQL reference for a table.
     */
    public String sqlTableReference() {
        String name = this.tableOrView;
        String schema = this.schema;
        // When a schema is present the result is "schema.table", for example "S" and "T" give
        // "S.T"; otherwise the bare table name is returned.
        if (schema != null) {
            name = CharBuffer.join3(schema, ".", name);
        }
        return name;
    }

    /**
     * Return SQL reference for table for entity set.
     *
     * @param   provider
     *          SQL database provider.
     *
     * @param   entitySet
     *          Entity set.
     *
     * @return  SQL reference for a table.
     */
    public static String sqlTableReferenceForES(SQLDatabaseProvider provider, EntitySet entitySet) {
        // This static variant applies the same schema precedence without an instance, and throws
        // when the entity set has no table.
        String tableName = entitySet.getTable();
        if (tableName == null) {
            throw DataQueryException.withMessage(
                CharBuffer.join2("No table name defined for entity set ", entitySet.getName()))
                    .safe();
        }
        String schemaName = provider.getStorageOptions().getSchemaName();
        if (entitySet.getSchema() != null) {
            schemaName = entitySet.getSchema();
        }
        if (schemaName != null) {
            tableName = CharBuffer.join3(schemaName, ".", tableName);
        }
        return tableName;
    }

    private int tenantFilter(CharBuffer sql, ParameterList params, int nWhere) {
        Ignore.valueOf_any(sql);
        Ignore.valueOf_any(params);
        return nWhere;
    }

    private static Parameter newParameter(String name, DataType type, DataValue value) {
        // Builds a bound parameter. Callers add parameters in the same order as their "?"
        // placeholders.
        Parameter object = new Parameter();
        object.setName(name);
        object.setType(type);
        object.setValue(value);
        return object;
    }

    private SQLTableAccess getChangeTrackingTable() {
        // Returns this instance itself, so change tracking is read from the same table.
        return this;
    }

    private SQLTableAccess getDeleteTrackingTable() {
        return this;
    }

    private boolean hasTrackDownloads() {
        // Always false, which makes getImmutableFilter depend only on
        // QueryInternal.immutableFilter.
        return false;
    }

}
