/*
 * Generates the dialect-specific DDL and SQL fragments that store OData entity sets in a
 * relational database, and keeps a shared schemas table whose ready flag coordinates table
 * creation between callers. productCheck (run through getReady) reads the configured database type
 * once and sets a dialect flag plus key-generation and current-time settings; until then every
 * flag is false and dialect branches fall to their generic case. createTables names tables and
 * columns, computes column paths, settles key generation and returns ordered drop/create
 * statements for sequences, tables, indexes and then foreign keys. beginSchema and commitSchema
 * use an update on the ready flag as a compare-and-set, so only one caller creates the tables.
 * Many methods change storage options, entity sets and properties in place (quoted names, columns,
 * flags), so call order matters.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Base16Binary;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CheckProperty;
import com.sap.cloud.mobile.odata.core.DebugConsole;
import com.sap.cloud.mobile.odata.core.DecimalFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.LongFunction;
import com.sap.cloud.mobile.odata.core.LongMath;
import com.sap.cloud.mobile.odata.core.NullableObject;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Schema support for relational database storage.
 */
class SQLDatabaseSchema {

	/**
	 * Dialect flags, all false by default. productCheck sets one of the ten flags that
	 * getKnownDatabaseType checks, unless a setter has already set one; is_H2V1_ and
	 * is_jConnect_Driver_ are only changed through their setters.
	 */
	private boolean								is_ASE_ = false;
	private boolean								is_DB2_ = false;
	private boolean								is_Derby_ = false;
	private boolean								is_H2_ = false;
	private boolean								is_H2V1_ = false;
	private boolean								is_HANA_ = false;
	private boolean								is_Oracle_ = false;
	private boolean								is_PostgreSQL_ = false;
	private boolean								is_SQLite_ = false;
	private boolean								is_SQL_Anywhere_ = false;
	private boolean								is_SQL_Server_ = false;
	private boolean								is_jConnect_Driver_ = false;

	/** SQL for reporting the local date time. */
	private String								currentLDT_="";

	/** SQL for reporting the UTC date time. */
	private String								currentUTC_="";

	/** True if we use an identity column to generate unique keys. */
	private boolean								generateKeyWithIdentity_=false;

	/** True if we use a sequence to generate unique keys. */
	private boolean								generateKeyWithSequence_=false;

	/** True if we can get the generated key back from an insert/update statement. */
	private boolean								canGetKeyAfterInsert_=false;

	/** True if we return the generated key from an insert/update statement. */
	private boolean								returnKeyAfterInsert_=false;

	/** True if we select the generated key from an insert/update statement. */
	private boolean								selectKeyAfterInsert_=false;

	/** True if we prefer the java.time package for date and time. */
	private boolean								useJavaTimePackage_=false;

	/**
	 * Base name of the shared schemas table; dataSchemasTable passes it through fixUnquotedCase
	 * and quote, so on an upper-casing dialect without quoted identifiers it becomes
	 * XS_DATA_SCHEMAS.
	 */
	private static final String					XS_DATA_SCHEMAS = "xs_data_schemas";

	/**
	 * The three results of selectSchema: a row whose ready flag is true, a row whose ready flag is
	 * false (tables being created), and no row for this schema ID.
	 */
	private static final int					READY_YES = 1;

	private static final int					READY_NO = 2;

	private static final int					EXISTS_NO = 0;

	/**
	 * The quote character used by the database.
	 */
	private String								quoteWith="\"";

	/**
	 * Set once by the constructor and read only through getDatabase, which passes it through
	 * CheckProperty.isDefined.
	 */
	private SQLDatabaseProvider					database_;

	/**
	 * Caches sequence key generators by name; createTables asks it for one per entity set that
	 * needs a numeric generated key on a sequence dialect.
	 */
	private SQLKeyGeneratorMap					keyGenerators=new SQLKeyGeneratorMap();

	/**
	 * Read and written only under this object's monitor, through getProductChecked and
	 * setProductChecked.
	 */
	private boolean								productChecked_=false;

	private static final int					LONGEST_NON_LOB = 5000;

	/**
	 * Key of this store's row in the schemas table, built by the constructor and used by every
	 * schema-row query.
	 */
	private String								schemaID_="";

	/**
	 * Initialize a new schema object for a database.
	 */
	SQLDatabaseSchema(
		SQLDatabaseProvider		database )
	{
		setDatabase( database );
		final StorageOptions	storageOptions=database.getStorageOptions();

		final String			schemaVersion=StringDefault.emptyIfNull( storageOptions.getSchemaVersion() );
		// The ID is the schema name, or the database name when there is none, then ":" and the
		// version only when a version is set; e.g. name sales with version 2 gives "sales:2", and
		// with no version just "sales".
		final String			sep = (schemaVersion.length()==0)?"":":";
		final String			schemaName = storageOptions.getSchemaName();
		if ( schemaName != null ) {
			setSchemaID( CharBuffer.join3( schemaName, sep, schemaVersion ) );
		} else {
			setSchemaID( CharBuffer.join3( NullableString.getValue( storageOptions.getDatabaseName() ), sep, schemaVersion ) );
		}
	}

	/**
	 * Builds a bare property carrying only a name and a type, for synthetic columns such as the
	 * shared templates below and the offline key index path.
	 */
	private static Property newNamedProperty(
		String					name,
		DataType				type )
	{
		Property				result;

		result = new Property();
		result.setName( name );
		result.setType( type );

		return result;
	}

	/**
	 * Shared static templates that let sqlInt, sqlLong and sqlShort reuse sqlType; only their
	 * types affect the result, the "?" name is not emitted.
	 */
	private static Property		INT_PROPERTY = newNamedProperty( "?", BasicType.INT );
	private static Property		LONG_PROPERTY = newNamedProperty( "?", BasicType.LONG );
	private static Property		SHORT_PROPERTY = newNamedProperty( "?", BasicType.SHORT );

	/**
	 * Add a column to a table if it is missing.
	 *
	 * @param	cx
	 *			A connection for executing SQL statements.
	 * @param	tableName
	 *			The name of the table.
	 * @param	property
	 *			The property describing the new column.
	 */
	final void addColumnIfNeeded(
		SQLConnectionWrapper				cx,
		String								tableName,
		Property							property )
	{
		String								column;
		SQLStatementWrapper					stmt;

		// An explicit column name is used as stored; otherwise the property name is quoted.
		column = StringDefault.ifNull( property.getColumn(), quote( property.getName() ) );
		// On SQLite a name starting with a double quote is rewritten into square-bracket form
		// after unquote strips the quote characters, e.g. "price" with quotes becomes [price].
		if ( is_SQLite() && StringFunction.startsWith( column, "\"" ) ) {
			column = CharBuffer.join3( "[", unquote( column ), "]" );
		}
		// Two passes. Each first probes the column with a query; if that works the column exists
		// and the loop ends. Otherwise alter table is tried: a failure on pass one is swallowed
		// and the probe runs again, while a failure on pass two is rethrown.
		for ( int retry = 1; retry <= 2; ++retry ) {
			try {
				// Error logging is muted only for the first probe, where a missing column is the
				// expected case; the finally block turns logging back on after every pass.
				cx.setTemporarilyAvoidLoggingErrors( retry==1 );
				try {
					stmt = cx.prepareStatement( CharBuffer.join5( "select ", column, " from ", tableName, " where 1=0" ) );
					// The where 1=0 clause makes the query return no rows, so only whether the
					// column resolves is tested.
					stmt.executeQuery().close();
					stmt.close();
					break;
				} catch ( RuntimeException x ) {
					Ignore.valueOf_error( x );
				}

				String					sqlType=sqlType( property );
				String					sqlNull=sqlNull( property );
				String					default_=null;
				// A default is computed only for non-nullable, non-stream columns, because adding
				// a not null column to a table that already has rows generally needs a value for
				// those rows.
				if ( !property.isNullable() && !property.isStream() ) {
					default_ = getDefaultColumnValue( property );
				}

				String					last="";
				String					first;

				if ( default_ != null ) {
					String				value=null;
					// For HANA blob, clob and nclob columns the default is dropped: value stays
					// null, the clause becomes null, and the column is added as nullable with no
					// default.
					if ( is_HANA() && (StringOperator.equal( sqlType, "blob" ) || StringOperator.equal( sqlType, "clob" ) || StringOperator.equal( sqlType, "nclob" )) ) {
						sqlNull = "null";
					} else {
						value = default_;
					}
					// On ASE a bit column is added as tinyint instead.
					if ( is_ASE() && StringOperator.equal( sqlType, "bit" ) ) {
						sqlType = "tinyint";
					}
					// For date-time types the first T becomes a space, e.g. a literal like
					// '2000-01-01T00:00:00' becomes '2000-01-01 00:00:00'; on ASE the first Z is
					// removed as well.
					if ( property.getType() == BasicType.GLOBAL_DATE_TIME || property.getType() == BasicType.LOCAL_DATE_TIME ) {
						default_ = StringFunction.replaceFirst( NullableString.getValue( value ), "T", " " );
						if ( is_ASE() ) {
							default_ = StringFunction.replaceFirst ( NullableString.getValue( default_ ), "Z", "" );
						}
					} else {
						default_ = value;
					}
				}
				// A default clause takes the place of the null or not null clause, e.g. "default
				// 0"; ASE also appends null after it.
				if ( default_ != null ) {
					sqlNull = CharBuffer.join2( "default ", default_ );
					if ( is_ASE() ) {
						sqlNull = CharBuffer.join2( sqlNull, " null" );
					}
				}

				try {
					cx.setTemporarilyAvoidLoggingErrors( false );
					/*
					 * HANA gets the added column enclosed by ()
					 */
					final boolean is_HANA = is_HANA();
					first = is_HANA ? "(" : "";
					if ( is_HANA ) {
						last = ")";
					}

					// Builds, for example, "alter table T add C integer default 0", or on HANA
					// "alter table T add (C integer default 0)".
					stmt = cx.prepareStatement( CharBuffer.join2(
						CharBuffer.join6( "alter table ", tableName, " add ", first, "", column ),
						CharBuffer.join6( " ", sqlType, " ", sqlNull, "", last )
					) );
					Ignore.valueOf_int( stmt.executeUpdate() );
					stmt.close();
				} catch ( RuntimeException x ) {
					if ( retry == 2 ) {
						throw x;
					}
					Ignore.valueOf_error( x );
				}
			} finally {
				cx.setTemporarilyAvoidLoggingErrors( false );
			}
		}
	}

	/**
	 * Add "sql_text" column to "xs_data_schemas" table.
	 */
	final void addSqlTextIfNeeded(
		SQLConnectionWrapper				cx )
	{
		Property							property;

		// Defines sql_text exactly as createSchemaTable does: nullable, string type, length
		// Integer.MAX_VALUE.
		property = newColumnProperty( true, "sql_text", BasicType.STRING, Integer.MAX_VALUE );
		addColumnIfNeeded( cx, dataSchemasTable(), property );
	}

	/**
	 * Verify that all database tables required for a schema have been created or need to be created.
	 *
	 * @param	cx The database connection.
	 * @return	true If the tables need to be created.
	 * @return	false If the tables are ready or another thread is creating them.
	 */
	final boolean beginSchema(
		SQLConnectionWrapper					cx )
	{
		boolean									result;

		final String schemaID=getSchemaID();
		// Creating the schemas table, or adding sql_text to it, is tried only when the provider
		// may modify the schema; otherwise the table must already exist.
		if ( getDatabase().getCanModifySchema() ) {
			if ( !tableExists( cx, dataSchemasTable() ) ) {
				/*
				 * If we can't create "xs_data_schemas", the user must
				 *	create the tables and set "canModifySchema" to false.
				 */
				try {
					// A DataStorageException from create table is only logged when request tracing
					// is on and is otherwise ignored; any other runtime exception is rethrown.
					// Logging is restored on both paths.
					cx.setTemporarilyAvoidLoggingErrors( true );
					createSchemaTable( cx );
					cx.setTemporarilyAvoidLoggingErrors( false );
				} catch ( RuntimeException x ) {
					cx.setTemporarilyAvoidLoggingErrors( false );
					if ( x instanceof DataStorageException ) {
						if ( getDatabase().getTraceRequests() ) {
							DebugConsole.log( "Creating schema table failed (might be recoverable)", x );
						}
					} else {
						throw x;
					}
				}
			} else {	// table already exists, make sure sql_text column is there
				addSqlTextIfNeeded( cx );
			}
		}
		// A ready row means the tables exist, so the caller has nothing to create.
		if ( selectSchema( cx ) == READY_YES ) {
			return false;
		}
		// The false-to-false update returns true only when a not-ready row exists. If it does not,
		// a not-ready row is inserted; a DataStorageException there, such as another caller having
		// inserted the same key, is ignored.
		if ( !updateSchema( cx, false, false ) ) {
			try {
				insertSchema( cx, false );
			} catch ( RuntimeException x ) {
				if ( x instanceof DataStorageException ) {
					// ignore
				} else {
					throw x;
				}
			}
		}
		// Inside the transaction the same update takes the row's write lock until commit or
		// rollback, so a concurrent caller's identical update waits and then matches no row once
		// the winner has set ready to true.
		cx.beginTransaction();
		if ( updateSchema( cx, false, false ) ) {
			result = true;
		} else {
			// No row at all means the row vanished between the insert and this point, which is an
			// error; a ready row means another caller finished first.
			if ( selectSchema( cx ) == EXISTS_NO ) {
				cx.rollback();
				throw getDatabase().getException( null, CharBuffer.join3( "beginSchema: ", schemaID, " no longer exists! Rolled back transaction." ) );
			}
			// Returning false tells the caller not to create tables; the transaction is rolled
			// back because nothing was changed.
			getDatabase().getLogger().info( "Another thread won the race to create the schema. Rolling back transaction." );
			cx.rollback();
			result = false;
		}
		return result;
	}

