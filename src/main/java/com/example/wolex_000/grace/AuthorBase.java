/*
 * Opens the packaged author.sqlite database through SQLiteAssetHelper and returns cursors over its
 * author table. The four queries return all rows, the rows for one exact author name, a smaller
 * column set for grids, and the rows whose verse column contains a keyword. Each method opens a
 * readable database, runs one query, moves to the first row and returns the cursor. The caller
 * must close that cursor.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class AuthorBase extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "author.sqlite";
    /**
     * SQLiteAssetHelper compares this number with the installed copy to decide whether the
     * packaged database is newer.
     */
    private static final int DATABASE_VERSION = 2;

    /** The name of the number column. */
    public static final String cno = "tno";

    /** The name of the name column. */
    public static final String cname = "tname";
    public static final String cverse ="verse";
    static String showhymn;

    public AuthorBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getAuthor() {
        // Open the database
        SQLiteDatabase database = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // "0 _id" selects the literal 0 as the _id column that CursorAdapter requires, so every
        // row carries id 0.
        String[] sqlSelect = { "0 _id",  "author", "description", "resources" };
        String sqlTables = "author";

        qb.setTables(sqlTables);
        Cursor c = qb.query(database, sqlSelect, null, null, null,
                null, null);

        // moveToFirst returns false on an empty result, and the cursor is still returned.
        c.moveToFirst();
        return c;
    }

    // Cursor for search by author name
    public Cursor getNumber(String text) {
        // Open the database
        SQLiteDatabase db = getReadableDatabase();


        // text is bound as a parameter, so it must equal the author value exactly. A name with no
        // match gives an empty cursor.
        Cursor cursor = db.rawQuery("SELECT _id, author, description, resources from author where author = ? order by _id",
                new String[]{text});

        cursor.moveToFirst();
        return cursor ;


    }
    // Cursor for gridviews
    public Cursor getGrid() {
        // Open the database
        SQLiteDatabase database = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = { "0 _id", "author", "description"};
        String sqlTables = "author";

        qb.setTables(sqlTables);
        Cursor cursor = qb.query(database, sqlSelect, null, null, null,
                null, null);

        cursor.moveToFirst();
        return cursor;
    }

    // Cursor for Search by Keyword
    public Cursor getListByKeyword(String keyword) {
        SQLiteDatabase database = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = { "0 _id", "author","description", "resources" };
        String sqlTables = "author";

        qb.setTables(sqlTables);
        String sqlWhere = cverse + " LIKE ?";
        // The keyword "love" becomes "%love%" and matches anywhere in the column. A % or _ inside
        // the keyword also acts as a wildcard.
        String selections[] = new String[]{"%"+keyword+"%"};
        Cursor cursor = qb.query(database, sqlSelect, sqlWhere, selections,
                null, null, "author");

        cursor.moveToFirst();
        return cursor;

    }


}
