/*
 * Keeps search history in SQLite, with one table per kind of history; each row holds only a term
 * and an autoincrement _id. Each static method opens its own helper on the application context,
 * does its work and closes it again. Callers therefore need no setup and no open or close order.
 * Inserting first deletes any equal term, so each term appears once and a repeated term moves to
 * the newest position.
 */
package com.belleren.gamegeneration.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belleren.gamegeneration.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史数据库(每种搜索历史一张表，只存搜索词)
 */
class HistoryDbHelper extends SQLiteOpenHelper {

    static final String TABLE_SEARCH_HISTORY = "search_history";//接单/我的订单搜索
    static final String TABLE_SEARCH_QUESTION_HISTORY = "search_question_history";//问题搜索

    private static final String DB_NAME = "search_history.db";
    private static final int DB_VERSION = 1;

    private HistoryDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created. Both tables use the same
        // schema, which lets queryNames and insertName treat them alike.
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_SEARCH_QUESTION_HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 插入搜索词，已有的先删掉，使它成为最新的一条
     */
    static void insertName(String table, String name) {
        HistoryDbHelper helper = new HistoryDbHelper(MyApplication.getAppContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        try {
            db.beginTransaction();
            // Delete and insert run in one transaction, so a repeated term gets a new, larger _id.
            // For example, inserting a, then b, then a again leaves b then a in _id order.
            db.execSQL("DELETE FROM " + table + " WHERE name = ?", new Object[]{name});
            db.execSQL("INSERT INTO " + table + " (name) VALUES (?)", new Object[]{name});
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. If either
            // statement throws, both are rolled back.
            db.endTransaction();
            helper.close();
        }
    }

    static void clearAll(String table) {
        HistoryDbHelper helper = new HistoryDbHelper(MyApplication.getAppContext());
        try {
            // Removes every row of the given table; the table itself is kept.
            helper.getWritableDatabase().execSQL("DELETE FROM " + table);
        } finally {
            helper.close();
        }
    }

    /**
     * 按插入顺序返回(最早的在前，页面倒序显示)
     */
    static List<String> queryNames(String table) {
        List<String> names = new ArrayList<>();
        HistoryDbHelper helper = new HistoryDbHelper(MyApplication.getAppContext());
        // The table name is joined into the SQL text, so only the TABLE_ constants should be
        // passed. Ordering by _id puts the oldest entry first, because each insert gets a higher
        // _id.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT name FROM " + table + " ORDER BY _id", null);
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            helper.close();
        }
        return names;
    }
}
