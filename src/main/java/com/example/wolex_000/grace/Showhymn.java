/*
 * Shows one hymn's text and title from its intent extras, steps to the next or previous hymn,
 * opens the same number in another book, toggles it as a favorite, shares its text and plays a
 * bundled audio asset when one exists. The CATEGORY extra picks which of four database helpers
 * answers the next, previous and number lookups. Each move to another hymn starts a new Showhymn
 * carrying the same four extras: ID_EXTRA, TNO, TNAME and CATEGORY. onCreate must finish before
 * any click, because it lowercases vno and loads the favorites string that the handlers read and
 * rewrite. Playback goes through the player view, which the lifecycle methods pause and at the end
 * kill.
 */
package com.example.wolex_000.grace;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adediranife.cachymn.R;
import com.example.jean.jcplayer.JcAudio;
import com.example.jean.jcplayer.JcPlayerView;
import com.example.jean.jcplayer.JcStatus;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.MaterialSheetFab;
import com.gordonwong.materialsheetfab.MaterialSheetFabEventListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Activity that also implements the player's invalid-path and status listener interfaces, so the
 * player callbacks near the end of the class land here.
 */
public class Showhymn extends AppCompatActivity implements JcPlayerView.OnInvalidPathListener, JcPlayerView.JcPlayerViewStatusListener {

    private static final String TAG = Showhymn.class.getSimpleName();

    /**
     * Four lookup helpers, one per book; the category checks in the click handlers choose among
     * db, fdb, sdb and mdb.
     */
    YorubaDB db;
    private Cursor hymn;
    Context context;
    /**
     * Values taken from the launching intent: verse text, title, hymn number and book category.
     * vno is lowercased near the end of onCreate, and every handler reads it after that.
     */
    String passedVar = null, passedHeadline = null, vno = "", category;
    /**
     * Three candidate download addresses for the hymn sheet, rebuilt from vno on each tap of the
     * photo item.
     */
    String customURL2 = "", customURL = "", customURL3 = "";
    MyDatabase mdb;
    SpanishDB sdb;
    FrenchDB fdb;

    ImageButton nexthymn, prevhymn;
    TextView viewhymn, headline, favText;
    /**
     * Static, so all instances share them, but each onCreate reassigns them from the same
     * preferences file before any click can run.
     */
    static SharedPreferences sharedPref;
    static SharedPreferences.Editor editor;
    static String keygen;
    FloatingActionButton fab;

    private RecyclerView recyclerView;
    private JcPlayerView player;
    private MaterialSheetFab materialSheetFab;
    private AudioAdapter audioAdapter;

    /**
     * Status bar color saved when the sheet opens and restored when it closes.
     */
    private int statusBarColor;
    /**
     * Name of the private SharedPreferences file that holds the favorites string.
     */
    public static final String fav_pref = "com.example.cachymn.favorite";

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout first, because every findViewById below depends on it.
        setContentView(R.layout.view);

        //ADMOB
        PublisherAdView mAdView = findViewById(R.id.adView);
        PublisherAdView mPublisherAdView2 = findViewById(R.id.adViewTwo);

        context = getApplicationContext();
        //Get Shared preference
        sharedPref = context.getSharedPreferences(fav_pref, Context.MODE_PRIVATE);
        // One editor is kept for the activity and reused for every favorite change; apply() writes
        // in the background.
        editor = sharedPref.edit();

        //Get preference value
        keygen = sharedPref.getString(getString(R.string.string_fav_keygen), "").trim();
        favText = findViewById(R.id.fab_add_to_fav);

        // Create an ad request.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                .build();
        PublisherAdRequest adRequest2 = new PublisherAdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // Both ad views load here, but the audio check below decides whether the first one stays
        // visible.
        mPublisherAdView2.loadAd(adRequest2);

        player = findViewById(R.id.jcplayer);
        fab = findViewById(R.id.fab);

        nexthymn = findViewById(R.id.nexthymn);
        prevhymn = findViewById(R.id.prevhymn);

