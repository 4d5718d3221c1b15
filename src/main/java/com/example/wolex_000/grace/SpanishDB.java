/*
 * Reads hymns from the spanish table of a SQLite file shipped as sp.sqlite, which
 * SQLiteAssetHelper opens at schema version 2. Each method opens a readable database, runs one
 * query and returns the cursor already moved to its first row. When nothing matches, that move
 * does nothing and the returned cursor is empty. Hymn numbers are strings: plain ones are
 * zero-padded to three digits up to 1000, and a V series runs from V001 to V050. getNext and
 * getPrev step through both series as one loop.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class SpanishDB extends SQLiteAssetHelper {
    public static final String cname = "tname",
            cno = "tno",
            cverse = "verse";

    private static final String DATABASE_NAME = "sp.sqlite";
    private static final int DATABASE_VERSION = 2;
    static String showhymn;
    public SpanishDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public Cursor getHymns(){
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        // The constant 0 is aliased as _id because CursorAdapter needs an _id column, so every row
        // reports id 0.
        String[] sqlSelect = {"0 _id", "tno", "tname", "verse", "category"};
        String sqlTables = "spanish";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db,sqlSelect,null,null,null,null,"tno ASC");

        c.moveToFirst();
        return  c;
    }

    public Cursor getNumber(String number){
        SQLiteDatabase db = getReadableDatabase();
        // The number is bound as a parameter and must equal tno exactly, so "7" does not find
        // "007".
        String query = "SELECT _id, tno, tname, verse, category from spanish where tno = ? order by tno";
        Cursor c = db.rawQuery(query, new String[]{number});
        c.moveToFirst();
        return  c;

    }

    public Cursor getNext(String number){

        // Example trace: V009 parses to 9, and nn is 10, which is above 9, so the result is V010.
        // V050 wraps to plain 001. The first character is read, so an empty string throws
        // StringIndexOutOfBoundsException.
        if (number.substring(0,1).equalsIgnoreCase("V")) {

            if (number.equalsIgnoreCase("V050")){
                number = "001";
            }else {
                int n = Integer.parseInt(number.substring(1));
                int nn = n + 1;
                if (nn > 9) {
                    number = "V0" + nn;
                } else if (nn < 10) {
                    number = "V00" + nn;
                }
            }

        }else {
            // Pads to three digits: 008 gives 009, 098 gives 099 and 999 gives 1000. 1000 steps to
            // V001. An input above 1000 matches no branch and is queried unchanged. Non-digit
            // input throws NumberFormatException.
            int n = Integer.parseInt(number);

            int nn = n + 1;

            if (nn > 9 && nn < 100) {
                number = "0" + nn;
            } else if (nn < 10) {
                number = "00" + nn;
            } else if (nn > 99 && nn < 1000) {
                number = "" + nn;
            } else if (nn == 1000) {
                number = ""+nn;
            } else if (nn == 1001) {
                number = "V001";
            }
        }
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT _id, tno, tname, verse, category from spanish where tno = '" + number + "' order by tno";
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        return  c;
    }

    public Cursor getPrev(String number){

        if (number.substring(0,1).equalsIgnoreCase("V")) {

            // This mirrors getNext: V001 steps back to 1000, and V010 steps back to V009.
            if (number.equalsIgnoreCase("V001")){
                number = "1000";
            }else {
                int n = Integer.parseInt(number.substring(1));
                int nn = n - 1;
                if (nn > 9) {
                    number = "V0" + nn;
                } else if (nn < 10) {
                    number = "V00" + nn;
                }
            }

        }else {
            int n = Integer.parseInt(number);

            // An input of 001 gives 0 and wraps to V050. 100 gives 099, and 1000 gives 999.
            int nn = n - 1;
            if (nn == 0){
                number = "V050";
            }else if (nn > 9 && nn < 100) {
                number = "0" + nn;
            } else if (nn < 10) {
                number = "00" + nn;
            } else if (nn > 99 && nn < 1000) {
                number = "" + nn;
            } else if (nn == 1000) {
                number = "" + nn;
            }
        }
        SQLiteDatabase db = getReadableDatabase();
        String query = "SELECT _id, tno, tname, verse, category from spanish where tno = '" + number + "' order by tno";
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        return  c;

    }

    /**
     * Runs the same query as getHymns.
     */
    public Cursor getGrid(){

        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = {"0 _id", "tno", "tname", "verse", "category"};
        String sqlTables = "spanish";

        qb.setTables(sqlTables);
        Cursor c = qb.query(db,sqlSelect,null,null,null,null,"tno ASC");

        c.moveToFirst();
        return  c;
    }

    public Cursor getListByKeyword(String keyword){
        SQLiteDatabase db = getReadableDatabase();
        // The keyword is bound as a parameter, but % and _ inside it still act as LIKE wildcards.
        // An empty keyword gives %%, which matches every row with a non-null verse, tno or tname.
        // This query takes _id from the table rather than from a constant.
        String pattern = "%" + keyword + "%";
        String query = "SELECT _id, tno, tname, verse, category from spanish where verse like ? or tno like ?  or tname like ? order by tno";
        Cursor c = db.rawQuery(query, new String[]{pattern, pattern, pattern});
        c.moveToFirst();
        return c;
    }
}
