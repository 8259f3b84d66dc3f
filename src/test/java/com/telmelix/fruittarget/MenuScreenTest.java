/*
 * Robolectric tests of startup and the menu: asset loading, button hits and back, the fruit
 * bounds, and the best score the menu fetches from a ScoreServer on this machine.
 */
package com.telmelix.fruittarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	@Test
	public void startLoadsEveryAssetAndShowsTheMenu() throws Exception {
		Play.start();
		// Every public static field of Assets must be set once the loop has reached the menu.
		for (Field field : Assets.class.getFields()) {
			// LoadingScreen loads no guava.
			if (!field.getName().equals("fguava"))
				assertNotNull(field.getName(), field.get(null));
		}
	}

	@Test
	public void buttonsOpenTheirScreensAndBackReturns() throws Exception {
		MainActivity game = Play.start();
		// Button edges don't count.
		Play.tap(game, 180, 586);
		Play.frame(game);
		// The tap missed, so the menu is still current.
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);

		Play.tap(game, 283, 686);
		Play.frame(game);
		assertTrue(game.getCurrentScreen() instanceof InstructionScreen);
		game.onBackPressed();
		// No frame is needed, because the back press switches screens within the call.
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);

		Play.tap(game, 283, 586);
		Play.frame(game);
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
	}

	@Test
	public void backOnTheMenuEndsTheProcess() throws Exception {
		Play.start().onBackPressed();
		// Robolectric's shadow records that the process killed its own pid.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void fruitStaysOnScreen() {
		// The farthest place GameScreen spawns a fruit at.
		Fruits fruit = new Fruits(459, 399, 60, 60);
		for (int i = 0; i < 10000; i++) {
			fruit.travel();
			// The bounds are 480 - 60 = 420 and 740 - 60 = 680. From x 459 the first step gives
			// 461 or 457, both clamped to 420, where dirX turns to -1.
			assertTrue(fruit.getX() >= 0 && fruit.getX() <= 420);
			assertTrue(fruit.getY() >= 0 && fruit.getY() <= 680);
		}
	}

	@Test
	public void bestScoreShowsOnlyWhenOnlineAndServed() throws Exception {
		Path scores = Files.createTempFile("scores", ".txt");
		Files.write(scores, "120\n455\n300\n".getBytes());
		// Port 0 lets the system pick a free port, which the property then hands to UserFunctions.
		HttpServer server = ScoreServer.start(scores, 0);
		System.setProperty("fruittarget.server", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			MainActivity game = Play.start();
			MenuScreen menu = new MenuScreen(game, game);
			// 455 is the largest line, not the first, and all three lines come back.
			assertEquals("455", menu.highestScore);
			assertEquals(3, menu.jsonArray.length());

			ConnectivityManager cm = game.getSystemService(ConnectivityManager.class);
			NetworkInfo network = cm.getActiveNetworkInfo();
			// With no active network, the menu shows 0 and keeps no array.
			shadowOf(cm).setActiveNetworkInfo(null);
			menu = new MenuScreen(game, game);
			assertEquals("0", menu.highestScore);
			assertNull(menu.jsonArray);

			shadowOf(cm).setActiveNetworkInfo(network);
			// Online but with the server stopped, the failed request also leaves 0 and no array.
			server.stop(0);
			menu = new MenuScreen(game, game);
			assertEquals("0", menu.highestScore);
			assertNull(menu.jsonArray);
		} finally {
			server.stop(0);
			// Cleared so later tests use the default server.
			System.clearProperty("fruittarget.server");
		}
	}
}