	/**
	 * Commit a schema after init is complete, and all database tables have been created.
	 *
	 * @param	cx The database connection.
	 */
	final void commitSchema(
		SQLConnectionWrapper					cx )
	{
		final String							schemaID=getSchemaID();
		// Precondition: beginSchema returned true on this connection and its transaction is still
		// open. The false-to-true update must change exactly one row; otherwise the transaction is
		// rolled back and an exception thrown.
		if ( !updateSchema( cx, false, true ) ) {
			cx.rollback();
			throw getDatabase().getException( null, CharBuffer.join3( "commitSchema: ", schemaID, " was unexpectedly unlocked! Rolled back transaction." ) );
		}
		cx.commit();
	}

	private final int complexLength(
		Property					property )
	{
		final StorageOptions		storageOptions=getDatabase().getStorageOptions();
		final int					maxLength=property.getMaxLength();

		// A max length of 0 means unset and takes the storage options' complex length, e.g.
		// maxLength 0 with complex length 2000 gives 2000, and maxLength 500 gives 500.
		return (maxLength == 0) ? storageOptions.getComplexLength() : maxLength;
	}

	/**
	 * Create the foreign key constraints for an entity set.
	 * @param	entitySet
	 *			The entity set.
	 * @return	A collection of statements that create the foreign keys.
	 */
	final StringList createForeignKeys(
		EntitySet					entitySet )
	{
		final SQLDatabaseProvider	database;
		final StringList			result;

		// Sets imported from SQL get no generated constraints or indexes.
		if ( entitySet.isImportedFromSQL() ) {
			return StringList.empty;
		}

		database = getDatabase();

		result = new StringList();

		final String						setName=NullableString.getValue( entitySet.getTable() );
		final EntityType					entityType=entitySet.getEntityType();
		final PropertyList					propertyList=entityType.getNavigationProperties();
		final int							length=propertyList.length();

		// Only navigation properties that carry referential constraints produce a statement, and
		// each produces at most one: a foreign key, else a unique constraint, else a secondary
		// index.
		for ( int x = 0; x < length; ++x ) {
			final Property					property=propertyList.get( x );
			final StringMap					pairs=property.getReferentialConstraints();
			if ( pairs.size() != 0 ) {
				final StringList			thisColumns=new StringList();
				final PropertyList			thisProperties=new PropertyList();
				final StringList			otherColumns=new StringList();

				final EntitySet				otherEntitySet=entitySet.getBinding( property.getName() );
				final EntityType			otherEntityType=otherEntitySet.getEntityType();
				final String				otherSetName=otherEntitySet.getTable();
				final StringMap.EntryList	entries=pairs.entries();
				final int					entriesLength=entries.length();
				boolean						allPrimaryKeys=false;

				// Local and target columns are collected in the same entry order, so the two
				// foreign key column lists line up pairwise.
				for ( int y = 0; y < entriesLength; ++y ) {
					final StringMap.Entry	entry=entries.get( y );
					final String			thisName=entry.getKey();
					final String			otherName=entry.getValue();
					final Property			thisProperty=entityType.getProperty( thisName );
					final Property			otherProperty=otherEntityType.getProperty( otherName );
					final String			thisColumn=quote( NullableString.getValue( thisProperty.getColumn() ) );
					final String			otherColumn=quote( NullableString.getValue( otherProperty.getColumn() ) );

					thisColumns.add( thisColumn );
					otherColumns.add( otherColumn );
					thisProperties.add( thisProperty );

					// Becomes true as soon as any local constraint column is a key property; then
					// the unique constraint and index branches are skipped.
					allPrimaryKeys = allPrimaryKeys || thisProperty.isKey();
				}

				final String			partnerName=property.getPartnerPath();
				final Property			partnerProperty=(partnerName == null) ? null : otherEntityType.getProperty( partnerName );
				// The partner navigation on the target type exists and is single-valued, which is
				// what a unique constraint on the local columns enforces.
				final boolean			singleton=partnerProperty != null && !partnerProperty.isCollection();

				final CharBuffer		statement=new CharBuffer();
				// Constraint name is the unquoted table name, "_rc_", then the navigation name,
				// e.g. table Orders and navigation Customer give Orders_rc_Customer, quoted when
				// quoted identifiers are on.
				final String			newConstraintName=quote( CharBuffer.join3( unquote( setName ), "_rc_", property.getName() ) );
				if ( database.getGenerateForeignKeyConstraints() ) {
					statement.clear();

					statement.append( CharBuffer.join3( "alter table ", setName, "\n" ) );
					statement.append( CharBuffer.join9(
						"    add constraint ", newConstraintName, " foreign key (", thisColumns.join( ", " ),
						") references ", otherSetName, " (", otherColumns.join( ", " ), ")"
					) );

					result.add( statement.toString() );
				} else if ( database.getGenerateUniqueConstraints() && singleton && !allPrimaryKeys ) {
					statement.clear();

					statement.append( CharBuffer.join3( "alter table ", setName, "\n" ) );
					statement.append( CharBuffer.join5(
						"    add constraint ", quote( CharBuffer.join3( unquote( setName ), "_rc1_", property.getName() ) ), " unique (", thisColumns.join( ", " ), ")"
					) );

					result.add( statement.toString() );
				} else if ( !allPrimaryKeys ) {
					result.add(
						createSecondaryIndex(
							entitySet,
							newIndex( quote( CharBuffer.join2( "rc_", property.getName() ) ), List_map_PropertyList_SortItemList.call( thisProperties, item -> SortItem.of( item ) ) )
						)
					);
				}
			}
		}

		return result;
	}

	/**
	 * Create the common schema table.
	 */
	private final void createSchemaTable(
		SQLConnectionWrapper						cx )
	{
		Property									schemaProperty;
		Property									readyProperty;
		Property									sqlTextProperty;
		String										schemaType;
		String										readyType;
		String										sqlTextType;
		String										schemaNull;
		String										readyNull;
		String										sqlTextNull;
		SQLStatementWrapper							stmt=null;

		// schema_id is a non-nullable string key of length 50, ready a non-nullable boolean, and
		// sql_text a nullable string of length Integer.MAX_VALUE; sqlType spells each type for the
		// current dialect.
		schemaProperty = newKeyProperty( false, "schema_id", true, BasicType.STRING, 50 );
		readyProperty = newTypedProperty( false, "ready", BasicType.BOOLEAN );
		sqlTextProperty = newColumnProperty( true, "sql_text", BasicType.STRING, Integer.MAX_VALUE );

		schemaType = sqlType( schemaProperty );
		schemaNull = sqlNull( schemaProperty );
		readyType = sqlType( readyProperty );
		readyNull = sqlNull( readyProperty );
		sqlTextType = sqlType( sqlTextProperty );
		sqlTextNull = sqlNull( sqlTextProperty );
		try {
			// Produces create table with the three columns and primary key (schema_id);
			// non-nullable columns get not null, and on Derby the nullable sql_text gets an empty
			// clause.
			stmt=(SQLStatementWrapper)NullableObject.getValue( cx.prepareStatement(
				CharBuffer.join2(
					CharBuffer.join2(
						CharBuffer.join5(
							"create table ", dataSchemasTable(), " (", schemaIdColumn(), " "
						),
						CharBuffer.join6(
							schemaType, " ", schemaNull, ", ", readyColumn(), " "
						)
					),
					CharBuffer.join2(
						CharBuffer.join6(
							readyType, " ", readyNull, ", ", sqlTextColumn(), " "
						),
						CharBuffer.join6(
							sqlTextType, " ", sqlTextNull, ", primary key (", schemaIdColumn(), "))"
						)
					)
				)
			) );
			Ignore.valueOf_int( stmt.execute() );
		} finally {
			// The statement is closed whether execute succeeds or throws.
			if ( stmt != null ) {
				stmt.close();
			}
		}
	}

	/**
	 * Create a secondary index for an entity set.
	 *
	 * @param	set
	 *			The entity set.
	 * @param	index
	 *			The index specification.
	 */
	private final String createSecondaryIndex(
		EntitySet					set,
		EntitySet.Index				index )
	{
		final CharBuffer			statement;
		final EntityType			entityType;
		final String				setName;
		final String				indexType;
		final String				indexName;
		final StringList			indexSpecs=new StringList();
		final SortItemList			items;
		final int					count;

		// Quotes the index's name on the passed index object itself; quote leaves text already
		// starting with the quote character unchanged, so a second call does not quote it twice.
		index.setName( quote( index.getName() ) );
		statement = new CharBuffer();
		entityType = set.getEntityType();
		setName = NullableString.getValue( set.getTable() );
		// Index name is the unquoted table name, "_" and the unquoted index name, e.g. Orders and
		// offline_key_index give Orders_offline_key_index.
		indexName = quote( CharBuffer.join3( unquote( setName ), "_", unquote( index.getName() ) ) );
		indexType = index.getUnique() ? " unique" : "";

		items = index.getItems();
		count = items.length();

		for ( int i = 0; i < count; ++i ) {
			final SortItem			item=items.get( i );
			final QueryValue		expression = item.getValue();
			// An item value is either a Property, wrapped in a one-step DataPath, or a DataPath;
			// its string form is matched against the entity type's column paths.
			final String			propertyPath = (expression instanceof Property) ? (DataPath.of( Any_as_data_Property.cast( expression ) )).toString() : Any_as_data_DataPath.cast( expression ).toString();
			final String			order = (item.getOrder() == SortOrder.DESCENDING) ? " desc" : "";
			String					column = null;

			final ColumnPaths		columnPaths=entityType.getColumnPaths();
			final int				pathLength=columnPaths.length();
			// Linear scan in which the first column path whose path string equals the item's path
			// supplies the column.
			for ( int j = 0; j < pathLength; ++j ) {
				final ColumnPath	thisPath=columnPaths.get( j );

				if ( StringOperator.equal( thisPath.getPathString(), propertyPath ) ) {
					column = thisPath.getColumn();
					break;
				}
			}
			// When no property column matches, the pseudo-paths $offlineKey, $lastModified and
			// $isDeleted map to their storage-option columns; any other unmatched path throws,
			// naming the path, index and table.
			if ( column == null ) {
				if ( StringOperator.equal( propertyPath, "$offlineKey" ) ) {
					column = getDatabase().getStorageOptions().getOfflineKeyColumn();
				}
			}
			if ( column == null ) {
				if ( StringOperator.equal( propertyPath, "$lastModified" ) ) {
					column = getDatabase().getStorageOptions().getLastModifiedColumn();
				}
			}
			if ( column == null ) {
				if ( StringOperator.equal( propertyPath, "$isDeleted" ) ) {
					column = getDatabase().getStorageOptions().isDeletedColumn();
				}
			}
			if ( column == null ) {
				throw getDatabase().getException( null, CharBuffer.join7( "Property path \"", propertyPath, "\" referenced by index ", indexName, " is not mapped to a column in table ", setName, "." ) );
			}
			indexSpecs.add( CharBuffer.join2( column, order ) );
		}

		// E.g. a unique index with items Name and Date descending gives "create unique index
		// Orders_ix on Orders (Name, Date desc)".
		statement.append( CharBuffer.join9(
			"create", indexType, " index ", indexName, " on ", setName, " (", indexSpecs.join( ", " ), ")"
		) );

		return statement.toString();
	}

	private final StringList createSecondaryIndexes(
		EntitySet					entitySet )
	{
		final StringList			statements;

		statements = new StringList();

		// Works on the result of copy(), and the offline key index below is appended to that list.
		final EntitySet.IndexList	indices=entitySet.getIndexes().copy();

		// Sets with an offline key get an extra index on the $offlineKey pseudo-path, which
		// createSecondaryIndex resolves to the offline key column.
		if ( entitySet.hasOfflineKey() ) {
			Property				offlineKeyProperty=newNamedProperty( "$offlineKey", BasicType.LONG );
			indices.add( newIndex( "offline_key_index", new SortItemList().addThis( SortItem.of( DataPath.of( offlineKeyProperty ) ) ) ) );
		}
		final int					length=indices.length();

		for ( int i = 0; i < length; ++i ) {
			statements.add( createSecondaryIndex( entitySet, indices.get( i ) ) );
		}

		return statements;
	}

	/**
	 * Create a sequence for generating database keys.
	 *
	 * @param	name
	 *			The name of the sequence.
	 */
	private final String createSequence(
		String					name,
		int						batchSize )
	{
		final CharBuffer		statement=new CharBuffer();

		// E.g. name S with batch size 10 gives "create sequence S start with 1 increment by 10",
		// then " nocache" on H2 or " no cache" on HANA.
		statement.append( "create sequence " );
		statement.append( name );
		statement.append( " start with 1 increment by " );
		statement.append( IntFunction.toString( batchSize ) );
		if ( is_H2() ) {
			statement.append( " nocache" );
		} else if ( is_HANA() ) {
			statement.append( " no cache" );
		}

		return statement.toString();
	}

