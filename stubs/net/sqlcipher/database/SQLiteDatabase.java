// Stand-in for SQLCipher for Android's SQLiteDatabase (its native library cannot load here), over
// Android's own SQLite. The data is not encrypted; the key is honoured as a password: a new database
// keeps a salted SHA-256 of it in the table sqlcipher_stand_in_key, and opening with another key, or
// with a key a database made without one, fails as SQLCipher does, with "file is not a database".
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class SQLiteDatabase {
    public static final int CONFLICT_REPLACE = android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

    private static final String KEY_TABLE = "sqlcipher_stand_in_key";

    /**
     * Makes the cursors of queries; only null (the default cursors) is passed in this build.
     */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * SQLCipher loads its native libraries here; Android's SQLite needs none.
     */
    public static void loadLibs(Context context) {
    }

    /**
     * Opens the database file (made if missing) with the key.
     *
     * @throws SQLiteException when the key is not the database's key
     */
    public static SQLiteDatabase openOrCreateDatabase(String path, char[] password, CursorFactory factory,
            SQLiteDatabaseHook hook) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        SQLiteDatabase db = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
        try {
            if (hook != null) {
                hook.preKey(db);
            }
            db.applyKey(password);
            if (hook != null) {
                hook.postKey(db);
            }
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        return db;
    }

    private void applyKey(char[] password) {
        boolean hasKey = DatabaseUtils.longForQuery(database,
                "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{KEY_TABLE}) > 0;
        if (!hasKey) {
            boolean empty = DatabaseUtils.longForQuery(database,
                    "SELECT COUNT(*) FROM sqlite_master WHERE name <> 'android_metadata'", null) == 0;
            if (!empty) {
                throw new SQLiteException("file is not a database");
            }
            // Android apps see this table in their own queries, but SQLCipher keeps no such table
            // in the schema.
            database.execSQL("CREATE TABLE " + KEY_TABLE + " (salt BLOB NOT NULL, hash BLOB NOT NULL)");
            storeKey(password, false);
            return;
        }
        try (Cursor cursor = database.rawQuery("SELECT salt, hash FROM " + KEY_TABLE, null)) {
            if (!cursor.moveToFirst() || !MessageDigest.isEqual(cursor.getBlob(1), hash(cursor.getBlob(0), password))) {
                throw new SQLiteException("file is not a database");
            }
        }
    }

    private void storeKey(char[] password, boolean replace) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        ContentValues values = new ContentValues();
        values.put("salt", salt);
        values.put("hash", hash(salt, password));
        if (replace) {
            database.update(KEY_TABLE, values, null, null);
        } else {
            database.insert(KEY_TABLE, null, values);
        }
    }

    private static byte[] hash(byte[] salt, char[] password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password));
            digest.update(bytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the database's key.
     */
    public void changePassword(char[] password) {
        // Only the stored salt and hash change here; SQLCipher itself re-encrypts the file with
        // the new key.
        storeKey(password, true);
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return new SQLiteCursor(database.rawQuery(sql, selectionArgs));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues,
            int conflictAlgorithm) {
        return database.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public boolean inTransaction() {
        return database.inTransaction();
    }

    public boolean isOpen() {
        return database.isOpen();
    }

    public void close() {
        database.close();
    }

    int getVersion() {
        return database.getVersion();
    }

    void setVersion(int version) {
        database.setVersion(version);
    }
}
