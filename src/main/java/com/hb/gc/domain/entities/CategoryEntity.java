/*
 * Holds one category's id, a name template and two mutable flags for purchase and selection.
 * getNameRes fills the template's {CHAR} placeholder to produce a concrete name.
 */
package com.hb.gc.domain.entities;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

@Keep
public final class CategoryEntity {
    private final int id;

    private final String name;

    public final String getName() {
        return this.name;
    }

    private boolean purchase;

    private boolean isSelected;

    public final int getId() {
        return this.id;
    }

    public final boolean getPurchase() {
        return this.purchase;
    }

    public final void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Replaces every case-sensitive {CHAR} in the name; for example, name "abc5_{CHAR}_color" with
     * character "x" gives "abc5_x_color".
     */
    public final String getNameRes(String character) {
        return StringsKt.replace(name, "{CHAR}", character, false);
    }

    public CategoryEntity(int id, String name, boolean purchase) {
        this.id = id;
        this.name = name;
        this.purchase = purchase;
    }

    // Applies default values for the arguments flagged in the mask.
    public CategoryEntity(int id, String name, boolean purchase, int mask, DefaultConstructorMarker marker) {
        // Bit 2 supplies a default name built from the id, and bit 4 forces purchase to false; for
        // example, id 7 with mask 6 gives name "abc7_{CHAR}_color" and purchase false.
        this(id, (mask & 2) != 0 ? "abc" + id + "_{CHAR}_color" : name, (mask & 4) != 0 ? false : purchase);
    }
}
