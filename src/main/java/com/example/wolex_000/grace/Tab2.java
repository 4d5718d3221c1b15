/*
 * Fragment for the second tab that inflates the same tab1 layout as Tab1 but attaches no adapter,
 * listener or options menu to it.
 */
package com.example.wolex_000.grace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.adediranife.cachymn.R;

public class Tab2 extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab1, container, false);
    }
}
