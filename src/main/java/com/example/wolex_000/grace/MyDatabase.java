/*
 * Opens the hymn database shipped as the asset chec.sqlite through SQLiteAssetHelper, and answers
 * lookups with cursors over the hymn table. Every query returns columns named _id, tno, tname,
 * verse and category. Each cursor is moved to its first row before it is returned, and on no match
 * moveToFirst returns false. getNext and getPrev step through hymn numbers kept as padded strings,
 * 001 to 1000 and then V001 to V050, wrapping between the two ranges.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "chec.sqlite";
    private static final int DATABASE_VERSION = 2;
    // Table Columns names
    public static final String cno = "tno";
    public static final String cname = "tname";
    public static final String cverse = "verse";
    static String showhymn;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public Cursor getHymns() {
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The constant 0 aliased as _id supplies the column CursorAdapter requires; because every
        // row gets 0, getItemId reports 0 for each position.
        String[] sqlSelect = {"0 _id", "tno", "tname", "verse", "category"};
        String sqlTables = "hymn";
        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, "tno ASC");

        c.moveToFirst();
        return c;
    }

    public Cursor getCategory(String sCategory) {
        SQLiteDatabase db = getReadableDatabase();

        // category is matched exactly through a bound argument; with no match the cursor is empty.
        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from hymn where category = ? order by tno", new String[]{sCategory});
        c.moveToFirst();
        return c;
    }

    public Cursor getNumber(String sNumber) {
        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from hymn where tno = ? order by tno", new String[]{sNumber});

        c.moveToFirst();
        return c;
    }

    public Cursor getNext(String sNumber) {
        // The prefix test ignores case, so "v012" becomes "V013"; an empty number throws here. V
        // numbers add one and are padded again, e.g. "V009" gives 10 and then "V010", and "V050"
        // wraps to "001".
        if (sNumber.substring(0, 1).equalsIgnoreCase("V")) {
            if (sNumber.equalsIgnoreCase("V050")) {
                sNumber = "001";
            } else {
                String x = sNumber.substring(1);
                int xx = Integer.parseInt(x) + 1;

                if (xx > 9) {
                    sNumber = "V0" + xx;
                } else if (xx < 10) {
                    sNumber = "V00" + xx; // V001 - V009
                }
            }
        } else {
            // "099" gives "100", and "1000" gives 1001, which wraps to "V001". A non-numeric
            // string throws NumberFormatException; an input of "1001" or more matches no branch
            // and is looked up unchanged.
            int num = Integer.parseInt(sNumber) + 1;
            if (num == 1001) {
                sNumber = "V001";
            } else if (num > 9 && num < 100) {
                sNumber = "0" + num; // 010 - 099
            } else if (num < 10) {
                sNumber = "00" + num; // 001 - 009
            } else if (num > 99 && num < 1000) {
                sNumber = "" + num; // 100 - 999
            } else if (num == 1000) {
                sNumber = "" + num; // 1000
            }
        }

        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from hymn where tno = ? order by tno", new String[]{sNumber});

        c.moveToFirst();
        return c;
    }

    public Cursor getPrev(String sNumber) {
        // Mirrors getNext: "V010" gives 9 and then "V009", and "V001" wraps back to "1000".
        if (sNumber.substring(0, 1).equalsIgnoreCase("V")) {
            if (sNumber.equalsIgnoreCase("V001")) {
                sNumber = "1000";
            } else {
                String x = sNumber.substring(1);
                int xx = Integer.parseInt(x) - 1;

                if (xx > 9) {
                    sNumber = "V0" + xx;
                } else if (xx < 10) {
                    sNumber = "V00" + xx; // V001 - V009
                }
            }
        } else {
            // "001" gives 0 and wraps to "V050"; "100" gives 99 and then "099".
            int num = Integer.parseInt(sNumber) - 1;
            if (num == 0) {
                sNumber = "V050";
            } else if (num > 9 && num < 100) {
                sNumber = "0" + num; // 010 - 099
            } else if (num < 10) {
                sNumber = "00" + num; // 001 - 009
            } else if (num > 99 && num < 1000) {
                sNumber = "" + num; // 100 - 999
            } else if (num == 1000) {
                sNumber = "" + num; // 1000
            }
        }

        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from hymn where tno = ? order by tno", new String[]{sNumber});

        c.moveToFirst();
        return c;
    }

    /**
     * Runs the same query, with the same columns and tno order, as getHymns.
     */
    public Cursor getGrid() {
        SQLiteDatabase db = getReadableDatabase();

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id", "tno", "tname", "verse", "category"};
        String sqlTables = "hymn";
        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, "tno ASC");

        c.moveToFirst();
        return c;
    }

    public Cursor getListByKeyword(String str) {
        SQLiteDatabase db = getReadableDatabase();

        // Stored text has doubled quotes
        String newstr = "%" + str.replaceAll("'", "''") + "%";
        // The % on both ends lets verse, tno and tname match anywhere, e.g. "Lord's" becomes
        // "%Lord''s%". A % or _ typed by the user also acts as a LIKE wildcard, and an empty
        // search matches every row with a non-null field.
        Cursor cursor = db.rawQuery("SELECT _id, tno, tname, verse, category from hymn where " +
                "verse like ? " +
                "or tno like ? " +
                " or tname like ? order by tno", new String[]{newstr, newstr, newstr});
        cursor.moveToFirst();

        return cursor;
    }

}
