// Replacement for SQLCipher's net.sqlcipher.database.SQLiteException: an unchecked exception that
// SQLiteOpenHelper throws when the database cannot be opened (it wraps Android's SQLiteException).
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {
    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
