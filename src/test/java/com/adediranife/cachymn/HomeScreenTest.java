/*
 * Robolectric tests of the home screen. Each test builds MainActivity through HomeCards, then
 * pages to cards with head or opens them with open. It checks titles, backgrounds, the card
 * counter, back handling and the intents that rows and buttons start. Started intents are often
 * replayed into their target activity with start, so the headline and text it shows can be read.
 * One test writes short texts straight into each backing SQLite table before the home screen is
 * built, so the card lists read the changed rows.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.HomeCards.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsanix.MainActivity;
import com.example.wolex_000.grace.AuthorBase;
import com.example.wolex_000.grace.AuthorReview;
import com.example.wolex_000.grace.DoctrineBase;
import com.example.wolex_000.grace.DoctrineReview;
import com.example.wolex_000.grace.FrenchActive;
import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.GridView;
import com.example.wolex_000.grace.HomeActive;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishActive;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorActive;
import com.example.wolex_000.grace.YorubaDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    // Job 1: ten cards in order, the background follows the current card, the counter follows.
    @Test
    public void pagerShowsTenCardsWithTheirBackgroundAndCounter() {
        MainActivity home = home();
        ImageView background = home.findViewById(R.id.ec_bg_switcher_element);
        // One background resource per card, in the same order as TITLES.
        int[] backgrounds = {R.mipmap.img7_bg, R.mipmap.img9_bg, R.mipmap.bridge_bg, R.mipmap.amir_bg,
                R.mipmap.img2_bg, R.mipmap.img4_bg, R.mipmap.favs_img_10, R.mipmap.img6_bg,
                R.mipmap.img8_bg, R.mipmap.img5_bg};
        assertEquals(10, pager(home).getAdapter().getCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(TITLES.get(i), title(head(home, i)));
            // getCreatedFromResId reports which resource the background's current drawable was
            // loaded from.
            assertEquals(TITLES.get(i), backgrounds[i],
                    shadowOf(background.getDrawable()).getCreatedFromResId());
            // i == 0 is the launch screen, before any swipe.
            assertEquals((i + 1) + " / 10", text(home, R.id.items_count_view));
        }
    }

    // Rule: back first closes an open card and keeps the home screen; back again leaves.
    @Test
    public void backClosesAnOpenCardBeforeLeaving() {
        MainActivity home = home();
        // Card 0 is ENGLISH HYMN; opening it makes its list visible.
        ListView list = open(home, 0);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first back press only hides the open list and must leave the activity running.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(View.GONE, list.getVisibility());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // Rule: cards without a list (CATEGORIES, SHARE, ABOUT US) never open.
    @Test
    public void cardsWithoutAListDoNotOpen() {
        MainActivity home = home();
        // CATEGORIES is only paged to, not tapped; its list's adapter holds no rows.
        assertEquals(0, list(head(home, 5)).getAdapter().getCount());
        // Tapping the SHARE and ABOUT US heads leaves their lists GONE. Since no card is open, a
        // single back press then finishes the activity.
        assertEquals(View.GONE, open(home, 8).getVisibility());
        assertEquals(View.GONE, open(home, 9).getVisibility());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // Job 2: a row of a language card opens that hymn from that language's database.
    @Test
    public void languageCardRowOpensThatHymn() {
        MainActivity home = home();
        ListView english = open(home, 0);
        // firstLine shows the number with a "Hymn " prefix and a trailing colon.
        assertEquals("Hymn 002:", rowText(english, 1));
        // Position 1 is the second row, hymn 002.
        Intent hymn = ScreensKit.tap(home, english, 1);
        assertEquals(Showhymn.class.getName(), className(hymn));
        assertEquals("002", hymn.getStringExtra("TNO"));
        assertEquals("Ring, All You Hills", hymn.getStringExtra("TNAME"));
        assertEquals("Praises", hymn.getStringExtra("CATEGORY"));
        // The row's intent is replayed into Showhymn to check its headline and the opening of the
        // verse text.
        Showhymn shown = start(Showhymn.class, hymn);
        assertEquals("Ring, All You Hills", text(shown, R.id.headline));
        assertTrue(text(shown, R.id.viewhymn).startsWith("1. Ring, all you hills and valleys green,\nThe Maker's name"));

        // Yoruba rows carry an empty CATEGORY rather than null.
        Intent yoruba = ScreensKit.tap(home, open(home, 1), 0);
        assertEquals("001", yoruba.getStringExtra("TNO"));
        assertEquals("Korin Iyin Owuro", yoruba.getStringExtra("TNAME"));
        assertEquals("", yoruba.getStringExtra("CATEGORY"));
    }

    // Rule: a verse, author or gospel text shorter than a row's preview is shown whole.
    @Test
    public void textsShorterThanThePreviewAreShownWhole() {
        Application app = RuntimeEnvironment.getApplication();
        Object[][] cases = {
                // card, database, table, column, key column, key, stored text
                {0, new MyDatabase(app), "hymn", "verse", "tno", "001", "1. Be still"},
                {1, new YorubaDB(app), "yoruba", "verse", "tno", "001", "1. Be still"},
                {2, new FrenchDB(app), "french", "verse", "tno", "001", "1. Be still"},
                {3, new SpanishDB(app), "spanish", "verse", "tno", "001", "1. Be still"},
                {4, new AuthorBase(app), "author", "description", "author", "Fanny Crosby", "Be still"},
                {7, new DoctrineBase(app), "doctrine", "message", "title", "Salvation", "Be still"}};
        // Before the home screen is built, each UPDATE overwrites one keyed row's text, binding
        // both the value and the key. The table and column names are concatenated into the SQL.
        for (Object[] c : cases) {
            ((SQLiteOpenHelper) c[1]).getWritableDatabase().execSQL("UPDATE " + c[2] + " SET " + c[3]
                    + " = ? WHERE " + c[4] + " = ?", new Object[] {c[6], c[5]});
        }
        MainActivity home = home();
        for (Object[] c : cases) {
            // open pages to each card in turn; the card opened before it is not closed first.
            ListView list = open(home, (int) c[0]);
            // Hymn texts were stored as "1. Be still" and author and gospel texts as "Be still".
            // All six cards are still expected to preview exactly "Be still", so hymn previews
            // drop the verse marker.
            assertEquals(TITLES.get((int) c[0]), "Be still", ((TextView) list.getChildAt(0)
                    .findViewById(R.id.secondLine)).getText().toString());
        }
    }

    // Job 3: THE GOSPEL and AUTHOR REVIEW rows open their review screens.
    @Test
    public void gospelAndAuthorRowsOpenTheirReview() {
        MainActivity home = home();
        // Card 7 is THE GOSPEL; its first row opens DoctrineReview.
        Intent gospel = ScreensKit.tap(home, open(home, 7), 0);
        assertEquals(DoctrineReview.class.getName(), className(gospel));
        DoctrineReview doctrine = start(DoctrineReview.class, gospel);
        assertEquals("Salvation", text(doctrine, R.id.headline));
        assertEquals("Salvation is the free gift of God, received by faith and not earned by works.",
                text(doctrine, R.id.authorview));

        // Card 4 is AUTHOR REVIEW; its firstLine shows the name followed by a colon.
        ListView authors = open(home, 4);
        assertEquals("Fanny Crosby:", rowText(authors, 0));
        Intent author = ScreensKit.tap(home, authors, 0);
        assertEquals(AuthorReview.class.getName(), className(author));
        AuthorReview review = start(AuthorReview.class, author);
        assertEquals("Fanny Crosby", text(review, R.id.headline));
        assertTrue(text(review, R.id.authorview).startsWith("American hymn writer, blind from infancy"));
        ImageView portrait = review.findViewById(R.id.img);
        // The portrait must be the drawable resource that matches the tapped author.
        assertEquals(R.drawable.crosby, shadowOf(portrait.getDrawable()).getCreatedFromResId());
    }

    // Job 4: opening a language card shows the search and grid buttons; the grid lists the hymns.
    @Test
    public void languageCardShowsSearchAndGridButtons() {
        MainActivity home = home();
        View search = home.findViewById(R.id.fabsearch);
        View grid = home.findViewById(R.id.fabgrid);
        // assertNotEquals accepts either GONE or INVISIBLE before any card is open.
        assertNotEquals(View.VISIBLE, search.getVisibility());
        open(home, 0);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.performClick();
        // The intent is taken from the shadow and started as the app's GridView screen. The cells
        // are then read with the full android.widget name, because the two classes share a simple
        // name.
        GridView numbers = start(GridView.class, next(home));
        android.widget.GridView cells = numbers.findViewById(R.id.gridView1);
        assertEquals(1050, cells.getAdapter().getCount());
    }

    // Rule: each language card points both buttons at its own language.
    @Test
    public void eachLanguageCardPointsTheButtonsAtItsLanguage() {
        MainActivity home = home();
        Class<?>[] searches = {HomeActive.class, YorActive.class, FrenchActive.class, SpanishActive.class};
        String[] languages = {"English", "Yoruba", "French", "Spanish"};
        // Each pass opens card i without closing the previous one and clicks both buttons. next
        // pops the started intents in order, so each check reads the intent from the click just
        // before it.
        for (int i = 0; i < 4; i++) {
            open(home, i);
            home.findViewById(R.id.fabsearch).performClick();
            assertEquals(searches[i].getName(), className(next(home)));
            home.findViewById(R.id.fabgrid).performClick();
            Intent grid = next(home);
            assertEquals(GridView.class.getName(), className(grid));
            assertEquals(languages[i], grid.getStringExtra("VERIFY"));
        }
    }

    // Job 7: SHARE opens a share chooser; ABOUT US shows the About dialog.
    @Test
    public void shareOpensChooserAndAboutShowsDialog() {
        MainActivity home = home();
        // The SHARE head starts a chooser directly; no list is opened.
        head(home, 8).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only checks that the share text contains a store link prefix.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/"));

        head(home, 9).performClick();
        // getLatestAlertDialog returns the most recently created AlertDialog.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        assertEquals("About the App", shadowOf(about).getTitle().toString());
        assertEquals(home.getString(R.string.app_description), shadowOf(about).getMessage().toString());
    }
}