	/**
	 * Create a table for an entity set.
	 * @param	entitySet
	 * 			The entity set.
	 * @return	The command that creates the table.
	 */
	final String createTable(
		EntitySet					entitySet )
	{
		final SQLDatabaseProvider	database;

		database = getDatabase();

		final CharBuffer			statement;
		final StorageOptions		storageOptions=database.getStorageOptions();
		final EntityType			entityType=entitySet.getEntityType();

		statement = new CharBuffer();

		/*
		 * Create the table.
		 */
		statement.append( "create " );
		// HANA tables are created as column tables unless the set's table type matches "row"
		// through NullableString.hasValue.
		if ( is_HANA() ) {
			String			tableType;

			tableType = entitySet.getTableType();
			if ( !NullableString.hasValue( tableType, "row" ) ) {
				tableType = "column";
			}
			statement.append( tableType );
			statement.add( ' ' );
		}
		statement.append( CharBuffer.join3( "table ", entitySet.getTable(), "\n" ) );
		statement.append( "(\n" );

		// Internal data columns come first, both nullable: a varchar of the configured internal
		// data length and a character LOB column.
		if ( storageOptions.getStoreInternalData() ) {
			final int				internalDataLength=storageOptions.getInternalDataLength();
			final String			internalData=storageOptions.getInternalDataColumn();
			final String			internalClob=storageOptions.getInternalClobColumn();

			statement.append( CharBuffer.join5( "    ", internalData, " ", varchar( internalDataLength ), " null,\n" ) );
			statement.append( CharBuffer.join5( "    ", internalClob, " ", sqlClob(), " null,\n" ) );
		}

		// The offline key column is a non-null column of the type sqlLong gives, and is appended
		// to the primary key further down.
		if ( entitySet.hasOfflineKey() ) {
			final String			offlineKeyName=storageOptions.getOfflineKeyColumn();

			statement.append( "    " );
			statement.append( offlineKeyName );
			statement.append( " " );
			statement.append( sqlLong() );
			statement.append( " not null,\n" );
		}

		if ( entitySet.hasOfflineState() ) {
			final String			offlineStateColumn=storageOptions.getOfflineStateColumn();
			statement.append( CharBuffer.join5( "    ", offlineStateColumn, " ", sqlShort(), " not null,\n" ) );
		}

		final ColumnPaths			paths=entityType.getColumnPaths();
		final int					count=paths.length();

		boolean						hasAutoIncrement=false;

		// One column per column path; with flattening, a complex property contributes one column
		// per leaf, plus an _is_null column when it is nullable.
		for ( int i = 0; i < count; ++i ) {
			final ColumnPath		path=paths.get( i );
			final Property			property=path.getLeafProperty();

			/*
			 * If the set has media/stream and separate streams, don't emit the streams.
			 */
			if ( property.isStream() && entitySet.getStreamsAreSeparate() ) {
				continue;
			}

			final String			column=path.getColumn();
			final DataType			propertyType=property.getType();
			// sqlType and sqlNull read the property itself, so its type and nullability are set
			// from the path for those calls and then restored.
			property.setType( path.getType() );
			final String			dataType=sqlType( property );
			property.setType( propertyType );
			final boolean			nullable = property.isNullable();
			// A column is nullable only if the path's leaf is nullable and it is not a
			// complex-null indicator, so an _is_null flag column is always not null.
			property.setNullable( path.getLeafNullable() && !path.getComplexNull() );
			final String			sqlNull=sqlNull( property );
			property.setNullable( nullable );
			final String			default_=property.getColumnDefault();

			boolean					definedAutoIncrement=false;

			statement.append( "    " );
			statement.append( column );
			// Numeric generated keys get dialect auto-increment syntax and no column default;
			// PostgreSQL uses serial in place of the data type.
			if ( property.isKey() && property.isGeneratedKey() && entitySet.getGeneratedKeyIsNumber() ) {
				if ( is_PostgreSQL() ) {
					statement.append( " serial" );
				} else {
					statement.append( " " );
					statement.append( dataType );
					if ( is_Derby() ) {
						// On Derby, "by default" lets inserts supply their own key values when
						// clients provide keys, while "always" makes the database generate every
						// value.
						if ( database.getUseClientProvidedKeys() ) {
							statement.append( " generated by default as identity" );
						} else {
							statement.append( " generated always as identity" );
						}
					} else if ( is_ASE() ) {
						// ASE and SQL Server identity columns set definedAutoIncrement, which
						// skips the null clause for this column.
						definedAutoIncrement = true;
						statement.append( " identity" );
					} else if ( is_SQL_Anywhere() ) {
						statement.append( " default autoincrement" );
					} else if ( is_SQL_Server() ) {
						definedAutoIncrement = true;
						statement.append( " identity" );
					} else if ( is_SQLite() ) {
						// SQLite autoincrement is used only for a single-column key; the column
						// then carries the primary key inline, so hasAutoIncrement suppresses the
						// table-level primary key clause.
						final PropertyList keyProperties=entityType.getKeyProperties();
						if ( keyProperties.length() == 1 ) {
							statement.append( " primary key autoincrement" );
							hasAutoIncrement = true;
						}
					}
				}
			} else {
				statement.append( " " );
				statement.append( dataType );
				if ( default_ != null ) {
					statement.append( " default " );
					statement.append( default_ );
				}
			}
			if ( !definedAutoIncrement ) {
				statement.append( " " );
				statement.append( sqlNull );
			}
			statement.append( ",\n" );

			// Stream properties also get entity-tag and media-type columns when the storage
			// options store them, using the columns sqlColumn derived from the stream column plus
			// suffixes.
			if ( property instanceof StreamProperty ) {
				final StreamProperty	media=(StreamProperty)property;

				if ( storageOptions.getStoreMediaEtag() ) {
					statement.append( "    " );
					statement.append( media.getEntityTag().getColumn() );
					statement.append( " " );
					statement.append( sqlType( media.getEntityTag() ) );
					// Derby gets no explicit null here, in line with sqlNull's empty clause for
					// nullable Derby columns.
					if ( !is_Derby() ) {
						statement.append( " null" );
					}
					statement.append( ",\n" );
				}
				if ( storageOptions.getStoreMediaType() ) {
					statement.append( "    " );
					statement.append( media.getMediaType().getColumn() );
					statement.append( " " );
					statement.append( sqlType( media.getMediaType() ) );
					if ( !is_Derby() ) {
						statement.append( " null" );
					}
					statement.append( ",\n" );
				}
			}
		}

		/*
		 * If row versioning is enabled and the set has a version column, emit the version column.
		 */
		if ( database.getEnableRowVersioning() && entitySet.hasVersionColumn() ) {
			/*
			 * Metrics sets get no version column.
			 */
			if ( StringFunction.startsWith( entitySet.getTargetPath(), "com.sap.cloud.server.odata.metrics." ) ) {
				// The flag is cleared whenever no version column is emitted, so the set reports
				// only the columns this statement creates; the backend ETag flag below is handled
				// the same way.
				entitySet.setVersionColumn( false );
			} else {
				final Property		property=newTypedProperty( false, storageOptions.getRowVersionColumn(), BasicType.LONG );
				final String		sqlType=sqlType( property );
				final String		sqlNull=sqlNull( property );
				statement.append( CharBuffer.join7(
					"    ", storageOptions.getRowVersionColumn(), " ", sqlType, " ", sqlNull, ",\n"
				) );
			}
		} else {
			entitySet.setVersionColumn( false );
		}

		/*
		 * Don't store backend ETags unless the storage options allow it.
		 */
		if ( !storageOptions.getStoreBackendEtag() ) {
			entitySet.setBackendETag( false );
		}
		/*
		 * Emit an ETag column for tracking backend changes.
		 */
		if ( entitySet.hasBackendETag() ) {
			// The backend ETag column is a nullable string of the configured backend ETag length.
			final Property		eTag=newColumnProperty( true, storageOptions.getBackendETagColumn(), BasicType.STRING, storageOptions.getBackendETagLength() );
			final String		sqlType=sqlType( eTag );
			final String		sqlNull=sqlNull( eTag );
			statement.append( CharBuffer.join7(
				"    ", storageOptions.getBackendETagColumn(), " ", sqlType, " ", sqlNull, ",\n"
			) );
		}

		/*
		 * Emit the media columns unless streams are stored separately.
		 */
		if ( entityType.isMedia() && !entitySet.getStreamsAreSeparate() ) {
			// Inline media uses the type sqlBlob gives, which also flags the media property as
			// LOB.
			final StreamProperty	media=entityType.getMediaProperty();

			statement.append( "    " );
			statement.append( media.getColumn() );
			statement.append( " " );
			statement.append( sqlBlob( media ) );
			if ( !is_Derby() ) {
				statement.append( " null" );
			}
			statement.append( ",\n" );

			if ( storageOptions.getStoreMediaEtag() ) {
				statement.append( "    " );
				statement.append( media.getEntityTag().getColumn() );
				statement.append( " " );
				statement.append( sqlType( media.getEntityTag() ) );
				if ( !is_Derby() ) {
					statement.append( " null" );
				}
				statement.append( ",\n" );
			}
			if ( storageOptions.getStoreMediaType() ) {
				statement.append( "    " );
				statement.append( media.getMediaType().getColumn() );
				statement.append( " " );
				statement.append( sqlType( media.getMediaType() ) );
				if ( !is_Derby() ) {
					statement.append( " null" );
				}
				statement.append( ",\n" );
			}
		}

		/*
		 * Each database table has a primary key comprised of
		 * 	the concatenation of its entity set's keys.
		 */
		final StringList			primaryKeys=new StringList();
		// Primary key is the key property columns in key order, then the offline key column, e.g.
		// keys ID and Version with an offline key give primary key (ID, Version, offline key
		// column).
		final PropertyList			keyProperties=entityType.getKeyProperties();
		final int					keyCount=keyProperties.length();

		for ( int i = 0; i < keyCount; ++i ) {
			primaryKeys.add( sqlColumn( keyProperties.get( i ) ) );
		}
		if ( entitySet.hasOfflineKey() ) {
			primaryKeys.add( storageOptions.getOfflineKeyColumn() );
		}
		if ( !hasAutoIncrement ) {
			statement.append( CharBuffer.join3( "    primary key (", primaryKeys.join( ", " ), ")\n" ) );
		}

		/*
		 * Remove the trailing comma after the last column value.
		 */
		final int					totalLength=statement.getLength();
		// Every column line ends with ",\n"; when no primary key clause follows (SQLite
		// autoincrement) the last comma is removed, e.g. "x integer null,\n" becomes "x integer
		// null\n" before the closing parenthesis.
		if ( statement.get( totalLength - 2 ) == ',' && statement.get( totalLength - 1 ) == '\n' ) {
			statement.setLength( statement.getLength() - 2 );
			statement.add( '\n' );
		}

		statement.append( ")" );

		return statement.toString();
	}

