// Stands in for SQLCipher's net.sqlcipher.DatabaseUtils: hands the work to the platform's SQLite, since SQLCipher's native library does not load on the host.
package net.sqlcipher;

/** SQL text helpers. */
public class DatabaseUtils {

    /** Wraps the text in single quotes and doubles any quote inside it. */
    public static String sqlEscapeString(String value) {
        return android.database.DatabaseUtils.sqlEscapeString(value);
    }
}
