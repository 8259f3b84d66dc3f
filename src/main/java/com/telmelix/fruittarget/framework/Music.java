/*
 * Controls a single music track: starting, pausing and stopping, looping and volume, state
 * queries, rewinding to the start, and release.
 */
package com.telmelix.fruittarget.framework;

public interface Music {
	public void play();
	
    public void stop();

    public void pause();

    public void setLooping(boolean looping);

    public void setVolume(float volume);

    public boolean isPlaying();

    public boolean isStopped();

    public boolean isLooping();

    public void dispose();
    
    public void seekBegin();
}
