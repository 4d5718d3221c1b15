package com.example.wolex_000.grace;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gordonwong.materialsheetfab.AnimatedFab;

/**
 * Showhymn's sheet button: a floating action button that MaterialSheetFab can move, show and
 * hide as it morphs into the sheet and back.
 */
public class Fab extends FloatingActionButton implements AnimatedFab {

    public Fab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        show(0, 0);
    }

    @Override
    public void show(float translationX, float translationY) {
        setTranslationX(translationX);
        setTranslationY(translationY);
        super.show();
    }

    @Override
    public void hide() {
        super.hide();
    }
}
