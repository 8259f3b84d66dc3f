/*
 * Gives screens streams and preferences through one Context. Assets are read from the app package,
 * while readFile and writeFile resolve a name against the same files directory, so a file written
 * is read back under that name. Callers close the streams they get.
 */
package com.telmelix.fruittarget.framework.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telmelix.fruittarget.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets, the app's own files folder and its default shared preferences.
 */
public class AndroidFileIO implements FileIO {
	Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return context.getAssets().open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return new FileInputStream(new File(context.getFilesDir(), fileName));
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// A FileOutputStream opened this way truncates any existing file rather than appending to
		// it.
		return new FileOutputStream(new File(context.getFilesDir(), fileName));
	}

	@Override
	public SharedPreferences getSharedPref() {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