        db = new YorubaDB(this);
        mdb = new MyDatabase(this);
        sdb = new SpanishDB(this);
        fdb = new FrenchDB(this);

        // ID_EXTRA must be present. Doubled single quotes in the stored verse are collapsed to one
        // for display, so "God''s" shows as "God's".
        passedVar = getIntent().getStringExtra("ID_EXTRA").replace("''", "'");
        passedHeadline = getIntent().getStringExtra("TNAME");
        vno = (getIntent().getStringExtra("TNO"));
        // CATEGORY must be non-null, since the navigation handlers call trim() on it with no null
        // check.
        category = getIntent().getStringExtra("CATEGORY");

        //Change favorite text

        // Entries are stored lower-cased, as the click handler below sees vno.
        if (("~" + keygen + "~").contains("~Hymn " + vno.toLowerCase() + "~")) {
            favText.setText("Remove hymn from favorite");
        } else {
            favText.setText("Add hymn to favorite");
        }

        // The title uses vno before it is lowercased further down, so it keeps the case the caller
        // passed.
        setTitle("CACGHB " + vno + " | Show Hymn");

        viewhymn = findViewById(R.id.viewhymn);
        headline = findViewById(R.id.headline);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf");

        viewhymn.setTypeface(typeface1);
        headline.setTypeface(typeface2);
        viewhymn.setText(passedVar);
        headline.setText(passedHeadline);
        // Selectable text lets the reader copy verses directly from the view.
        viewhymn.setTextIsSelectable(true);

        //Set up the floating action sheet
        setupFab();

