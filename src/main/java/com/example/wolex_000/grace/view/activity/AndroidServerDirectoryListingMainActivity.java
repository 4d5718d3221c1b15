/*
 * Shows the download layout in an activity that asks for the indeterminate-progress window feature
 * before setting its content.
 */
package com.example.wolex_000.grace.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;
import com.dalsanix.MainActivity;

public class AndroidServerDirectoryListingMainActivity extends AppCompatActivity {

	String TAG = "AndroidServerDirectoryListingMainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, because asking for it after
        // the content is set throws.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.download);



    }


    /**
     * Back starts MainActivity and finishes this screen instead of popping the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }






}
