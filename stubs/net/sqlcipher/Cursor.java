// Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (its native library cannot load here): the
// cursor type its queries return, an android.database.Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
