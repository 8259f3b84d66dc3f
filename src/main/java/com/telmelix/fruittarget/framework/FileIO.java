/*
 * Storage access for the game: separate stream readers for assets and for files, a stream writer
 * for named files, and a shared preferences store; each stream call may throw IOException.
 */
package com.telmelix.fruittarget.framework;

import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileIO {
    public InputStream readAsset(String fileName) throws IOException;

    public InputStream readFile(String fileName) throws IOException;

    public OutputStream writeFile(String fileName) throws IOException;
    
    public SharedPreferences getSharedPref();
}
