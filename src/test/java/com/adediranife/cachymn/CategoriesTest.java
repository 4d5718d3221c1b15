/*
 * Checks the categories screen by driving its ExpandableListView through the list's own flat
 * adapter, with helpers to find a group by title, tap the row at a packed position and read an
 * expanded group's texts. One test goes from the home card to a hymn picked in a chosen language.
 * The other checks that the hymn number is carried whole from the row label into Showhymn's
 * intent.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.HomeCards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dalsanix.MainActivity;
import com.example.wolex_000.grace.Showhymn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    // Job 5: CATEGORIES lists hymns per category; a tapped hymn asks for a language and opens it.
    @Test
    public void categoryHymnOpensInTheChosenLanguage() {
        MainActivity home = home();
        head(home, 5).performClick();
        Intent intent = next(home);
        assertEquals(com.rensavo.MainActivity.class.getName(), className(intent));
        com.rensavo.MainActivity categories = start(com.rensavo.MainActivity.class, intent);
        ExpandableListView groups = categories.findViewById(R.id.expandableListView);
        int praises = group(groups, "Praises");
        // The first tap expands Praises, so its children have rows to read.
        tap(groups, ExpandableListView.getPackedPositionForGroup(praises));
        assertEquals(Arrays.asList("Hymn 001 / Iwe-Orin 001", "Hymn 002 / Iwe-Orin 002"), children(groups, praises));

        // Taps the second child, hymn 002, which raises the language dialog instead of opening the
        // hymn at once.
        tap(groups, ExpandableListView.getPackedPositionForChild(praises, 1));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertArrayEquals(new CharSequence[] {"English", "Yoruba", "French", "Spanish"}, shadowOf(ask).getItems());
        // Item 1 is Yoruba, the second choice.
        shadowOf(ask).clickOnItem(1);
        Intent hymn = next(categories);
        assertEquals(Showhymn.class.getName(), className(hymn));
        assertEquals("002", hymn.getStringExtra("TNO"));
        assertEquals("E Yo, Gbogbo Oke", hymn.getStringExtra("TNAME"));
        assertEquals("", hymn.getStringExtra("CATEGORY"));

        // A second tap on the same group collapses it, and the screen reports that with a toast.
        tap(groups, ExpandableListView.getPackedPositionForGroup(praises));
        assertEquals("Praises List Collapsed.", ShadowToast.getTextOfLatestToast());
    }

    // Rule: the hymn number is read whole from the row label: 005, V001 and 1000.
    @Test
    public void hymnNumberIsReadWholeFromTheRowLabel() {
        // Starts with an empty intent, so the screen is built without any extras.
        com.rensavo.MainActivity categories = start(com.rensavo.MainActivity.class, new Intent());
        ExpandableListView groups = categories.findViewById(R.id.expandableListView);
        String[][] cases = {
                {"Prayer", "Hymn 005 / Iwe-Orin 005", "005", "Hear Us When We Kneel"},
                {"Prayer", "Hymn V001 / Iwe-Orin V001", "V001", "A Quiet Word at Evening"},
                {"Love", "Hymn 1000 / Iwe-Orin 1000", "1000", "Love Without End"},
        };
        for (String[] c : cases) {
            int group = group(groups, c[0]);
            // A tap toggles the group, and Prayer appears in two cases, so the group is tapped
            // only while collapsed; a second tap would hide its children.
            if (!groups.isGroupExpanded(group)) {
                tap(groups, ExpandableListView.getPackedPositionForGroup(group));
            }
            int child = children(groups, group).indexOf(c[1]);
            tap(groups, ExpandableListView.getPackedPositionForChild(group, child));
            // Item 0 picks English.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            Intent hymn = next(categories);
            // The row label is the assertion message that names a failing case; 005 keeps its
            // zeros, V001 its letter and 1000 all four digits.
            assertEquals(c[1], c[2], hymn.getStringExtra("TNO"));
            assertEquals(c[1], c[3], hymn.getStringExtra("TNAME"));
        }
    }

    private static int group(ExpandableListView groups, String title) {
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (title.equals(adapter.getGroup(g))) {
                return g;
            }
        }
        // An unknown title fails the test here instead of later as a wrong index.
        throw new AssertionError("no group " + title);
    }

    /** Taps the real row at a packed position, as a finger on it would. */
    private static void tap(ExpandableListView groups, long packed) {
        // The list's own adapter is flat and counts only visible rows, so the packed position must
        // be converted first.
        int flat = groups.getFlatListPosition(packed);
        ListAdapter rows = groups.getAdapter();
        View row = rows.getView(flat, null, groups);
        // performItemClick turns the flat click into a group toggle or a child click, and idling
        // the looper lets posted work such as dialogs, toasts and started intents complete.
        groups.performItemClick(row, flat, rows.getItemId(flat));
        ShadowLooper.idleMainLooper();
    }

    /** The texts the expanded group's child rows show. */
    private static List<String> children(ExpandableListView groups, int group) {
        List<String> texts = new ArrayList<>();
        ListAdapter rows = groups.getAdapter();
        for (int c = 0; c < groups.getExpandableListAdapter().getChildrenCount(group); c++) {
            // Only an expanded group's children have flat positions, so callers expand the group
            // first.
            int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, c));
            View row = rows.getView(flat, null, groups);
            texts.add(((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }
}
