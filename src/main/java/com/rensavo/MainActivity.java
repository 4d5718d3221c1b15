/*
 * Shows hymn numbers grouped by category in an expandable list and opens a chosen hymn in one of
 * four languages. onCreate loads a banner and an interstitial ad and creates four database
 * helpers. It then calls getData, which runs one category query per group against the English
 * helper and turns each row's tno into a label such as "Hymn 12 / Iwe-Orin 12". A tap on a child
 * parses the number back out of that label, asks for a language in a dialog, looks the hymn up in
 * the matching helper and starts Showhymn with the verse, number, name and category as extras.
 * getData and the dialog handler share the static cursor field, and each query replaces it before
 * it is read and closed.
 */
package com.rensavo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;
import com.example.wolex_000.grace.FrenchDB;
import com.example.wolex_000.grace.MyDatabase;
import com.example.wolex_000.grace.Showhymn;
import com.example.wolex_000.grace.SpanishDB;
import com.example.wolex_000.grace.YorubaDB;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Built in onCreate over expandableListTitle and expandableListDetail, and the list view takes
     * its groups and children from it.
     */
    ExpandableListAdapter expandableListAdapter;
    ExpandableListView expandableListView;
    /**
     * Group titles copied from the key set of expandableListDetail. The listeners turn a group
     * position from the list view into a title through this list, and then into that group's
     * labels through the map.
     */
    List<String> expandableListTitle;
    /**
     * Maps each category title to that category's hymn labels and is filled once by getData. The
     * labels keep the exact "Hymn N / Iwe-Orin N" shape that onChildClick parses.
     */
    HashMap<String, List<String>> expandableListDetail;
    /**
     * English helper. getData reads every category from it, and the English choice in the dialog
     * looks hymns up in it by number.
     */
    MyDatabase db;
    /**
     * The Yoruba, Spanish and French helpers are used only by the language dialog, each for its
     * own choice, through getNumber.
     */
    YorubaDB ydb;
    SpanishDB sdb;
    FrenchDB fdb;
    /**
     * Interstitial ad, created, given a unit id and loaded in onCreate. No other method in this
     * class uses it.
     */
    private PublisherInterstitialAd mInterstitialAd;
    /**
     * Static, so every instance of this activity shares it. Every category query in getData and
     * every language choice in the dialog replaces it, so it only refers to the cursor from the
     * most recent query, which is closed once it has been read.
     */
    private static Cursor currentCursor = null;

    /**
     * Sets up the ads, the database helpers and the list, and wires the list's listeners. The
     * helpers must exist before getData runs, because getData queries db straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.expand_main);

        // Banner ad view from the layout. Its request is built with default settings and loaded at
        // once.
        PublisherAdView mPublisherAdView = findViewById(R.id.adView);

        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mPublisherAdView.loadAd(adRequest);

        // The interstitial is tied to this activity, given its unit id and asked to load before
        // show is called below.
        mInterstitialAd = new PublisherInterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new PublisherAdRequest.Builder().build());

        // Show Full Screen ads
        mInterstitialAd.show();

        // List view that the adapter and the three listeners below attach to.
        expandableListView = findViewById(R.id.expandableListView);
        // Each helper is given this activity as its context.
        db = new MyDatabase(this);
        ydb = new YorubaDB(this);
        fdb = new FrenchDB(this);
        sdb = new SpanishDB(this);

        // Runs 37 category queries before the adapter exists. Every group ends up in the map, even
        // one whose query returns no rows, in which case it gets an empty list.
        expandableListDetail = getData();
        // The ArrayList copy gives the titles a fixed index. Their order is the HashMap's
        // iteration order, not the case order in getData, so "Advert" need not be group 0.
        expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());
        // The adapter is handed the same list and map objects that the collapse and child-click
        // listeners below read by group position.
        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
        // Expanding a group does nothing beyond the list view's own expansion.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }

        });

        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Names the collapsed group by its title: collapsing the Faith group shows "Faith
                // List Collapsed.".
                Toast.makeText(getApplicationContext(), expandableListTitle.get(groupPosition) + " List Collapsed.", Toast.LENGTH_SHORT).show();

            }
        });

        // Turns the tapped label back into a hymn number and asks which language to open it in.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Label of the tapped child. The title at groupPosition selects that group's list
                // in the map, and childPosition selects the label within it.
                String hymnno = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
                // This takes the number up to the " / " after it. "Hymn 123 / Iwe-Orin 123" gives
                // "123" and "Hymn 1000 / Iwe-Orin 1000" gives "1000".
                hymnno = hymnno.substring(5, hymnno.indexOf(" /")).trim();
                // Declared final so the anonymous dialog listener can read it after onChildClick
                // has returned. If a row's tno is empty, its label is "Hymn  / Iwe-Orin ", the cut
                // above yields "", and the substring(0, 1) check below throws.
                final String fhymnno;
                // A number beginning with "V" (either case) is re-read from the label, also up to
                // the " / ". "Hymn V12 / Iwe-Orin V12" gives "V12"; "Hymn V123 / Iwe-Orin V123"
                // gives "V123".
                if (hymnno.substring(0, 1).equalsIgnoreCase("V")) {
                    hymnno = expandableListDetail.get(expandableListTitle.get(groupPosition)).get(childPosition);
                    hymnno = hymnno.substring(5, hymnno.indexOf(" /")).trim();
                }
                // From here on only fhymnno is used. The TNO extra keeps the case it has in the
                // label, while each lookup uses an upper-cased copy.
                fhymnno = hymnno;
                // The dialog rows appear in this order. The handler compares the chosen entry by
                // name, so reordering this array moves rows without changing which helper each
                // name uses.
                final String[] finalTranslation = {"English", "Yoruba", "French", "Spanish"};

                // The dialog is built from the tapped row's context.
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("What version do you want to read?");
                // Picking a row calls onClick with its index: which is 0 for English through 3 for
                // Spanish, and finalTranslation[which] maps it back to the name.
                builder.setItems(finalTranslation, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each branch below follows the same steps with a different
                                // helper: look up by number, fill the extras, start Showhymn,
                                // close the cursor.
                                Intent i;
                                if ("English".equals(finalTranslation[which])) {
                                    // The number is upper-cased for the lookup, so a label number
                                    // "v12" is searched as "V12". The result replaces the static
                                    // cursor.
                                    currentCursor = db.getNumber(fhymnno.toUpperCase());
                                    // The intent is built before the cursor is read. If reading
                                    // fails, nothing is started.
                                    i = new Intent(MainActivity.this, Showhymn.class);
                                    // If the lookup gives no readable row or a column is missing,
                                    // getString throws, and the catch only logs it.
                                    try {
                                        // ID_EXTRA carries the verse column, and TNAME and
                                        // CATEGORY carry the tname and category columns. TNO
                                        // carries the number as parsed from the label, not a value
                                        // from the cursor.
                                        i.putExtra("ID_EXTRA", currentCursor.getString(currentCursor.getColumnIndex("verse")));
                                        i.putExtra("TNO", fhymnno);
                                        i.putExtra("TNAME", currentCursor.getString(currentCursor.getColumnIndex("tname")));
                                        i.putExtra("CATEGORY", currentCursor.getString(currentCursor.getColumnIndex("category")));
                                        // Showhymn is started only once the extras are filled in.
                                        startActivity(i);
                                    } catch (Exception e) {
                                        // Only logs under the tag "Error", and the user sees no
                                        // message.
                                        Log.d("Error", "Return size 0");
                                    }
                                    // Placed after the try and catch, so it runs whether the
                                    // extras were read or the read threw.
                                    currentCursor.close();
                                } else if ("Yoruba".equals(finalTranslation[which])) {
                                    // Same steps as the English branch with the Yoruba helper. The
                                    // TNO extra is the same parsed number for every language.
                                    currentCursor = ydb.getNumber(fhymnno.toUpperCase());
                                    i = new Intent(MainActivity.this, Showhymn.class);
                                    try {
                                        i.putExtra("ID_EXTRA", currentCursor.getString(currentCursor.getColumnIndex("verse")));
                                        i.putExtra("TNO", fhymnno);
                                        i.putExtra("TNAME", currentCursor.getString(currentCursor.getColumnIndex("tname")));
                                        i.putExtra("CATEGORY", currentCursor.getString(currentCursor.getColumnIndex("category")));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Log.d("Error", "Return size 0");
                                    }
                                    // Closes the Yoruba cursor whether or not Showhymn was
                                    // started.
                                    currentCursor.close();
                                } else if ("French".equals(finalTranslation[which])) {
                                    // French choice: the same lookup and extras through fdb.
                                    currentCursor = fdb.getNumber(fhymnno.toUpperCase());
                                    i = new Intent(MainActivity.this, Showhymn.class);
                                    try {
                                        i.putExtra("ID_EXTRA", currentCursor.getString(currentCursor.getColumnIndex("verse")));
                                        i.putExtra("TNO", fhymnno);
                                        i.putExtra("TNAME", currentCursor.getString(currentCursor.getColumnIndex("tname")));
                                        i.putExtra("CATEGORY", currentCursor.getString(currentCursor.getColumnIndex("category")));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Log.d("Error", "Return size 0");
                                    }
                                    currentCursor.close();
                                } else if ("Spanish".equals(finalTranslation[which])) {
                                    // Spanish choice through sdb. Since which only ranges over the
                                    // four names in finalTranslation, one of the four branches
                                    // always runs.
                                    currentCursor = sdb.getNumber(fhymnno.toUpperCase());
                                    i = new Intent(MainActivity.this, Showhymn.class);
                                    try {
                                        i.putExtra("ID_EXTRA", currentCursor.getString(currentCursor.getColumnIndex("verse")));
                                        i.putExtra("TNO", fhymnno);
                                        i.putExtra("TNAME", currentCursor.getString(currentCursor.getColumnIndex("tname")));
                                        i.putExtra("CATEGORY", currentCursor.getString(currentCursor.getColumnIndex("category")));
                                        startActivity(i);
                                    } catch (Exception e) {
                                        Log.d("Error", "Return size 0");
                                    }
                                    // Closes the last branch's cursor the same way, which leaves
                                    // the static field pointing at a closed cursor until the next
                                    // query replaces it.
                                    currentCursor.close();
                                }
                            }
                        }
                );
                // show returns at once. The language handler runs later, when a row is picked,
                // after onChildClick has already returned.
                builder.show();

                // Returning false reports the click as not handled here, so the list view's
                // default child-click handling still runs.
                return false;
            }
        });
    }

    /**
     * Builds the list of hymns for each category, keyed by category name.
     */
    public HashMap<String, List<String>> getData() {
        // Local map with the same name as the field. getData fills and returns this one, and
        // onCreate stores it in the field.
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();
        // y takes the values 1 to 37, one per case below, so every pass sets currentCursor before
        // the close that follows the switch.
        for (int y = 1; y < 38; y++) {
            // Each case queries one category name, turns each row's tno into a label and puts the
            // list under a title key. Putting a key twice would replace the earlier list, but all
            // 37 titles differ.
            switch (y) {
                /**
                 * ************************ Advert ************************
                 */
                case 1:
                    // Labels for the Advert group. On an empty result, moveToFirst finds no row
                    // and isAfterLast is already true, so the loop adds nothing and the key still
                    // gets an empty list.
                    List<String> hymn1 = new ArrayList<String>();
                    currentCursor = db.getCategory("Advert");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        // category holds the row's tno value. With tno "12" the label is "Hymn 12
                        // / Iwe-Orin 12", which onChildClick cuts back to "12".
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn1.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    // The key is the category name as queried, with one apostrophe where the
                    // stored name doubles it. The group title list in onCreate is built from these
                    // keys.
                    expandableListDetail.put("Advert", hymn1);
                    // Without break, control would fall into case 2, whose query replaces
                    // currentCursor before the close after the switch, so only the last cursor
                    // reached would be closed.
                    break;
                /**
                 * ************************ Ascension ************************
                 */
                case 2:
                    // Same pattern as case 1, for Ascension. The labels are listed in the order
                    // the cursor returns its rows.
                    List<String> hymn2 = new ArrayList<String>();
                    currentCursor = db.getCategory("Ascension");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn2.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Ascension", hymn2);
                    break;

                /**
                 * ************************ Baptism ************************
                 */
                case 3:
                    List<String> hymn3 = new ArrayList<String>();
                    currentCursor = db.getCategory("Baptism");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn3.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Baptism", hymn3);
                    break;

                /**
                 * ************************ Building and Dedication ************************
                 */
                case 4:
                    List<String> hymn4 = new ArrayList<String>();
                    // The title contains spaces, but the labels are unaffected, since only tno
                    // goes into them.
                    currentCursor = db.getCategory("Building and Dedication");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn4.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Building and Dedication", hymn4);
                    break;

                /**
                 * ************************ Children and Youths ************************
                 */
                case 5:
                    List<String> hymn5 = new ArrayList<String>();
                    // The group title comes from the key put below, and the child labels come from
                    // tno alone.
                    currentCursor = db.getCategory("Children and Youths");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn5.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Children and Youths", hymn5);
                    break;
                /**
                 * ************************ Christmas ************************
                 */
                case 6:
                    List<String> hymn6 = new ArrayList<String>();
                    currentCursor = db.getCategory("Christmas");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn6.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Christmas", hymn6);
                    break;
                /**
                 * ************************ Closing and Opening of a year ************************
                 */
                case 7:
                    List<String> hymn7 = new ArrayList<String>();
                    currentCursor = db.getCategory("Closing and Opening of a year");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn7.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Closing and Opening of a year", hymn7);
                    break;
                /**
                 * ************************ Divine Healing ************************
                 */
                case 8:
                    List<String> hymn8 = new ArrayList<String>();
                    // A category whose query returns no rows still becomes a group, shown with no
                    // children.
                    currentCursor = db.getCategory("Divine Healing");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn8.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Divine Healing", hymn8);
                    break;
                /**
                 * ************************ Encouragement ************************
                 */
                case 9:
                    List<String> hymn9 = new ArrayList<String>();
                    currentCursor = db.getCategory("Encouragement");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn9.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Encouragement", hymn9);
                    break;
                /**
                 * ************************ Evening ************************
                 */
                case 10:
                    List<String> hymn10 = new ArrayList<String>();
                    currentCursor = db.getCategory("Evening");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn10.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Evening", hymn10);
                    break;
                /**
                 * ************************ Faith ************************
                 */
                case 11:
                    List<String> hymn11 = new ArrayList<String>();
                    // Faith uses the same query and label steps. The group titled Faith is the one
                    // named in the collapse toast example.
                    currentCursor = db.getCategory("Faith");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn11.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Faith", hymn11);
                    break;
                /**
                 * ************************ Farewell ************************
                 */
                case 12:
                    List<String> hymn12 = new ArrayList<String>();
                    currentCursor = db.getCategory("Farewell");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn12.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Farewell", hymn12);
                    break;
                /**
                 * ************************ Guidance and Protection ************************
                 */
                case 13:
                    List<String> hymn13 = new ArrayList<String>();
                    currentCursor = db.getCategory("Guidance and Protection");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn13.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Guidance and Protection", hymn13);
                    break;
                /**
                 * ************************ Harvest and Anniversaries ************************
                 */
                case 14:
                    List<String> hymn14 = new ArrayList<String>();
                    // Each case makes its own hymnN list, so no list object is shared between two
                    // groups.
                    currentCursor = db.getCategory("Harvest and Anniversaries");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn14.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Harvest and Anniversaries", hymn14);
                    break;
                /**
                 * ************************ Holy Communion ************************
                 */
                case 15:
                    List<String> hymn15 = new ArrayList<String>();
                    currentCursor = db.getCategory("Holy Communion");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn15.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Holy Communion", hymn15);
                    break;
                /**
                 * ************************ Holy Ghost ************************
                 */
                case 16:
                    List<String> hymn16 = new ArrayList<String>();
                    currentCursor = db.getCategory("Holy Ghost");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn16.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Holy Ghost", hymn16);
                    break;
                /**
                 * ************************ Holy Matrimony ************************
                 */
                case 17:
                    List<String> hymn17 = new ArrayList<String>();
                    // As everywhere in this switch, the column index of tno is looked up again for
                    // each row.
                    currentCursor = db.getCategory("Holy Matrimony");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn17.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Holy Matrimony", hymn17);
                    break;
                /**
                 * ************************ Labour and Service ************************
                 */
                case 18:
                    List<String> hymn18 = new ArrayList<String>();
                    currentCursor = db.getCategory("Labour and Service");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn18.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Labour and Service", hymn18);
                    break;
                /**
                 * ************************ Lent and Repentance ************************
                 */
                case 19:
                    List<String> hymn19 = new ArrayList<String>();
                    currentCursor = db.getCategory("Lent and Repentance");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn19.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Lent and Repentance", hymn19);
                    break;
                /**
                 * ************************ Lord's day after Resurrection ************************
                 */
                case 20:
                    List<String> hymn20 = new ArrayList<String>();
                    // The query string doubles the apostrophe ("Lord''s"), while the key put below
                    // has a single one, so the two strings differ.
                    currentCursor = db.getCategory("Lord''s Day after Resurrection");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn20.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    // The map key is the group title shown, so it has one apostrophe.
                    expandableListDetail.put("Lord's Day after Resurrection", hymn20);
                    break;
                /**
                 * ************************ Love ************************
                 */
                case 21:
                    List<String> hymn21 = new ArrayList<String>();
                    currentCursor = db.getCategory("Love");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn21.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Love", hymn21);
                    break;
                /**
                 * ************************ Missionary ************************
                 */
                case 22:
                    // Missionary group, built with the same steps as every other case.
                    List<String> hymn22 = new ArrayList<String>();
                    currentCursor = db.getCategory("Missionary");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn22.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Missionary", hymn22);
                    break;
                /**
                 * ************************ Palm Sunday ************************
                 */
                case 23:
                    List<String> hymn23 = new ArrayList<String>();
                    currentCursor = db.getCategory("Palm Sunday");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn23.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Palm Sunday", hymn23);
                    break;
                /**
                 * ************************ Pentecostal Revival ************************
                 */
                case 24:
                    List<String> hymn24 = new ArrayList<String>();
                    currentCursor = db.getCategory("Pentecostal Revival");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn24.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Pentecostal Revival", hymn24);
                    break;
                /**
                 * ************************ Praises ************************
                 */
                case 25:
                    List<String> hymn25 = new ArrayList<String>();
                    // Praises group. A tno that begins with "V", such as "V3", gives the label
                    // "Hymn V3 / Iwe-Orin V3", which onChildClick checks for.
                    currentCursor = db.getCategory("Praises");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn25.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Praises", hymn25);
                    break;
                /**
                 * ************************ Prayer ************************
                 */
                case 26:
                    List<String> hymn26 = new ArrayList<String>();
                    currentCursor = db.getCategory("Prayer");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn26.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Prayer", hymn26);
                    break;
                /**
                 * ************************ Resurrection ************************
                 */
                case 27:
                    List<String> hymn27 = new ArrayList<String>();
                    currentCursor = db.getCategory("Resurrection");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn27.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Resurrection", hymn27);
                    break;
                /**
                 * ************************ Servants of God ************************
                 */
                case 28:
                    List<String> hymn28 = new ArrayList<String>();
                    // Servants of God group, read from the English helper like every other group.
                    currentCursor = db.getCategory("Servants of God");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn28.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Servants of God", hymn28);
                    break;
                /**
                 * ************************ Suffering and Death ************************
                 */
                case 29:
                    List<String> hymn29 = new ArrayList<String>();
                    currentCursor = db.getCategory("Suffering and Death");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn29.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Suffering and Death", hymn29);
                    break;
                /**
                 * ************************ The Church in Heaven and Earth ************************
                 */
                case 30:
                    List<String> hymn30 = new ArrayList<String>();
                    currentCursor = db.getCategory("The Church in Heaven and Earth");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn30.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("The Church in Heaven and Earth", hymn30);
                    break;
                /**
                 * ************************ The Lord's day ************************
                 */
                case 31:
                    List<String> hymn31 = new ArrayList<String>();
                    // Queried with a lower-case "day" and a doubled apostrophe. The key below
                    // keeps the lower-case "day", while case 20 uses "Day".
                    currentCursor = db.getCategory("The Lord''s day");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn31.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    // The key is the group title shown, so it has one apostrophe.
                    expandableListDetail.put("The Lord's day", hymn31);
                    break;
                /**
                 * ************************ The Word of God ************************
                 */
                case 32:
                    List<String> hymn32 = new ArrayList<String>();
                    currentCursor = db.getCategory("The Word of God");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn32.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("The Word of God", hymn32);
                    break;
                /**
                 * ************************ Time of Old Age ************************
                 */
                case 33:
                    List<String> hymn33 = new ArrayList<String>();
                    // Time of Old Age group. Its labels repeat tno on both sides of the " / ", so
                    // the cut in onChildClick stops at the first one.
                    currentCursor = db.getCategory("Time of Old Age");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn33.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Time of Old Age", hymn33);
                    break;
                /**
                 * ************************ Trials and Victories ************************
                 */
                case 34:
                    List<String> hymn34 = new ArrayList<String>();
                    // Trials and Victories group, filled with the same steps as every other case.
                    currentCursor = db.getCategory("Trials and Victories");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn34.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Trials and Victories", hymn34);
                    break;
                /**
                 * ************************ Unity and Peace ************************
                 */
                case 35:
                    List<String> hymn35 = new ArrayList<String>();
                    // Unity and Peace group. Its cursor is closed after the switch, like every
                    // other case's.
                    currentCursor = db.getCategory("Unity and Peace");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn35.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Unity and Peace", hymn35);
                    break;
                /**
                 * ************************ Various Hymns ************************
                 */
                case 36:
                    List<String> hymn36 = new ArrayList<String>();
                    // Various Hymns is queried and keyed like any other title.
                    currentCursor = db.getCategory("Various Hymns");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn36.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Various Hymns", hymn36);
                    break;
                /**
                 * ************************ Warning, Petition and Gospel Call ************************
                 */
                case 37:
                    List<String> hymn37 = new ArrayList<String>();
                    // The comma is part of the category string and passes unchanged to getCategory
                    // and into the key.
                    currentCursor = db.getCategory("Warning, Petition and Gospel Call");
                    for (currentCursor.moveToFirst(); !currentCursor.isAfterLast(); currentCursor.moveToNext()) {
                        String category = currentCursor.getString(currentCursor.getColumnIndex("tno"));
                        hymn37.add("Hymn " + category + " / Iwe-Orin " + category);
                    }
                    expandableListDetail.put("Warning, Petition and Gospel Call", hymn37);
                    break;
            }
            // Each case has read its category's rows, so its cursor is closed.
            currentCursor.close();
        }
        // Returns a map with 37 entries, one per case. onCreate turns its key set into the group
        // titles.
        return expandableListDetail;
    }

    /**
     * Back finishes this activity directly and then runs the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
