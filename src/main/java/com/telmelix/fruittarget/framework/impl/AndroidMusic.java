/*
 * Plays one asset through a MediaPlayer that is prepared in the constructor, and uses isPrepared
 * to record whether start can be called directly. stop and natural completion clear the flag, play
 * prepares again when it is clear, and these three share the flag under this object's lock.
 */
package com.telmelix.fruittarget.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import com.telmelix.fruittarget.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music, OnCompletionListener {
	MediaPlayer mediaPlayer;
	/**
	 * False once the player has stopped: it must be prepared again before it can play.
	 */
	boolean isPrepared = false;

	public AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(),
				assetDescriptor.getStartOffset(), assetDescriptor.getLength());
		mediaPlayer.prepare();
		isPrepared = true;
		mediaPlayer.setOnCompletionListener(this);
	}

	@Override
	public synchronized void play() {
		// A call while already playing returns early, so it neither restarts nor rewinds the
		// track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			if (!isPrepared)
				mediaPlayer.prepare();
			// Set on both paths, including after a pause, when the player never lost its prepared
			// state.
			isPrepared = true;
			mediaPlayer.start();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public synchronized void stop() {
		mediaPlayer.stop();
		isPrepared = false;
	}

	@Override
	public void pause() {
		if (mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}

	@Override
	public boolean isStopped() {
		return !isPrepared;
	}

	@Override
	public boolean isLooping() {
		return mediaPlayer.isLooping();
	}

	@Override
	public void dispose() {
		// Stopping first leaves isPrepared false before the player is released.
		stop();
		mediaPlayer.release();
	}

	@Override
	public void seekBegin() {
		mediaPlayer.seekTo(0);
	}

	@Override
	public synchronized void onCompletion(MediaPlayer player) {
		isPrepared = false;
	}
}
