/*
 * Implements ImageHelper by building, at construction, a CacheManager for the given context and
 * folder.
 */
package com.hb.gc.utils.image;

import android.content.Context;

import com.hb.base.utils.image.CacheManager;

public final class HBImageHelper implements ImageHelper {
    private final CacheManager cacheManager;

    public HBImageHelper(Context context, String folder) {
        cacheManager = new CacheManager(context, folder);
    }
}