	/**
	 * Maps the entity sets in a SQLDatabaseProvider
	 * 	to the schema that makes up the offline stores.
	 *
	 * @return	A collection of statements that create the schema.
	 */
	final StringList createTables()
	{
		final StringList			result=new StringList();
		final SQLDatabaseProvider	database=getDatabase();
		final StorageOptions		storageOptions=database.getStorageOptions();

		// The special column names are quoted in place on the storage options; since quote skips
		// names already starting with the quote character, repeated calls keep them stable.
		storageOptions.setBackendETagColumn( quote( storageOptions.getBackendETagColumn() ) );

		final boolean				create=storageOptions.getCreateTables();

		storageOptions.setInternalDataColumn( quote( storageOptions.getInternalDataColumn() ) );
		storageOptions.setInternalClobColumn( quote( storageOptions.getInternalClobColumn() ) );

		storageOptions.setOfflineKeyColumn( quote( storageOptions.getOfflineKeyColumn() ) );
		storageOptions.setOfflineStateColumn( quote( storageOptions.getOfflineStateColumn() ) );
		storageOptions.setRowVersionColumn( quote( storageOptions.getRowVersionColumn() ) );

		/*
		 * Create tables from sets
		 */
		final EntitySetList			entitySets=database.getMetadata().getDatabaseTables().values();
		final int					setCount=entitySets.length();

		for ( int i = 0; i < setCount; ++i ) {
			final EntitySet			entitySet=entitySets.get( i );
			// Sets whose table matches "<NONE>" are skipped here and in the foreign key pass.
			if ( NullableString.hasValue( entitySet.getTable(), "<NONE>" ) ) {
				continue;
			}
			final EntityType		entityType=entitySet.getEntityType();
			tableInit( entitySet );
			initColumnNames( entitySet );
			// Identity comparison with the ColumnPaths.empty sentinel marks an entity type not yet
			// set up, so a type shared by several sets is set up only once.
			if ( entityType.getColumnPaths() == ColumnPaths.empty ) {
				entityType.setColumnPaths( new ColumnPaths() );
				if ( database.getFlattenComplexProperties() ) {
					entityType.setComplexPathsMap( new ColumnPathsMap() );
				}
				setupColumnPaths( entityType, entityType.getPathColumns(), entityType.getColumnPaths(), null, entityType );
				if ( database.getFlattenComplexProperties() ) {
					// complexPathsList is indexed by property id; each flattenable complex
					// property's slot holds its sub-paths and every other slot stays
					// ColumnPaths.empty.
					final int propertyCount=entityType.getPropertyList().length();
					final ColumnPathsList list=new ColumnPathsList( propertyCount );
					for ( int idx = 0; idx < propertyCount; ++idx ) {
						list.add( ColumnPaths.empty );
					}
					/*
					 * Now that the column paths have been constructed, we can build up a cached list
					 * of translations from property to complex paths.
					 */
					final ColumnPathsMap paths=entityType.getComplexPathsMap();
					final PropertyList properties=entityType.getComplexProperties();
					final int complexCount=properties.length();
					for ( int idx = 0; idx < complexCount; ++idx ) {
						final Property property=properties.get( idx );
						if ( property.getAllowsFlattening() ) {
							final ColumnPaths array=paths.getRequired( property.getName() );
							list.set( property.getId(), array );
						}
					}
					entityType.setComplexPathsList( list );
				}
			}
			final PropertyList		keyProperties=entityType.getKeyProperties();

			/*
			 *	Generated keys need auto-generated keys enabled and no offline key.
			 */
			if ( entitySet.getGeneratedKey() && (!database.getAutoGenerateKeys() || entitySet.hasOfflineKey()) ) {
				// Generated keys are switched off when auto-generation is disabled or the set has
				// an offline key.
				entitySet.setGeneratedKey( false );
			}

			if ( !entitySet.getGeneratedKey() ) {
				final int			keysLength=keyProperties.length();
				for ( int k = 0; k < keysLength; ++k ) {
					final Property	thisProperty=keyProperties.get( k );
					thisProperty.setGeneratedKey( false );
				}
			} else {
				// Only number, string, binary or GUID key properties keep their generated-key
				// flag.
				final int			keysLength=keyProperties.length();
				for ( int k = 0; k < keysLength; ++k ) {
					final Property 	thisProperty=keyProperties.get( k );
					final DataType	thisType=thisProperty.getType();
					if ( !thisType.isNumber() && thisType != BasicType.STRING && thisType != BasicType.BINARY && thisType != BasicType.GUID_VALUE ) {
						thisProperty.setGeneratedKey( false );
					}
				}
			}
			final PropertyList		generatedKeyList=List_filter_PropertyList.call( keyProperties, generatedProperty -> generatedProperty.isGeneratedKey() );

			// With no generated key property left and no offline key, the set's own generated-key
			// flag is cleared as well.
			if ( entitySet.getGeneratedKey() && generatedKeyList.isEmpty() && !entitySet.hasOfflineKey() ) {
				entitySet.setGeneratedKey( false );
			}
			final int				generatedKeyCount=generatedKeyList.length();
			// Only one generated key property per entity type is supported; more than one throws.
			if ( generatedKeyCount > 1 ) {
				throw database.getException( null, CharBuffer.join3( "Cannot auto-generate keys for entity type ", entityType.getQualifiedName(), " because it has more than one generated key property." ) );
			}
			// The result decides both the sequence creation below and the auto-increment syntax
			// createTable emits for the key column.
			final boolean			autoGenerateNumber=entitySet.getGeneratedKey() &&
									(!List_filter_PropertyList.call( generatedKeyList, keyProperty -> keyProperty.getType().isNumber() ).isEmpty() || entitySet.hasOfflineKey());
			entitySet.setGeneratedKeyIsNumber( autoGenerateNumber );
			// On sequence dialects the generator name is the set's key generator or the unquoted
			// table name plus _id_seq, e.g. Orders gives Orders_id_seq; drop comes before create,
			// and the generator's sequence name is stored back on the set.
			if ( autoGenerateNumber && getGenerateKeyWithSequence() ) {
				String				tableName;
				String				keyGenerator;

				tableName = NullableString.getValue( entitySet.getTable() );
				keyGenerator = StringDefault.ifNull( entitySet.getKeyGenerator(), CharBuffer.join2( unquote( tableName ), "_id_seq" ) );
				SQLKeyGenerator		sequenceGenerator=keyGenerators.getGenerator( database, this, keyGenerator );

				if ( create && !entitySet.isImportedFromSQL() ) {
					result.add( dropSequence( sequenceGenerator.getSequence() ) );
					result.add( createSequence( sequenceGenerator.getSequence(), sequenceGenerator.getBatchSize() ) );
				}
				entitySet.setKeyGenerator( sequenceGenerator.getSequence() );
			}
			// Both run even when nothing is emitted, because createTable also settles the set's
			// version-column and backend-ETag flags and marks LOB properties.
			final String			statement1=dropTable( entitySet );
			final String			statement2=createTable( entitySet );

			// For each set the order is drop table, create table, then that set's indexes.
			if ( create && !entitySet.isImportedFromSQL() ) {
				result.add( statement1 );
				result.add( statement2 );
				result.addAll( createSecondaryIndexes( entitySet ) );
			}
		}

		/*
		 * Create foreign keys
		 */
		for ( int i = 0; i < setCount; ++i ) {
			final EntitySet			entitySet=entitySets.get( i );
			if ( NullableString.hasValue( entitySet.getTable(), "<NONE>" ) ) {
				continue;
			}
			result.addAll( createForeignKeys( entitySet ) );
		}

		return result;
	}

	/**
	 * Get the schemas table name.
	 * @return The schemas table name.
	 */
	final String dataSchemasTable()
	{
		// E.g. on Oracle without quoted identifiers this gives XS_DATA_SCHEMAS; with quoted
		// identifiers it gives the quoted lower-case name.
		return quote( fixUnquotedCase( XS_DATA_SCHEMAS ) );
	}

	/**
	 * Delete a schema, after it is no longer used.
	 *
	 * @param	cx
	 *			The database connection.
	 * @return	true if the schema was deleted.
	 */
	final boolean deleteSchema(
		SQLConnectionWrapper			cx )
	{
		// A missing row counts as deleted; otherwise success means exactly one row was removed.
		final int				status=selectSchema( cx );
		final boolean			result;

		if ( status == EXISTS_NO ) {
			return true;
		}
		final String			schemaId=getSchemaID();
		SQLStatementWrapper		stmt;
		final DataType			schemaIdType=BasicType.STRING;

		stmt = null;

		try {
			stmt = (SQLStatementWrapper)NullableObject.getValue( cx.prepareStatement(
				CharBuffer.join5(
					"delete from ", dataSchemasTable(), " where ", schemaIdColumn(), "=?"
				)
			) );
			stmt.setValue( 1, "schema_id", schemaIdType, StringValue.of( schemaId ) );
			result = stmt.executeDelete() == 1;
			if ( stmt != null ) {
				stmt.close();
				stmt=null;
			}
		} finally {
			if ( stmt != null ) {
				stmt.close();
			}
		}
		return result;
	}

	/**
	 * Create the DDL statement to drop a sequence.
	 *
	 * @param	name
	 *			The name of the sequence.
	 */
	private final String dropSequence(
		String					name )
	{
		final CharBuffer		statement=new CharBuffer();

		statement.append( "drop sequence " );
		statement.append( name );

		return statement.toString();
	}

	final String dropTable(
		EntitySet				entitySet )
	{
		// SQLite adds "if exists"; no cascade suffix for ASE, DB2, Derby, SQLite, SQL Anywhere and
		// SQL Server, " cascade constraints" on Oracle, " cascade" on the rest, e.g. "drop table T
		// cascade constraints".
		final String			ifExists=is_SQLite() ? "if exists " : "";
		final String			cascade=is_ASE() || is_DB2() || is_Derby() || is_SQLite() || is_SQL_Anywhere() || is_SQL_Server() ? "" : is_Oracle() ? " cascade constraints" : " cascade";

		return CharBuffer.join4( "drop table ", ifExists, entitySet.getTable(), cascade );
	}

	/**
	 * Convert a name to the case the database uses for unquoted names.
	 *
	 * @param	text
	 *			The name to fix.
	 * @return	The fixed name.
	 */
	final String fixUnquotedCase(
		String					text )
	{
		String					result;

		// With quoted identifiers the name stays as written; otherwise it follows the dialect's
		// folding, e.g. xs_data_schemas stays lower case on PostgreSQL and becomes XS_DATA_SCHEMAS
		// on Oracle.
		if ( getDatabase().getStorageOptions().getQuotedIdentifiers() ) {
			result = text;
		} else if ( getUnquotedToLowerCase() ) {
			result = StringFunction.toLowerCase( text );
		} else if ( getUnquotedToUpperCase() ) {
			result = StringFunction.toUpperCase( text );
		} else {
			result = text;
		}
		return result;
	}

	public final boolean getCanGetKeyAfterInsert()
	{
		return canGetKeyAfterInsert_;
	}

	public final String getCurrentLDT()
	{
		return currentLDT_;
	}

	public final String getCurrentUTC()
	{
		return currentUTC_;
	}

	private final SQLDatabaseProvider getDatabase()
	{
		return (SQLDatabaseProvider)CheckProperty.isDefined( this, "database", database_ );
	}

	/**
	 * Get default value reference in standard CRUD SQL form.
	 *
	 * @param	property
	 *			The column to format.
	 * @return	The column reference string.
	 */
	final String getDefaultColumnValue(
		Property				property )
	{
		final DataType			type=property.getType();
		int						code=type.getCode();
		// Sources in order: the property's explicit column default text, else its default value,
		// else the default for its data type. The text is then quoted unless numeric, and Oracle
		// date and time literals are wrapped in conversion functions.
		String					result=property.getColumnDefault();

		if ( result == null ) {
			DataValue value=property.getDefaultValue();
			if ( value == null ) {
				value = DataInternal.defaultForDataType( type );
				// A complex default first gets its own members filled with their defaults before
				// it is rendered as text.
				if ( value instanceof ComplexValue ) {
					((ComplexValue)value).setDefaultValues();
				}
				if ( value instanceof LocalDateTime ) {
					final LocalDateTime		dateTime=(LocalDateTime)value;

					// SQLite keeps date-times as Julian day numbers, so the default becomes a
					// double and code switches to the double code for the branches below.
					if ( is_SQLite() ) {
						value = DoubleValue.of( LocalDateTime.toJulian( dateTime ) );
						code = 12;	// double
					}
				} else if ( value instanceof GlobalDateTime ) {
					final GlobalDateTime		dateTime=(GlobalDateTime)value;

					if ( is_SQLite() ) {
						value = DoubleValue.of( GlobalDateTime.toJulian( dateTime ) );
						code = 12;	// double
					} else if ( is_DB2() ) {
						// DB2 gets the global date time normalized and converted to local time.
						value = dateTime.normalize().toLocal();
					}
				} else if ( value instanceof GuidValue ) {
					final GuidValue			guid=(GuidValue)value;

					// SQLite keeps GUIDs as binary, so the default becomes its binary form and is
					// rendered as a hex binary literal below.
					if ( is_SQLite() ) {
						value = BinaryValue.of( guid.toBinary() );
						code = 2;	// binary
					}
				}
			}
			value = (DataValue)NullableObject.getValue( value );
			// Booleans, enums and day-time durations return at once, unquoted and without the
			// Oracle wrapping: the dialect's true or false literal, the enum's numeric value, or
			// the duration as a decimal.
			if ( value instanceof BooleanValue ) {
				return ((BooleanValue)value).getValue() ? getLiteralTrue() : getLiteralFalse();
			} else if ( value instanceof EnumValue ) {
				return LongFunction.toString( ((EnumValue)value).longValue() );
			} else if ( value instanceof DayTimeDuration ) {
				return DecimalFunction.toString( ((DayTimeDuration)value).toDecimal() );
			} else if ( code == 2 && is_DB2() ) {
				result = CharBuffer.join3( "BX'", Base16Binary.format( BinaryValue.unwrap( value ) ), "'" );
			} else if ( code == 2 && (is_Derby() || is_SQLite()) ) {
				result = CharBuffer.join3( "X'", Base16Binary.format( BinaryValue.unwrap( value ) ), "'" );
			} else if ( code == 2 && is_SQL_Server() ) {
				result = CharBuffer.join2( "0x", Base16Binary.format( BinaryValue.unwrap( value ) ) );
			} else {
				result = NullableObject.toString( value );
			}
		}
		result = NullableString.getValue( result );
		// Number types, code 22 and the binary literals above stay unquoted; anything else is
		// wrapped in single quotes, e.g. abc becomes 'abc'.
		final boolean			isNumeric=type.isNumber() ||
											code == 22 ||
											(code == 2 && is_DB2()) ||
											(code == 2 && (is_Derby() || is_SQLite())) ||
											(code == 2 && is_SQL_Server())
											;

		if ( !isNumeric ) {
			result = CharBuffer.join3( "'", result, "'" );
		}

		// Oracle strips the quotes and wraps the text, e.g. code 21 '2000-01-01T10:20:30Z' becomes
		// to_timestamp('2000-01-01 10:20:30', 'yyyy-mm-dd hh24:mi:ss'); a time of day is placed on
		// 2000-01-01.
		if ( is_Oracle() ) {
			switch ( code ) {
				case 18:	// date
					result = CharBuffer.join3( "to_date('", StringFunction.replaceAll( result, "'", "" ), "', 'yyyy-mm-dd')" );
					break;
				case 19:	// time of day
					result = CharBuffer.join3( "to_timestamp('2000-01-01 ", StringFunction.replaceAll( result, "'", "" ), "', 'yyyy-mm-dd hh24:mi:ss')" );
					break;
				case 20:	// local date time
					result = CharBuffer.join3( "to_timestamp('", StringFunction.replaceAll( StringFunction.replaceAll( result, "'",  "" ), "T", " " ), "', 'yyyy-mm-dd hh24:mi:ss')" );
					break;
				case 21:	// global date time
					result = CharBuffer.join3( "to_timestamp('", StringFunction.replaceAll( StringFunction.replaceAll( StringFunction.replaceAll( result, "'",  "" ), "T", " " ), "Z", "" ), "', 'yyyy-mm-dd hh24:mi:ss')" );
					break;
				default:
					break;
			}
		}
		return result;
	}

