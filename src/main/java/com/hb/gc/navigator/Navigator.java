/*
 * Singleton helper that opens DetailActivity, passing the category id, a data string and the
 * purchase flag as intent extras under fixed keys.
 */
package com.hb.gc.navigator;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.hb.gc.ui.detail.DetailActivity;

@Keep
public final class Navigator {
    public static final Navigator INSTANCE;

    public static final void gotoDetail(Activity activity, int categoryId, String dataString, boolean isPurchased) {
        Intent i = new Intent(activity, DetailActivity.class);
        // These key strings must match the ones the receiving screen reads, so renaming one here
        // breaks that lookup.
        i.putExtra("CATEGORY_ID", categoryId);
        i.putExtra("DATA_STRING", dataString);
        i.putExtra("IS_PURCHASED", isPurchased);
        activity.startActivity(i);
    }

    private Navigator() {
    }

    static {
        // Eager creation in the static block fills INSTANCE once, and the private constructor
        // allows no other instance.
        Navigator navigator = new Navigator();
        INSTANCE = navigator;
    }
}
