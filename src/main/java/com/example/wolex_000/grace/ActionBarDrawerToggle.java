/*
 * Builds androidx's drawer toggle for a drawer layout and swaps in an arrow drawable that the
 * caller supplies.
 */
package com.example.wolex_000.grace;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The grids' drawer toggle: androidx's toggle drawing the given arrow.
 */
public class ActionBarDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, DrawerArrowDrawable drawerArrow,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        // Runs after super and replaces the arrow the base constructor made, so the toggle
        // animates the given drawable.
        setDrawerArrowDrawable(drawerArrow);
    }
}
