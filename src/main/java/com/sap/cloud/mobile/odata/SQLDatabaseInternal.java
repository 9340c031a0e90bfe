package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/**
 * Internal APIs for use by SQL provider implementations.
 */
public abstract class SQLDatabaseInternal {

    /**
     * Return an SQL column type for the specified property.
     * @param database the database
     * @param property the property in question
     * @return the corresponding column type
     */
    public static String columnType(SQLDatabaseProvider database, Property property) {
        return database.schemaRequired().sqlType(property);
    }

    /**
     * Return the SQL for a statement to change the current database schema.
     * @param database the database to which the connection is currently open
     * @param schema the schema name
     * @return the SQL
     */
    public static String getChangeSchemaSQL(SQLDatabaseProvider database, String schema) {
        SQLDatabaseSchema s = database.schemaRequired();
        String q = quote(database, schema);
        // ASE switches with "use <name>"; every other database uses "set schema <name>". The name
        // is quoted first.
        if (s.is_ASE()) {
            return CharBuffer.join2("use ", q);
        } else {
            return CharBuffer.join2("set schema ", q);
        }
    }

    /**
     * Return the sequence of statements necessary to create the database's tables.
     * @param database the database
     * @return the statements
     */
    public static StringList getCreateTablesSQL(SQLDatabaseProvider database) {
        return database.schemaRequired().createTables();
    }
    
    /**
     * Return the SQL literal associated with {@code false} for the current
     * provider.
     * @param database the database
     * @return the SQL literal
     */
    public static String literalFalse(SQLDatabaseProvider database) {
        return database.schemaRequired().getLiteralFalse();
    }

    /**
     * Return the SQL literal associated with {@code true} for the current
     * provider.
     * @param database the database
     * @return the SQL literal
     */
    public static String literalTrue(SQLDatabaseProvider database) {
        return database.schemaRequired().getLiteralTrue();
    }

    /**
     * Signal that the subject {@link SQLDatabaseProvider} is being used in a
     * context that doesn't involve any JDBC operations.
     * @param database the database
     */
    public static void noConnection(SQLDatabaseProvider database) {
        // This only sets a storage option; no connection is opened or closed.
        database.getStorageOptions().setNoConnection(true);
    }

    /**
     * Return the quoted form of {@code str} in SQL for the connected database.
     * @param database the database
     * @param str the string to be quoted
     * @return the quoted string
     */
    public static String quote(SQLDatabaseProvider database, String str) {
        // Quoting rules come from the schema, so a schema must be present.
        return database.schemaRequired().quote(str);
    }

    /**
     * Return the unquoted form of {@code str} in SQL for the connected database.
     * @param database the database
     * @param str the string to unquote
     * @return the unquoted string
     */
    public static String unquote(SQLDatabaseProvider database, String str) {
        return database.schemaRequired().unquote(str);
    }

}