        // This queries the same table as the current hymn and starts a fresh Showhymn with that
        // row. It then finishes this one, so stepping through hymns does not grow the back stack.
        // If the lookup throws, the error is only logged and this hymn stays on screen.
        nexthymn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing by category: empty goes to db, "fr" to fdb, "es" to sdb, and any other
                // non-empty value to mdb. The last condition always holds when reached, so every
                // category takes some branch.
                if (category.trim().isEmpty()) {
                    hymn = db.getNext(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    // Close runs after the try as well, so the cursor is released whether or not
                    // the extras could be read.
                    hymn.close();
                } else if (category.trim().equals("fr")) {

                    hymn = fdb.getNext(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                } else if (category.trim().equals("es")) {

                    hymn = sdb.getNext(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                } else if (!category.trim().isEmpty()) {
                    hymn = mdb.getNext(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                }

            }
        });
        // Mirrors the next button with getPrev on the same category routing. It likewise replaces
        // this activity and keeps it when the lookup fails.
        prevhymn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (category.trim().isEmpty()) {
                    hymn = db.getPrev(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                } else if (category.trim().equals("fr")) {

                    hymn = fdb.getPrev(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                } else if (category.trim().equals("es")) {

                    hymn = sdb.getPrev(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                } else if (!category.trim().isEmpty()) {
                    hymn = mdb.getPrev(vno);
                    Intent intent = new Intent(Showhymn.this, Showhymn.class);
                    try {
                        intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndexOrThrow("verse")));
                        intent.putExtra("TNO", hymn.getString(hymn.getColumnIndexOrThrow("tno")));
                        intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndexOrThrow("tname")));
                        intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndexOrThrow("category")));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        Log.d("Error", "Return size 0");
                    }
                    hymn.close();
                }
            }
        });


        try {
            // Asset names are matched in lowercase. For vno "12A", the lookup tries "12a.mp3",
            // then "12a.mid", then "12a.midi", and the first one found is loaded.
            vno = vno.toLowerCase();
            if (isAssetExist(vno + ".mp3")) {
                // fab is hidden in every branch. When an asset exists, the player stays visible
                // and the top ad is hidden.
                fab.setVisibility(View.GONE);
                addButtonListener(passedHeadline, vno + ".mp3");
                mAdView.setVisibility(View.GONE);
            } else if (isAssetExist(vno + ".mid")) {
                fab.setVisibility(View.GONE);
                addButtonListener(passedHeadline, vno + ".mid");
                mAdView.setVisibility(View.GONE);
            } else if (isAssetExist(vno + ".midi")) {
                fab.setVisibility(View.GONE);
                addButtonListener(passedHeadline, vno + ".midi");
                mAdView.setVisibility(View.GONE);
            } else {
                // No audio asset: the player is hidden and the top ad is shown in its place.
                fab.setVisibility(View.GONE);
                player.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Catches failures from the asset checks or the player setup, so the hymn text still
            // shows without audio.
            Log.d("ERR", e.getMessage());
        }

    }

    /**
     * Builds the sheet that opens from the floating button and wires its four items: another
     * translation, the online sheet, the main screen and favorites.
     */
    private void setupFab() {
        // The sheet expects its own button type here rather than the plain fab field.
        Fab fab = findViewById(R.id.fab3);

        View sheetView = findViewById(R.id.fab_sheet);
        View overlay = findViewById(R.id.overlay);
        int sheetColor = getResources().getColor(R.color.background_card);
        int fabColor = getResources().getColor(R.color.theme_accent);

        // Create material sheet FAB
        materialSheetFab = new MaterialSheetFab<>(fab, sheetView, overlay, sheetColor, fabColor);

        // Set material sheet event listener
        materialSheetFab.setEventListener(new MaterialSheetFabEventListener() {
            @Override
            public void onShowSheet() {
                // Save current status bar color
                statusBarColor = getStatusBarColor();
                // Set darker status bar color to match the dim overlay
                setStatusBarColor(getResources().getColor(R.color.theme_primary_dark2));
            }

            @Override
            public void onHideSheet() {
                // Restore status bar color
                setStatusBarColor(statusBarColor);
            }
        });

        // Set material sheet item click listeners

        findViewById(R.id.fab_sheet_item_reminder).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Trimmed and final so the dialog listener below can read it after this method
                // returns.
                final String finalHymnno = vno.trim();

                // Each list leaves out the choice that would reopen the table already shown. For
                // example, "es" is served by sdb, and "Spanish" maps to sdb, so "Spanish" is
                // dropped. An empty category leaves out "Yoruba", which maps to db.
                String[] translations;
                // These comparisons do not trim category, unlike the navigation handlers.
                if (category.equals("es")) {
                    translations = new String[]{
                            "English",
                            "Yoruba",
                            "French",
                    };
                } else if (category.equals("fr")) {
                    translations = new String[]{
                            "English",
                            "Yoruba",
                            "Spanish",
                    };
                } else if (category.trim().isEmpty()) {
                    translations = new String[]{
                            "English",
                            "French",
                            "Spanish",
                    };
                } else {
                    translations = new String[]{
                            "Yoruba",
                            "French",
                            "Spanish",
                    };
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setTitle("What version do you want to read?");
                final String[] finalTranslation = translations;
                builder.setItems(translations, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Matching by label rather than by index is needed because the order of
                        // the choices differs per category, so "which" alone does not name a book.
                        if ("English".equals(finalTranslation[which])) {

                            //Read hymn
                            hymn = mdb.getNumber(finalHymnno.toUpperCase());
                            Intent intent = new Intent(Showhymn.this, Showhymn.class);
                            try {
                                // getColumnIndex returns -1 for an absent column and getString(-1)
                                // then throws. The catch turns that into a log line, and no hymn
                                // is opened.
                                intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndex("verse")));
                                // TNO is the trimmed number typed for this book, not the one read
                                // from the row.
                                intent.putExtra("TNO", finalHymnno);
                                intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndex("tname")));
                                intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndex("category")));
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("Error", "Return size 0");
                            }
                            hymn.close();
                        } else if ("Yoruba".equals(finalTranslation[which])) {

                            //Read hymn
                            hymn = db.getNumber(finalHymnno.toUpperCase());
                            Intent intent = new Intent(Showhymn.this, Showhymn.class);
                            try {
                                intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndex("verse")));
                                intent.putExtra("TNO", finalHymnno);
                                intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndex("tname")));
                                intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndex("category")));
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("Error", "Return size 0");
                            }
                            hymn.close();
                        } else if ("French".equals(finalTranslation[which])) {

                            //Read hymn
                            hymn = fdb.getNumber(finalHymnno.toUpperCase());
                            Intent intent = new Intent(Showhymn.this, Showhymn.class);
                            try {
                                intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndex("verse")));
                                intent.putExtra("TNO", finalHymnno);
                                intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndex("tname")));
                                intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndex("category")));
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("Error", "Return size 0");
                            }
                            hymn.close();
                        } else if ("Spanish".equals(finalTranslation[which])) {

                            //Read hymn
                            hymn = sdb.getNumber(finalHymnno.toUpperCase());
                            Intent intent = new Intent(Showhymn.this, Showhymn.class);
                            try {
                                intent.putExtra("ID_EXTRA", hymn.getString(hymn.getColumnIndex("verse")));
                                intent.putExtra("TNO", finalHymnno);
                                intent.putExtra("TNAME", hymn.getString(hymn.getColumnIndex("tname")));
                                intent.putExtra("CATEGORY", hymn.getString(hymn.getColumnIndex("category")));
                                startActivity(intent);
                            } catch (Exception e) {
                                Log.d("Error", "Return size 0");
                            }
                            hymn.close();
                        }
                    }
                });
                builder.show();
            }
        });
        findViewById(R.id.fab_sheet_item_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three addresses are built from the lowercased number, but the task only checks
                // and opens the first, the PDF.
                customURL = "https://hymn.example/pdf/" + vno + ".pdf";
                customURL2 = "https://hymn.example/pdf/" + vno + ".png";
                customURL3 = "https://hymn.example/pdf/" + vno + ".jpg";
                // A new task is made on each tap, because an AsyncTask instance can be executed
                // only once.
                MyTask t = new MyTask(customURL, customURL2, customURL3);
                t.onExecute();
            }
        });
        findViewById(R.id.fab_sheet_item_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finish() only marks this activity to close, so the startActivity after it still
                // runs from here.
                finish();
                Intent intent = new Intent(Showhymn.this, com.dalsanix.MainActivity.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.fab_add_to_fav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Favorites are one string of "Hymn <vno>" entries joined by "~". Adding to ""
                // gives "Hymn 12", and adding 40 then gives "Hymn 12~Hymn 40". An entry is matched
                // whole, so 100 does not match "Hymn 1000". Removal replaces "~Hymn <vno>~" in the
                // "~"-wrapped string with "~" and drops the outer "~". For example, removing 12
                // from "Hymn 12~Hymn 40" goes to "~Hymn 40~" and then to "Hymn 40".
                if (!("~" + keygen + "~").contains("~Hymn " + vno + "~")) {
                    //Generate keygen
                    String storegen;
                    // First entry: no leading "~", so the stored string never starts with a
                    // separator.
                    if (keygen.equals("")) {
                        storegen = "Hymn " + vno;
                    } else {
                        storegen = keygen + "~Hymn " + vno;
                    }

                    editor.putString(getString(R.string.string_fav_keygen), storegen);
                    editor.apply();
                    // The in-memory copy is updated as well, so the next tap in this activity sees
                    // the change before the background write lands.
                    keygen = storegen;

                    favText.setText("Remove hymn from favorite");

                    Toast.makeText(Showhymn.this, "Added hymn to the favorite list!", Toast.LENGTH_SHORT).show();
                } else {
                    favText.setText("Add hymn to favorite");
                    String tempstring = ("~" + keygen + "~").replace("~Hymn " + vno + "~", "~")
                            .replaceAll("^~+|~+$", "");

                    editor.putString(getString(R.string.string_fav_keygen), tempstring);
                    editor.apply();
                    keygen = tempstring;

                    Toast.makeText(Showhymn.this, "Hymn removed from the favorite list!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * The first argument becomes the audio title and the second is the asset file name. The
     * playlist gets exactly one item.
     */
    public void addButtonListener(final String filename, final String mp3url) {
        final ArrayList<JcAudio> jcAudios = new ArrayList<>();
        jcAudios.add(JcAudio.createFromAssets(filename, mp3url));
        player.initPlaylist(jcAudios);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap creates a new audio entry from the same asset and plays it.
                player.playAudio(JcAudio.createFromAssets(filename, mp3url));

            }
        });
    }

    /**
     * Checks in the background whether the hymn sheet exists online, then opens it in a viewer on
     * the main thread.
     */
    private class MyTask extends AsyncTask<String, Void, Boolean> {
        private String customURL;
        private String customURL2;
        private String customURL3;

        public MyTask(String url, String url2, String url3) {
            customURL = url;
            customURL2 = url2;
            customURL3 = url3;
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Starts the task with the first address only; execute must be called from the main
         * thread.
         */
        protected void onExecute() {
            execute(customURL);
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            try {
                // This is a static switch, so it turns off redirect following for every
                // HttpURLConnection in the process, not just this one.
                HttpURLConnection.setFollowRedirects(false);
                // HEAD request only checks whether the file exists
                HttpURLConnection con = (HttpURLConnection) new URL(arg0[0]).openConnection();
                // HEAD asks only for the status line and headers, so the file's body is not
                // downloaded.
                con.setRequestMethod("HEAD");
                System.out.println(con.getResponseCode());
                // Only 200 counts as found. With redirects off, a 3xx reply or any exception such
                // as no network gives false.
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        private Boolean checker_one = true;
        private Boolean checker_two = false;
        private Boolean checker_three = false;
        private Boolean isValid = checker_three;

        @Override
        protected void onPostExecute(Boolean result) {

            // On success the address is handed to whatever app views URLs. On false, nothing is
            // shown to the reader.
            if (result) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(customURL)));
                isValid = true;
            } else {
                checker_one = false;
                if (checker_two == true) {
                    checker_two = false;
                }
            }
        }

    }

    /**
     * Copies the named asset into the app's private files directory under its own name, then asks
     * another app to view that copy as a PDF.
     */
    public void CopyReadAssets(String assetsFileName) {
        AssetManager assetManager = getResources().getAssets();

        File file = new File(getFilesDir(), assetsFileName);

        //This have to be End with Slash "/"
        String outPath = getFilesDir() + "/";

        try {
            InputStream in = assetManager.open(assetsFileName);

            // openFileOutput takes a bare name, which is why file.getName() is passed instead of a
            // path.
            OutputStream out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);

            //Copy the files
            copyFiles(in, out);
            in.close();

            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Open the external file viewer to view file
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + outPath + assetsFileName), "application/pdf");
        startActivity(intent);
    }

    /**
     * Same copy-then-view steps as CopyReadAssets, but it sends the file as image/jpeg and logs
     * failures with Log.e.
     */
    public void CopyReadAssets2(String assetsFileName) {
        AssetManager assetManager = getResources().getAssets();

        File file = new File(getFilesDir(), assetsFileName);

        //This have to be End with Slash "/"
        String outPath = getFilesDir() + "/";

        try {
            InputStream in = assetManager.open(assetsFileName);

            OutputStream out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);

            //Copy the files
            copyFiles(in, out);
            in.close();

            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

        //Open the external file viewer to view file
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + outPath + assetsFileName), "image/jpeg");
        startActivity(intent);
    }

    /**
     * Same as CopyReadAssets2 except for the image/png type.
     */
    public void CopyReadAssets3(String assetsFileName) {
        AssetManager assetManager = getResources().getAssets();

        File file = new File(getFilesDir(), assetsFileName);

        //This have to be End with Slash "/"
        String outPath = getFilesDir() + "/";

        try {
            InputStream in = assetManager.open(assetsFileName);

            OutputStream out = openFileOutput(file.getName(), Context.MODE_WORLD_READABLE);

            //Copy the files
            copyFiles(in, out);
            in.close();

            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }

        //Open the external file viewer to view file
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("file://" + outPath + assetsFileName), "image/png");
        startActivity(intent);
    }

    /**
     * Streams bytes in 1024-byte chunks until read returns -1, writing only the count actually
     * read. For a 2500-byte input, that is 1024, 1024, 452, then the stop. Neither stream is
     * closed here; the caller owns them.
     */
    public void copyFiles(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Assets cannot be listed by name cheaply, so existence is tested by opening the file. A
     * missing name throws an IOException, and the method returns false.
     */
    private boolean isAssetExist(String strFileName) {
        AssetManager assets = this.getResources().getAssets();
        InputStream in = null;
        try {
            in = assets.open(strFileName);
            if (in != null) {
                in.close();
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates the menu that holds the share item handled below.
        getMenuInflater().inflate(R.menu.share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shares the verse text, already with its quotes collapsed, as plain text through a
        // chooser.
        if (item.getItemId() == R.id.share) {
            Intent sendIntent = new Intent();


            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "CAC Hymnal");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "From CAC Gospel Hymn Book \n\n" + passedVar + "\n\nhttps://play.google.com/store/apps/details?id=com.example.cachymn");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
        }
        // Returns the superclass result for every item, share included.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPlayingStatus(JcStatus jcStatus) {

    }

    @Override
    public void onPausedStatus(JcStatus jcStatus) {

    }

    @Override
    public void onContinueAudioStatus(JcStatus jcStatus) {

    }

    @Override
    public void onPathError(JcAudio jcAudio) {
        // Called when the player cannot open an audio path; the path is shown so the bad asset
        // name is visible.
        Toast.makeText(this, jcAudio.getPath() + " with problems", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTimeChangedStatus(JcStatus jcStatus) {
        // Progress is pushed on every time tick and again on completion, so the adapter ends at
        // the final position.
        updateProgress(jcStatus);
    }

    @Override
    public void onPreparedAudioStatus(JcStatus jcStatus) {


    }

    @Override
    public void onCompletedAudioStatus(JcStatus jcStatus) {
        updateProgress(jcStatus);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pausing on both onPause and onStop stops audio when the screen loses focus. The
            // catch keeps a player that is not ready from crashing the lifecycle.
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player for good. It must run last, since no pause can follow it.
        player.kill();
    }

    /**
     * Public, so it can be bound as a view click handler. It shows a toast and closes the sheet.
     */
    public void onClick(View view) {
        Toast.makeText(this, "sheet pressed", Toast.LENGTH_SHORT).show();
        materialSheetFab.hideSheet();
    }

    private void updateProgress(final JcStatus jcStatus) {
        Log.d(TAG, "Song id = " + jcStatus.getJcAudio().getId()
                + ", song duration = " + jcStatus.getDuration() +
                "\n song position = " + jcStatus.getCurrentPosition());


        // The adapter update is posted to the UI thread so views are touched only there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This equals position divided by duration. For a duration of 200000 and a
                // position of 50000, it gives 1 - 150000/200000 = 0.25. The float cast must come
                // before the division, or integer division would give only 0 or 1.
                float progress = 1.0f - ((float) (jcStatus.getDuration() - jcStatus.getCurrentPosition()) / jcStatus.getDuration());
                audioAdapter.updateProgress(jcStatus.getJcAudio(), progress);

            }
        });
    }

    /**
     * Window status bar colors exist only from Lollipop on. Below that it returns 0, and
     * setStatusBarColor ignores it, so saving and restoring does nothing.
     */
    private int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getWindow().getStatusBarColor();
        } else {
            return 0;
        }
    }

    private void setStatusBarColor(int color) {
        // On older versions the call is skipped and the bar keeps its color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }
}
