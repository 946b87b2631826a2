/*
 * Stores recently played games in a local SQLite table and reads them back as GameData, newest
 * first. Each insert gets an autoincrement id, so ordering by id descending gives play order with
 * the latest on top. Any schema version change drops the table and recreates it, losing stored
 * rows. The table has no unique constraint on gid, so checkData lets a caller test for a gid
 * before inserting.
 */
package com.telsator.erkekoyunlari.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telsator.erkekoyunlari.data.GameData;

import java.util.ArrayList;
import java.util.List;

public class Database extends SQLiteOpenHelper {
    public static final String DB_NAME = "lastplayed.db";
    public static final String TABLE_NAME = "lastplayed";

    // Constructor
    public Database(Context context) {
        // Version 1; raising it makes SQLiteOpenHelper call onUpgrade, which discards all rows.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order matters because readData reads by index: id 0, gid 1, name 2, url 3, imgUrl
        // 4, ori 5, needCon 6.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "gid VARCHAR(256), name VARCHAR(256), url VARCHAR(256), imgUrl VARCHAR(256), ori INTEGER, needCon INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    public void insertData(GameData g) {
        // Opens, writes and closes the database on each call. The game's own id is not stored, so
        // SQLite assigns a fresh row id.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("gid", g.getGid());
        contentValues.put("name", g.getName());
        contentValues.put("url", g.getUrl());
        contentValues.put("imgUrl", g.getImgUrl());
        contentValues.put("ori", g.getOrientation());
        contentValues.put("needCon", g.getNeedConnection());

        database.insert(TABLE_NAME, null, contentValues);
        database.close();
    }

    // Returns all stored games, newest first.
    public List<GameData> readData() {
        List<GameData> games = new ArrayList<>();
        SQLiteDatabase database = this.getWritableDatabase();
        // Rows with higher ids were inserted later, so they come first.
        String order = "ORDER BY id DESC";
        Cursor recordSet = database.rawQuery("SELECT  * FROM " + TABLE_NAME + " " + order, null);
        if (recordSet.moveToFirst()) {
            while (true) {
                // The last two constructor arguments have no column in this table and are passed
                // as 0.
                GameData g = new GameData(recordSet.getInt(0), recordSet.getString(1), recordSet.getString(2),
                        recordSet.getString(2), recordSet.getString(3), recordSet.getString(4), recordSet.getInt(5), recordSet.getInt(6), 0, 0);
                games.add(g);
                // Stops once moveToNext finds no further row; an empty table never enters the loop
                // and yields an empty list.
                if (!recordSet.moveToNext()) break;
            }
        }
        recordSet.close();
        database.close();
        return games;
    }

    public void deleteData(int id) {
        SQLiteDatabase database = this.getWritableDatabase();
        database.execSQL("DELETE FROM " + TABLE_NAME + " WHERE id='" + id + "'");
    }

    /**
     * Returns the gid of the most recently inserted row, or the four-letter string "null", not a
     * null reference, when the table is empty.
     */
    public String getLastGid() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " ORDER BY ID DESC LIMIT 1 ";

        Cursor cursor = db.rawQuery(selectQuery, null);
        String gid = "null";
        if (cursor.moveToFirst()) {
            gid = cursor.getString(cursor.getColumnIndex("gid"));
        }
        cursor.close();
        return gid;
    }

    /**
     * True if at least one row has this gid.
     */
    public Boolean checkData(String gid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE gid = ?";
        // The gid is bound as a ? argument rather than joined into the SQL text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(gid)});
        Boolean rowExist;
        if (cursor.moveToFirst()) {
            rowExist = true;
        } else {
            rowExist = false;
        }
        cursor.close();
        return rowExist;
    }

    // Getting num records
    public int getCount() {
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        // The cursor's row count for the unfiltered select is the table size, 0 when empty.
        int rowC = cursor.getCount();
        cursor.close();
        return rowC;
    }
}
