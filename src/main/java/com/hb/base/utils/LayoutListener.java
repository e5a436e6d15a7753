/*
 * Global layout listener whose callback does nothing on each layout pass.
 */
package com.hb.base.utils;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public void onGlobalLayout() {
    }
}
