/*
 * Shows the app's home screen as a pager of expandable cards, each with a header and a list, along
 * with a banner ad and an interstitial ad. onCreate creates six database helpers, then a pager
 * adapter whose instantiateCard fills each card's list from its CardData and sets a header click
 * action chosen by the card's title. A header can open another screen, share the app, show an
 * about dialog, or toggle the card and point the two floating buttons at one language's hymn
 * screens. Tapping a list row runs onListClick, which picks a helper by the row's version, reads
 * one row through a cursor and starts a detail screen with its columns as extras. Back collapses
 * an expanded card before it leaves the screen.
 */
package com.dalsanix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.AuthorBase;
import com.example.wolex_000.grace.AuthorList;
import com.example.wolex_000.grace.AuthorReview;
import com.example.wolex_000.grace.DoctrineBase;
import com.example.wolex_000.grace.DoctrineList;
import com.example.wolex_000.grace.DoctrineReview;
import com.example.wolex_000.grace.Favorite;
import com.example.wolex_000.grace.FrenchActive;
import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.GridView;
import com.example.wolex_000.grace.HomeActive;
import com.example.wolex_000.grace.ListProductAdapter2;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishActive;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorActive;
import com.example.wolex_000.grace.YorubaDB;
import com.dalsanix.pojo.CardData;
import com.dalsanix.pojo.Comment;
import com.dalsanix.view.ItemsCountView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ramotion.expandingcollection.ECBackgroundSwitcherView;
import com.ramotion.expandingcollection.ECCardData;
import com.ramotion.expandingcollection.ECPagerView;
import com.ramotion.expandingcollection.ECPagerViewAdapter;

/**
 * Keeps the pager, the floating buttons and the database helpers as fields so that listeners
 * created inside onCreate and inside the adapter can still reach them after onCreate returns.
 */
public class MainActivity extends Activity {

    /**
     * Set only after the adapter is built; the header listeners read it when a header is tapped,
     * and by then onCreate has assigned it.
     */
    private ECPagerView ecPagerView;
    /**
     * Both start hidden and have no listeners until a language header is tapped; each such tap
     * replaces both listeners, so the buttons lead to the language whose header was tapped last.
     */
    FloatingActionButton fab, fabgrid;
    private Cursor hymns;
    /**
     * db serves english rows, ydb yoruba, sdb spanish, adb author, fdb french and ddb gospel,
     * matching the cases in onListClick.
     */
    MyDatabase db;
    YorubaDB ydb;
    SpanishDB sdb;
    AuthorBase adb;
    FrenchDB fdb;
    DoctrineBase ddb;
    /**
     * Refilled each time a card is instantiated, with the display size in pixels.
     */
    DisplayMetrics displayMetrics;
    AlertDialog alertDialog;
    /**
     * Replaced each time a card is instantiated, so it holds the adapter of the card built most
     * recently, not one for every card.
     */
    CommentArrayAdapter commentArrayAdapter;
    ListProductAdapter2 adapters;

    /**
     * Requested once in onCreate; the SHARE and ABOUT US headers show it only when isLoaded
     * reports that the load finished.
     */
    private PublisherInterstitialAd mInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view looked up below, because findViewById returns null
        // for a missing id and the calls made on the result would then throw.
        setContentView(R.layout.main_activity);

        PublisherAdView mAdView = findViewById(R.id.adView);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        // The banner load is asynchronous; onCreate does not wait for it.
        mAdView.loadAd(adRequest);

