/*
 * Interface without members, implemented by HBImageHelper, which owns a CacheManager.
 */
package com.hb.gc.utils.image;

public interface ImageHelper {
}
