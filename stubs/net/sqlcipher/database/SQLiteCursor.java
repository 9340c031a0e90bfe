// Stand-in for SQLCipher for Android's SQLiteCursor (its native library cannot load here): the result
// of a query, over Android's own SQLite cursor.
package net.sqlcipher.database;

import android.database.CursorWrapper;

class SQLiteCursor extends CursorWrapper implements net.sqlcipher.Cursor {
    SQLiteCursor(android.database.Cursor cursor) {
        super(cursor);
    }
}