	public final boolean getGenerateKeyWithIdentity()
	{
		return generateKeyWithIdentity_;
	}

	public final boolean getGenerateKeyWithSequence()
	{
		return generateKeyWithSequence_;
	}

	final String getIndividualTrackingColumn(
		String					name,
		SQLDatabaseProvider		database )
	{
		final StorageOptions		storageOptions=database.getStorageOptions();
		final String				lastModifiedColumn=storageOptions.getLastModifiedColumn();

		// E.g. name Price with last-modified column lastModified gives Price_lastModified, quoted
		// when quoted identifiers are on.
		return quote( CharBuffer.join3( unquote( name ), "_", unquote( lastModifiedColumn ) ) );
	}

	private final boolean getKnownDatabaseType()
	{
		// True once any of the ten main dialect flags is set; is_H2V1 and is_jConnect_Driver are
		// not counted.
		return is_ASE() || is_DB2() || is_Derby() || is_H2() || is_HANA() || is_Oracle() || is_PostgreSQL() || is_SQLite() || is_SQL_Anywhere() || is_SQL_Server();
	}

	/**
	 * Get database specific SQL literal string that represents the boolean true or false values.
	 */
	public final String getLiteralFalse()
	{
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();

		// Storage type 1 forces 0 and 1, type 2 forces 'N' and 'Y'; any other value gives the
		// boolean keywords on Derby, HANA and PostgreSQL and 0 or 1 elsewhere.
		switch ( storageOptions.getStoreBooleanAsType() ) {
			default: {
				return is_Derby() || is_HANA() || is_PostgreSQL() ? "false" : "0";
			}
			case 1: {
				return "0";
			}
			case 2: {
				return "'N'";
			}
		}
	}

	public final String getLiteralTrue()
	{
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();

		switch ( storageOptions.getStoreBooleanAsType() ) {
			default: {
				return is_Derby() || is_HANA() || is_PostgreSQL() ? "true" : "1";
			}
			case 1: {
				return "1";
			}
			case 2: {
				return "'Y'";
			}
		}
	}

	private final boolean getProductChecked()
	{
		synchronized ( this ) {
			return productChecked_;
		}
	}

	final SQLDatabaseSchema getReady()
	{
		// Runs productCheck on first use, so a schema obtained through here has its dialect flags
		// and key settings filled in.
		productCheck();

		return this;
	}

	public final boolean getReturnKeyAfterInsert()
	{
		return returnKeyAfterInsert_;
	}

	final String getSchemaID()
	{
		return schemaID_;
	}

	public final boolean getSelectKeyAfterInsert()
	{
		return selectKeyAfterInsert_;
	}

	/**
	 * Determine if unquoted names are converted to lower case.
	 *
	 * @return	true if converted to lower case.
	 */
	public final boolean getUnquotedToLowerCase()
	{
		return is_PostgreSQL();
	}

	/**
	 * Determine if unquoted names are converted to upper case.
	 *
	 * @return	true if converted to upper case.
	 */
	public final boolean getUnquotedToUpperCase()
	{
		// Together with getUnquotedToLowerCase this tells fixUnquotedCase how the database stores
		// unquoted names; a dialect in neither list keeps names as written.
		return is_Derby() || is_DB2() || is_H2() || is_HANA() || is_Oracle();
	}

	public final boolean getUseJavaTimePackage()
	{
		return useJavaTimePackage_;
	}

	private final void initColumnNames(
		EntitySet				entitySet )
	{
		// Only for tables whose name ends with xs_data_metrics and only without quoted
		// identifiers: each structural property's column becomes its name with a leading
		// underscore, e.g. count gives _count.
		if ( !getDatabase().getStorageOptions().getQuotedIdentifiers() && StringFunction.endsWith( NullableString.getValue( entitySet.getTable() ), "xs_data_metrics" ) ) {
			final EntityType	type=entitySet.getEntityType();
			final PropertyList	properties=type.getStructuralProperties();
			final int			length=properties.length();

			for ( int j= 0; j < length; ++j ) {
				final Property	property=properties.get( j );
				property.setColumn( CharBuffer.join2( "_", property.getName() ) );
			}
		}
	}

	private final void insertSchema(
		SQLConnectionWrapper	cx,
		boolean					ready )
	{
		final String			schemaId=getSchemaID();
		SQLStatementWrapper		stmt=null;

		try {
			stmt = (SQLStatementWrapper)NullableObject.getValue( cx.prepareStatement(
				CharBuffer.join9(
					"insert into ", dataSchemasTable(), " (", schemaIdColumn(), ", ", readyColumn(), ", ", sqlTextColumn(), ") values (?, ?, ?)"
				)
			) );
			// Inserts this schema's row with the given ready flag and a null sql_text; beginSchema
			// ignores a DataStorageException raised here.
			stmt.setValue( 1, "schema_id", BasicType.STRING, StringValue.of( schemaId ) );
			stmt.setValue( 2, "ready", BasicType.BOOLEAN, BooleanValue.of( ready ) );
			stmt.setValue( 3, "sql_text", BasicType.STRING, null );
			stmt.executeInsert();
		} finally {
			if ( stmt != null ) {
				stmt.close();
				stmt=null;
			}
		}
	}

	public final boolean is_ASE()
	{
		return is_ASE_;
	}

	public final boolean is_DB2()
	{
		return is_DB2_;
	}

	public final boolean is_Derby()
	{
		return is_Derby_;
	}

	public final boolean is_H2()
	{
		return is_H2_;
	}

	public final boolean is_H2V1()
	{
		return is_H2V1_;
	}

	public final boolean is_HANA()
	{
		return is_HANA_;
	}

	public final boolean is_Oracle()
	{
		return is_Oracle_;
	}

	public final boolean is_PostgreSQL()
	{
		return is_PostgreSQL_;
	}

	public final boolean is_SQLite()
	{
		return is_SQLite_;
	}

	public final boolean is_SQL_Anywhere()
	{
		return is_SQL_Anywhere_;
	}

	public final boolean is_SQL_Server()
	{
		return is_SQL_Server_;
	}

	public final boolean is_jConnect_Driver()
	{
		return is_jConnect_Driver_;
	}

	/**
	 * Get the JDBC SQL type number that corresponds to an OData datatype code.
	 *
	 * @param	type
	 *			The OData type.
	 * @return	The JDBC SQL type number.
	 */
	final int jdbcType(
		DataType						type )
	{
		final int						code=type.getCode();
		int								result;

		// Maps type codes to java.sql.Types constants; several codes share one constant, and an
		// unlisted code throws with the type's name.
		switch ( code ) {
			case 1: {
				result = java.sql.Types.VARCHAR;
				break;
			}
			case 2: {
				result = java.sql.Types.VARBINARY;
				break;
			}
			case 3: {
				// ASE gets TINYINT, matching the tinyint column sqlType gives that dialect for the
				// same code.
				if ( is_ASE() ) {
					result = java.sql.Types.TINYINT;
				} else {
					result = java.sql.Types.BOOLEAN;
				}
				break;
			}
			case 4: {
				result = java.sql.Types.VARCHAR;
				break;
			}
			case 5:
			case 6: {
				result = java.sql.Types.SMALLINT;
				break;
			}
			case 7: {
				result = java.sql.Types.INTEGER;
				break;
			}
			case 8: {
				result = java.sql.Types.BIGINT;
				break;
			}
			case 9:
			case 10: {
				result = java.sql.Types.DECIMAL;
				break;
			}
			case 11: {
				result = java.sql.Types.REAL;
				break;
			}
			case 12: {
				result = java.sql.Types.DOUBLE;
				break;
			}
			case 13: {
				result = java.sql.Types.SMALLINT;
				break;
			}
			case 14: {
				result = java.sql.Types.INTEGER;
				break;
			}
			case 18: {
				result = java.sql.Types.DATE;
				break;
			}
			case 19: {
				result = java.sql.Types.TIME;
				break;
			}
			case 20:
			case 21: {
				result = java.sql.Types.TIMESTAMP;
				break;
			}
			case 22:
			case 23: {
				result = java.sql.Types.VARCHAR;
				break;
			}
			default: {
				throw getDatabase().getException( null, "jdbcType: unexpected data type: " + type.getName() );
			}
		}
		return result;
	}

	/**
	 * Do the lazy initialization of database provider type settings.
	 */
	private final void productCheck()
	{
		// One-time setup: the done flag is set only at the very end, so an unsupported type throws
		// and leaves it unset, and the next call tries again.
		if ( getProductChecked() ) {
			return;
		}
		final SQLDatabaseProvider	database=getDatabase();
		final StorageOptions		storageOptions=database.getStorageOptions();

		// A missing type becomes "unknown", which matches no prefix below and so ends in the
		// unsupported-type exception.
		if ( storageOptions.getDatabaseType() == null ) {
			storageOptions.setDatabaseType( "unknown" );
		}
		Ignore.valueOf_boolean( false );
		// Skipped when a setter already chose a dialect; in that case the key-generation and
		// current-time settings below are not set here either.
		if ( !getKnownDatabaseType() ) {
			final String databaseProduct=StringDefault.emptyIfNull( storageOptions.getDatabaseType() );
			// The dialect is chosen by prefix of the type string and the first match wins, e.g. a
			// type starting with "HDB" sets is_HANA.
			if ( StringFunction.startsWith( databaseProduct, "Adaptive Server Enterprise" ) ) {
				set_ASE( true );
			}	else if ( StringFunction.startsWith( databaseProduct, "DB2" ) ) {
				set_DB2( true );
			} else if ( StringFunction.startsWith( databaseProduct, "Apache Derby" ) ) {
				set_Derby( true );
			} else if ( StringFunction.startsWith( databaseProduct, "H2" ) ) {
				set_H2( true );
			} else if ( StringFunction.startsWith( databaseProduct, "HDB" ) ) {
				set_HANA( true );
			} else if ( StringFunction.startsWith( databaseProduct, "Oracle" ) ) {
				set_Oracle( true );
			} else if ( StringFunction.startsWith( databaseProduct, "PostgreSQL" ) ) {
				set_PostgreSQL( true );
			} else if ( StringFunction.startsWith( databaseProduct, "SQLite" ) ) {
				set_SQLite( true );
			} else if ( StringFunction.startsWith( databaseProduct, "SQL Anywhere" ) ) {
				set_SQL_Anywhere( true );
			} else if ( StringFunction.startsWith( databaseProduct, "Microsoft SQL Server" ) ) {
				set_SQL_Server( true );
			}
			if ( is_Oracle() ) {
				// Oracle lowers the longest non-LOB length to 4000, so varchar and varbinary turn
				// longer non-key columns into LOB columns.
				database.getStorageOptions().setLongestNonLOB( 4000 );
			}
			// Keys are generated by identity columns or by sequences, then read back either from
			// the insert statement or by a separate select; SQLite sets neither generation flag
			// but selects the key afterward.
			setGenerateKeyWithIdentity( is_ASE() || is_Derby() || is_SQL_Anywhere() || is_SQL_Server() );
			setGenerateKeyWithSequence( is_DB2() || is_H2() || is_HANA() || is_Oracle() || is_PostgreSQL() );
			setReturnKeyAfterInsert( is_ASE() || is_Derby() || is_PostgreSQL() || is_SQL_Server() );
			setSelectKeyAfterInsert( is_DB2() || is_H2() || is_HANA() || is_Oracle() || is_SQLite() || is_SQL_Anywhere() );
			setCanGetKeyAfterInsert( getReturnKeyAfterInsert() || getSelectKeyAfterInsert() );
			setUseJavaTimePackage( is_Oracle() || is_PostgreSQL() );

				// Expressions for the current local and UTC time; SQLite gives a Julian day number
				// for both, matching how getDefaultColumnValue stores its date-times.
				if ( is_ASE() ) {
					setCurrentLDT( "getdate()" );
				} else if ( is_DB2() ) {
					setCurrentLDT( "current timestamp" );
				} else if ( is_HANA() ) {
					setCurrentLDT( "current_timestamp" );
				} else if ( is_Oracle() ) {
					setCurrentLDT( "sysdate" );
				} else if ( is_SQLite() ) {
					setCurrentLDT( "julianday('now')" );
				} else if ( is_SQL_Anywhere() ) {
					setCurrentLDT( "current timestamp" );
				} else if ( is_SQL_Server() ) {
					setCurrentLDT( "sysdatetime()" );
				} else {
					setCurrentLDT( "current_timestamp" );
				}

				if ( is_ASE() ) {
					setCurrentUTC( "getutcdate()" );
				} else if ( is_DB2() ) {
					setCurrentUTC( "current timestamp - current timezone" );
				} else if ( is_HANA() ) {
					setCurrentUTC( "current_utctimestamp" );
				} else if ( is_Oracle() ) {
					setCurrentUTC( "systimestamp" );
				} else if ( is_SQLite() ) {
					setCurrentUTC( "julianday('now')" );
				} else if ( is_SQL_Anywhere() ) {
					setCurrentUTC( "current utc timestamp" );
				} else if ( is_SQL_Server() ) {
					setCurrentUTC( "sysutcdatetime()" );
				} else {
					setCurrentUTC( "current_timestamp" );
				}
			}

			// Still unknown here means the type string matched no prefix.
			if ( !getKnownDatabaseType() ) {
			throw database.getException( null, CharBuffer.join2( "Unsupported Database Type: ", storageOptions.getDatabaseType() ) );
		}

		database.getLogger().info( CharBuffer.join2( "Database type: ", storageOptions.getDatabaseType() ) );

		setProductChecked( true );
	}

