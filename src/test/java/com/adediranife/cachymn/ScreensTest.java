/*
 * Robolectric tests for smaller screens and two adapters. The note test saves text through one
 * NoteActivity lifecycle and reads it back from a fresh instance. The ViewPagerAdapter tests host
 * the adapter in a bare AppCompatActivity via tabs and drive Tab1's list with the ScreensKit
 * search and tap steps. The AudioAdapter test binds two asset entries in a RecyclerView and checks
 * row numbering and progress weights. One test writes a short verse straight into gracehymn before
 * building its host.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.ScreensKit.idle;
import static com.adediranife.cachymn.ScreensKit.rows;
import static com.adediranife.cachymn.ScreensKit.tap;
import static com.adediranife.cachymn.ScreensKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jean.jcplayer.JcAudio;
import com.example.wolex_000.grace.AudioAdapter;
import com.example.wolex_000.grace.Download;
import com.example.wolex_000.grace.NoteActivity;
import com.example.wolex_000.grace.Playhymn;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.ViewPagerAdapter;
import com.example.wolex_000.grace.database.DatabaseHelper;
import com.example.wolex_000.grace.view.activity.AndroidServerDirectoryListingMainActivity;
import com.example.wolex_000.grace.view.activity.AndroidService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 12 (note), 13 (smaller screens) and 14 (ViewPagerAdapter with Tab1/Tab2, AudioAdapter). */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void noteIsShownAgainWhenReopened() {
        ActivityController<NoteActivity> first = Robolectric.buildActivity(NoteActivity.class).setup();
        ((EditText) first.get().findViewById(R.id.note)).setText("Sing hymn 003 on Sunday");
        // The first instance goes through pause, stop and destroy, so its lifecycle callbacks run
        // before a second instance is built.
        first.pause().stop().destroy();

        // A fresh instance must show the text typed into the first, so the note outlives the
        // activity.
        NoteActivity again = Robolectric.buildActivity(NoteActivity.class).setup().get();
        assertEquals("Sing hymn 003 on Sunday", ((EditText) again.findViewById(R.id.note)).getText().toString());
    }

    @Test
    public void smallerScreensOpenAndServiceBackGoesHome() {
        // These screens only need to start without throwing.
        assertNotNull(Robolectric.buildActivity(AndroidServerDirectoryListingMainActivity.class).setup().get());
        assertNotNull(Robolectric.buildActivity(Download.class).setup().get());

        Playhymn playhymn = Robolectric.buildActivity(Playhymn.class).setup().get();
        // Playhymn's list starts with no entries.
        assertEquals(0, ((ListView) playhymn.findViewById(R.id.playhymn)).getAdapter().getCount());

        // AndroidService's back goes to MainActivity, the same as the list screens.
        ListsTest.assertBackGoesHome(Robolectric.buildActivity(AndroidService.class).setup().get());
    }

    /** Tab1 in ViewPagerAdapter: lists gracehymn, its search narrows, a tapped filtered row opens it. */
    @Test
    public void viewPagerTab1ListsSearchesAndOpensTappedHymn() {
        // A plain AppCompatActivity hosts the pager; tabs replaces its content view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager pager = tabs(host);
        assertEquals(2, pager.getAdapter().getCount());
        // Children 0 and 1 hold the Tab1 and Tab2 views; with two pages, both are attached at
        // once.
        ListView tab1 = pager.getChildAt(0).findViewById(R.id.listview_product);
        ListView tab2 = pager.getChildAt(1).findViewById(R.id.listview_product);
        assertEquals(Arrays.asList("Hymn 001", "Hymn 002", "Hymn 003", "Hymn 004", "Hymn 005", "Hymn V001"),
                rows(tab1, R.id.tv_tname));
        // Tab2 is present but its list is empty.
        assertEquals(0, tab2.getCount());

        // type finds the search item in the host's action bar menu. "night" then leaves hymns 001,
        // 003 and 005.
        type(host, "night");
        assertEquals(Arrays.asList("Hymn 001", "Hymn 003", "Hymn 005"), rows(tab1, R.id.tv_tname));
        // Position 1 of the filtered list is hymn 003. The intent must carry the filtered row's
        // data, not that of 002, the second unfiltered row.
        Intent show = tap(host, tab1, 1);
        assertEquals(Showhymn.class.getName(), show.getComponent().getClassName());
        assertEquals("003", show.getStringExtra("TNO"));
        assertEquals("The Stone Is Rolled Away", show.getStringExtra("TNAME"));
        assertEquals("Lord''s Day after Resurrection", show.getStringExtra("CATEGORY"));
        // Only the first line of ID_EXTRA is compared.
        assertEquals("1. The stone is rolled away at dawn,", show.getStringExtra("ID_EXTRA").split("\n")[0]);
    }

    /**
     * Tab1: a verse shorter than a row's preview is shown whole; a search matching nothing shows
     * no rows (none left to tap), as on the other search screens.
     */
    @Test
    public void tab1ShowsShortVerseWholeAndNoRowsForNoMatch() {
        // Written through DatabaseHelper before the host is built, so Tab1 reads the changed V001
        // row.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).openDatabase()
                .execSQL("UPDATE gracehymn SET verse = ? WHERE tno = ?", new Object[] {"1. Be still", "V001"});
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView tab1 = tabs(host).getChildAt(0).findViewById(R.id.listview_product);
        // V001 is the sixth row, index 5. tv_tno shows its verse preview with the "1. " marker
        // dropped.
        assertEquals("Be still", rows(tab1, R.id.tv_tno).get(5));
        // Filtering twice checks that a no-match query applied over an earlier filter leaves no
        // rows.
        type(host, "night");
        type(host, "zzqx");
        assertEquals(Collections.emptyList(), rows(tab1, R.id.tv_tname));
    }

    private static ViewPager tabs(AppCompatActivity host) {
        // The pager needs a view id so its fragments can be attached to it.
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        // Two titles give the two pages the count check expects.
        pager.setAdapter(new ViewPagerAdapter(host.getSupportFragmentManager(), new String[]{"Hymns", "Audio"}));
        // Idling runs the pending fragment work so both tab views exist before they are read.
        idle();
        return pager;
    }

    /** AudioAdapter: numbered rows; updateProgress splits the row's bar by weight. */
    @Test
    public void audioRowsAreNumberedAndProgressMovesTheBar() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(host);
        recycler.setLayoutManager(new LinearLayoutManager(host));
        // Without an item animator, the row changed by updateProgress is rebound directly rather
        // than through a change animation.
        recycler.setItemAnimator(null);
        JcAudio second = JcAudio.createFromAssets("Ring, All You Hills", "002.mid");
        AudioAdapter adapter = new AudioAdapter(Arrays.asList(
                JcAudio.createFromAssets("Sing Out the Morning Praise", "001.mid"), second));
        recycler.setAdapter(adapter);
        host.setContentView(recycler);
        idle();
        // Each title is prefixed with its 1-based position and four spaces.
        assertEquals(Arrays.asList("1    Sing Out the Morning Praise", "2    Ring, All You Hills"),
                Arrays.asList(title(recycler, 0), title(recycler, 1)));

        // updateProgress gets the same JcAudio instance that is in the list. A fraction of 0.25
        // must give the progress view weight 0.25 and the remaining view 0.75, so the two sum to
        // 1.
        adapter.updateProgress(second, 0.25f);
        idle();
        // The holder bound at adapter position 1 is the second audio's row.
        View row = recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0.25f, weight(row, R.id.song_progress_view), 0.001f);
        assertEquals(0.75f, weight(row, R.id.song_anti_progress_view), 0.001f);
    }

    private static String title(RecyclerView recycler, int position) {
        return ((android.widget.TextView) recycler.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.audio_title)).getText().toString();
    }

    private static float weight(View row, int id) {
        // Reads the layout weight, which requires the view's params to be
        // LinearLayout.LayoutParams.
        return ((LinearLayout.LayoutParams) row.findViewById(id).getLayoutParams()).weight;
    }
}
