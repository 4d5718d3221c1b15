/*
 * Opens the bundled doctrine.sqlite asset database through SQLiteAssetHelper and hands back
 * cursors already moved to their first row, so a caller can read a single result straight away.
 * getDoctrines and getGrid return the same full list of doctrine titles and messages, getNumber
 * picks rows by exact title, and getListByKeyword searches the hymn table by verse text.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DoctrineBase extends SQLiteAssetHelper {

    public static final String cno = "tno";
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "doctrine.sqlite";
    public static final String cname = "tname";
    public static final String cverse = "verse";
    static String showhymn;


    public DoctrineBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    public Cursor getDoctrines() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The "0 _id" column gives every row an _id of 0, which CursorAdapter needs to be present;
        // ids therefore cannot tell rows apart, so callers go by position.
        String[] sqlSelect = {"0 _id", "title", "message"};

        String sqlTables = "doctrine";

        qb.setTables(sqlTables);

        Cursor c =  qb.query(db, sqlSelect, null, null, null, null, null);

        c.moveToFirst();
        return c;

    }
    public Cursor getNumber(String number) {
        SQLiteDatabase db = getReadableDatabase();

        // The title is bound as a parameter, so only an exact match is returned; no match gives an
        // empty cursor.
        String sqlSelect = "SELECT _id, title, message from doctrine where title = ? order by _id";

        Cursor c = db.rawQuery(sqlSelect, new String[]{number});

        c.moveToFirst();
        return c;
}

    public Cursor getGrid() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = {"0 _id", "title", "message"};

        String sqlTables = "doctrine";

        qb.setTables(sqlTables);

        Cursor c = qb.query(db, sqlSelect, null, null, null, null, null);


        c.moveToFirst();
        return c;

    }


    public Cursor getListByKeyword(String keyword) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = {"0 _id", cno, cname, cverse};

        String sqlTables = "hymn";

        qb.setTables(sqlTables);

        // The keyword is wrapped in % wildcards, so "grace" matches any verse containing it
        // anywhere; results are ordered by tno.
        Cursor c = qb.query(db, sqlSelect, cverse + " LIKE ?", new String[]{"%" + keyword + "%"},
                null, null, cno);

        c.moveToFirst();
        return c;

    }

}
