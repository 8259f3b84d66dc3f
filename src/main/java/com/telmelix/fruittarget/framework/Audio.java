/*
 * Factory for long music tracks and short sound effects, each created from a named file.
 */
package com.telmelix.fruittarget.framework;

public interface Audio {
    public Music createMusic(String file);
    
    public Sound createSound(String file);
}
