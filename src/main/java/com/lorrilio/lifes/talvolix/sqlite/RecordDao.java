/*
 * Reads and writes search-history rows in the search_record table through a RecordSQLite helper,
 * with the column chosen by the caller. Each method opens the database, runs one query, insert or
 * delete, then closes it, so no connection stays open between calls. insertRecord calls
 * ifHasRecord first and skips a value already stored under that column.
 */
package com.lorrilio.lifes.talvolix.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
    /**
     * Shared instance, built from whichever Context reaches getInstance first.
     */
    private static RecordDao mDao;
    private final RecordSQLite mSPlite;
    private SQLiteDatabase db;
    private Context context;

    public RecordDao(Context context) {
        this.context = context;
        mSPlite = new RecordSQLite(context);
    }

    public static RecordDao getInstance(Context context) {
        if (mDao == null)
            mDao = new RecordDao(context);
        return mDao;
    }

    /**
     * The key must name a column such as record, food, prefer or more; the type tag is what
     * deleteRecords matches on.
     */
    public void insertRecord(String key, String value, int type) {
        //判断数据库是否存在记录
        if (ifHasRecord(key, value))
            return;
        //插入新纪录
        db = mSPlite.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(key, value);
        values.put("type", type);
        db.insert("search_record", null, values);
        db.close();
    }

    public boolean ifHasRecord(String key, String value) {
        boolean flag = false;
        // The key is joined into the SQL text, while the value is bound as an argument.
        String select = key + "=?";
        String[] args = {value};
        db = mSPlite.getReadableDatabase();
        Cursor cursor = db.query("search_record", new String[]{key}, select, args, null, null, null);
        while (cursor.moveToNext()) {
            String record = cursor.getString(cursor.getColumnIndexOrThrow(key));
            // Any matching row sets the flag, and the loop still reads the remaining rows.
            if (value.equals(record)) {
                flag = true;
            }
        }
        db.close();
        cursor.close();
        return flag;
    }

    public List<String> selectRecords(String column) {
        // Inserting "tea" under food leaves that row's record column null, so the filter below
        // keeps selectRecords("record") from returning it.
        List<String> list = new ArrayList<>();
        db = mSPlite.getReadableDatabase();
        // Returns one entry per row stored under this column.
        Cursor cursor = db.query("search_record", new String[]{column}, column + " IS NOT NULL", null, null, null, null);
        while (cursor.moveToNext()) {
            String record = cursor.getString(cursor.getColumnIndexOrThrow(column));
            list.add(record);
        }
        db.close();
        cursor.close();
        return list;
    }

    public boolean deleteOneRecord(String key, String value) {
        db = mSPlite.getReadableDatabase();
        String select = key + "=?";
        String[] args = {value};
        // Removes every row whose key column equals the value; the returned count is ignored, so
        // this always returns true.
        db.delete("search_record", select, args);
        db.close();
        return true;
    }

    public boolean deleteRecords(int type) {
        db = mSPlite.getReadableDatabase();
        String[] args = {String.valueOf(type)};
        // Clears rows of that type across all columns, whichever column holds their text.
        db.delete("search_record", "type=?", args);
        db.close();
        return true;
    }
}