        mInterstitialAd = new PublisherInterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // This load is asynchronous too, so a header tap soon after launch can find the
        // interstitial not yet loaded and simply skip it.
        mInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());


        // The helpers are created before the pager is set up, so onListClick can query them as
        // soon as a row is tapped.
        db = new MyDatabase(this);
        ydb = new YorubaDB(this);
        sdb = new SpanishDB(this);
        adb = new AuthorBase (this);
        ddb = new DoctrineBase(this);
        fdb = new FrenchDB(this);
        fab = findViewById(R.id.fabsearch);
        fabgrid = findViewById(R.id.fabgrid);
        fab.setVisibility(View.INVISIBLE);
        fabgrid.setVisibility(View.INVISIBLE);

        // Every dataset entry must be a CardData, because instantiateCard casts each one; the
        // pager calls instantiateCard once for each card it builds and passes that card's header
        // and list views.
        ECPagerViewAdapter mECPagerViewAdapter = new ECPagerViewAdapter(this, new ExampleDataset(getApplicationContext()).getDataset()) {

            @Override
            public void instantiateCard(LayoutInflater mInflater, ViewGroup head, ListView list, ECCardData data) {
                final CardData cardData = (CardData) data;
                commentArrayAdapter = new CommentArrayAdapter(getApplicationContext(), cardData.getListItems());
                list.setAdapter(commentArrayAdapter);
                list.setDivider(getResources().getDrawable(R.drawable.list_divider));
                // 0.5 dp becomes 1 px at density 2.0. At density 1.0 it becomes 0.5, which the int
                // cast would truncate to 0, so the divider is at least 1 px.
                list.setDividerHeight(Math.max(1, (int) pxFromDp(getApplicationContext(), 0.5f)));
                list.setSelector(R.color.transparent);
                list.setBackgroundColor(Color.WHITE);
                list.setCacheColorHint(Color.TRANSPARENT);

                displayMetrics = new DisplayMetrics();
                // getMetrics fills the object with the display size in pixels; heightPixels then
                // sets the list height below.
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int height = displayMetrics.heightPixels;
                int width = displayMetrics.widthPixels;
                double screenInches = Math.sqrt(Math.pow(height/displayMetrics.xdpi, 2)+Math.pow(width/displayMetrics.xdpi, 2));

                    ViewGroup.LayoutParams listPa = list.getLayoutParams();

                    // The list gets the screen height minus 16%, with that share truncated to int
                    // first: for 1920 px, 1920 * 0.16 = 307.2 becomes 307, which leaves 1613 px.
                    listPa.height = height - (int) (height * 0.16);
                    list.setLayoutParams(listPa);
                    list.requestLayout();

                    View gradientHead = new View(getApplicationContext());
                    gradientHead.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    gradientHead.setBackgroundDrawable(getResources().getDrawable(R.drawable.card_head_gradient));
                    // The gradient is added before main_head is inflated, so it is head's first
                    // child and is drawn beneath the title.
                    head.addView(gradientHead);

                // Inflating with head as the root attaches main_head's views to head, which is why
                // the title can be found inside head on the next line.
                mInflater.inflate(R.layout.main_head, head);
                ((TextView) head.findViewById(R.id.title)).setText(cardData.getHeadTitle());

                // The listener captures this card's data, so each header acts on its own title.
                // The switch compares the exact title text, and any title that matches no case
                // falls to default.
                head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        switch (cardData.getHeadTitle()) {
                            case "CATEGORIES": {
                                Intent categorys = new Intent(MainActivity.this, com.rensavo.MainActivity.class);
                                startActivity(categorys);
                                break;
                            }
                            case "FAVORITES": {
                                Intent favorite = new Intent(MainActivity.this, Favorite.class);
                                startActivity(favorite);

                                break;
                            }
                            case "ENGLISH HYMN": {
                                // toggle expands the card when it is collapsed and collapses it
                                // when it is expanded. The buttons are then shown and bound to the
                                // English screens, which replaces any listeners another language
                                // header set.
                                ecPagerView.toggle();
                                fab.setVisibility(View.VISIBLE);
                                fabgrid.setVisibility(View.VISIBLE);
                                fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent english = new Intent(MainActivity.this, HomeActive.class);
                                        startActivity(english);
                                    }
                                });
                                fabgrid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent engGrid = new Intent(MainActivity.this, com.example.wolex_000.grace.GridView.class);
                                        // VERIFY carries the language name, English here; the
                                        // other language cases send Yoruba, Spanish or French to
                                        // the same GridView.
                                        engGrid.putExtra("VERIFY", "English");
                                        // If a GridView is already in this task, CLEAR_TOP closes
                                        // the activities above it rather than stacking a second
                                        // copy on top.
                                        engGrid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(engGrid);
                                    }
                                });

                                break;
                            }
                            case "YORUBA HYMN": {
                                // Same pattern as the English case, bound to YorActive and to
                                // GridView with Yoruba.
                                ecPagerView.toggle();
                                fab.setVisibility(View.VISIBLE);
                                fabgrid.setVisibility(View.VISIBLE);
                                fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent yoruba = new Intent(MainActivity.this, YorActive.class);
                                        startActivity(yoruba);

                                    }
                                });
                                fabgrid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent yorGrid = new Intent(MainActivity.this, com.example.wolex_000.grace.GridView.class);
                                        yorGrid.putExtra("VERIFY", "Yoruba");
                                        yorGrid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(yorGrid);
                                    }
                                });

                                break;
                            }
                            case "SHARE": {
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                // The chooser is started first; if the interstitial has loaded, it
                                // is shown right after, while the chooser opens.
                                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CAC Hymnal");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the CAC Gospel Hymn Book app on play store https://play.google.com/store/apps/details?id=com.example.hymnal" + " " + "It is super amazing!");
                                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                break;

                            }
                            case "ABOUT US": {
                                // Here the interstitial, when ready, is shown before the dialog is
                                // built; the dialog has only a title and the app description, with
                                // no buttons.
                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                }
                                alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                                alertDialog.setTitle("About the App");
                                alertDialog.setMessage(getResources().getString(R.string.app_description));
                                alertDialog.show();
                                break;
                            }
                            case "SPANISH HYMN": {
                                // Same pattern as the English case, bound to SpanishActive and to
                                // GridView with Spanish.
                                ecPagerView.toggle();
                                fab.setVisibility(View.VISIBLE);
                                fabgrid.setVisibility(View.VISIBLE);
                                fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent spanish = new Intent(MainActivity.this, SpanishActive.class);
                                        startActivity(spanish);

                                    }
                                });
                                fabgrid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent spaGrid = new Intent(MainActivity.this, com.example.wolex_000.grace.GridView.class);
                                        spaGrid.putExtra("VERIFY", "Spanish");
                                        spaGrid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(spaGrid);
                                    }
                                });

                                break;
                            }
                            case "FRENCH HYMN": {
                                // Same pattern as the English case, bound to FrenchActive and to
                                // GridView with French.
                                ecPagerView.toggle();
                                fab.setVisibility(View.VISIBLE);
                                fabgrid.setVisibility(View.VISIBLE);
                                fab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent french = new Intent(MainActivity.this, FrenchActive.class);
                                        startActivity(french);
                                    }
                                });
                                fabgrid.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent freGrid = new Intent(MainActivity.this, com.example.wolex_000.grace.GridView.class);
                                        freGrid.putExtra("VERIFY", "French");
                                        freGrid.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(freGrid);
                                    }
                                });

                                break;
                            }
                            // Any other title hides both buttons and toggles the card, so a card
                            // without its own action still expands and collapses.
                            default:
                                fab.setVisibility(View.INVISIBLE);
                                fabgrid.setVisibility(View.INVISIBLE);
                                ecPagerView.toggle();
                                break;
                        }
                    }
                });

                    // GONE, unlike the INVISIBLE set in onCreate, also takes the buttons out of
                    // layout. This runs each time the pager builds a card, so it hides them again
                    // even after a language header has shown them.
                    fab.setVisibility(View.GONE);
                    fabgrid.setVisibility(View.GONE);

                // Every card's list shares this one listener, which tells rows apart only by their
                // version.
                list.setOnItemClickListener(onListClick);

            }
        };

        // add Pager Adapter
        ecPagerView = findViewById(R.id.ec_pager_element);
        ecPagerView.setPagerViewAdapter(mECPagerViewAdapter);

        // add background switcher
        final ECBackgroundSwitcherView eCBackgroundSwitcherView = findViewById(R.id.ec_bg_switcher_element);
        ecPagerView.setBackgroundSwitcherView(eCBackgroundSwitcherView);

        // add Card Items Count View
        final ItemsCountView itemsCountView = findViewById(R.id.items_count_view);
        // On each change of card, the count view gets the previous position, the new position and
        // the total: moving from card 0 to card 1 of 6 passes 0, 1 and 6.
        ecPagerView.setOnCardSelectedListener(new ECPagerView.OnCardSelectedListener() {
            @Override
            public void cardSelected(int prevCardPosition, int currentCardPosition, int cardsAmount) {
                itemsCountView.update(prevCardPosition, currentCardPosition, cardsAmount);
            }
        });
    }

    /**
     * Created with the activity instance, before onCreate runs, so it is ready when
     * instantiateCard attaches it; it reads the helper fields only on a tap, after onCreate has
     * filled them.
     */
    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TextView textView = findViewById(R.id.firstLine);
            Object tag = textView.getTag();
            String obj = String.valueOf(tag);
            // The list adapter must hold Comment objects, or this cast throws ClassCastException.
            Comment item = (Comment) parent.getItemAtPosition(position);
            //Open details activity


            String hymnNo = item.getCommentPersonName().substring(5).trim();

            // The cases are lowercase and must match exactly. A version that matches no case does
            // nothing, and a null version makes the string switch throw NullPointerException.
            switch (item.getVersion()) {
                case "yoruba": {
                    // Each language case reads the same four columns, verse, tno, tname and
                    // category, and passes them to Showhymn under the same extra keys; only the
                    // helper that supplies the cursor differs.
                    Cursor cursor = ydb.getNumber(hymnNo);
                    Intent detailIntent = new Intent(MainActivity.this, Showhymn.class);
                    // Any exception while reading the row is only logged, and the details
                    // activity is not started without its extras. The cursor is closed whatever
                    // happens.
                    try {
                        detailIntent.putExtra("ID_EXTRA", cursor.getString(cursor.getColumnIndex("verse")));
                        detailIntent.putExtra("TNO", cursor.getString(cursor.getColumnIndex("tno")));
                        detailIntent.putExtra("TNAME", cursor.getString(cursor.getColumnIndex("tname")));
                        detailIntent.putExtra("CATEGORY", cursor.getString(cursor.getColumnIndex("category")));

                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
                case "english": {
                    // Same as the Yoruba case, but the cursor comes from the English helper.
                    Cursor cursor = db.getNumber(hymnNo);
                    Intent detailIntent = new Intent(MainActivity.this, Showhymn.class);
                    try {
                        detailIntent.putExtra("ID_EXTRA", cursor.getString(cursor.getColumnIndex("verse")));
                        detailIntent.putExtra("TNO", cursor.getString(cursor.getColumnIndex("tno")));
                        detailIntent.putExtra("TNAME", cursor.getString(cursor.getColumnIndex("tname")));
                        detailIntent.putExtra("CATEGORY", cursor.getString(cursor.getColumnIndex("category")));
                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
                case "spanish": {
                    // Same as the Yoruba case, but the cursor comes from the Spanish helper.
                    Cursor cursor = sdb.getNumber(hymnNo);
                    Intent detailIntent = new Intent(MainActivity.this, Showhymn.class);
                    try {
                        detailIntent.putExtra("ID_EXTRA", cursor.getString(cursor.getColumnIndex("verse")));
                        detailIntent.putExtra("TNO", cursor.getString(cursor.getColumnIndex("tno")));
                        detailIntent.putExtra("TNAME", cursor.getString(cursor.getColumnIndex("tname")));
                        detailIntent.putExtra("CATEGORY", cursor.getString(cursor.getColumnIndex("category")));
                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
                case "french": {
                    // Same as the Yoruba case, but the cursor comes from the French helper.
                    Cursor cursor = fdb.getNumber(hymnNo);
                    Intent detailIntent = new Intent(MainActivity.this, Showhymn.class);
                    try {
                        detailIntent.putExtra("ID_EXTRA", cursor.getString(cursor.getColumnIndex("verse")));
                        detailIntent.putExtra("TNO", cursor.getString(cursor.getColumnIndex("tno")));
                        detailIntent.putExtra("TNAME", cursor.getString(cursor.getColumnIndex("tname")));
                        detailIntent.putExtra("CATEGORY", cursor.getString(cursor.getColumnIndex("category")));
                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
                case "author": {
                    // Author rows are looked up by the full name rather than by the trimmed
                    // number, and they open AuthorReview with the author and description columns
                    // under AuthorList's extra keys.
                    Cursor cursor = adb.getNumber(item.getCommentPersonName());
                    Intent detailIntent = new Intent(MainActivity.this, AuthorReview.class);
                    try {
                        detailIntent.putExtra(AuthorList.ID_EXTRA, cursor.getString(cursor.getColumnIndex("author")));
                        detailIntent.putExtra(AuthorList.DESC_EXTRA, cursor.getString(cursor.getColumnIndex("description")));
                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
                case "gospel": {
                    // Gospel rows are also looked up by the full name; the title and message
                    // columns go to DoctrineReview under DoctrineList's extra keys.
                    Cursor cursor = ddb.getNumber(item.getCommentPersonName());
                    Intent detailIntent = new Intent(MainActivity.this, DoctrineReview.class);
                    try {
                        detailIntent.putExtra(DoctrineList.ID_EXTRA, cursor.getString(cursor.getColumnIndex("title")));
                        detailIntent.putExtra(DoctrineList.DESC_EXTRA, cursor.getString(cursor.getColumnIndex("message")));
                        startActivity(detailIntent);
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    cursor.close();
                    break;
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // A true result from collapse means an expanded card was closed, and that uses up the back
        // press; only when nothing was collapsed does back fall through to the default behaviour,
        // which finishes the activity.
        if (!ecPagerView.collapse()) {
            super.onBackPressed();
        }
    }

    /**
     * Divides by the display density: at density 2.0, 3 px become 1.5 dp.
     */
    public static float dpFromPx(final Context context, final float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Multiplies by the display density, the inverse of dpFromPx: at density 3.0, 0.5 dp becomes
     * 1.5 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
