/*
 * Shows one author's page: the name as a headline, the description as selectable body text, a
 * portrait when the name is known, and a banner ad. Both strings arrive as intent extras under
 * AuthorList's keys. The portrait is chosen by comparing the name against a fixed chain of string
 * literals.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class AuthorReview extends AppCompatActivity {

    String passedVar = null;
    String passedHeading = null;
    String check;
    TextView headline, viewhymn;
    ImageView imageView;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.author_view);

        // Loads a default ad request into the banner view declared in the layout.
        PublisherAdView adView = findViewById(R.id.adView);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);

        imageView = findViewById(R.id.img);
        // Both extras are null if AuthorList could not read the tapped row.
        passedVar =getIntent().getStringExtra(AuthorList.DESC_EXTRA);
        passedHeading =getIntent().getStringExtra(AuthorList.ID_EXTRA);
        viewhymn = findViewById(R.id.authorview);
        headline = findViewById(R.id.headline);

        // createFromAsset throws a RuntimeException if the font file is not in the app's assets.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface headFont = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf");
        //check authors portrait
        check = passedHeading;
        // Matching is exact and case-sensitive, so the literals must match the database text
        // character for character, including the trailing space in one of them. An unmatched name
        // leaves the image view as the layout defines it. If the ID extra was never set, check is
        // null and this call throws NullPointerException.
        if (check.equals("Horatius Bonar")) {
            imageView.setImageResource(R.drawable.bonarho);
        } else if ((check.equals("Fanny Crosby"))) {
            imageView.setImageResource(R.drawable.crosby);
        } else if ((check.equals("Philip P. Bliss"))) {
            imageView.setImageResource(R.drawable.blissbwr);
        } else if ((check.equals("Charles Wesley"))) {
            imageView.setImageResource(R.drawable.wesleyr3);
        } else if ((check.equals("Robert Lowry"))) {
            imageView.setImageResource(R.drawable.lowryr1);
        } else if ((check.equals("William Cowper"))) {
            imageView.setImageResource(R.drawable.cowper);
        } else if ((check.equals("William O. Cushing "))) {
            imageView.setImageResource(R.drawable.cushr);
        } else if ((check.equals("William H. Doane"))) {
            imageView.setImageResource(R.drawable.doane3);
        } else if ((check.equals("Wm. J. Kirkpatrick"))) {
            imageView.setImageResource(R.drawable.kirk);
        } else if ((check.equals("James McGranahan"))) {
            imageView.setImageResource(R.drawable.mcgran1r);
        } else if ((check.equals("John Newton"))) {
            imageView.setImageResource(R.drawable.newtonsr);
        } else if ((check.equals("Ira David Sankey"))) {
            imageView.setImageResource(R.drawable.sankey6r);
        } else if ((check.equals("George Coles Stebbins"))) {
            imageView.setImageResource(R.drawable.stebbins);
        } else if ((check.equals("Daniel B. Towner"))) {
            imageView.setImageResource(R.drawable.towner);
        } else if ((check.equals("Daniel Webster Whittle"))) {
            imageView.setImageResource(R.drawable.whittsr3);
        } else if ((check.equals("Elisha Albright Hoffman"))) {
            imageView.setImageResource(R.drawable.hoffm1r);
        } else if ((check.equals("Frances Ridley Havergal"))) {
            imageView.setImageResource(R.drawable.haver2r);
        } else if ((check.equals("E. O. Excell"))) {
            imageView.setImageResource(R.drawable.excell3);
        } else if ((check.equals("William Batchelder Bradbury"))) {
            imageView.setImageResource(R.drawable.bradr);
        } else if ((check.equals("George Muller"))) {
            imageView.setImageResource(R.drawable.muller);
        }
        headline.setTypeface(headFont);
        viewhymn.setTypeface(customFont);
        viewhymn.setText(passedVar);
        headline.setText(passedHeading);
        // Lets the reader select and copy the description text.
        viewhymn.setTextIsSelectable(true);

    }
}
