/*
 * Displays one doctrine passed from DoctrineList: the title goes in the headline and the message
 * in the body, each in its own Roboto font from assets, and a banner ad is requested for the
 * layout's ad view.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DoctrineReview extends AppCompatActivity {

    TextView viewhymn, headline;
    String passedVar = null;
    String passedHeading = null;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doctrine_view);
        //Ads
        PublisherAdView mPublisherAdView = findViewById(R.id.adView);
        // A default request with no targeting; loadAd works asynchronously, so the text is set
        // without waiting for the ad.
        PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
        mPublisherAdView.loadAd(publisherAdRequest);
        // getting intent parcel from sender
        passedVar = getIntent().getStringExtra(DoctrineList.DESC_EXTRA);
        passedHeading = getIntent().getStringExtra(DoctrineList.ID_EXTRA);
        viewhymn = findViewById(R.id.authorview);
        headline = findViewById(R.id.headline);

        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface font2 = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf");
        headline.setTypeface(font2);
        viewhymn.setTypeface(font1);

        viewhymn.setText(passedVar);
        headline.setText(passedHeading);
        // Lets the user select and copy the message text.
        viewhymn.setTextIsSelectable(true);
    }

}
