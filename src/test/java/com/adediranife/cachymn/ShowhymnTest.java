/*
 * Checks the hymn screen by starting it with extras copied from a real database row, then clicking
 * its buttons, menu item and language dialog and inspecting the intents it starts. row picks the
 * database class for a language name, and col reads one column from the cursor it returns. open
 * and assertOpens build the same four extras from the same columns, so renaming an extra means
 * changing both. Audio and the sheet-music lookup run through Robolectric shadows: every media
 * source gets faked info, and background tasks run inline.
 */
package com.adediranife.cachymn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorubaDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 10: Showhymn, opened with the extras the app sends from a real database row. */
@RunWith(RobolectricTestRunner.class)
public class ShowhymnTest {

    /**
     * Order matters: the language dialog is expected to list the other three languages in this
     * order.
     */
    private static final String[] LANGUAGES = {"English", "Yoruba", "French", "Spanish"};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Any name other than the first three reads SpanishDB. getNumber's cursor is read without
     * being moved, so it must already sit on the hymn's row.
     */
    private static Cursor row(String language, String tno) {
        Application app = RuntimeEnvironment.getApplication();
        switch (language) {
            case "English": return new MyDatabase(app).getNumber(tno);
            case "Yoruba": return new YorubaDB(app).getNumber(tno);
            case "French": return new FrenchDB(app).getNumber(tno);
            default: return new SpanishDB(app).getNumber(tno);
        }
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the test
     * fails at once instead of reading index -1.
     */
    private static String col(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    /** Showhymn started with that language's row, as the lists start it. */
    static Showhymn open(String language, String tno) {
        Cursor c = row(language, tno);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Showhymn.class)
                .putExtra("ID_EXTRA", col(c, "verse")).putExtra("TNO", col(c, "tno"))
                .putExtra("TNAME", col(c, "tname")).putExtra("CATEGORY", col(c, "category"));
        // Closed once the four strings are copied, since the intent holds only those Strings.
        c.close();
        return Robolectric.buildActivity(Showhymn.class, intent).setup().get();
    }

    /** The activity started next is Showhymn with that row's hymn. */
    private void assertOpens(Showhymn from, String language, String tno) {
        // This is null if nothing was started; the test then fails with a NullPointerException at
        // getComponent.
        Intent started = shadowOf(from).getNextStartedActivity();
        Cursor c = row(language, tno);
        String what = language + " " + tno;
        assertEquals(what, Showhymn.class.getName(), started.getComponent().getClassName());
        // Each pair is an extra's name and the column it is filled from.
        for (String[] k : new String[][]{{"ID_EXTRA", "verse"}, {"TNO", "tno"},
                {"TNAME", "tname"}, {"CATEGORY", "category"}}) {
            assertEquals(what + " " + k[0], col(c, k[1]), started.getStringExtra(k[0]));
        }
        c.close();
    }

    private static String text(Showhymn a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private AlertDialog openLanguageDialog(Showhymn a) {
        // The language item; ShadowAlertDialog then hands back the dialog shown most recently.
        a.findViewById(R.id.fab_sheet_item_reminder).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsVerseWithSingleQuotesAndTitle() {
        Cursor c = row("English", "002");
        String verse = col(c, "verse");
        // Guards the data: the stored verse must hold a doubled apostrophe, or the replace check
        // below proves nothing.
        assertTrue(verse.contains("''"));
        Showhymn a = open("English", "002");
        // Each doubled apostrophe is shown as one, e.g. Lord''s becomes Lord's.
        assertEquals(verse.replace("''", "'"), text(a, R.id.viewhymn));
        assertEquals("Ring, All You Hills", text(a, R.id.headline));
    }

    @Test
    public void shareSendsTheVerseThroughAChooser() {
        Showhymn a = open("English", "002");
        shadowOf(a).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The check uses contains, not equals, so the shared text may add to the verse.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(text(a, R.id.viewhymn)));
    }

    @Test
    public void noteGoesHomeAndFinishes() {
        Showhymn a = open("English", "002");
        a.findViewById(R.id.fab_sheet_item_note).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(com.dalsanix.MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void sheetMusicCheckWithoutServerOpensNoViewer() {
        // Background tasks run on the calling thread, so the lookup, which fails without a server,
        // ends during the click. Idling the main looper then runs whatever it posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the lookup fails: no server
        Showhymn a = open("English", "002");
        a.findViewById(R.id.fab_sheet_item_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void playsTheHymnAudioAssetAndHidesThePlayerWithoutOne() {
        // Every data source reports a 1000 ms duration and no preparation delay, so preparing and
        // starting any asset succeeds.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> created = new ArrayList<>();
        // Records each MediaPlayer created; the last one is the player the Play click made.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> created.add(mp));
        Showhymn a = open("English", "001");
        ViewGroup player = a.findViewById(R.id.jcplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        Button play = null;
        // The play button is found by scanning the player's children; if there are several
        // Buttons, the last one is used.
        for (int i = 0; i < player.getChildCount(); i++) {
            if (player.getChildAt(i) instanceof Button) play = (Button) player.getChildAt(i);
        }
        // play stays null when the player has no Button, and this call then fails.
        play.performClick();
        assertEquals("Pause", play.getText().toString());
        assertTrue(created.get(created.size() - 1).isPlaying());
        // Hymn 002 is expected to have no audio asset, so its player is hidden.
        assertEquals(View.GONE, open("English", "002").findViewById(R.id.jcplayer).getVisibility());
    }

    /**
     * Next and previous open the neighbouring hymn from the category's database and finish this
     * screen; the language sheet offers the three other languages and opens the same number there.
     */
    @Test
    public void categoryPicksDatabaseAndOffersTheOtherThreeLanguages() {
        // In each language, 006's neighbours are 007 and 005, looked up in that language's own
        // database.
        for (String lang : LANGUAGES) {
            Showhymn a = open(lang, "006");
            a.findViewById(R.id.nexthymn).performClick();
            assertOpens(a, lang, "007");
            assertTrue(a.isFinishing());
            a = open(lang, "006");
            a.findViewById(R.id.prevhymn).performClick();
            assertOpens(a, lang, "005");
            assertTrue(a.isFinishing());
            // The other languages keep LANGUAGES order minus the current one, e.g. French gives
            // English, Yoruba, Spanish.
            a = open(lang, "002");
            List<String> others = new ArrayList<>(Arrays.asList(LANGUAGES));
            others.remove(lang);
            for (int i = 0; i < others.size(); i++) {
                // The dialog is reopened for each item. Unlike next and previous, switching
                // language must leave this screen open.
                AlertDialog d = openLanguageDialog(a);
                assertArrayEquals(lang, others.toArray(), shadowOf(d).getItems());
                shadowOf(d).clickOnItem(i);
                assertOpens(a, others.get(i), "002");
                assertFalse(a.isFinishing());
            }
        }
    }
}
