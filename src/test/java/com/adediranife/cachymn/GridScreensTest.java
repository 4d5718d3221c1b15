/*
 * Checks the hymn-number grid screens under Robolectric. Each row of GRIDS gives a screen class,
 * an optional VERIFY extra, a search query and the expected results, and both grid tests loop over
 * every row. open builds the activity from that row, and the ScreensKit steps type into its search
 * box and read or tap cells. The intent from a tapped cell is then replayed into a real Showhymn
 * to exercise its next-hymn button. The drawer test taps YorubaGrid's navigation items one by one
 * and checks the dialog or intent each one produces.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.ScreensKit.rows;
import static com.adediranife.cachymn.ScreensKit.tap;
import static com.adediranife.cachymn.ScreensKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.wolex_000.grace.FrenchGrid;
import com.example.wolex_000.grace.NoteActivity;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishGrid;
import com.example.wolex_000.grace.YorubaGrid;
import com.example.wolex_000.grace.view.activity.AndroidServerDirectoryListingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/** Job 9: the hymn-number grids, GridView opened as the home card's grid button opens it. */
@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {

    // grid, VERIFY, query, numbers shown, tapped (2nd) number: tname, category, next number
    private static final Object[][] GRIDS = {
            {com.example.wolex_000.grace.GridView.class, "English", "night", "001 003 005 009",
                    "The Stone Is Rolled Away", "Lord''s Day after Resurrection", "004"},
            {com.example.wolex_000.grace.GridView.class, "Yoruba", "oru", "001 002 003 005 009",
                    "E Yo, Gbogbo Oke", "", "003"},
            {com.example.wolex_000.grace.GridView.class, "French", "nuit", "001 003 009",
                    "La pierre est roulee", "fr", "004"},
            {com.example.wolex_000.grace.GridView.class, "Spanish", "noche", "001 003 009",
                    "La piedra fue quitada", "es", "004"},
            {YorubaGrid.class, null, "oru", "001 002 003 005 009", "E Yo, Gbogbo Oke", "", "003"},
            {FrenchGrid.class, null, "nuit", "001 003 009", "La pierre est roulee", "fr", "004"},
            {SpanishGrid.class, null, "noche", "001 003 009", "La piedra fue quitada", "es", "004"}};

    /**
     * Builds a GRIDS row's screen and runs it through setup. The VERIFY extra and CLEAR_TOP flag
     * are added only when column 1 is non-null, so the four GridView rows carry a language and
     * YorubaGrid, FrenchGrid and SpanishGrid start from an empty intent. asSubclass throws
     * ClassCastException for a class that is not an AppCompatActivity.
     */
    private static AppCompatActivity open(Object[] grid) {
        Intent intent = new Intent();
        if (grid[1] != null) {
            intent.putExtra("VERIFY", (String) grid[1]).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return Robolectric.buildActivity(((Class<?>) grid[0]).asSubclass(AppCompatActivity.class), intent)
                .setup().get();
    }

    /**
     * The shared GridView screen and the per-language grids are all read through the same
     * gridView1 id.
     */
    private static GridView grid(AppCompatActivity activity) {
        return activity.findViewById(R.id.gridView1);
    }

    /** The grid holds all 1050 numbers (001 to 1000, V001 to V050) and shows them from 001. */
    private static void assertShowsAll(String name, AppCompatActivity screen) {
        // 1000 plain numbers plus 50 V numbers give 1050 adapter entries, even though rows only
        // reads the cells that are laid out.
        assertEquals(name, 1050, grid(screen).getAdapter().getCount());
        // rows returns only laid-out cells, so index 0 is the first cell on screen.
        assertEquals(name, "001", rows(grid(screen), R.id.item_text).get(0));
    }

    /** All numbers, a search narrows them, a tapped number opens that hymn, which can move next. */
    @Test
    public void gridShowsAllNumbersSearchNarrowsAndTappedNumberOpensHymn() {
        for (Object[] g : GRIDS) {
            AppCompatActivity screen = open(g);
            // Each assertion is prefixed with this label, so a failure names the screen class and
            // its VERIFY value, e.g. "GridView French" or "YorubaGrid null".
            String name = screen.getClass().getSimpleName() + " " + g[1];
            assertShowsAll(name, screen);
            type(screen, (String) g[2]);
            // The expected cells are column 3 split on spaces and must appear in that order; for
            // the English row, "night" must leave exactly 001, 003, 005 and 009.
            assertEquals(name, Arrays.asList(((String) g[3]).split(" ")), rows(grid(screen), R.id.item_text));

            // Position 1 is the second cell left after filtering. The expected TNO is therefore
            // the second number in column 3: 003 for English, 002 for Yoruba.
            Intent show = tap(screen, grid(screen), 1);
            String tno = ((String) g[3]).split(" ")[1];
            assertEquals(Showhymn.class.getName(), show.getComponent().getClassName());
            assertEquals(name, tno, show.getStringExtra("TNO"));
            assertEquals(name, g[4], show.getStringExtra("TNAME"));
            assertEquals(name, g[5], show.getStringExtra("CATEGORY"));
            // ID_EXTRA carries the hymn text; only its leading verse marker is checked.
            assertTrue(name, show.getStringExtra("ID_EXTRA").startsWith("1. "));

            // The tap's own intent starts Showhymn, so the nexthymn button works from the same TNO
            // and other extras.
            Showhymn hymn = Robolectric.buildActivity(Showhymn.class, show).setup().get();
            hymn.findViewById(R.id.nexthymn).performClick();
            // Column 6 is the number after the tapped one, e.g. 004 after 003 and 003 after 002.
            assertEquals(name, g[6], shadowOf(hymn).getNextStartedActivity().getStringExtra("TNO"));
        }
    }

    /** Grids refilter on every change: nothing matching shows no numbers, clearing shows all. */
    @Test
    public void noMatchEmptiesGridAndClearedSearchShowsAllAgain() {
        for (Object[] g : GRIDS) {
            AppCompatActivity screen = open(g);
            String name = screen.getClass().getSimpleName() + " " + g[1];
            // A query expected to match no hymn in any language.
            type(screen, "zzqx");
            assertEquals(name, Collections.emptyList(), rows(grid(screen), R.id.item_text));
            // An empty query must refilter back to all 1050 numbers rather than keep the earlier
            // empty result.
            type(screen, "");
            assertShowsAll(name, screen);
        }
    }

    /** YorubaGrid's drawer: Play Hymn, English version, note, updates, share, about. */
    @Test
    public void yorubaGridDrawerItems() {
        // Built without an intent, so there is no VERIFY extra.
        AppCompatActivity screen = Robolectric.buildActivity(YorubaGrid.class).setup().get();
        ListView drawer = screen.findViewById(R.id.navdrawer);

        // Item 0 starts no activity; it only shows a Notice dialog, read back as the latest
        // dialog.
        tap(screen, drawer, 0);
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Notice", shadowOf(notice).getTitle().toString());
        assertEquals("Coming Soon!", shadowOf(notice).getMessage().toString());

        // Item 1 starts the home activity and finishes this screen, so isFinishing is checked
        // straight after this tap.
        assertEquals(com.dalsanix.MainActivity.class.getName(), tap(screen, drawer, 1).getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(NoteActivity.class.getName(), tap(screen, drawer, 2).getComponent().getClassName());
        assertEquals(AndroidServerDirectoryListingMainActivity.class.getName(),
                tap(screen, drawer, 3).getComponent().getClassName());

        // Share wraps a plain-text ACTION_SEND intent in a chooser, so the inner intent is
        // unpacked from EXTRA_INTENT.
        Intent chooser = tap(screen, drawer, 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());

        // The last item shows a dialog whose message is the app_description string.
        tap(screen, drawer, 5);
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.app_description), shadowOf(about).getMessage().toString());
    }
}
