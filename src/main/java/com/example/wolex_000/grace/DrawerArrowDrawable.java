package com.example.wolex_000.grace;

import android.content.Context;
import android.view.View;

/**
 * The drawer toggle's arrow. It points by isLayoutRtl(), which the grids override.
 */
public class DrawerArrowDrawable extends androidx.appcompat.graphics.drawable.DrawerArrowDrawable {

    public DrawerArrowDrawable(Context context) {
        super(context);
    }

    public boolean isLayoutRtl() {
        return super.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public int getLayoutDirection() {
        return isLayoutRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }
}
