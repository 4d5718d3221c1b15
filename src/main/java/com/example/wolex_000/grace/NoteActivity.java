package com.example.wolex_000.grace;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.adediranife.cachymn.R;

/**
 * The user's note: kept in the app's preferences when the screen is left and shown again when it
 * opens.
 */
public class NoteActivity extends AppCompatActivity {
    private static final String NOTE_KEY = "note";
    private EditText note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note);
        setTitle("Take Note");
        note = findViewById(R.id.note);
        note.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(NOTE_KEY, ""));
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString(NOTE_KEY, note.getText().toString()).apply();
    }
}
