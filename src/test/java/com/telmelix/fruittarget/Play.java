package com.telmelix.fruittarget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telmelix.fruittarget.framework.impl.AndroidGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives MainActivity as a person would: the game starts on its own loop, which is then stopped so
 * that each test steps the frames itself, on a thread of their own as the loop runs them.
 */
public class Play {
	static ActivityController<MainActivity> controller;

	/**
	 * Starts MainActivity and waits until its loop has reached the menu, then stops the loop.
	 */
	static MainActivity start() throws InterruptedException {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity game = controller.get();
		for (int i = 0; i < 1000 && !(game.getCurrentScreen() instanceof MenuScreen); i++)
			Thread.sleep(10);
		controller.pause();
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);
		return game;
	}

	/**
	 * Starts the game and taps Play.
	 */
	static GameScreen game() throws Exception {
		MainActivity game = start();
		tap(game, 283, 586);
		frame(game);
		return (GameScreen) game.getCurrentScreen();
	}

	/**
	 * One pass of the loop, then the main looper runs what it was handed.
	 */
	static void frame(MainActivity game) throws Exception {
		Throwable[] failure = new Throwable[1];
		Thread thread = new Thread(() -> {
			try {
				game.getCurrentScreen().update(1);
				game.getCurrentScreen().paint(1);
			} catch (Throwable e) {
				failure[0] = e;
			}
		});
		thread.start();
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
	}

	static void frames(MainActivity game, int count) throws Exception {
		for (int i = 0; i < count; i++)
			frame(game);
	}

	/**
	 * A touch at game coordinates, scaled to the view as the screen gives it.
	 */
	public static void touch(AndroidGame game, int action, int x, int y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
				x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0));
	}

	public static void tap(AndroidGame game, int x, int y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
	}
}
