/*
 * Builds a fixed list of twelve category entities once, at class load, and hands the same list to
 * every caller. Ids 1 to 6 are created with false and 6 as their third and fourth arguments, and
 * ids 7 to 12 with true and 2.
 */
package com.hb.gc.app;

import com.hb.gc.domain.entities.CategoryEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class CategoryProvider {
    private static final ArrayList<CategoryEntity> categories;
    private final static SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss a", Locale.getDefault());

    static {
        CategoryEntity first = new CategoryEntity(1, null, false, 6, null);
        // Only the first entry starts out selected.
        first.setSelected(true);
        categories = CollectionsKt.arrayListOf(new CategoryEntity[]{first, new CategoryEntity(2, null, false, 6, null), new CategoryEntity(3, null, false, 6, null), new CategoryEntity(4, null, false, 6, null), new CategoryEntity(5, null, false, 6, null), new CategoryEntity(6, null, false, 6, null), new CategoryEntity(7, null, true, 2, null), new CategoryEntity(8, null, true, 2, null), new CategoryEntity(9, null, true, 2, null), new CategoryEntity(10, null, true, 2, null), new CategoryEntity(11, null, true, 2, null), new CategoryEntity(12, null, true, 2, null)});
    }

    public static final ArrayList<CategoryEntity> getCategories() {
        // Returns the shared mutable list itself, so a change made by one caller is seen by every
        // later caller.
        return categories;
    }

}
