/*
 * Reads hymns from the yoruba table of yor.sqlite, a database that SQLiteAssetHelper provides from
 * the app's assets at version 2. Each query opens the readable database and returns a Cursor
 * already moved to its first row, and the caller closes it. getNext and getPrev step through one
 * sequence of hymn numbers before looking the number up: zero-padded 001 to 999, then 1000, then
 * V001 to V050, wrapping between V050 and 001.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class YorubaDB extends SQLiteAssetHelper {
    static String showhymn;
    private static final String DATABASE_NAME = "yor.sqlite";
    private static final int DATABASE_VERSION = 2;

    /**
     * YorubaGrid reads cursor columns through these names.
     */
    public static final String cno = "tno";
    public static final String cname = "tname";
    public static final String cverse = "verse";
    public YorubaDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }



    public Cursor getHymns(){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // "0 _id" gives every row an _id of 0, because CursorAdapter needs a column named _id; the
        // table's own ids are not selected here.
        String[] sqlSelect = {"0 _id",cno,cname,cverse, "category"};
        String sqlTables = "yoruba";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, cno+" ASC");

        // On an empty result moveToFirst returns false, and the empty cursor is still returned.
        c.moveToFirst();
        return c;

    }

    public Cursor getNumber(String tno){
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT _id, "+cno+", "+cname+", "+cverse+", category from yoruba" +
                " where "+cno+" = ? order by "+cno;
        // The number is bound as a ? argument and must match tno exactly, e.g. "012" not "12".
        Cursor c = db.rawQuery(query, new String[]{tno});

        c.moveToFirst();
        return c;
    }


    public Cursor getNext(String next){
        // Trace: "V009" gives 10 and then "V010", and "V050" gives "001". Text after the V that is
        // not a number throws NumberFormatException.
        if (next.substring(0, 1).equalsIgnoreCase("V")) {
            if(next.equalsIgnoreCase("V050")){
                next = "001";
            } else {
                int v = Integer.parseInt(next.substring(1)) + 1;
                if (v > 9) {
                    next = "V0" + v;
                }
                else if (v<10)
                    next = "V00"+v;
            }
        }
        else {
            // Trace: "009" gives "010", "099" gives "100", "999" gives "1000" and "1000" gives
            // "V001". A sum above 1001 matches no branch, so next stays unchanged and the same
            // number is looked up again.
            int v = Integer.parseInt(next) +1;
            if (v>9 && v<100)
                next = "0"+v;
            else if(v<10)
                next = "00"+v;
            else if (v<1000 && v>99)
                next = ""+v;
            else if (v == 1000)
                next = ""+v;
            else if (v == 1001)
                next = "V001";
        }
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT _id, "+cno+", "+cname+", "+cverse+", category from yoruba" +
                " where "+cno+" = '"+next+"' order by "+cno;
        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();
        return c;
    }

    public Cursor getPrev(String prev){
        if(prev.substring(0, 1).equalsIgnoreCase("V")) {
            if (prev.equalsIgnoreCase("V001")) {
                prev = "1000";
            } else {
                int v = Integer.parseInt(prev.substring(1)) - 1;
                if (v > 9) {
                    prev = "V0" + v;
                } else if (v < 10)
                    prev = "V00" + v;
            }
        } else {
                // Trace: "001" gives 0 and wraps to "V050", "100" gives "099" and "1000" gives
                // "999"; above, "V001" steps back to "1000".
                int v = Integer.parseInt(prev) - 1;
                if (v == 0)
                    prev = "V050";
                else if (v > 9 && v<100)
                    prev = "0" + v;
                else if (v < 10)
                    prev = "00" + v;
                else if (v < 1000 && v > 99)
                    prev = "" + v;
                else if (v == 1000)
                    prev = "" + v;
            }
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT _id, "+cno+", "+cname+", "+cverse+", category from yoruba" +
                " where "+cno+" = '"+prev+"' order by "+cno;
        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();
        return c;
    }

    /**
     * Runs the same query as getHymns.
     */
    public Cursor getGrid() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id",cno,cname, cverse, "category"};
        String sqlTables = "yoruba";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db, sqlSelect, null, null,
                null, null, cno+" ASC");

        c.moveToFirst();
        return c;
    }


    public Cursor getListByKeyword(String keyword) {

        SQLiteDatabase db = getReadableDatabase();
        keyword = keyword.replaceAll("'", "''''");

        // Matches the keyword anywhere in the verse, number or name. An empty keyword makes each
        // pattern '%%', which any non-null value matches. Unlike getHymns, this query returns the
        // table's own _id values.
        String query = "SELECT _id, "+cno+", "+cname+", "+cverse+", category from yoruba" +
                " where "+cverse+" like '%"+keyword+"%' or "+cno+" like '%"+keyword+"%'   or "+cname+" like" +
                " '%" + keyword + "%' order by "+cno;
        Cursor c = db.rawQuery(query ,null);
        c.moveToFirst();
        return c;

        }

}
