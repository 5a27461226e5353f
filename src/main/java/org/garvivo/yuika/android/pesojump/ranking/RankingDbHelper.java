/*
 * Opens a local SQLite database named RANKING_DB through SQLCipher's SQLiteOpenHelper. When the
 * database is first created, it builds two tables: CLEAR_TIME for per-stage clear records and INFO
 * for player progress and settings. The helper only defines the schema; it runs no queries of its
 * own.
 */
package org.garvivo.yuika.android.pesojump.ranking;

import android.content.Context;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class RankingDbHelper extends SQLiteOpenHelper {
    static final String DB_NAME = "RANKING_DB";

    public RankingDbHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
        Log.d("DBLog", "database open");
    }

    /**
     * Passed to the helper as the schema version. Because onUpgrade only logs, raising this number
     * changes no tables.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * IF NOT EXISTS lets both statements run without error even if the tables are already present.
     */
    @Override
    public void onCreate(SQLiteDatabase db){

        Log.d("DBLog", "onCreate");

        // clear records per stage
        db.execSQL(
				"CREATE TABLE IF NOT EXISTS CLEAR_TIME(" + " ID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " STAGE INTEGER NOT NULL," + " TIME INTEGER NOT NULL," +
        " RANK TEXT NOT NULL," + " NEW_CLEAR_FLG INTEGER NOT NULL," + " REGIST_TIME TEXT NOT NULL" + ")");

        // player progress and settings
        db.execSQL(
				"CREATE TABLE IF NOT EXISTS INFO(" + " ID INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " STAGE INTEGER NOT NULL," + " POINT INTEGER NOT NULL," +
                " NAME TEXT," +
                " SELECT_PLAYER INTEGER NOT NULL," +
                " MUSIC_FLG INTEGER NOT NULL," +
				" SOUND_FLG INTEGER NOT NULL," +
                " HELP1_FLG INTEGER NOT NULL," +
                " HELP2_FLG INTEGER NOT NULL," +
                " HELP3_FLG INTEGER NOT NULL," +
                " HELP4_FLG INTEGER NOT NULL," + " REGIST_TIME TEXT NOT NULL" + ")");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Log.d("DBLog", "onUpgrade version [" + oldVersion + "]\u21d2[" + newVersion + "]");
	}

}
