/*
 * Gives access to check.sqlite, a database copied from the app's assets into its databases folder.
 * openDatabase copies the asset when the file is absent, opens it and keeps a handle in mDatabase,
 * which getListProduct reads through and closeDatabase closes, so openDatabase must be called
 * first. onCreate and onUpgrade do nothing, since the schema comes with the asset file.
 */
package com.example.wolex_000.grace.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import com.example.wolex_000.grace.model.Product;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DBNAME = "check.sqlite";
    private static final String DB_PATH_SUFFIX = "/databases/";
    /**
     * Static and overwritten by each new instance, so the static getDatabasePath uses the latest
     * helper's context and throws NullPointerException if none has been built.
     */
    static Context ctx = null;
    SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, DATABASE_VERSION);
        ctx = context;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    public void CopyDataBaseFromAsset() throws IOException {

        InputStream myInput;

        myInput = ctx.getAssets().open(DBNAME);

        // Path to the database file to be created
        String outFileName = getDatabasePath();

        // mkdir creates only this last folder under the app's data directory.
        File f = new File(ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX);
        if (!f.exists())
            f.mkdir();

        // Open the target db file as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);

        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, ending the loop; a 2500-byte asset is written as 1024,
        // 1024 and 452 bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    private static String getDatabasePath() {
        return ctx.getApplicationInfo().dataDir + DB_PATH_SUFFIX + DBNAME;
    }

    public SQLiteDatabase openDatabase() throws SQLException {
        File dbFile = ctx.getDatabasePath(DBNAME);
        // The copy runs only when no file is there yet, so changes to an existing copy survive
        // later launches; a failed copy is rethrown as an unchecked exception.
        if (!dbFile.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying sucess from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }

        // mDatabase is the handle the other methods use; the returned one is opened separately,
        // for the caller to close.
        mDatabase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
        return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    /**
     * Every gracehymn row, its columns read by position in table order. Needs openDatabase first.
     */
    public List<Product> getListProduct() {
        List<Product> productList = new ArrayList<>();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM gracehymn", null);
        while (cursor.moveToNext()) {
            // Columns are read by index, so gracehymn must keep an integer column first and four
            // string columns after it, in that order.
            productList.add(new Product(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return productList;
    }

    public void closeDatabase() {
        // Does nothing if openDatabase was never called.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
}
