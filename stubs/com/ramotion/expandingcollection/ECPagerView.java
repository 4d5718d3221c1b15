// Stand-in for Ramotion's expanding collection ECPagerView: shows the cards one at a time in a
// swipeable androidx ViewPager. Each card is a vertical LinearLayout with a fixed-height head
// over the card's list; the list is shown only while the card is open. At most one card is
// open, and it is closed when another card becomes current.
package com.ramotion.expandingcollection;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

@SuppressWarnings("rawtypes")
public class ECPagerView extends FrameLayout {

    /** Height of a card's head, in dp. */
    private static final int HEAD_HEIGHT_DP = 150;
    /** Space left of and right of the current card, in dp, where the background shows. */
    private static final int SIDE_PADDING_DP = 24;
    /** Gap between two cards, in dp. */
    private static final int PAGE_MARGIN_DP = 8;
    private static final int CARD_BACKGROUND = Color.WHITE;
    private static final int NONE = -1;

    /** Told the current card when set, and again each time the current card changes. */
    public interface OnCardSelectedListener {
        void cardSelected(int previousPosition, int currentPosition, int cardsAmount);
    }

    private final ViewPager pager;
    private ECPagerViewAdapter adapter;
    private ECBackgroundSwitcherView backgroundSwitcher;
    private OnCardSelectedListener cardSelectedListener;
    /** Card views and their lists by position, kept once made so each card is filled only once. */
    private final SparseArray<View> cards = new SparseArray<>();
    private final SparseArray<ListView> lists = new SparseArray<>();
    private int currentPosition = 0;
    private int openPosition = NONE;

    public ECPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setPadding(dp(SIDE_PADDING_DP), 0, dp(SIDE_PADDING_DP), 0);
        pager.setClipToPadding(false);
        pager.setPageMargin(dp(PAGE_MARGIN_DP));
        addView(pager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onCardChanged(position);
            }
        });
    }

    /** Shows the adapter's cards, starting from the first, all closed. */
    public void setPagerViewAdapter(ECPagerViewAdapter pagerViewAdapter) {
        adapter = pagerViewAdapter;
        cards.clear();
        lists.clear();
        openPosition = NONE;
        currentPosition = 0;
        pager.setAdapter(adapter == null ? null : new CardsAdapter());
        currentPosition = pager.getCurrentItem();
        showBackground();
    }

    /** Makes the given view show the current card's main background, now and on each change. */
    public void setBackgroundSwitcherView(ECBackgroundSwitcherView view) {
        backgroundSwitcher = view;
        showBackground();
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        cardSelectedListener = listener;
        if (listener != null) {
            listener.cardSelected(currentPosition, currentPosition, count());
        }
    }

    /** Opens the current card, or closes it when it is open. */
    public void toggle() {
        if (count() == 0) {
            return;
        }
        int position = pager.getCurrentItem();
        if (openPosition == position) {
            setOpen(position, false);
        } else {
            if (openPosition != NONE) {
                setOpen(openPosition, false);
            }
            setOpen(position, true);
        }
    }

    /** Closes the open card and returns true; returns false when no card is open. */
    public boolean collapse() {
        if (openPosition == NONE) {
            return false;
        }
        setOpen(openPosition, false);
        return true;
    }

    private void setOpen(int position, boolean open) {
        openPosition = open ? position : NONE;
        ListView list = lists.get(position);
        if (list != null) {
            list.setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }

    private void onCardChanged(int position) {
        int previous = currentPosition;
        if (position == previous) {
            return;
        }
        currentPosition = position;
        if (openPosition != NONE && openPosition != position) {
            setOpen(openPosition, false);
        }
        showBackground();
        if (cardSelectedListener != null) {
            cardSelectedListener.cardSelected(previous, position, count());
        }
    }

    private void showBackground() {
        if (backgroundSwitcher == null || currentPosition >= count()) {
            return;
        }
        Integer resource = adapter.getDataset().get(currentPosition).getMainBackgroundResource();
        if (resource != null && resource != 0) {
            backgroundSwitcher.setImageResource(resource);
        } else {
            backgroundSwitcher.setImageDrawable(null);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getDataset().size();
    }

    private View createCard(int position) {
        ECCardData data = adapter.getDataset().get(position);
        Context context = getContext();

        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(CARD_BACKGROUND);

        FrameLayout head = new FrameLayout(context);
        Integer headBackground = data.getHeadBackgroundResource();
        if (headBackground != null && headBackground != 0) {
            head.setBackgroundResource(headBackground);
        }
        card.addView(head, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(HEAD_HEIGHT_DP)));

        // With weight 1 the list fills the rest of the card and, even if instantiateCard sets a
        // larger height, is shrunk to fit in it.
        ListView list = new ListView(context);
        card.addView(list, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        adapter.instantiateCard(adapter.getInflater(), head, list, data);
        list.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);

        cards.put(position, card);
        lists.put(position, list);
        return card;
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /** Pages the cards; a card's view is made on first use and reused after. */
    private class CardsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View card = cards.get(position);
            if (card == null) {
                card = createCard(position);
            }
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
