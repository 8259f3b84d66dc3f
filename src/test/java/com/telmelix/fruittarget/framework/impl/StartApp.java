package com.telmelix.fruittarget.framework.impl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.telmelix.fruittarget.MainActivity;
import com.telmelix.fruittarget.Play;
import com.telmelix.fruittarget.framework.Screen;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game in its host, Robolectric, and lets its loop run. Not a test: mvn test leaves it
 * out. The README gives the command. -Dsteps takes taps in game coordinates and "back", one second
 * apart; at the end it prints the current screen and writes the frame buffer to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AndroidGame game = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (String step : (System.getProperty("steps", "") + " end").trim().split("\\s+")) {
			for (int i = 0; i < 10; i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
			System.out.println("Screen: " + game.getCurrentScreen().getClass().getSimpleName() + ", next: " + step);
			if (step.equals("back")) {
				game.onBackPressed();
			} else if (!step.equals("end")) {
				String[] xy = step.split(",");
				Play.tap(game, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
		}
		game.renderView.pause();
		Screen screen = game.getCurrentScreen();
		String png = System.getProperty("png", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			game.renderView.framebuffer.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Current screen: " + screen.getClass().getSimpleName() + "; frame written to " + png);
	}
}
