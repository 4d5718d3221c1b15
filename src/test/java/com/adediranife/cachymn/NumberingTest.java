/*
 * Checks hymn numbering in the English, Yoruba, French and Spanish databases. dbs opens all four
 * helpers and wraps each one's getNext and getPrev as functions in a Db. step applies one of those
 * functions to a number and compares the tno of the first returned row. The tests cover zero
 * padding at digit boundaries, the step from 1000 into the V series, and the wrap from V050 back
 * to 001.
 */
package com.adediranife.cachymn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorubaDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** The hymn numbering of getNext and getPrev in each of the four hymn databases. */
@RunWith(RobolectricTestRunner.class)
public class NumberingTest {

    /**
     * Pairs a language label with its two lookups, so one loop runs the same steps against every
     * database.
     */
    private static final class Db {
        final String name;
        final Function<String, Cursor> next, prev;

        Db(String name, Function<String, Cursor> next, Function<String, Cursor> prev) {
            this.name = name;
            this.next = next;
            this.prev = prev;
        }
    }

    /**
     * Creates new helpers on every call, all on the Robolectric application context.
     */
    private static List<Db> dbs() {
        Context c = RuntimeEnvironment.getApplication();
        MyDatabase en = new MyDatabase(c);
        YorubaDB yo = new YorubaDB(c);
        FrenchDB fr = new FrenchDB(c);
        SpanishDB es = new SpanishDB(c);
        return Arrays.asList(new Db("English", en::getNext, en::getPrev),
                new Db("Yoruba", yo::getNext, yo::getPrev),
                new Db("French", fr::getNext, fr::getPrev),
                new Db("Spanish", es::getNext, es::getPrev));
    }

    private static void step(Db db, Function<String, Cursor> move, String from, String to) {
        Cursor c = move.apply(from);
        // An empty cursor fails with the language and the starting number.
        assertTrue(db.name + ": no row after " + from, c.moveToFirst());
        assertEquals(db.name + " from " + from, to, c.getString(c.getColumnIndexOrThrow("tno")));
        // The cursor is closed only when both assertions pass.
        c.close();
    }

    @Test
    public void zeroPaddingKeepsThreeDigits() {
        for (Db db : dbs()) {
            // Numbers stay three-digit strings across each digit boundary, in both directions.
            step(db, db.next, "001", "002");
            step(db, db.next, "009", "010");
            step(db, db.next, "099", "100");
            step(db, db.prev, "002", "001");
            step(db, db.prev, "010", "009");
            step(db, db.prev, "100", "099");
        }
    }

    @Test
    public void thousandIsFollowedByV001AndBack() {
        for (Db db : dbs()) {
            // 1000 is the only four-digit number; the step after it goes into the V series.
            step(db, db.next, "1000", "V001");
            step(db, db.prev, "V001", "1000");
        }
    }

    @Test
    public void v050WrapsTo001AndBack() {
        for (Db db : dbs()) {
            // The sequence is circular: next of V050 is 001 and prev of 001 is V050.
            step(db, db.next, "V050", "001");
            step(db, db.prev, "001", "V050");
        }
    }
}
