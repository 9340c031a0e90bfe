// Stand-in for SQLCipher for Android's SQLiteOpenHelper (its native library cannot load here): opens a
// keyed database once and creates or upgrades it to the helper's version.
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final SQLiteDatabase.CursorFactory factory;
    private final int version;
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * The open database, opened with the key (and created or upgraded) when it is not open yet.
     */
    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        if (database != null && database.isOpen()) {
            return database;
        }
        String path = name.startsWith("/") ? name : context.getDatabasePath(name).getPath();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, password, factory, null);
        try {
            int current = db.getVersion();
            if (current != version) {
                db.beginTransaction();
                try {
                    if (current == 0) {
                        onCreate(db);
                    } else {
                        onUpgrade(db, current, version);
                    }
                    db.setVersion(version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        // No onOpen callback runs here, unlike SQLCipher's helper, which calls onOpen once the
        // database is ready.
        database = db;
        return db;
    }

    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }
}
