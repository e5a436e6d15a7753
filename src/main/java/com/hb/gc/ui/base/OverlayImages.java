/*
 * Drives three overlay ImageViews found in an item view, and each show method decides which of
 * them display a drawable and which are emptied. A drawable name comes from substituting a type
 * word for {TYPE} in the template, then resolving that name through ResourceHelper with the item
 * view's context. The constructor clears all three overlays, so a new instance shows nothing until
 * a show method runs. Every show method sets all three views, so switching looks never leaves a
 * layer from the previous call visible.
 */
package com.hb.gc.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.media.util.ResourceHelper;
import com.hb.gc.app.R;

import kotlin.text.StringsKt;

// Fills three stacked overlay images with drawables whose names come from the template's {TYPE} placeholder.
public final class OverlayImages {
    private final ImageView firstOverlay;
    private final ImageView secondOverlay;
    private final ImageView thirdOverlay;
    private final String template;
    private final Context context;

    public final void showVerde() {
        // With a template such as "img_{TYPE}", this yields "img_verde"; the stored template
        // itself is never modified.
        String resName = StringsKt.replace(this.template, "{TYPE}", "verde", false);
        // Emptying the first two overlays leaves this single layer as the only image shown.
        this.firstOverlay.setImageDrawable(null);
        this.secondOverlay.setImageDrawable(null);
        // Mask 4 marks the argument after the name as defaulted, so the null passed there is
        // replaced by ResourceHelper's own default.
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, resName, null, 4, null));
    }

    public final void showTrazoColor() {
        // The three names differ only in the word substituted, so all layers share the template's
        // base name.
        String firstOverlayImage = StringsKt.replace(this.template, "{TYPE}", "trazo", false);
        String secondOverlayImage = StringsKt.replace(this.template, "{TYPE}", "sombra_color", false);
        String thirdOverlayImage = StringsKt.replace(this.template, "{TYPE}", "color", false);
        // All three views receive a resource here, refilling any layer that an earlier
        // single-layer call had emptied.
        this.firstOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, firstOverlayImage, null, 4, null));
        this.secondOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, secondOverlayImage, null, 4, null));
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, thirdOverlayImage, null, 4, null));
    }

    public final void showShadowNaranjaVerde() {
        String secondOverlayImage = StringsKt.replace(this.template, "{TYPE}", "sombra_naranja", false);
        String thirdOverlayImage = StringsKt.replace(this.template, "{TYPE}", "verde", false);
        // Only the first overlay is cleared; the orange shadow and the green layer fill the other
        // two.
        this.firstOverlay.setImageDrawable(null);
        this.secondOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, secondOverlayImage, null, 4, null));
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, thirdOverlayImage, null, 4, null));
    }

    public final void showShadowBlancoNegro() {
        String firstOverlayImage = StringsKt.replace(this.template, "{TYPE}", "sombra_blanco", false);
        String secondOverlayImage = StringsKt.replace(this.template, "{TYPE}", "sombra_negro", false);
        String thirdOverlayImage = StringsKt.replace(this.template, "{TYPE}", "negro", false);
        // Like showTrazoColor, this sets every overlay, here with the white shadow, black shadow
        // and black layers.
        this.firstOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, firstOverlayImage, null, 4, null));
        this.secondOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, secondOverlayImage, null, 4, null));
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, thirdOverlayImage, null, 4, null));
    }

    public final void showNaranja() {
        String resName = StringsKt.replace(this.template, "{TYPE}", "naranja", false);
        // This follows the same one-layer pattern as showVerde, differing only in the substituted
        // word.
        this.firstOverlay.setImageDrawable(null);
        this.secondOverlay.setImageDrawable(null);
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, resName, null, 4, null));
    }

    public final void showGris() {
        String resName = StringsKt.replace(this.template, "{TYPE}", "gris", false);
        // This is again the one-layer pattern; only the third overlay keeps an image.
        this.firstOverlay.setImageDrawable(null);
        this.secondOverlay.setImageDrawable(null);
        this.thirdOverlay.setImageResource(ResourceHelper.getResourceIdWithDefaults(ResourceHelper.instance, this.context, resName, null, 4, null));
    }

    public final void clearOverlays() {
        // Setting a null drawable removes any image the layout or an earlier call put in place.
        this.firstOverlay.setImageDrawable(null);
        this.secondOverlay.setImageDrawable(null);
        this.thirdOverlay.setImageDrawable(null);
    }

    public OverlayImages(View itemView, String name) {
        // The template keeps its {TYPE} placeholder, so every show call substitutes afresh and
        // repeated calls never compound.
        this.template = name;
        Context itemContext = itemView.getContext();
        this.context = itemContext;
        // The casts expect the layout to define overlay_0 to overlay_2 as ImageViews.
        this.firstOverlay = (ImageView)itemView.findViewById(R.id.overlay_0);
        this.secondOverlay = (ImageView)itemView.findViewById(R.id.overlay_1);
        this.thirdOverlay = (ImageView)itemView.findViewById(R.id.overlay_2);
        // Starting cleared means no overlay shows an image until a show method is called.
        this.clearOverlays();
    }
}