	/**
	 * Quote a database reserved word or one with unsupported characters.
	 *
	 * @param	text
	 *			The name to quote.
	 * @return	The quoted name.
	 */
	final String quote(
		String					text )
	{
		String					result;

		// Adds quoteWith on both sides unless the text already starts with it, e.g. Orders becomes
		// "Orders" and "Orders" stays as is; without quoted identifiers the text is returned
		// unchanged.
		if ( getDatabase().getStorageOptions().getQuotedIdentifiers() ) {
			final String		quote=this.quoteWith;
			if ( StringFunction.startsWith( text, quote ) ) {
				result = text;
			} else {
				result = CharBuffer.join3( quote, text, quote );
			}
		} else {
			result = text;
		}

		return result;
	}

	/**
	 * Get the tables ready column name.
	 * @return The table column name;
	 */
	final String readyColumn()
	{
		return quote( fixUnquotedCase( "ready" ) );
	}


	/**
	 * Check if a schema exists, so the tables can be used by multiple servers.
	 *
	 * @param	cx
	 *			The connection to use.
	 * @return	true if schema exists.
	 */
	final boolean schemaExists(
		SQLConnectionWrapper					cx )
	{
		boolean									result;

		try {
			// True only when the schemas table exists and this schema's row is ready; a
			// DataStorageException while checking yields false, other exceptions propagate.
			if ( !tableExists( cx, dataSchemasTable() ) ) {
				result = false;
			} else {
				result = selectSchema( cx ) == READY_YES;
			}
		} catch ( RuntimeException x ) {
			if ( x instanceof DataStorageException ) {
				if ( getDatabase().getTraceRequests() ) {
					DebugConsole.log( "Checking schema table failed (might be recoverable)", x );
				}
			} else {
				throw x;
			}
			result = false;
		}
		return result;
	}

	/**
	 * Get the tables schemaId column name.
	 * @return The table column name;
	 */
	final String schemaIdColumn()
	{
		return quote( fixUnquotedCase( "schema_id" ) );
	}

	/**
	 * Query the common schema to see if a schema exists, is being created, or is ready for use.
	 *
	 * @param	cx
	 *			The database connection.
	 * @return	READY_YES if schema is ready.
	 * @return	READY_NO if schema is not ready.
	 * @return	EXISTS_NO if the schema doesn't exist.
	 */
	private final int selectSchema(
		SQLConnectionWrapper					cx )
	{
		final String							schemaId=getSchemaID();
		final DataType							schemaIdType=BasicType.STRING;
		final DataType							readyType=BasicType.BOOLEAN;
		SQLStatementWrapper						stmt=null;
		SQLResultSetWrapper						rs=null;
		boolean									exists=false;
		boolean									ready=false;
		int										state;

		try {
			// Reads only the ready column of this schema's row; when the query returns no row the
			// state is EXISTS_NO.
			stmt = (SQLStatementWrapper)NullableObject.getValue( cx.prepareStatement(
				CharBuffer.join7(
					"select ", readyColumn(), " from ", dataSchemasTable(), " where ", schemaIdColumn(), "=?"
				)
			) );
			stmt.setValue( 1, "schema_id", schemaIdType, StringValue.of( schemaId ) );
			rs = (SQLResultSetWrapper)NullableObject.getValue( stmt.executeQuery() );
			if ( rs.next() ) {
				exists = true;
				ready = BooleanValue.unwrap( rs.getValue( 1, "ready", readyType ) );
			}
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( stmt != null ) {
				stmt.close();
				stmt=null;
			}
		}
		if ( exists ) {
			if ( ready ) {
				state = READY_YES;
			} else {
				state = READY_NO;
			}
		} else {
			state = EXISTS_NO;
		}
		return state;
	}

	/**
	 * Get a database specific SQL statement that will return a value or values not stored in a database itself.
	 *
	 * @param	expression
	 *			The SQL expression.
	 * @return	The select statement.
	 */
	final String selectValue(
		String					expression )
	{
		String					result;

		// Dialects that need a FROM clause use their one-row system table, e.g. Oracle with
		// sysdate gives "select sysdate from dual"; others use a bare select.
		if ( is_DB2() || is_Derby() ) {
			result = CharBuffer.join3( "select ", expression, " from sysibm.sysdummy1" );
		} else if ( is_HANA() ) {
			result = CharBuffer.join3( "select ", expression, " from dummy" );
		} else if ( is_Oracle() ) {
			result = CharBuffer.join3( "select ", expression, " from dual" );
		} else {
			result = CharBuffer.join2(  "select ", expression );
		}
		return result;
	}

	public final void setCanGetKeyAfterInsert(
		boolean									generateKeyAfterInsert )
	{
		canGetKeyAfterInsert_ = generateKeyAfterInsert;
	}

	public final void setCurrentLDT(
		String									sqlCurrentLDT )
	{
		currentLDT_ = sqlCurrentLDT;
	}

	public final void setCurrentUTC(
		String									sqlCurrentUTC )
	{
        currentUTC_ = sqlCurrentUTC;
	}

	private final void setDatabase(
		SQLDatabaseProvider						database )
	{
		database_ = database;
	}

	public final void setGenerateKeyWithIdentity(
		boolean									generateKeyWithIdentity )
	{
		generateKeyWithIdentity_ = generateKeyWithIdentity;
	}

	public final void setGenerateKeyWithSequence(
		boolean									generateKeyWithSequence )
	{
		generateKeyWithSequence_ = generateKeyWithSequence;
	}

	private final void setProductChecked(
		boolean									productChecked )
	{
		synchronized ( this ) {
			productChecked_ = productChecked;
		}
	}

	public final void setReturnKeyAfterInsert(
		boolean									returnKeyAfterInsert )
	{
		returnKeyAfterInsert_ = returnKeyAfterInsert;
	}

	final void setSchemaID(
		String									schemaId )
	{
		schemaID_ = schemaId;
	}

	public final void setSelectKeyAfterInsert(
		boolean									selectKeyAfterInsert )
	{
		selectKeyAfterInsert_ = selectKeyAfterInsert;
	}

	public final void setUseJavaTimePackage(
		boolean									useJavaTimePackage )
	{
		useJavaTimePackage_ = useJavaTimePackage;
	}

	public final void set_ASE(
		boolean									is_ASE )
	{
		is_ASE_ = is_ASE;
	}

	public final void set_DB2(
		boolean									is_DB2 )
	{
		is_DB2_ = is_DB2;
	}

	public final void set_Derby(
		boolean									is_Derby )
	{
		is_Derby_ = is_Derby;
	}

	public final void set_H2(
		boolean									is_H2 )
	{
		is_H2_ = is_H2;
	}

	public final void set_H2V1(
		boolean									is_H2V1 )
	{
		is_H2V1_ = is_H2V1;
	}

	public final void set_HANA(
		boolean									is_HANA )
	{
		is_HANA_ = is_HANA;
	}

	public final void set_Oracle(
		boolean									is_Oracle )
	{
		is_Oracle_ = is_Oracle;
	}

	public final void set_PostgreSQL(
		boolean									is_PostgreSQL )
	{
		is_PostgreSQL_ = is_PostgreSQL;
	}

	public final void set_SQLite(
		boolean									is_SQLite )
	{
		is_SQLite_ = is_SQLite;
	}

	public final void set_SQL_Anywhere(
		boolean									is_SQL_Anywhere )
	{
		is_SQL_Anywhere_ = is_SQL_Anywhere;
	}

	public final void set_SQL_Server(
		boolean									is_SQL_Server)
	{
		is_SQL_Server_ = is_SQL_Server;
	}

	public final void set_jConnect_Driver(
		boolean									is_jConnect_Driver )
	{
		is_jConnect_Driver_ = is_jConnect_Driver;
	}

	/**
	 * Initialize a container with column path mappings.
	 */
	private final void setupColumnPaths(
		EntityType				entityType,
		StringMap				pathColumns,
		ColumnPaths				paths,
		DataPath				parent,
		StructureType			type )
	{
		// Starts a top-level walk whose parent is not nullable.
		setupColumnPaths( entityType, pathColumns, paths, parent, type, false );
	}

	/**
	 * Initialize a container with column path mappings.
	 */
	private final void setupColumnPaths(
		EntityType				entityType,
		StringMap				pathColumns,
		ColumnPaths				paths,
		DataPath				parent,
		StructureType			type,
		boolean					parentNullable)
	{
		// Recursive walk over a structure type's persistent properties; each leaf becomes a
		// ColumnPath added to paths. parent is the data path of the enclosing complex property
		// (null at top level), and parentNullable carries nullability down.
		final SQLDatabaseProvider		database=getDatabase();
		final PropertyList				properties=type.getPersistentProperties();
		final int						length=properties.length();

		for ( int i = 0; i < length; ++i ) {
			final Property				property=properties.get( i );
			final DataType				propertyType=property.getType();
			final PropertyPath			propertyPath=(parent == null) ? Any_as_data_PropertyPath.cast( property ) : ((DataPath)NullableObject.getValue( parent )).path( property );
			String						name;

			// A nested column name joins each ancestor's unquoted column and the leaf's, outermost
			// first, e.g. address then city gives address_city.
			if ( parent != null ) {
				final StringList	pathNames=new StringList();

				for ( DataPath path=parent; path != null; path = path.getParentPath() ) {
					final String	pathName=unquote( sqlColumn( (Property)NullableObject.getValue( path.getDefinedProperty() ) ) );
					pathNames.add( pathName );
				}
				pathNames.reverse();
				pathNames.add( unquote( sqlColumn( property ) ) );
				name = quote( pathNames.join( "_" ) );
			} else {
				name = quote( sqlColumn ( property ) );
			}

			final boolean				leafIsEntity= propertyPath instanceof Property;
			final String				leafName=(leafIsEntity) ? Any_as_data_Property.cast( propertyPath ).getName() : propertyPath.toString();
			// A name recorded in pathColumns for this leaf path replaces the computed one.
			final String				oldName=pathColumns.get( leafName );
			if ( oldName != null ) {
				name = quote( oldName );
			}
			DataType					leafType=property.getType();
			// A leaf is nullable when any enclosing complex property is nullable or the leaf
			// itself is.
			boolean						leafNullable=parentNullable || property.isNullable();
			ColumnPath					more;
			ColumnPaths					subPaths=null;
			String						innerName=leafName;
			boolean						complexNull=false;

			/*
			 * If it's a complex property, recursively emit its content;
			 */
			if ( propertyType.isComplex() && database.getFlattenComplexProperties() && property.getAllowsFlattening() ) {
				// Flattenable complex properties recurse; at top level their sub-paths are also
				// registered in complexPathsMap. A nullable one gets its own boolean column
				// <name>_is_null named isNull(<path>); a non-nullable one gets no column of its
				// own.
				final ComplexType	complexProperty=Any_as_data_ComplexType.cast( propertyType );

				subPaths = new ColumnPaths();
				setupColumnPaths( entityType, pathColumns, subPaths, leafIsEntity ? DataPath.of( Any_as_data_Property.cast( propertyPath ) ) :
					Any_as_data_DataPath.cast( propertyPath ), complexProperty, leafNullable );
				paths.addAll( subPaths );
				if ( parent == null ) {
					entityType.getComplexPathsMap().set( property.getName(), subPaths );
				}
				if ( leafNullable ) {
					name = quote( CharBuffer.join2( unquote( name ), "_is_null" ) );
					innerName = CharBuffer.join3( "isNull(", leafName, ")" );
					leafType = BasicType.BOOLEAN;
					complexNull = true;
				} else {
					continue;
				}
			}
			// The new path goes into the flat list and, for an _is_null column, also into that
			// complex property's sub-path list.
			more = newColumnPath( sqlType( property ), innerName, name, leafNullable, leafType, propertyPath, leafName, complexNull );
			paths.add( more );
			if ( subPaths != null ) {
				subPaths.add( more );
			}
			// With flattening, each non-complex leaf is also registered alone under its path
			// string, so a lookup by that path finds exactly its one column.
			if ( !propertyType.isComplex() && database.getFlattenComplexProperties() ) {
				final ColumnPaths	leafOnly=new ColumnPaths( 1 );
				leafOnly.add( more );
				entityType.getComplexPathsMap().set( leafName, leafOnly );
			}
		}
	}

