/*
 * Pairs a memory cache with a disk cache rooted at the given folder, clears both at once and then
 * requests garbage collection; trimming does nothing.
 */
package com.hb.base.utils.image;

import android.content.Context;

public class CacheManager {

	private MemoryCache memoryCache = new MemoryCache();
	private DiskCache diskCache;
	
	public CacheManager(Context context, String folder){
		diskCache = new DiskCache(context, folder);
	}
	
	public void clear(){
		memoryCache.clear();
		diskCache.clearDirectory();
		System.gc();
	}
	
	public void trimMemory(int level) {

	}
}
