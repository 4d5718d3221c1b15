/*
 * Collects the names in the assets pdf folder that contain ".pdf" and wraps them in a two-line
 * list adapter.
 */
package com.example.wolex_000.grace;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Download extends AppCompatActivity {

    Context mcontext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AssetManager assetManager = getAssets();
        try {
            String[] files = assetManager.list("pdf");
            List<String> items = new ArrayList<>();
            for (String filename : files)
            {
                // contains rather than endsWith, so a name such as "notes.pdf.txt" is kept too.
                if (filename.contains(".pdf"))
                {
                    items.add(filename);
                }
            }
            new ArrayAdapter<>(this, android.R.layout.simple_list_item_2,
                    items);
        } catch (IOException e) {
            // A failure to read the folder is only printed; the screen still opens, with no
            // content view set.
            e.printStackTrace();
        }
    }
}
