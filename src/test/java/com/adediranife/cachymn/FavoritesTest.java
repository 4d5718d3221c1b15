/*
 * Checks favourites as Showhymn stores them and as Favorite lists them. Each test opens English
 * hymns through ShowhymnTest.open, taps the favourite button (its text switches between the add
 * and remove labels) and reads the stored string straight from the preferences file. One test then
 * reaches the Favorite screen from the home card and opens the listed hymn.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.HomeCards.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.dalsanix.MainActivity;
import com.example.wolex_000.grace.Favorite;
import com.example.wolex_000.grace.Showhymn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static final String ADD = "Add hymn to favorite";
    private static final String REMOVE = "Remove hymn from favorite";

    // Job 6: a hymn marked in Showhymn is listed by FAVORITES and opens from there.
    @Test
    public void markedHymnIsListedAndOpens() {
        tap(show("V001"));

        MainActivity home = home();
        head(home, 6).performClick();
        Intent intent = next(home);
        assertEquals(Favorite.class.getName(), className(intent));
        Favorite favorites = start(Favorite.class, intent);
        ListView list = favorites.findViewById(R.id.listview_product);
        // Exactly one entry, since Robolectric starts each test with fresh preferences.
        assertEquals(1, list.getAdapter().getCount());
        // Compared upper-cased, because the stored entry's case can differ from the hymn number's
        // case.
        assertEquals("HYMN V001", list.getAdapter().getItem(0).toString().toUpperCase());
        Intent hymn = ScreensKit.tap(favorites, list, 0);
        assertEquals(Showhymn.class.getName(), className(hymn));
        // Favorite upper-cases the number before the lookup, so the intent carries V001.
        assertEquals("V001", hymn.getStringExtra("TNO"));
        assertEquals("A Quiet Word at Evening", hymn.getStringExtra("TNAME"));
    }

    // Rule: entries are appended with "~" and removed cleanly; the label follows; none -> empty list.
    @Test
    public void favouritesAreAddedToAndRemovedFromTheStoredString() {
        Favorite none = start(Favorite.class, new Intent());
        assertEquals(0, ((ListView) none.findViewById(R.id.listview_product)).getAdapter().getCount());

        Showhymn first = show("001");
        assertEquals(ADD, label(first));
        assertEquals(REMOVE, tap(first));
        tap(show("002"));
        // Entries are joined by "~" in the order they were marked.
        assertEquals("Hymn 001~Hymn 002", stored());

        Showhymn again = show("001");
        assertEquals(REMOVE, label(again));
        assertEquals(ADD, tap(again));
        // Removing the first entry leaves no stray separator behind.
        assertEquals("Hymn 002", stored());
    }

    // Rule: a hymn counts as a favourite only by its whole number (100 is not 1000, V001 is v001).
    @Test
    public void favouriteIsMatchedByTheWholeHymnNumber() {
        tap(show("1000"));
        Showhymn hundred = show("100");
        // 100 shows add even though "Hymn 100" is a prefix of the stored "Hymn 1000".
        assertEquals(ADD, label(hundred));
        tap(hundred);
        assertEquals("Hymn 1000~Hymn 100", stored());
        tap(hundred);
        // Unmarking 100 leaves the 1000 entry whole.
        assertEquals("Hymn 1000", stored());

        tap(show("V001"));
        // A newly opened V001 screen reads the stored mark and shows remove.
        assertEquals(REMOVE, label(show("V001")));
    }

    private static Showhymn show(String tno) {
        return ShowhymnTest.open("English", tno);
    }

    private static String label(Showhymn hymn) {
        return text(hymn, R.id.fab_add_to_fav);
    }

    /** Taps the favourite label and returns its new text. */
    private static String tap(Showhymn hymn) {
        hymn.findViewById(R.id.fab_add_to_fav).performClick();
        return label(hymn);
    }

    private static String stored() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the preferences file directly by its name; the result is null when nothing has
        // been stored yet.
        return app.getSharedPreferences("com.example.cachymn.favorite", Context.MODE_PRIVATE)
                .getString(app.getString(R.string.string_fav_keygen), null);
    }
}
