/*
 * Gives cursors over the french table of the bundled french.sqlite asset database. Every query
 * method opens a readable database, moves the cursor to its first row and hands it to the caller,
 * who closes it. getNext and getPrev step a tno through the sequence 001 to 1000 and then V001 to
 * V050, wrapping at both ends, before fetching that one row.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class FrenchDB extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "french.sqlite";
    private static final int DATABASE_VERSION = 2;


    public static final String cno = "tno";
    public static final String cname = "tname";
    public static final String cverse = "verse";
    static String showhymn;

    public FrenchDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    public Cursor getHymns() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // CursorAdapter needs a column named _id, so the constant 0 is selected under that name.
        // Every row's id is therefore 0, and clicks are handled by position instead.
        String[] sqlSelect = {"0 _id","tno","tname", "verse", "category"};
        qb.setTables("french");
        Cursor c = qb.query(db, sqlSelect, null, null, null, null, "tno ASC");

        // On an empty result moveToFirst returns false and the cursor has no current row.
        c.moveToFirst();
        return c;
    }



    public Cursor getNumber(String tno) {
        SQLiteDatabase db = getReadableDatabase();

        // tno is bound as a parameter. This query and the ones below read a stored _id column
        // rather than the constant.
        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from french where "+cno+" = ? order by "+cno, new String[]{tno});
        c.moveToFirst();
        return c;
    }
    public Cursor getNext(String tno) {
        // An empty tno throws here, and digits that do not parse throw in parseInt below.
        if (tno.substring(0,1).equalsIgnoreCase("V")){
            if (tno.equalsIgnoreCase("V050")) {
                tno = "001";
            }else{
                int num = Integer.parseInt(tno.substring(1))+1;
                // V009 becomes V010 and V049 becomes V050; V050 itself wraps to 001 above.
                if (num>9){
                    tno = "V0" + num;
                }else if (num<10) {
                    tno = "V00" + num;
                }
            }
        }else{
            int num = Integer.parseInt(tno)+1;
            // 009 becomes 010, 999 becomes 1000, and 1000 becomes V001. A sum above 1001 matches
            // no branch, so tno keeps its value and the same row is fetched.
            if (num>9 && num<100){
                tno = "0" + num;
            }else if (num<10) {
                tno = "00" + num;
            }else if (num>99 && num<1000) {
                tno = "" + num;
            }else if (num == 1000) {
                tno = "" + num;
            }else if (num == 1001) {
                tno = "V001";
            }
        }
        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from french where "+cno+" = ? order by "+cno, new String[]{tno});
        c.moveToFirst();
        return c;
    }
    public Cursor getPrev(String tno) {
        if (tno.substring(0,1).equalsIgnoreCase("V")){
            if (tno.equalsIgnoreCase("V001")) {
                tno = "1000";
            }else{
                int num = Integer.parseInt(tno.substring(1))-1;
                if (num>9){
                    tno = "V0" + num;
                }else if (num<10) {
                    tno = "V00" + num;
                }
            }
        }else{
            int num = Integer.parseInt(tno)-1;
            // 001 wraps to V050, 010 becomes 009 and 100 becomes 099. On the V side, V001 becomes
            // 1000 above and V010 becomes V009.
            if (num==0){
                tno = "V050";
            }else
            if (num>9 && num<100){
                tno = "0" + num;
            }else if (num<10) {
                tno = "00" + num;
            }else if (num>99 && num<1000) {
                tno = "" + num;
            }else if (num==1000) {
                tno = "" + num;
            }

        }
        SQLiteDatabase db = getReadableDatabase();

        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from french where "+cno+" = ? order by "+cno, new String[]{tno});
        c.moveToFirst();
        return c;
    }

    /**
     * Same query as getHymns.
     */
    public Cursor getGrid() {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        String[] sqlSelect = {"0 _id","tno","tname", "verse", "category"};
        qb.setTables("french");
        Cursor c = qb.query(db, sqlSelect, null, null, null, null, "tno ASC");

        c.moveToFirst();
        return c;
    }

    public Cursor getListByKeyword(String keyword) {
        SQLiteDatabase db = getReadableDatabase();



        // Stored text has its single quotes doubled, so each typed one is matched as two, and each
        // of those is doubled again to sit inside the quoted LIKE literals. An empty keyword gives
        // '%%', which matches every row.
        keyword = keyword.replaceAll("'","''''");
        // SQLite's LIKE ignores case only for ASCII letters, so accented letters must match in
        // case, and a typed % or _ also acts as a wildcard.
        Cursor c = db.rawQuery("SELECT _id, tno, tname, verse, category from french where "
                + cverse +" like '%"+ keyword + "%' or "+cno + " like '%"+ keyword + "%'  or "+cname + " like '%"+keyword+"%' order by "+cno,null);
        c.moveToFirst();
        return c;

    }



}
