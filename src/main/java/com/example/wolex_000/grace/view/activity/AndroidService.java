package com.example.wolex_000.grace.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;
import com.dalsanix.MainActivity;

public class AndroidService extends AppCompatActivity {

	String TAG = "AndroidServerDirectoryListingMainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download2);



    }


    /**
     * Back starts a new MainActivity and finishes this screen instead of using the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }






}
