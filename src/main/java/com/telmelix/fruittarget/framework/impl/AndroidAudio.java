package com.telmelix.fruittarget.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.telmelix.fruittarget.framework.Audio;
import com.telmelix.fruittarget.framework.Music;
import com.telmelix.fruittarget.framework.Sound;

import java.io.IOException;

/**
 * Short sounds go to a SoundPool, music to a MediaPlayer, both read from asset files.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Music createMusic(String file) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + file + "'", e);
		}
	}

	@Override
	public Sound createSound(String file) {
		// The pool keeps its own copy of the descriptor, so it is closed here.
		try (AssetFileDescriptor assetDescriptor = assets.openFd(file)) {
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'", e);
		}
	}
}
