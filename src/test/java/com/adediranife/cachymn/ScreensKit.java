package com.adediranife.cachymn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/** Small shared steps: type in a screen's search box, read and tap rows of its list or grid. */
final class ScreensKit {
    private ScreensKit() {
    }

    /** Types text into the SearchView of the screen's own options menu (in its action bar). */
    static void type(Activity activity, String text) {
        idle();
        Toolbar actionBar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        SearchView searchView = (SearchView) actionBar.getMenu().findItem(R.id.search).getActionView();
        searchView.setQuery(text, false);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of view {@code id} in each row the list shows. */
    static List<String> rows(AbsListView list, int id) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the row at position and returns the activity the tap started. */
    static Intent tap(Activity activity, AbsListView list, int position) {
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
