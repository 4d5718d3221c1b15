/*
 * Checks the author and doctrine list screens. Each list's laid-out rows are read in order, row 1
 * is tapped, and the started intent is replayed into the review activity to read its headline,
 * text and, for authors, the portrait. assertBackGoesHome presses back and expects MainActivity to
 * be started and the list screen to finish; ScreensTest reuses it.
 */
package com.adediranife.cachymn;

import static com.adediranife.cachymn.ScreensKit.rows;
import static com.adediranife.cachymn.ScreensKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.wolex_000.grace.AuthorList;
import com.example.wolex_000.grace.AuthorReview;
import com.example.wolex_000.grace.DoctrineList;
import com.example.wolex_000.grace.DoctrineReview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 11: AuthorList and DoctrineList; a tapped row opens its review, back goes home. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Test
    public void tappedRowOpensItsReviewAndBackGoesHome() {
        AppCompatActivity authors = Robolectric.buildActivity(AuthorList.class).setup().get();
        // Both list screens use the listview_author id. Author names are read from tv_tname, while
        // doctrine titles are read from tv_author.
        ListView authorList = authors.findViewById(R.id.listview_author);
        assertEquals(Arrays.asList("Fanny Crosby", "John Newton", "Charles Wesley", "Horatius Bonar",
                "Philip P. Bliss", "William O. Cushing "), rows(authorList, R.id.tv_tname));
        // tap returns the intent started by row 1, which becomes the review's launch intent.
        AuthorReview author = Robolectric.buildActivity(AuthorReview.class, tap(authors, authorList, 1))
                .setup().get();
        assertEquals("John Newton", text(author, R.id.headline));
        assertTrue(text(author, R.id.authorview).startsWith("English clergyman and former slave-ship"));
        // The review's image must be loaded from the portrait resource for the second author.
        assertEquals(R.drawable.newtonsr, shadowOf(((ImageView) author.findViewById(R.id.img))
                .getDrawable()).getCreatedFromResId());
        assertBackGoesHome(authors);

        AppCompatActivity doctrines = Robolectric.buildActivity(DoctrineList.class).setup().get();
        ListView doctrineList = doctrines.findViewById(R.id.listview_author);
        assertEquals(Arrays.asList("Salvation", "Prayer", "Holy Spirit"), rows(doctrineList, R.id.tv_author));
        DoctrineReview doctrine = Robolectric.buildActivity(DoctrineReview.class, tap(doctrines, doctrineList, 1))
                .setup().get();
        assertEquals("Prayer", text(doctrine, R.id.headline));
        assertTrue(text(doctrine, R.id.authorview).startsWith("Prayer is speaking with God"));
        assertBackGoesHome(doctrines);
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Back must both start MainActivity explicitly and finish the current screen. If back started
     * nothing, getNextStartedActivity returns null and the next line throws NullPointerException.
     */
    static void assertBackGoesHome(AppCompatActivity activity) {
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.dalsanix.MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
