/*
 * Opens temp.db at version 1 and creates the search_record table on first open, with four text
 * columns plus an integer type read by name from RecordDao.
 */
package com.lorrilio.lifes.talvolix.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLite extends SQLiteOpenHelper {


    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "temp.db";
    private static final String RECORDNAME = "search_record";
    /**
     * IF NOT EXISTS keeps a repeated run from failing, and AUTOINCREMENT gives each insert a new
     * _id.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS search_record(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "record VARCHAR(50),food VARCHAR(50),prefer VARCHAR(50),more VARCHAR(50),type INTEGER)";

    public RecordSQLite(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
