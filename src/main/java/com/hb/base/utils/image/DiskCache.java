/*
 * Chooses a cache directory, which is the given folder when external storage is mounted and
 * otherwise the app's internal cache directory, creates it if absent, and deletes its top-level
 * files on request.
 */
package com.hb.base.utils.image;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DiskCache {

	private File directory;
	
	public DiskCache(Context context, String folder){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			directory = new File(folder);
		}
		else {
			directory = context.getCacheDir();
		}
		if(!directory.exists()) {
			directory.mkdirs();			
		}
	}
	
	public void clearDirectory(){
		File[] files = directory.listFiles();
		// listFiles gives null when the directory is missing or unreadable, so clearing then does
		// nothing.
		if (files == null) {
			return;
		}
		for(File f : files){
			f.delete();
		}
	}
}
