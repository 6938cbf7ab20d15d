// Stands in for SQLCipher's net.sqlcipher.Cursor: hands the work to the platform's SQLite, since SQLCipher's native library does not load on the host.
package net.sqlcipher;

/** A result set of the database; every method is the platform cursor's. */
public interface Cursor extends android.database.Cursor {
}
