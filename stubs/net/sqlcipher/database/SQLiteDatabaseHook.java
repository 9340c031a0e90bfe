// Stand-in for SQLCipher for Android's SQLiteDatabaseHook (its native library cannot load here): code
// run on a database just before and just after its key is applied.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
