/*
 * Drives MainActivity under Robolectric with native graphics. It steps the home pager through
 * every card to gather the titles, clicks the head of the first title gathered, prints up to
 * twelve rows of the list that appears, then lays the window out at 480 by 800 pixels and draws it
 * to a PNG.
 */
package com.adediranife.cachymn;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsanix.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The start (not part of the test suite): opens the launcher as a person would, prints the home
 * screen's card titles and the rows of the opened first card, and saves the screen as a PNG.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before they are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Card counter at launch: "
                + ((TextView) activity.findViewById(R.id.items_count_view)).getText());
        ViewPager pager = HomeCards.find(root, ViewPager.class);
        Map<String, TextView> titles = new LinkedHashMap<>();
        // The pager keeps only pages near the current one as children, so each card is made
        // current and the main looper idled before its titles are read.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            ShadowLooper.idleMainLooper();
            for (int c = 0; c < pager.getChildCount(); c++) {
                TextView title = pager.getChildAt(c).findViewById(R.id.title);
                // Neighbouring pages stay attached across several passes, so putIfAbsent keeps the
                // first view per title, and the LinkedHashMap keeps the titles in the order they
                // were found.
                titles.putIfAbsent(title.getText().toString(), title);
            }
        }
        System.out.println("Home screen cards: " + titles.keySet());
        pager.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        // The head is the title view's parent, and the card's list is searched under the head's
        // own parent.
        View head = (View) titles.values().iterator().next().getParent();
        head.performClick();
        ShadowLooper.idleMainLooper();
        ListView list = HomeCards.find((View) head.getParent(), ListView.class);
        System.out.println("Open card's list, first 12 of " + list.getAdapter().getCount() + " rows:");
        for (int i = 0; i < Math.min(12, list.getAdapter().getCount()); i++) {
            // A null convertView makes the adapter build a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.firstLine)).getText() + " "
                    + ((TextView) row.findViewById(R.id.secondLine)).getText());
        }
        // Exact measure specs force the 480 by 800 size, and the layout pass has to follow before
        // draw can place the views.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
