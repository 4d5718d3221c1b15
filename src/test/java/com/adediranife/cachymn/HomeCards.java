/*
 * Helpers that drive the home screen's ViewPager of cards under Robolectric. head pages to a card
 * and picks the pager child that sits at the left padding edge. open taps that card's head and
 * returns the ListView inside the same card, and the text and intent readers pull results back
 * out. find is the depth-first view search that both pager and list rely on.
 */
package com.adediranife.cachymn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalsanix.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

/** Shared steps for driving the home pager (not a test). */
final class HomeCards {

    /**
     * Card titles in pager order; tests index this list by card position.
     */
    static final List<String> TITLES = Arrays.asList("ENGLISH HYMN", "YORUBA HYMN", "FRENCH HYMN",
            "SPANISH HYMN", "AUTHOR REVIEW", "CATEGORIES", "FAVORITES", "THE GOSPEL", "SHARE", "ABOUT US");

    private HomeCards() {
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ViewPager pager(Activity activity) {
        // Searches the whole decor view depth-first and returns the first ViewPager found, or
        // null.
        return find(activity.getWindow().getDecorView(), ViewPager.class);
    }

    /** Pages to the card at {@code position} and returns the head of the card shown there. */
    static View head(Activity activity, int position) {
        ViewPager pager = pager(activity);
        // Jumps without smooth scrolling, then idles the main looper so layout settles before
        // child positions are read.
        pager.setCurrentItem(position, false);
        ShadowLooper.idleMainLooper();
        // A pager's children are not kept in page order and neighbouring pages stay attached. The
        // shown card is the child whose left edge minus the scroll equals the left padding, e.g.
        // left 2160 with scrollX 2160 and padding 0.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = pager.getChildAt(i);
            if (card.getLeft() - pager.getScrollX() == pager.getPaddingLeft()) {
                // Expects the card to be a ViewGroup whose first child is the head.
                return ((ViewGroup) card).getChildAt(0);
            }
        }
        throw new AssertionError("no card shown at " + position);
    }

    static String title(View head) {
        return ((TextView) head.findViewById(R.id.title)).getText().toString();
    }

    static ListView list(View head) {
        // The search starts at the head's parent, so it finds the first ListView within the same
        // card.
        return find((View) head.getParent(), ListView.class);
    }

    /** Taps the head and returns the card's list. */
    static ListView open(Activity activity, int position) {
        View head = head(activity, position);
        // The looper is idled after the click so the card's open handling has run before its list
        // is returned.
        head.performClick();
        ShadowLooper.idleMainLooper();
        return list(head);
    }

    static String rowText(ListView list, int position) {
        // getChildAt indexes only laid-out rows, so the adapter position is offset by the first
        // visible position.
        return ((TextView) list.getChildAt(position - list.getFirstVisiblePosition())
                .findViewById(R.id.firstLine)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Depth-first search in child order. It returns the view itself when it matches and null when
     * no descendant does.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