	private static ColumnPath newColumnPath(
		String									columnType,
		String									name,
		String									column,
		boolean									leafNullable,
		DataType								type,
		PropertyPath							propertyPath,
		String									pathString,
		boolean									complexNull )
	{
		final ColumnPath						result=new ColumnPath();
		result.setColumnType( columnType );
		result.setName( name );
		result.setColumn( column );
		result.setLeafNullable( leafNullable );
		result.setType( type );
		result.setPropertyPath( propertyPath );
		result.setPathString( pathString );
		result.setComplexNull( complexNull );

		return result;
	}

	/**
	 * Get the SQL type needed to represent a binary large object column.
	 */
	private final String sqlBlob()
	{
		return sqlBlob( null );
	}

	/**
	 * Get the SQL type needed to represent a binary large object column.
	 *
	 * @param	property
	 *			Optional property for type checking. Can be null.
	 * @return	The database specific type.
	 */
	private final String sqlBlob(
		Property				property )
	{
		// Side effect: a given property is flagged as LOB; callers without a property pass null.
		if ( property != null ) {
			property.setLOB( true );
		}
		if ( is_PostgreSQL() ) {
			return "bytea";
		} else if ( is_ASE() ) {
			return "image";
		} else if ( is_SQL_Server() ) {
			return "varbinary(max)";
		} else if ( is_SQL_Anywhere() ) {
			return "long binary";
		}
		return "blob";
	}

	/**
	* Get the SQL type needed to represent a character large object column.
	*/
	private final String sqlClob()
	{
		return sqlClob( null );
	}

	/**
	 * Get the SQL type needed to represent a character large object column.
	 *
	 * @param	property
	 *			Optional property for type checking. Can be null.
	 * @return	The database specific type.
	 */
	private final String sqlClob(
		Property				property )
	{
		if ( property != null ) {
			property.setLOB( true );
		}
		// E.g. nclob on HANA and Oracle, text on PostgreSQL and ASE, nvarchar(max) on SQL Server,
		// long varchar on SQL Anywhere, clob elsewhere; a given property is flagged LOB.
		if ( is_HANA() || is_Oracle() ) {
			return "nclob";
		} else if ( is_PostgreSQL() || is_ASE() ) {
			return "text";
		} else if ( is_SQL_Server() ) {
			return "nvarchar(max)";
		} else if ( is_SQL_Anywhere() ) {
			return "long varchar";
		} else {
			return "clob";
		}
	}

	/**
	 * Get SQL name for the column of a property.
	 *
	 * @param property
	 *			The property.
	 * @return The column string.
	 */
	private final String sqlColumn(Property property) {
		final String column = property.getColumn();
		// Assigns and stores the column on first use: an explicit column not yet starting with the
		// quote character is quoted; with none, the key path with / replaced by _ is used, else
		// the name, e.g. key path a/b gives a_b. Stream properties also get entity-tag and
		// media-type columns from the unquoted base plus the configured suffixes.
		if (column == null || !StringFunction.startsWith(NullableString.getValue(column), this.quoteWith)) {
			property.setColumn(quote(StringDefault.ifNull(column,
					property.hasKeyPath() ? StringFunction.replaceAll(property.getKeyPath().toString(), "/", "_")
							: property.getName())));
			if (property instanceof StreamProperty) {
				final StreamProperty streamProperty = (StreamProperty) property;
				final StorageOptions storageOptions = getDatabase().getStorageOptions();
				final String baseColumn = unquote(NullableString.getValue(streamProperty.getColumn()));
				streamProperty.getEntityTag()
						.setColumn(quote(CharBuffer.join2(baseColumn, storageOptions.getMediaEtagColumnSuffix())));
				streamProperty.getMediaType()
						.setColumn(quote(CharBuffer.join2(baseColumn, storageOptions.getMediaTypeColumnSuffix())));
			}
		}
		return NullableString.getValue(property.getColumn());
	}


	/**
	 * Get the SQL type needed to represent a 32-bit integer column.
	 */
	private final String sqlInt()
	{
		// Uses the shared INT_PROPERTY template, so the result is whatever sqlType gives for
		// BasicType.INT on this dialect.
		return sqlType( INT_PROPERTY );
	}

	/**
	 * Get the SQL type needed to represent a 64-bit integer column.
	 */
	private final String sqlLong()
	{
		return sqlType( LONG_PROPERTY );
	}

	/**
	 * Get database specific SQL literal string that represents the null or not null column characteristic.
	 * @param property	The column property to be checked.
	 * @return A string that represents the column NULL characteristic.
	 */
	private final String sqlNull(
		Property				property )
	{
		String					result;

		// not null only for non-nullable, non-stream, non-list types; a nullable column gets an
		// empty clause on Derby and an explicit null elsewhere.
		if ( !property.isNullable() && !property.isStream() && !property.getType().isList() ) {
			result = "not null";
		} else if ( is_Derby() ) {
			result = "";
		} else {
			result = "null";
		}
		return result;
	}

	/**
	 * Get the schema name for a set.
	 *
	 * @param	set
	 *			The entity set to map from.
	 * @return	The schema name.
	 */
	private final String sqlSchema(
		EntitySet	set)
	{
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();
		String					result=null;
		// A string-valued schema annotation on the set overrides the storage options' schema name;
		// a null result means no schema prefix.
		final Annotation		value=set.getAnnotations().get( "com.sap.cloud.server.odata.sql.v1.Schema" );

		if ( value != null && value.getValue() instanceof StringValue ) {
			result = StringValue.unwrap( value.getValue() );
		}

		return (result == null) ? storageOptions.getSchemaName(): result;
	}

	/**
	 * Get the SQL type needed to represent a 16-bit integer column.
	 */
	private final String sqlShort()
	{
		return sqlType( SHORT_PROPERTY );
	}

	/**
	 * Get the tables sql_text column name.
	 * @return The table column name;
	 */
	final String sqlTextColumn()
	{
		return quote( fixUnquotedCase( "sql_text" ) );
	}

