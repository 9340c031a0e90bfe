package com.sap.cloud.mobile.foundation.securestore;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.sap.cloud.mobile.foundation.common.EncryptionError;
import com.sap.cloud.mobile.foundation.common.EncryptionState;
import com.sap.cloud.mobile.foundation.common.EncryptionUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is an encrypted database (https://www.zetetic.net/sqlcipher//). It is based on SQLite.
 */
public final class SecureDatabaseStore {
    /**
     * Added to the database name to form the keystore alias of the generated key, so each database
     * has its own key.
     */
    private static final String AUTO_ENCRYPTION_KEY_ALIAS_SUFFIX = "__d__s__a"; // 'd-s-a' refers to database store auto encryption

    private static final String SQL_EXECUTION_FAILURE_MESSAGE = "SQL execution failed.";

    private static final Logger logger = LoggerFactory.getLogger(SecureDatabaseStore.class);

    /**
     * Constructs an instance of this class from the required components.
     *
     * @param context Application or Activity Context.
     * @param name  The identifier for the database. This must be a simple 'filename'.
     * @param version The version of the database. Must be >= 1.
     * @param callBack Instance of implementation of {@link CreateDatabaseCallback} to be notified when the database
     *                 is created or upgraded.
     *
     * @throws IllegalArgumentException invalid argument
     */
    public SecureDatabaseStore(final Context context, final String name, final int version,
	    final CreateDatabaseCallback callBack) {
	// Only letters, digits, underscore, hyphen and dot are allowed, so the name cannot contain a
	// path separator.
	if (name.isEmpty() || !name.matches("[_a-zA-Z0-9\\-\\.]+")) {
	    throw new IllegalArgumentException("Invalid database name.");
	}
	if (version < 1) {
	    throw new IllegalArgumentException("Invalid database version: " + version);
	}

	this.databaseName = name;
	this.callBack = callBack;
    	// The SQLCipher native libraries must be loaded before any database is opened.
    	SQLiteDatabase.loadLibs(context);
	this.databaseFile = context.getDatabasePath(name);
	// The helper is built here, but the file is only created or opened in open(), where onCreate
	// or onUpgrade may run.
	createDbHelper(context, version, this);
    	EncryptionUtil.initialize(context);
    }

    public void open(final byte[] encryptionKey) throws OpenFailureException {
        synchronized (this) {
            if (isOpen()) {
                logger.warn("#Store already open.");
                return;
            }
            try {
                // A null or empty key means the generated key is fetched or created under the
                // alias.
                sqLiteDatabase = sqliteOpenHelper.getWritableDatabase(keyToChars(encryptionKey));
            } catch(EncryptionError e) {
                // After a failed open the generated key is dropped, so the next attempt with no
                // key will use a newly generated one.
                deleteAutoEncryptionKey();
                throw new OpenFailureException("Failed to open database: " + databaseName, e);
            } catch (final SQLiteException originalException) {

                // A SQLiteException may mean the file was written by an older cipher format, so a
                // migration is tried and, if it succeeds, the open is tried once more.
                try {
                    if (doMigrate(keyToChars(encryptionKey))) {
                        sqLiteDatabase = sqliteOpenHelper.getWritableDatabase(keyToChars(encryptionKey));
                    } else {
                        deleteAutoEncryptionKey();
                        throw new OpenFailureException("Tried to do migration, but still failed to open database: " + databaseName, originalException);
                    }
                } catch (final SQLiteException ex) {
                    deleteAutoEncryptionKey();
                    throw new OpenFailureException("Failed to open database: " + databaseName, ex);
                } catch (EncryptionError ee) {
                    deleteAutoEncryptionKey();
                    throw new OpenFailureException("Failed to open database: " + databaseName, ee);
                }
            }
        }
    }

    private boolean doMigrate(final char[] encryptionKey) {
        // An array is used so the anonymous hook can report its result back.
        final boolean[] status = { false };
        SQLiteDatabaseHook migrationDbHook = new SQLiteDatabaseHook() {
            public void preKey(SQLiteDatabase database) {
            }

            public void postKey(SQLiteDatabase database) {
                String returnCode = "";
                // Runs after the key is applied. A result of "0" means the migration succeeded;
                // any other value leaves status false.
                Cursor cursor = database.rawQuery("PRAGMA cipher_migrate", new String[]{});
                if(cursor != null) {
                    cursor.moveToFirst();
                    returnCode = cursor.getString(0);
                    cursor.close();
                }
                status[0] = Integer.parseInt(returnCode) == 0;
            }
        };

        // Opens the file only so the hook can run, then closes it straight away; the real open is
        // repeated by the caller.
        SQLiteDatabase.openOrCreateDatabase(databaseFile.toString(), encryptionKey, null, migrationDbHook).close();
        return status[0];
    }

    /**
     * Changes the encryption key.
     *
     * @param newEncryptionKey the new encryption key (if null or empty then an auto-generated encryption key will be used)
     *
     * @throws EncryptionError Error occurred while getting/generating the encryption key
     */
    public void changeEncryptionKey(final byte[] newEncryptionKey) throws EncryptionError {
        synchronized (this) {
            checkDatabaseIsOpen();
            logger.debug("Changing Encryption Key");
            // With a null or empty key the database is re-keyed to the generated key.
            sqLiteDatabase.changePassword(keyToChars(newEncryptionKey));
            // Once a caller-supplied key is in use, the generated key is no longer needed and is
            // removed.
            if (newEncryptionKey != null && newEncryptionKey.length != 0) {
                deleteAutoEncryptionKey();
            }
        }
    }

    /**
     * Convert an encryption key to {@code char[]}. If it is {@code null} or empty, generate an encryption key.
     *
     * @param encryptionKey the encryption key
     *
     * @return the {@code char[]} form of the key
     *
     * @throws EncryptionError Error occurred while getting/generating the encryption key
     */
    private char[] keyToChars(final byte[] encryptionKey) throws EncryptionError {
        byte[] bytes;
        // Both null and zero-length keys fall back to the generated key.
        if (encryptionKey == null || encryptionKey.length <= 0) {
            try {
                bytes = EncryptionUtil.getEncryptionKey(getAutoEncryptionKeyAlias());
                logger.debug("Generated encryption key");
            } catch (EncryptionError | IllegalStateException ex) {
                throw new EncryptionError("Failed to generate auto-encryption key", ex);
            }
        } else {
            bytes = encryptionKey;
        }
        return toChars(bytes);
    }

    /**
     * Deletes the auto-encryption key.
     *
     * @return {@code true} if the key was deleted
     */
    boolean deleteAutoEncryptionKey() {
        if (existsAutoEncryptionKey()) {
            logger.debug("Deleting auto-encryption key.");
            try {
                EncryptionUtil.delete(getAutoEncryptionKeyAlias());
                return true;
            } catch (EncryptionError e) {
                logger.error("Failed to delete auto-encryption key.", e);
            }
        }
        return false;
    }

    /**
     * Checks if the auto-encryption key exists.
     *
     * @return {@code true} if the key exists
     */
    boolean existsAutoEncryptionKey() {
        // A generated key counts as present only when its state is NO_PASSCODE.
        return EncryptionUtil.getState(getAutoEncryptionKeyAlias()) == EncryptionState.NO_PASSCODE;
    }

    /**
     * Gets the alias name for the encryption key for the database store.
     *
     * @return the auto-encryption key alias
     */
    String getAutoEncryptionKeyAlias() {
        return this.databaseName + AUTO_ENCRYPTION_KEY_ALIAS_SUFFIX;
    }

    /**
     * Converts a {@code byte[]} to {@code char[]}
     *
     * @param bytes byte array
     *
     * @return char array
     */
    static char[] toChars(byte[] bytes) {
        if (bytes.length == 0) {
            throw new IllegalArgumentException("#toChars: zero length byte array argument.");
        }
        CharBuffer chars = StandardCharsets.ISO_8859_1.decode(ByteBuffer.wrap(bytes));
        char[] result = new char[chars.length()];
        chars.get(result);
        return result;
    }

    /**
     * Converts a {@code char[]} to {@code byte[]}
     *
     * @param chars char array
     *
     * @return byte array
     */
    static byte[] toBytes(char[] chars) {
        ByteBuffer buf = StandardCharsets.ISO_8859_1.encode(CharBuffer.wrap(chars));
        // The result is sized to the char count, which matches one byte per char in ISO-8859-1.
        byte[] result = new byte[chars.length];
        buf.get(result);
        return result;
    }

    /**
     * Returns a boolean value indicating whether the store is open and healthy, or not.
     *
     * @return A <code>boolean</code> value that is <code>true</code> if the secure store is currently open and
     *         <code>false</code> otherwise.
     */
    public boolean isOpen() {
        synchronized (this) {
            return sqLiteDatabase != null && sqLiteDatabase.isOpen();
        }
    }

    /**
     * Closes and deletes this database store. The application should not use this instance
     * after calling.
     *
     * @param context Application or Activity Context.
     */
    public void deleteStore(final Context context) {
        synchronized (this) {
            if (sqliteOpenHelper != null) {
                // The database is closed before the file is removed, and the generated key is
                // deleted last.
                close();
                context.deleteDatabase(databaseName);
                sqLiteDatabase = null;
                deleteAutoEncryptionKey();
            }
        }

    }

    /**
     * Closes this database store. The application should not use this instance
     * after calling.
     */
    public void close() {
        synchronized (this) {
            if (isOpen()) {
                // Closing the helper also closes the database it handed out, so isOpen becomes
                // false.
                sqliteOpenHelper.close();
            }
        }
    }

    /**
     * Performs a SQL statement. Any SQL statement is supported.
     *
     * @param sql SQL statement to execute.
     *
     * @throws BackingStoreException error occurred during execution
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void executeUpdate(final String sql) {
        checkDatabaseIsOpen();
        try {
            sqLiteDatabase.execSQL(sql);
        } catch (final SQLiteException ex) {
            throw new BackingStoreException(SQL_EXECUTION_FAILURE_MESSAGE, ex);
        }
    }

    /**
     * Performs a SQL statement. Any SQL statement is supported. Values may be bound to any parameter marker in the SQL,
     * such as {@code ?}.
     *
     * @param sql    SQL statement to execute. This value cannot be {@code null}.
     * @param params parameter values to insert into the SQL statement. Acceptable values are {@code null},
     *               {@code string}, {@code integer}, {@code long double}. If parameter does not match the
     *               Java type it will be cast to a string before being passed to the SQLite datatype.
     *
     * @throws BackingStoreException error occurred during execution
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void executeUpdate(final String sql, final Object... params) {
        checkDatabaseIsOpen();
        try {
            sqLiteDatabase.execSQL(sql, params);
        } catch (final SQLiteException ex) {
            throw new BackingStoreException(SQL_EXECUTION_FAILURE_MESSAGE, ex);
        }
    }

    /**
     * Inserts a row into a table.
     *
     * @param tableName    the table in the database
     * @param initialValue an instance of ContentValues to insert in the table. This cannot be {@code null}.
     *
     * @throws BackingStoreException error occurred during insert
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void executeInsert(final String tableName, final ContentValues initialValue) {
        checkDatabaseIsOpen();
        try {
            sqLiteDatabase.insertWithOnConflict(tableName, null, initialValue, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (SQLiteException ex) {
            throw new BackingStoreException("SQL error inserting a row.", ex);
        }
    }

    /**
     * Performs a set of SQL statements as a single transaction.
     *
     * @param statements A list of SQL statements to execute.
     *
     * @throws BackingStoreException error occurred during execution
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void executeStatements(final String... statements) {
        checkDatabaseIsOpen();
        try {
            // All the statements run in one transaction; the first failure rolls back the earlier
            // ones.
            beginExclusiveTransaction();
            for (final String statement : statements) {
                sqLiteDatabase.execSQL(statement);
            }
            commit();
        } catch (final SQLiteException ex) {
            rollback();
            throw new BackingStoreException(SQL_EXECUTION_FAILURE_MESSAGE, ex);
        }
    }

    /**
     * Executes a query for which values may be bound to any parameter marker in the SQL, such as {@code "?"}.
     * Applications may use the {@link SecureDatabaseResultSet#close()} method to close a result set explicitly.
     *
     * @param querySql SQL statement to execute. This cannot be {@code null}.
     * @param args     parameter values to insert into the SQL statement. Acceptable values are {@code null},
     *                 {@code string}, {@code integer}, {@code long double}. If parameter does not match the
     *                 Java type it will be cast to a string before being passed to the SQLite datatype.
     *
     * @return returns the results of the query
     *
     * @throws BackingStoreException error occurred during execution
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public SecureDatabaseResultSet executeQuery(final String querySql, final String... args) {
        checkDatabaseIsOpen();
        try {
            net.sqlcipher.Cursor cursor = sqLiteDatabase.rawQuery(querySql, args);
            return new SecureDatabaseResultSet(cursor);
        } catch (SQLiteException sle) {
            throw new BackingStoreException("SQL query failed.", sle);
        }
    }

    /**
     * Executes a query. Applications may use the {@link SecureDatabaseResultSet#close()} method to close a result
     * set explicitly.
     *
     * @param querySql SQL statement to execute. This cannot be {@code null}.
     *
     * @return returns the results of the query
     *
     * @throws BackingStoreException error occurred during execution
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public SecureDatabaseResultSet executeQuery(final String querySql) {
        checkDatabaseIsOpen();
        try {
            net.sqlcipher.Cursor cursor = this.sqLiteDatabase.rawQuery(querySql, null);
            return new SecureDatabaseResultSet(cursor);
        } catch (SQLiteException sle) {
            throw new BackingStoreException(SQL_EXECUTION_FAILURE_MESSAGE, sle);
        }
    }

    /**
     * Begins a database transaction. Any changes made to the database between this and {@link #commit()} or
     * {@link #rollback()} method call will be part of the transaction. This cannot be called when
     * the database is already in transaction.
     *
     * @throws TransactionFailureException transaction failed because database is already in transaction
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void beginExclusiveTransaction() {
        checkDatabaseIsOpen();
        logger.debug("Begin Transaction.");
        // This nests if a transaction is already open; the check described in the Javadoc is not
        // done here.
        sqLiteDatabase.beginTransaction();
    }

    /**
     * Commits the database transaction. Any changes made to the database between this and
     * {@link #beginExclusiveTransaction()} method call will be part of the transaction. This cannot be called if the
     * database is not in transaction.
     *
     * @throws TransactionFailureException commit failed because database is not in transaction
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void commit() {
        checkDatabaseIsOpen();
        try {
            // The transaction must be marked successful before endTransaction, or the end is
            // treated as a rollback.
            sqLiteDatabase.setTransactionSuccessful();
            sqLiteDatabase.endTransaction();
            logger.debug("Committed transaction.");
        } catch (IllegalStateException e) {
            throw new TransactionFailureException("Database Transaction commit failed", e);
        }
    }

    /**
     * Rollsback the database transaction. Any changes made to the database between this and
     * {@link #beginExclusiveTransaction()} method call will not be part of the transaction. This cannot be called if
     * the
     * database is not in transaction.
     *
     * @throws TransactionFailureException rollback failed because database is not in transaction
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public void rollback() {
        checkDatabaseIsOpen();
        try {
            // Ending without setTransactionSuccessful throws the changes away.
            sqLiteDatabase.endTransaction();
            logger.debug("Rolled back transaction.");
        } catch (IllegalStateException e) {
            throw new TransactionFailureException("Database Transaction rollback failed", e);
        }
    }

    /**
     * Checks if the database is already in transaction or not.
     *
     * @return flag indicating if database is in transaction.
     *
     * @throws FileMissingException database was deleted
     * @throws FileClosedException database is closed
     */
    public boolean isInTransaction(){
        checkDatabaseIsOpen();
        boolean result = this.sqLiteDatabase.inTransaction();
        logger.debug("Is in transaction: {}.", result);
        return result;
    }

    /**
     * -------------------------------- INTERNAL --------------------------------
     */
    public net.sqlcipher.database.SQLiteDatabase getDatabase() {
        try {
            // Returns null instead of throwing when the database is missing or closed.
            checkDatabaseIsOpen();
        } catch (FileMissingException|FileClosedException ex) {
            logger.error("Failed to get database", ex);
            return null;
        }
        return sqLiteDatabase;
    }

    public synchronized boolean storeExists() {
        return databaseFile.exists();
    }

    String getDatabaseName() {
        return databaseName;
    }

    private synchronized void checkDatabaseIsOpen() {
        // Checked in this order: no database ever opened, then file deleted from disk, then
        // database closed.
        if (sqLiteDatabase == null) {
            throw new FileMissingException("Database does not exist.");
        }
        if (!storeExists()) {
            throw new FileMissingException("Database does not exist.");
        }

        if (!isOpen()) {
            throw new FileClosedException("Secure Database is not yet opened or has been closed");
        }
    }

    private synchronized void createDbHelper(final Context context, final int version,
	    final SecureDatabaseStore secureDatabaseStore) {
	final String file = secureDatabaseStore.databaseFile.toString();
	sqliteOpenHelper = new net.sqlcipher.database.SQLiteOpenHelper(context, file, null, version) {

	    /**
	     * Invoked when database is created for first time.
	     */
	    @Override
	    public void onCreate(final net.sqlcipher.database.SQLiteDatabase db) {
		if (callBack != null) {
		    // The database is handed over before the callback runs so the callback can run SQL
		    // through this store while open() is still in progress.
		    secureDatabaseStore.sqLiteDatabase = db;
		    callBack.onCreate(secureDatabaseStore);
		}
	    }

	    /**
	     * Invoked when database version number changes.
	     */
	    @Override
	    public void onUpgrade(final net.sqlcipher.database.SQLiteDatabase db, final int oldVersion,
		    final int newVersion) {
		if (callBack != null) {
		    secureDatabaseStore.sqLiteDatabase = db;
		    callBack.onUpgrade(secureDatabaseStore, oldVersion, newVersion);
		}
	    }

	};
    }

    private net.sqlcipher.database.SQLiteDatabase sqLiteDatabase;
    private final CreateDatabaseCallback callBack;
    private final String databaseName;
    private final File databaseFile;
    private net.sqlcipher.database.SQLiteOpenHelper sqliteOpenHelper;
}
