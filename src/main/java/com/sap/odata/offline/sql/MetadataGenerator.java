/*
 * Builds the ordered list of SQL statements that creates the store's data tables from a
 * MetadataInfo model. It produces one CREATE TABLE per table supported at the store version, then
 * ALTER TABLE foreign keys and CREATE INDEX statements, then a guard statement, and optionally a
 * CREATE PUBLICATION statement. generateCreateMetadataSQLs walks the model's tables twice and
 * hands each table to generateCreateTableSQLString, generateCreateForeignKeysSQLs and
 * generateCreateIndexesSQLs, which share generateColumnSQL and quotedName. The statements must run
 * in list order, because constraints refer to tables created earlier in the list. Every identifier
 * taken from the model is wrapped in double quotes.
 */
package com.sap.odata.offline.sql;

import com.sap.odata.offline.metadata.Column;
import com.sap.odata.offline.metadata.DBType;
import com.sap.odata.offline.metadata.ForeignKey;
import com.sap.odata.offline.metadata.Index;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.metadata.Table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MetadataGenerator {

	/**
	 * Line endings in the generated SQL follow the JVM's platform separator, so the same model
	 * yields different text on Windows and Unix.
	 */
	private static final String NEW_LINE = System.getProperty("line.separator");

	private static final String TABLE = "TABLE ";
	private static final String CREATE_TABLE = "CREATE TABLE if not exists ";
	private static final String START_TABLE = "(";
	private static final String END_TABLE = NEW_LINE + ")";
	/**
	 * Written before each appended publication entry rather than after it, so the list never ends
	 * in a trailing comma.
	 */
	private static final String TABLE_SEPARATOR = "," + NEW_LINE;
	private static final String INDENT = "    ";
	private static final String COLUMN_SEPARATOR = ", ";
	private static final String NAME_TYPE_SEPARATOR = "\t";
	private static final String NULLABLE = " NULL";
	private static final String NOT_NULLABLE = " NOT NULL";
	private static final String START_LENGTH = "(";
	private static final String END_LENGTH = ")";
	private static final String START_PRECISION_SCALE = "(";
	private static final String SCALE_SEPARATOR = ", ";
	private static final String END_PRECISION_SCALE = ")";
	private static final String START_PRIMARY_KEY = INDENT + "PRIMARY KEY( ";
	/**
	 * Ends in a comma because the SYNCHRONIZE clause always follows the key clause inside the
	 * table body.
	 */
	private static final String END_PRIMARY_KEY = " )," + NEW_LINE;
	private static final String START_FOREIGN_KEY = " ADD FOREIGN KEY ";
	private static final String START_FOREIGN_KEY_COL_LIST = " ( ";
	private static final String END_FOREIGN_KEY_COL_LIST = " )";
	private static final String ALTER_TABLE = "ALTER TABLE ";
	private static final String REFERENCES = " REFERENCES ";
	private static final String CREATE = "CREATE";
	private static final String ON = " ON ";
	private static final String INDEX = " INDEX ";
	private static final String IF_NOT_EXIST = " IF NOT EXISTS ";
	private static final String UNIQUE = " UNIQUE";
	private static final String DESCENDING = " DESC";
	private static final String START_INDEX_COL_LIST = " ( ";
	private static final String END_INDEX_COL_LIST = " )";
	private static final String SYNC_DOWNLOAD = INDENT +"SYNCHRONIZE DOWNLOAD";
	private static final String SYNC_OFF = INDENT +"SYNCHRONIZE OFF";

	/**
	 * Opens the publication body with the fixed publication name; entries are appended until
	 * END_CREATE_PUBLICATION closes the parenthesis.
	 */
	private static final String START_CREATE_PUBLICATION = "CREATE PUBLICATION "
			+ SystemTables.LODATA_DATA_PUBLICATION + NEW_LINE + "(" + NEW_LINE;
	private static final String END_CREATE_PUBLICATION = NEW_LINE + ")";

	/**
	 * Protected so the class is used through its static methods, while still allowing subclasses.
	 */
	protected MetadataGenerator() {
	};

	/**
	 * Appends one "TABLE name" entry per system table to the publication body, for example four
	 * spaces, "TABLE LODATA_SYS_PROPERTIES", then a comma and newline. The last entry is left
	 * without a separator, so the caller must write TABLE_SEPARATOR before adding more. V2 adds
	 * the two association tables; any other version adds the stream-info, relationship,
	 * stream-mapping and three enum tables. System table names are appended unquoted, unlike model
	 * tables.
	 */
	private static void addSystemTables(StringBuilder sb, MetadataInfo metadataInfo) {
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.PROPERTIES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.REQUESTS);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.METADATA_DOC);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.COMMAND);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.TABLES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.COLUMNS);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.ENTITY_TYPE_MAP);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.PROP_TO_COL_MAP);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.REL_TO_TABLE_MAP);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.NAMESPACES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.ENTITY_CONTAINERS);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.TYPES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.ENTITY_SETS);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.SIMPLE_PROPERTIES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.COMPLEX_PROPERTIES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		sb.append(SystemTables.NAVIGATION_PROPERTIES);
		sb.append(TABLE_SEPARATOR);
		sb.append(INDENT);
		sb.append(TABLE);
		// No separator follows here; each branch below writes its own leading separator.
		sb.append(SystemTables.DELETE_LINKS);
		// odataVersion must not be null, because equals is called on it.
		if (metadataInfo.odataVersion.equals(ODataVersion.V2)) {
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.ASSOCIATIONS);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.ASSOCIATION_SETS);
		} else {
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.REQUESTS_STREAM_INFO);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.RELATIONSHIPS);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.STREAM_PROP_TO_COL_MAP);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.ENUM_TYPES);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.ENUM_MEMBERS);
			sb.append(TABLE_SEPARATOR);
			sb.append(INDENT);
			sb.append(TABLE);
			sb.append(SystemTables.ENUM_PROPERTIES);
		}
	}
	/**
	 * Returns the statements in execution order: the CREATE TABLEs, then each table's foreign keys
	 * and indexes, then the guard, then the publication when bootstrapping. The publication text
	 * is built in the same first pass that creates the tables, so it lists exactly the tables that
	 * got a CREATE statement.
	 */
	public static List<String> generateCreateMetadataSQLs(MetadataInfo metadataInfo) {

		StringBuilder sb = new StringBuilder();

		List<String> sqls = new ArrayList<String>();

		// Filters both tables and, inside generateCreateTableSQLString, their columns.
		long storeVersion = metadataInfo.getStoreVersion();

		sb.append(START_CREATE_PUBLICATION);

		addSystemTables(sb, metadataInfo);

		// Create a create-table statement for all tables that are
		// supported in this store version and also add each of them
		// to the create publication list.

		Iterator<Table> it = metadataInfo.metadata.getTables();
		while (it.hasNext()) {
			Table table = it.next();
			// Tables not supported by this store version are left out of both the CREATE
			// statements and the publication. The constraint loop below skips them as well.
			if (table.isSupportedVersion(storeVersion)) {
				String createTableStatement = generateCreateTableSQLString(table, storeVersion);
				sqls.add(createTableStatement);
				// The separator comes first because addSystemTables left its last entry open.
				sb.append(TABLE_SEPARATOR);
				sb.append(INDENT);
				sb.append(TABLE);
				quotedName(sb, table.getName());
			}
		}

		sb.append(END_CREATE_PUBLICATION);
		StringBuilder createDataPubStmt = sb;

		// Add the constraints ( foreign keys and indexes) after all tables
		// are created
		it = metadataInfo.metadata.getTables();
		while (it.hasNext()) {
			Table table = it.next();
			// This test must match the first pass, otherwise an ALTER TABLE or CREATE INDEX would
			// target a table that was never created.
			if (!table.isSupportedVersion(storeVersion)) {
				continue;
			}
			List<String> sqlConstraints = generateCreateForeignKeysSQLs(table);
			sqls.addAll(sqlConstraints);

			sqlConstraints = generateCreateIndexesSQLs(table);
			sqls.addAll(sqlConstraints);
		}

		// Always added, placed after all constraints and before the optional publication.
		sqls.add(SystemTablesGenerator.CREATE_REBOOTSTRAP_GUARD_SQL);
		// The publication statement is only emitted when bootstrap is set, and it is always the
		// last element.
		if(metadataInfo.bootstrap) {
			sqls.add(createDataPubStmt.toString());
		}
		return sqls;
	}

	/**
	 * Produces one CREATE TABLE if not exists statement. For a table "Orders" with one key column
	 * "ID", the result is the header line, "(", then four spaces, "ID", a tab, the type and NOT
	 * NULL with a comma, then "PRIMARY KEY( "ID" )," and "SYNCHRONIZE OFF", then ")". Only columns
	 * supported at storeVersion are written.
	 */
	public static String generateCreateTableSQLString(Table table, long storeVersion) {

		StringBuilder sb = new StringBuilder();

		sb.setLength(0);

		sb.append(CREATE_TABLE);
		quotedName(sb, table.getName());
		sb.append(NEW_LINE);
		sb.append(START_TABLE);
		sb.append(NEW_LINE);

		Iterator<Column> it = table.getColumns();
		while (it.hasNext()) {
			Column column = it.next();
			if (column.isSupportedVersion(storeVersion)) {
				sb.append(INDENT);
				generateColumnSQL(column, sb);
				// Every column line ends in a comma, because the PRIMARY KEY clause always
				// follows.
				sb.append(COLUMN_SEPARATOR);
				sb.append(NEW_LINE);
			}

		}

		// The key clause is written even when the table reports no key columns, giving an empty
		// list.
		sb.append(START_PRIMARY_KEY);
		// The flag puts COLUMN_SEPARATOR before every name except the first, giving "A", "B" with
		// no trailing comma.
		boolean isFirst = true;
		Iterator<Column> keyColumns = table.getPrimaryKeyColumns();
		while (keyColumns.hasNext()) {
			if (isFirst) {
				isFirst = false;
			} else {
				sb.append(COLUMN_SEPARATOR);
			}
			Column column = keyColumns.next();
			quotedName(sb, column.getName());
		}

		sb.append(END_PRIMARY_KEY);

		// Exact, case-sensitive match. Only the stream table gets SYNCHRONIZE DOWNLOAD; every
		// other table gets SYNCHRONIZE OFF.
		if (SystemTables.STREAM_TABLE.equals(table.getName())) {
			sb.append(SYNC_DOWNLOAD);
		} else {
			sb.append(SYNC_OFF);
		}

		// finish off with an end table
		sb.append(END_TABLE);
		String sqlCreateTableStatement = sb.toString();

		return sqlCreateTableStatement;
	}

	/**
	 * Returns one ALTER TABLE statement per foreign key, for example ALTER TABLE "Items" ADD
	 * FOREIGN KEY "FK1" ( "OrderID" ) REFERENCES "Orders" ( "ID" ). A table without foreign keys
	 * yields an empty list. The method does no version filtering itself; the caller skips
	 * unsupported tables.
	 */
	public static List<String> generateCreateForeignKeysSQLs(Table table) {

		String tableName = table.getName();
		boolean isFirst;
		StringBuilder sb = new StringBuilder();

		List<String> sqls = new ArrayList<String>();

		Iterator<ForeignKey> it = table.getForeignKeys();
		while (it.hasNext()) {
			ForeignKey foreignKey = it.next();
			// One builder is reused for every foreign key, so it must be cleared before each
			// statement.
			sb.setLength(0);
			sb.append(ALTER_TABLE);
			quotedName(sb, tableName);

			sb.append(START_FOREIGN_KEY);
			quotedName(sb, foreignKey.getName());
			sb.append(START_FOREIGN_KEY_COL_LIST);

			Iterator<String> dependentColumns = foreignKey.getDependentColumns();
			isFirst = true;
			while (dependentColumns.hasNext()) {
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(COLUMN_SEPARATOR);
				}
				String column = dependentColumns.next();
				quotedName(sb, column);
			}

			sb.append(END_FOREIGN_KEY_COL_LIST);
			sb.append(REFERENCES);
			quotedName(sb, foreignKey.getPrincipalTable().getName());
			sb.append(START_FOREIGN_KEY_COL_LIST);

			isFirst = true;
			// The referenced columns are taken from the principal table's primary key in its key
			// order. The dependent columns must therefore match them in count and position.
			Iterator<Column> primaryKeyColumns = foreignKey.getPrincipalTable().getPrimaryKeyColumns();
			while (primaryKeyColumns.hasNext()) {
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(COLUMN_SEPARATOR);
				}
				String column = primaryKeyColumns.next().getName();
				quotedName(sb, column);
			}

			sb.append(END_FOREIGN_KEY_COL_LIST);

			sqls.add(sb.toString());
		}
		return sqls;
	}

	/**
	 * Returns one CREATE INDEX statement per index, for example CREATE UNIQUE INDEX  IF NOT EXISTS
	 * "IX1" ON "Orders" ( "A", "B" DESC ), which has a double space from the adjoining constants.
	 * A table without indexes yields an empty list.
	 */
	private static List<String> generateCreateIndexesSQLs(Table table) {
		String tableName = table.getName();
		boolean isFirst;
		StringBuilder sb = new StringBuilder();
		List<String> sqls = new ArrayList<String>();

		Iterator<Index> it = table.getIndexes();
		while (it.hasNext()) {
			Index index = it.next();

			sb.setLength(0);
			sb.append(CREATE);
			// UNIQUE must land between CREATE and INDEX, so it is appended before INDEX.
			if (index.getIsUnique()) {
				sb.append(UNIQUE);
			}
			sb.append(INDEX);
			sb.append(IF_NOT_EXIST);
			quotedName(sb, index.getName());
			sb.append(ON);
			quotedName(sb, tableName);
			sb.append(START_INDEX_COL_LIST);

			isFirst = true;
			Iterator<Index.Item> indexItems = index.getIndexItems();
			while (indexItems.hasNext()) {
				Index.Item item = indexItems.next();
				if (isFirst) {
					isFirst = false;
				} else {
					sb.append(COLUMN_SEPARATOR);
				}

				quotedName( sb, item.getColumn().getName());

				// Only descending items get a suffix; ascending is left to the SQL default.
				if (!item.getIsAscending()) {
					sb.append(DESCENDING);
				}
			}

			sb.append(END_INDEX_COL_LIST);
			sqls.add(sb.toString());
		}
		return sqls;
	}

	/**
	 * Writes the quoted name, a tab, the DBType text, an optional size and then NULL or NOT NULL.
	 * Length types get "(n)" only when a max length is set. NUMERIC and DECIMAL get "(p)" or "(p,
	 * s)", for example precision 10 and scale 2 give "(10, 2)". Every other type gets no size.
	 */
	private static void generateColumnSQL(Column column, StringBuilder sb) {
		DBType type = column.getDBType();
		quotedName(sb, column.getName());
		sb.append(NAME_TYPE_SEPARATOR);
		sb.append(type.toString());
		switch (type) {
			case CHAR:
			case FIXCHAR:
			case VARCHAR:
			case BINARY:
			case VARBINARY:
			case VARBIT:
			case NCHAR:
			case NFIXCHAR:
			case NVARCHAR:
			case DURATION: {
				Integer length = column.getMaxLength();
				// With no max length, the type is written bare with no parentheses.
				if (length != null) {
					sb.append(START_LENGTH);
					sb.append(length.toString());
					sb.append(END_LENGTH);
				}
				break;
			}

			case NUMERIC:
			case DECIMAL: {
				Integer precision = column.getPrecision();
				if (precision != null) {
					sb.append(START_PRECISION_SCALE);
					sb.append(precision.toString());
					Integer scale = column.getScale();
					// Scale is only read inside the precision branch, so a scale without a
					// precision is never written.
					if (scale != null) {
						sb.append(SCALE_SEPARATOR);
						sb.append(scale.toString());
					}
					sb.append(END_PRECISION_SCALE);
				}
				break;
			}

			default:
				break;
		}
		if (column.getIsNullable()) {
			sb.append(NULLABLE);
		} else {
			sb.append(NOT_NULLABLE);
		}
	}

	/**
	 * SQL treats double-quoted identifiers as case-preserving names, so model names keep their
	 * exact case and may use reserved words.
	 */
	private static void quotedName(StringBuilder sb, String name) {
		sb.append('"');
		sb.append(name);
		sb.append('"');
	}
}