	/**
	 * Get the SQL type needed to represent a database table column.
	 *
	 * @param	property
	 *			The property/column to format.
	 * @return	The column reference string.
	 */
	final String sqlType(
		Property property)
	{
		final DataType			dateType=property.getDataType();
		int						code=dateType.getCode();
		final String			columnType=property.getColumnType();

		// An explicit column type is returned verbatim and bypasses all mapping below.
		if ( columnType != null ) {
			if ( code == 20 && StringOperator.equal( StringFunction.toLowerCase( columnType ), "date" ) ) {
				// mark the column as holding only a date
				property.setSystemFlags( property.getSystemFlags() | 2 );
			}
			return columnType;
		}

		// A code-20 property whose display format is date gets the same flag and is mapped as code
		// 18, giving a date column.
		if ( code == 20 ) {
			final Annotation displayFormat=property.getAnnotations().get( "sap.display_format" );
			if ( displayFormat != null ) {
				if ( StringOperator.equal( StringFunction.toLowerCase( NullableObject.toString( displayFormat.getValue() ) ), "date" ) ) {
					property.setSystemFlags( property.getSystemFlags() | 2 );
					code = 18;
				}
			}
		}

		final String			result;
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();

		/*
		 * Map the data type code to a database column type.
		 */
		switch ( code ) {
			case 1: {
				final int maxLength = property.getMaxLength();
				int length = maxLength;
				// Key strings need a bounded type: an unset length becomes 100 and is capped at
				// the longest non-LOB, e.g. with limit 4000, maxLength 0 gives 100 and maxLength
				// 9000 gives 4000.
				if (property.isKey()) {
					length = IntMath.min(maxLength != 0 ? maxLength : 100, storageOptions.getLongestNonLOB());
				}
				result = varchar(length, property);
				break;
			}
			case 2: {
				final int maxLength = property.getMaxLength();
				int length = maxLength;
				if (property.isKey()) {
					length = IntMath.min(maxLength != 0 ? maxLength : 100, storageOptions.getLongestNonLOB());
				}
				result = varbinary(length, property);
				break;
			}
			case 3: {
				// Boolean keyword where supported, number(1) on Oracle; SQL Anywhere gets bit only
				// for non-nullable columns, and the rest tinyint.
				if ( is_DB2() || is_Derby() || is_HANA() || is_PostgreSQL() ) {
					result = "boolean";
				} else if ( is_Oracle() ) {
					result = "number(1)";
				} else {
					if ( !property.isNullable() && is_SQL_Anywhere()  ) {
						result = "bit";
					} else {
						result = "tinyint";
					}
				}
				break;
			}
			case 4: {
				if ( is_PostgreSQL() ) {
					result = "character(1)";
				} else {
					result = "char(1)";
				}
				break;
			}
			case 5: {
				if ( is_Oracle() ) {
					result = "number(3)";
				} else {
					result = "smallint";
				}
				break;
			}
			case 6: {
				if ( is_Oracle() ) {
					result = "number(5)";
				} else {
					result = "smallint";
				}
				break;
			}
			case 7: {
				if ( is_Oracle() ) {
					result = "number(10)";
				} else {
					result = "integer";
				}
				break;
			}
			case 8: {
				if ( is_Oracle() ) {
					result = "number(19)";
				} else if ( is_SQLite() ) {
					result = "integer";
				} else {
					result = "bigint";
				}
				break;
			}
			case 9: {
				int			precision=property.getPrecision();
				// Precision Integer.MAX_VALUE means unspecified and takes the storage default;
				// scale is fixed at 0, e.g. precision 10 gives decimal(10,0) or number(10) on
				// Oracle.
				precision = (precision == Integer.MAX_VALUE) ? storageOptions.getDefaultPrecision() : precision;
				if ( is_Oracle() ) {
					result = CharBuffer.join2(CharBuffer.join2("number(", IntFunction.toString(precision)), ")");
				} else {
					result = CharBuffer.join2(CharBuffer.join2("decimal(", IntFunction.toString(precision)), ",0)");
				}
				break;
			}
			case 10: {
				int			precision=property.getPrecision();
				int			scale=property.getScale();
				precision = (precision == Integer.MAX_VALUE) ? storageOptions.getDefaultPrecision() : precision;
				// An unspecified scale takes the variable scale option, e.g. precision 18 with
				// scale MAX_VALUE and variable scale 6 gives decimal(18,6).
				scale = (scale == Integer.MAX_VALUE) ? storageOptions.getVariableScale() : scale;
				if ( is_Oracle() ) {
					result = CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("number(", IntFunction.toString(precision)), ",", IntFunction.toString(scale)), ")");
				} else {
					result = CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("decimal(", IntFunction.toString(precision)), ",", IntFunction.toString(scale)), ")");
				}
				break;
			}
			case 11: {
				if ( is_Oracle() ) {
					result = "binary_float";
				} else {
					result = "real";
				}
				break;
			}
			case 12: {
				if ( is_ASE() || is_PostgreSQL() || is_SQL_Server() )	{
					result = "double precision";
				} else if ( is_Oracle() ) {
					result = "binary_double";
				} else {
					result = "double";
				}
				break;
			}
			case 13: {
				if ( is_Oracle() ) {
					result = "number(3)";
				} else {
					result = "smallint";
				}
				break;
			}
			case 14: {
				result = "integer";
				break;
			}
			case 17: {
				if ( is_SQLite() ) {
					result = varbinary( 16 );
				} else {
					result = varchar( 36 );
				}
				break;
			}
			case 18: {
				result = "date";
				break;
			}
			case 19: {
				if ( is_ASE() ) {
					result = "bigtime";
				} else if ( is_Oracle() ) {
					result = "timestamp";
				} else {
					result = "time";
				}
				break;
			}
			case 20:
			case 21: {
				if ( is_ASE() ) {
					result = "bigdatetime";
				} else if ( is_SQL_Server() ) {
					result = "datetimeoffset";
				} else if ( is_Oracle() || is_PostgreSQL() || is_SQL_Anywhere() ) {
					result = "timestamp with time zone";
				} else {
					result = "timestamp";
				}
				break;
			}
			case 22: {
				final int			precision=storageOptions.getDurationPrecision();
				// Precision comes from the duration option and the property's precision, when set,
				// becomes the scale, e.g. duration precision 20 with property precision 3 gives
				// decimal(20,3).
				final int			scale=(property.getPrecision() == Integer.MAX_VALUE) ? storageOptions.getDurationScale() : property.getPrecision();

				if ( is_Oracle() ) {
					result = CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("number(", IntFunction.toString(precision)), ",", IntFunction.toString(scale)), ")");
				} else {
					result = CharBuffer.join2(CharBuffer.join3(CharBuffer.join2("decimal(", IntFunction.toString(precision)), ",", IntFunction.toString(scale)), ")");
				}
				break;
			}
			case 23: {
				result = varchar( 20 );
				break;
			}
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39: {
				// These codes are sized by the property's max length through varchar, so a long or
				// unicode one can become a CLOB.
				result = varchar(property.getMaxLength(), property);
				break;
			}
			// Always a binary LOB type, which also flags the property as LOB.
			case 52: {
				result = sqlBlob(property);
				break;
			}
			case 43:
			case 49:
			case 50: {
				// Sized by complexLength, so an unset max length takes the storage options'
				// complex length.
				result = varchar( complexLength( property ), property );
				break;
			}
			case 45: {
				// Maps through a fresh property holding only the enum's base type, so the enum
				// property's own length, key or nullability settings play no part.
				result = sqlType(newPropertyOfType(property.getEnumType().getBaseType()));
				break;
			}
			default: {
				throw getDatabase().getException(null, CharBuffer.join3(CharBuffer.join2("sqlType: type code = ", IntFunction.toString(code)), " for ", property.getQualifiedName()));
			}
		}
		
		return result;
	}

	/**
	 * Check whether an SQL table exists.
	 *
	 * @param	cx
	 *			The connection to use.
	 * @param	table
	 *			The name of the table to check.
	 * @return	true if the table exists.
	 */
	final boolean tableExists(
		SQLConnectionWrapper							cx,
		String											table )
	{
		SQLStatementWrapper								stmt=null;
		SQLResultSetWrapper								rs=null;
		boolean											result=false;
		final SQLDatabaseProvider						database=getDatabase();
		final StorageOptions							storageOptions=database.getStorageOptions();
		final boolean									knownDatabase=getKnownDatabaseType();

		// An unknown dialect throws before any query is prepared.
		if ( !knownDatabase ) {
			throw database.getException( null, CharBuffer.join5( "For database type '", storageOptions.getDatabaseType(), "' cannot check that table ", table, " exists." ) );
		}

		try {
			// Each dialect queries its own catalog; DB2, Derby and HANA restrict the match to the
			// current schema, the others match by table name only.
			if ( is_DB2() ) {
				stmt = cx.prepareStatement( "select tabname from syscat.tables where tabname = ? and tabschema = current_schema" );
			} else if ( is_Derby() ) {
				stmt = cx.prepareStatement( "select tablename from sys.systables t where tablename = ? and exists (select schemaid from sys.sysschemas s where s.schemaid = t.schemaid and s.schemaname = current schema)" );
			} else if ( is_H2() || is_PostgreSQL() ) {
				stmt = cx.prepareStatement( "select table_name from information_schema.tables where table_name=?" );
			} else if ( is_HANA() ) {
				stmt = cx.prepareStatement ("select table_name from sys.tables where schema_name=current_schema and table_name=?" );
			} else if ( is_ASE() || is_SQL_Server() ) {
				stmt = cx.prepareStatement( "select name from sysobjects where name=?" );
			} else if ( is_SQL_Anywhere() ) {
				stmt = cx.prepareStatement( "select table_name from systab where table_name=?" );
			} else if ( is_Oracle() ) {
				stmt = cx.prepareStatement( "select table_name from user_tables where table_name=?" );
			} else if ( is_SQLite() ) {
				stmt = cx.prepareStatement( "select tbl_name from sqlite_master where tbl_name=?" );
			} else {
				throw new UndefinedException( );
			}
			// The name is unquoted and case-folded like unquoted names, e.g. on Oracle without
			// quoted identifiers xs_data_schemas is looked up as XS_DATA_SCHEMAS.
			stmt.setValue( 1, "table_name", BasicType.STRING, StringValue.of( fixUnquotedCase( unquote( table ) ) ) );
			rs = (SQLResultSetWrapper)NullableObject.getValue( stmt.executeQuery() );
			if ( rs.next() ) {
				result = true;
				Ignore.valueOf_any( rs.getValue( 1, "table_name", BasicType.STRING ) );
			}
		} finally {
			if ( rs != null ) {
				rs.close();
			}
			if ( stmt != null ) {
				stmt.close();
			}
		}

		return result;
	}

	/**
	 * Initialize the table name, providing default values.
	 *
	 * @param	entitySet
	 * 			The entity set to initialize.
	 */
	private final void tableInit(
		EntitySet				entitySet )
	{
		// Sets with table "<NONE>" and sets already initialized are skipped; the tableInit flag
		// makes the name building run once per set.
		if ( NullableString.hasValue( entitySet.getTable(), "<NONE>" ) ) {
			return;
		}
		if ( entitySet.getTableInit() ) {
			return;
		}
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();
		// Name is global prefix, set prefix, table or local name, then global suffix, quoted;
		// SQL-imported sets skip the global parts, e.g. app_ + Orders + _t gives app_Orders_t.
		final String			tablePrefix=entitySet.isImportedFromSQL() ? "" : storageOptions.getTablePrefix();
		final String			tableSuffix=entitySet.isImportedFromSQL() ? "" : storageOptions.getTableSuffix();

		entitySet.setTable( quote( CharBuffer.join4(
			StringDefault.emptyIfNull( tablePrefix ),
			StringDefault.emptyIfNull( entitySet.getTablePrefix() ),
			StringDefault.ifNull( entitySet.getTable(), entitySet.getLocalName() ),
			StringDefault.emptyIfNull( tableSuffix )
		) ) );

		final EntityType		entityType=entitySet.getEntityType();

		// Inline media gets the column media unless one is set, with entity-tag and media-type
		// columns from its unquoted name plus the configured suffixes.
		if ( entityType.isMedia() && !entitySet.getStreamsAreSeparate() ) {
			final StreamProperty	media=entityType.getMediaProperty();
			media.setColumn( quote( StringDefault.ifNull( media.getColumn(), "media" ) ) );
			final String			baseName=unquote( NullableString.getValue( media.getColumn() ) );
			media.getEntityTag().setColumn( quote( CharBuffer.join2( baseName, storageOptions.getMediaEtagColumnSuffix() ) ) );
			media.getMediaType().setColumn( quote( CharBuffer.join2( baseName, storageOptions.getMediaTypeColumnSuffix() ) ) );
		}
		final String			schemaName=sqlSchema( entitySet );
		// A schema name is prepended as quoted schema, dot, table, e.g. s and app_Orders_t give
		// "s"."app_Orders_t" with quoted identifiers on.
		if ( schemaName != null ) {
			entitySet.setTable( CharBuffer.join3( quote( schemaName ), ".", entitySet.getTable() ) );
		}
		entitySet.setTableInit( true );
	}

	/**
	 * Remove the database quoting from a name.
	 *
	 * @param	text
	 *			The name to unquote.
	 * @return	The unquoted name.
	 */
	final String unquote(
		String					text )
	{
		if ( getDatabase().getStorageOptions().getQuotedIdentifiers() ) {
			// Removes every quote character, not only the outer ones, e.g. "s"."T" becomes s.T.
			return StringFunction.replaceAll( text, quoteWith, "" );
		} else {
			return text;
		}
	}

	/**
	 * Change the ready state of a schema.
	 *
	 * @param	cx
	 *			The database connection.
	 * @param	readyOld
	 *			The old ready state.
	 * @param	readyNew
	 *			The new ready state.
	 * @return	true if exactly one row was updated.
	 */
	private final boolean updateSchema(
		SQLConnectionWrapper					cx,
		boolean									readyOld,
		boolean									readyNew )
	{
		final String							schemaId=getSchemaID();
		final DataType							readyType=BasicType.BOOLEAN;
		final DataType							schemaIdType=BasicType.STRING;
		boolean									result;
		SQLStatementWrapper						stmt=null;

		stmt = null;

		try {
			// Compare-and-set on the ready flag: it becomes readyNew only where it equals
			// readyOld; true means exactly one row changed. beginSchema passes false and false,
			// commitSchema passes false and true.
			stmt = (SQLStatementWrapper)NullableObject.getValue( cx.prepareStatement(
				CharBuffer.join9(
					"update ", dataSchemasTable(), " set ", readyColumn(), "=? where ", readyColumn(), "=? and ", schemaIdColumn(), "=?"
				)
			) );
			stmt.setValue( 1, "new:ready", readyType, BooleanValue.of( readyNew ) );
			stmt.setValue( 2, "old:ready", readyType, BooleanValue.of( readyOld ) );
			stmt.setValue( 3, "schema_id", schemaIdType, StringValue.of( schemaId ) );
			result = stmt.executeUpdate() == 1;
			if ( stmt != null ) {
				stmt.close();
				stmt=null;
			}
		} finally {
			if ( stmt != null ) {
				stmt.close();
			}
		}
		return result;
	}

	/**
	 * Get the SQL string for a varbinary type.
	 *
	 * @param	maxLength
	 *			The length of the type.
	 * @return	The SQL type.
	 */
	private final String varbinary(
		int						maxLength)
	{
		return varbinary( maxLength, null );
	}

	/**
	 * Get the SQL string for a varbinary type.
	 *
	 * @param	maxLength
	 *			The length of the type.
	 * @return	The SQL type.
	 */
	private final String varbinary(
		int						maxLength,
		Property				property )
	{
        final StorageOptions		storageOptions=getDatabase().getStorageOptions();
        final int					defaultLength=storageOptions.getDefaultLength();
        final int					longestNonLOB=storageOptions.getLongestNonLOB();
        // 0 means unset and takes the default length; non-key lengths over the longest non-LOB
        // become a blob, e.g. 255 gives varbinary(255), raw(255) on Oracle, varchar(255) for bit
        // data on Derby, bytea on PostgreSQL.
        final int					length=(maxLength == 0) ? defaultLength : maxLength;
        final boolean				isKey=property!=null && property.isKey();
        final int					maxBinaryLength=isKey? java.lang.Integer.MAX_VALUE : longestNonLOB;

		if ( length>maxBinaryLength ) {
				return sqlBlob( property );
        } else if ( is_Derby() ) {
			return CharBuffer.join2( CharBuffer.join2( "varchar(", IntFunction.toString( length ) ), ") for bit data" );
		} else if ( is_Oracle() ) {
			return CharBuffer.join2( CharBuffer.join2( "raw(", IntFunction.toString( length ) ), ")" );
		} else if ( is_PostgreSQL() ) {
			return "bytea";
		} else {
			return CharBuffer.join2( CharBuffer.join2( "varbinary(", IntFunction.toString( length ) ), ")" );
		}
	}

	/**
	 * Get the SQL string for a varchar type.
	 *
	 * @param	maxLength
	 *			The length of the type.
	 * @return	The SQL type.
	 */
	private final String varchar(
		int						maxLength )
	{
		return varchar( maxLength, null );
	}

	/**
	 * Get the SQL string for a varchar type.
	 *
	 * @param	maxLength
	 *			The length of the type.
	 * @return	The SQL type.
	 */
	private final String varchar(
		int						maxLength,
		Property				property )
	{
		final StorageOptions	storageOptions=getDatabase().getStorageOptions();
		final int				defaultLength=storageOptions.getDefaultLength();
		final int				longestNonLOB=storageOptions.getLongestNonLOB();
		int						length=(maxLength == 0) ? defaultLength : maxLength;

		int						max=longestNonLOB;

		if ( property != null ) {
			/*
			 * Except for HANA, ASE, SQL Server and PostgreSQL, unicode text is sized at four units per character.
			 */
			final boolean		useUTF16=is_HANA()||is_ASE()||is_SQL_Server()||is_PostgreSQL();
			if ( property.isUnicode() && !useUTF16 ) {
				// Unicode lengths are multiplied by 4 and capped at Integer.MAX_VALUE, e.g. on
				// Oracle with limit 4000, length 1000 gives varchar2(4000) while 2001 becomes 8004
				// and turns into nclob.
				length = (int)LongMath.min( length * 4L, Integer.MAX_VALUE );
			}
			if ( property.isKey() ) {
				max = java.lang.Integer.MAX_VALUE;
			}
		}
		// Over the limit becomes the dialect's CLOB type and flags the property as LOB; key
		// properties raise the limit to Integer.MAX_VALUE, so they never become CLOBs.
		if ( length > max ) {
			return sqlClob( property );
		} else if ( is_HANA() || is_SQL_Server() ) {
			return CharBuffer.join2( CharBuffer.join2( "nvarchar(", IntFunction.toString( length ) ), ")" );
		} else if ( is_ASE() ) {
			return CharBuffer.join2( CharBuffer.join2( "univarchar(", IntFunction.toString( length ) ), ")" );
		} else if ( is_Oracle() ) {
			return CharBuffer.join2( CharBuffer.join2( "varchar2(", IntFunction.toString( length ) ), ")" );
		}
		return CharBuffer.join2( CharBuffer.join2( "varchar(", IntFunction.toString( length ) ), ")" );
	}

	/**
	 * Factories for synthetic properties behind the schemas table and bookkeeping columns; any
	 * attribute they do not set keeps the Property default.
	 */
	private static Property newColumnProperty(
		boolean									nullable,
		String									name,
		DataType								type,
		int										length )
	{
		final Property							result;

		result = new Property();
		result.setNullable( nullable );
		result.setName( name );
		result.setType( type );
		result.setMaxLength( length );

		return result;
	}

	private static EntitySet.Index newIndex(
		String									name,
		SortItemList							items )
	{
		final EntitySet.Index					result;

		result = new EntitySet.Index();
		result.setName( name );
		result.setItems( items );

		return result;
	}

	private static Property newKeyProperty(
		boolean									nullable,
		String									name,
		boolean									isKey,
		DataType								type,
		int										length )
	{
		final Property							result;

		result = new Property();
		result.setNullable( nullable );
		result.setName( name );
		result.setKey( isKey );
		result.setType( type );
		result.setMaxLength( length );

		return result;
	}

	private static Property newTypedProperty(
		boolean									nullable,
		String									name,
		DataType								type )
	{
		final Property							result;

		result = new Property();
		result.setNullable( nullable );
		result.setName( name );
		result.setType( type );

		return result;
	}

	/**
	 * Sets only the type, for the enum base-type mapping in sqlType.
	 */
	private static Property newPropertyOfType(
			DataType type )
	{
		final Property result = new Property();
		result.setType( type );

		return result;
	}

}
