/*
 * Drives each of the four search screens under Robolectric against their real databases. Text is
 * typed into the screen's search box, and the list's rows are read back by title. A row is then
 * tapped, or the home button clicked, to check the intent the screen starts. SCREENS and each
 * test's cases array are matched by index, so both must keep the same order and length. The last
 * test changes a row through MyDatabase before opening the English screen, so that screen's query
 * sees the changed verse.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.ScreensKit.rows;
import static com.adediranife.cachymn.ScreensKit.tap;
import static com.adediranife.cachymn.ScreensKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.wolex_000.grace.FrenchActive;
import com.example.wolex_000.grace.HomeActive;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishActive;
import com.example.wolex_000.grace.YorActive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Job 8: the four search screens, opened as the home card's search button opens them. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    /**
     * Entry i is checked against cases[i] in every table-driven test below.
     */
    private static final Class<?>[] SCREENS =
            {HomeActive.class, YorActive.class, FrenchActive.class, SpanishActive.class};

    /**
     * setup runs create, start and resume, so the views and the list exist before any typing.
     * asSubclass throws ClassCastException for a screen that is not an AppCompatActivity.
     */
    private static AppCompatActivity open(Class<?> screen) {
        return (AppCompatActivity) Robolectric.buildActivity(screen.asSubclass(AppCompatActivity.class),
                new Intent()).setup().get();
    }

    /**
     * All four screens are expected to use this same list id, which lets one helper serve them
     * all.
     */
    private static ListView list(AppCompatActivity activity) {
        return activity.findViewById(R.id.listview_product);
    }

    /** A verse word lists its hymns; the second row tapped opens that hymn; the home button goes home. */
    @Test
    public void typedWordListsHymnsAndTappedRowOpensThatHymn() {
        // CATEGORY is compared verbatim, so the doubled apostrophe in the English row and the
        // empty Yoruba category must match the stored text exactly.
        String[][] cases = {
                // query, rows shown, tapped (2nd) row: tno, tname, category
                {"night", "001 003 005 009", "003", "The Stone Is Rolled Away", "Lord''s Day after Resurrection"},
                {"oru", "001 002 003 005 009", "002", "E Yo, Gbogbo Oke", ""},
                {"nuit", "001 003 009", "003", "La pierre est roulee", "fr"},
                {"noche", "001 003 009", "003", "La piedra fue quitada", "es"}};
        for (int i = 0; i < SCREENS.length; i++) {
            String[] c = cases[i];
            AppCompatActivity screen = open(SCREENS[i]);
            type(screen, c[0]);
            // Titles are compared in the order the list shows them, each as "Hymn " plus a number
            // built by hymns.
            assertEquals(SCREENS[i].getSimpleName(), hymns(c[1]), rows(list(screen), R.id.tv_tname));

            // Index 1 is the second row, e.g. 003 for "night"; the returned intent is expected to
            // target Showhymn.
            Intent show = tap(screen, list(screen), 1);
            assertEquals(Showhymn.class.getName(), show.getComponent().getClassName());
            assertEquals(c[2], show.getStringExtra("TNO"));
            assertEquals(c[3], show.getStringExtra("TNAME"));
            assertEquals(c[4], show.getStringExtra("CATEGORY"));
            // Only the start of the verse extra is checked: it must begin with the first verse's
            // number.
            assertTrue(show.getStringExtra("ID_EXTRA").startsWith("1. "));
            // Starting Showhymn with the very intent the list sent shows that these extras are
            // enough for it to display the title.
            Showhymn hymn = Robolectric.buildActivity(Showhymn.class, show).setup().get();
            assertEquals(c[3], ((TextView) hymn.findViewById(R.id.headline)).getText().toString());

            screen.findViewById(R.id.fabhome).performClick();
            // getNextStartedActivity returns the earliest started intent not yet taken, so the
            // home intent is expected here.
            Intent home = shadowOf(screen).getNextStartedActivity();
            assertEquals(com.dalsanix.MainActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    /** What a search matches: a hymn number, a title, a verse with its apostrophe. */
    @Test
    public void searchMatchesNumberTitleAndVerseWithApostrophe() {
        // A null in the last two columns skips the apostrophe check for that screen.
        String[][] cases = {
                // title-only text and its hymn, apostrophe text and its hymn
                {"us when", "005", "Lord's", "003"},
                {"wa nigba", "005", null, null},
                {"collines, chantez", "002", "l'aurore", "003"},
                {"palabra en", "V001", null, null}};
        for (int i = 0; i < SCREENS.length; i++) {
            String[] c = cases[i];
            AppCompatActivity screen = open(SCREENS[i]);
            String name = SCREENS[i].getSimpleName();
            // Each screen must first find a hymn by its number alone, before the title and verse
            // checks.
            type(screen, "V050");
            assertEquals(name, hymns("V050"), rows(list(screen), R.id.tv_tname));
            type(screen, c[0]);
            assertEquals(name, hymns(c[1]), rows(list(screen), R.id.tv_tname));
            if (c[2] != null) {
                type(screen, c[2]);
                assertEquals(name + " " + c[2], hymns(c[3]), rows(list(screen), R.id.tv_tname));
            }
        }
    }

    /** Nothing matching shows no rows; clearing the box keeps the list that is shown. */
    @Test
    public void noMatchShowsNoRowsAndEmptyTextKeepsList() {
        for (Class<?> screenClass : SCREENS) {
            AppCompatActivity screen = open(screenClass);
            type(screen, "V050");
            // Kept to compare by identity: after the empty query the list must still hold this
            // same adapter, not a new one with the same rows.
            ListAdapter shown = list(screen).getAdapter();
            type(screen, "");
            assertSame(screenClass.getSimpleName(), shown, list(screen).getAdapter());
            assertEquals(hymns("V050"), rows(list(screen), R.id.tv_tname));
            // A query that matches no hymn must leave an empty list rather than the previous rows.
            type(screen, "zzqx");
            assertEquals(Collections.emptyList(), rows(list(screen), R.id.tv_tname));
        }
    }

    /** A verse shorter than a row's preview is shown whole. */
    @Test
    public void verseShorterThanThePreviewIsShownWhole() {
        // The bound-argument form of execSQL takes the apostrophe-free text as is; the row is
        // changed before the screen opens so its first query reads it.
        new MyDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("UPDATE hymn SET verse = ? WHERE tno = ?", new Object[] {"1. Be still", "V050"});
        AppCompatActivity screen = open(HomeActive.class);
        type(screen, "V050");
        // tv_tno holds the verse preview, not the number: "1. Be still" is shown as "Be still",
        // with the leading "1. " dropped.
        assertEquals(Collections.singletonList("Be still"), rows(list(screen), R.id.tv_tno));
    }

    /**
     * Splits on single spaces and prefixes each part, e.g. "001 003" gives [Hymn 001, Hymn 003].
     * The fixed-size list from Arrays.asList compares equal to any List with the same items.
     */
    private static java.util.List<String> hymns(String numbers) {
        String[] n = numbers.split(" ");
        for (int i = 0; i < n.length; i++) {
            n[i] = "Hymn " + n[i];
        }
        return Arrays.asList(n);
    }
}
