/*
 * Robolectric tests of the playing screen, run through Play. Each test sets the screen's fields
 * directly, placing still targets or setting score, lives or timer, then taps, steps frames and
 * checks the outcome. The game clock moves with the main looper's idleFor.
 */
package com.telmelix.fruittarget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

	/**
	 * A still fruit where the bullets fly, with no others and no bombs to get in the way.
	 */
	static <T extends Fruits> T target(GameScreen screen, T fruit, int x, int y) {
		screen.fruitListSize = 0;
		screen.activeFruitsList.clear();
		screen.bomListSize = 0;
		screen.activeBomList.clear();
		screen.isSpeedCanSet = false;
		fruit.x = x;
		fruit.y = y;
		// With speed 0, Fruits.travel adds nothing, so a 60x60 fruit at 240, 300 stays put, well
		// inside its clamp range.
		fruit.setSpeed(0);
		fruit.setFruitImg(Assets.fapple);
		fruit.setBlastImg(Assets.apblast);
		return fruit;
	}

	static MainActivity game(GameScreen screen) {
		return (MainActivity) screen.context;
	}

	/**
	 * Taps away from the gun, which fires, and lets the bullet fly for 60 frames.
	 */
	static void shoot(GameScreen screen) throws Exception {
		// The touches are queued and read by a later update, so the shot happens inside the frames
		// that follow.
		Play.tap(game(screen), 400, 500);
		Play.frames(game(screen), 60);
	}

	@Test
	public void aHitScoresTheFruitAndConsumesTheBullet() throws Exception {
		GameScreen screen = Play.game();
		// The bullet leaves the gun's muzzle at x 265; the second fruit stands behind the first.
		Fruits apricot = target(screen, new Fruits(0, 0, 60, 60), 240, 300);
		apricot.setScore(10);
		Fruits apple = target(screen, new Fruits(0, 0, 60, 60), 240, 100);
		apple.setScore(5);
		screen.activeFruitsList.add(apricot);
		screen.activeFruitsList.add(apple);

		shoot(screen);
		// The apricot at y 300 is met first and takes the bullet, so only its 10 points count and
		// the apple at y 100 is left.
		assertEquals(10, screen.score);
		assertTrue(screen.activeFruitsList.contains(apple));

		// Both blasts show until the clock's next tick, which drops them all.
		shoot(screen);
		assertEquals(2, screen.blastFruitsList.size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(screen.blastFruitsList.isEmpty());
	}

	@Test
	public void newFruitStartsInTheTopPart() throws Exception {
		GameScreen screen = Play.game();
		for (int i = 0; i < 100; i++) {
			// Emptying the list makes the next frame spawn a fresh set; 100 rounds sample the
			// random start positions.
			screen.activeFruitsList.clear();
			Play.frame(game(screen));
			// Spawned at y 0 to 399, then moved once.
			for (Fruits fruit : screen.activeFruitsList)
				assertTrue(fruit.y < 400 + fruit.speed);
		}
	}

	@Test
	public void pressingOnTheGunDragsItAndDoesNotShoot() throws Exception {
		GameScreen screen = Play.game();
		MainActivity game = game(screen);
		Fruits apple = target(screen, new Fruits(0, 0, 60, 60), 110, 300);
		apple.setScore(5);
		screen.activeFruitsList.add(apple);

		// The press at x 265, the muzzle line, lands on the gun, so the move drags it to x 100 and
		// the release fires nothing, as the unchanged score shows.
		Play.touch(game, MotionEvent.ACTION_DOWN, 265, 650);
		Play.frame(game);
		Play.touch(game, MotionEvent.ACTION_MOVE, 100, 650);
		Play.frame(game);
		Play.touch(game, MotionEvent.ACTION_UP, 100, 650);
		Play.frames(game, 60);
		assertEquals(0, screen.score);

		// The gun now stands at x 100, so its bullet meets the apple.
		shoot(screen);
		assertEquals(5, screen.score);
	}

	@Test
	public void shotBombsCostLivesAndTheLastEndsTheGameKeepingTheBest() throws Exception {
		GameScreen screen = Play.game();
		MainActivity game = game(screen);
		screen.score = 120;
		screen.activeBomList.add(target(screen, new Bom(0, 0, 50, 60), 240, 300));
		shoot(screen);
		// The game starts with two lives: the first bomb hit leaves one, and the game keeps
		// running.
		assertEquals(1, screen.bomLife);
		assertEquals(GameScreen.GameState.Running, screen.state);

		screen.activeBomList.add(target(screen, new Bom(0, 0, 50, 60), 240, 300));
		shoot(screen);
		assertEquals(GameScreen.GameState.GameOver, screen.state);
		// Game over saved the score of 120 as a long under highScoreKey in the highScorePrefKey
		// preferences.
		assertEquals(120, game.getSharedPreferences("highScorePrefKey", Context.MODE_PRIVATE)
				.getLong("highScoreKey", 0));

		// Retry: the next game shows the best, and a lower score leaves it.
		Play.tap(game, 130, 400);
		Play.frame(game);
		screen = (GameScreen) game.getCurrentScreen();
		assertEquals(120, screen.highScore);
		// A score of 50 is below the stored 120, and with one life left the next bomb ends this
		// game too.
		screen.score = 50;
		screen.bomLife = 1;
		screen.activeBomList.add(target(screen, new Bom(0, 0, 50, 60), 240, 300));
		shoot(screen);
		assertEquals(GameScreen.GameState.GameOver, screen.state);
		assertEquals(120, game.getSharedPreferences("highScorePrefKey", Context.MODE_PRIVATE)
				.getLong("highScoreKey", 0));
	}

	@Test
	public void aOneUpFruitComesAt300PointsAndAddsALife() throws Exception {
		GameScreen screen = Play.game();
		screen.score = 300;
		Play.frame(game(screen));
		assertEquals(1, screen.activeOneUpFruitsList.size());
		target(screen, screen.activeOneUpFruitsList.get(0), 240, 300);
		shoot(screen);
		// The one-up adds a life, from 2 to 3, and no points.
		assertEquals(3, screen.bomLife);
		assertEquals(300, screen.score);
	}

	@Test
	public void theClockRunsTheBonusAndDifficultySchedule() throws Exception {
		GameScreen screen = Play.game();
		MainActivity game = game(screen);
		for (int second = 1; second <= 480; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			Play.frame(game);
			assertEquals(second, screen.timer);
			// At 40 s either a bonus fruit is out or the fruit count has become 8; by 50 s both
			// are undone.
			if (second == 40)
				assertTrue(screen.activeBonusFruitsList.size() == 1 || screen.fruitListSize == 8);
			if (second == 50)
				assertTrue(screen.activeBonusFruitsList.isEmpty() && screen.fruitListSize == 5);
			// Later steps raise the screen speed to 4.5 by 240 s, and the bomb count to 4 at 300 s
			// and 6 at 420 s.
			if (second == 240)
				assertEquals(4.5f, screen.speed, 0);
			if (second == 300)
				assertEquals(4, screen.bomListSize);
			if (second == 420)
				assertEquals(6, screen.bomListSize);
		}
		assertEquals(4.5f, screen.speed, 0);
		// The screen's speed stays 4.5 while each live fruit runs at 3, so fruit speed is set
		// apart from it.
		for (Fruits fruit : screen.activeFruitsList)
			assertEquals(3, fruit.speed, 0);
	}

	@Test
	public void backPausesAndContinueResumesTheSameGame() throws Exception {
		GameScreen screen = Play.game();
		MainActivity game = game(screen);
		game.onBackPressed();
		Play.frame(game);
		assertEquals(GameScreen.GameState.Paused, screen.state);
		// A tap at 240, 300 continues the same game; 240, 400 leaves for the menu.
		Play.tap(game, 240, 300);
		Play.frame(game);
		assertSame(screen, game.getCurrentScreen());
		assertEquals(GameScreen.GameState.Running, screen.state);

		// Leaving the app pauses the game too.
		Play.controller.resume();
		Play.controller.pause();
		assertEquals(GameScreen.GameState.Paused, screen.state);
		Play.tap(game, 240, 300);
		Play.frame(game);

		game.onBackPressed();
		Play.tap(game, 240, 400);
		Play.frame(game);
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);
	}

	@Test
	public void gameOverRetriesBeforeAndAfterAMinuteOrGoesToTheMenu() throws Exception {
		GameScreen screen = Play.game();
		MainActivity game = game(screen);
		// Retry after 10 s, Retry after 61 s (through the ad), then Menu (through the ad).
		int[][] cases = { { 10, 130 }, { 61, 130 }, { 61, 330 } };
		// Each round takes the current screen, since a Retry replaces it. isGameOver makes the
		// next frame end the game, and the tap at x 130 (Retry) or 330 (Menu) must change screens.
		for (int[] taken : cases) {
			screen = (GameScreen) game.getCurrentScreen();
			screen.timer = taken[0];
			screen.isGameOver = true;
			Play.frame(game);
			Play.tap(game, taken[1], 400);
			Play.frame(game);
			assertNotSame(screen, game.getCurrentScreen());
		}
		assertTrue(game.getCurrentScreen() instanceof MenuScreen);
	}
}
