// Replacement for SQLCipher's net.sqlcipher.database.SQLiteDatabase, handing each call on to
// android.database.sqlite.SQLiteDatabase. It CANNOT ENCRYPT: the file is a plain SQLite database,
// and the key given to SQLiteOpenHelper.getWritableDatabase is accepted and not checked.
// loadLibs does nothing, since there are no native libraries to load.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class SQLiteDatabase {
    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return db.rawQuery(sql, selectionArgs);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }
}
