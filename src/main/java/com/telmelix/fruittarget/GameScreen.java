/*
 * Runs one round of a shooting game: a gun at the bottom of a 480 by 800 screen is dragged
 * sideways and fires on a tap, bullets that hit fruit add score, bombs drain lives, and timed
 * special fruit give extra points or a life. update routes each frame by state, and the running
 * step handles touch, moves bullets and tests hits, refills fruit and bombs, spawns and expires
 * timed fruit, raises difficulty, then draws through rePaint. A main-thread Handler adds one to
 * timer each second while Running and clears the blast lists, sharing them with update under the
 * screen's lock. Leaving goes through showInterstitial, which shows a loaded ad or opens the
 * screen named in nextScreen at once.
 */
package com.telmelix.fruittarget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.telmelix.fruittarget.framework.Game;
import com.telmelix.fruittarget.framework.Graphics;
import com.telmelix.fruittarget.framework.Image;
import com.telmelix.fruittarget.framework.Input;
import com.telmelix.fruittarget.framework.Input.TouchEvent;
import com.telmelix.fruittarget.framework.Screen;
import com.telmelix.fruittarget.framework.Sound;
import com.telmelix.fruittarget.framework.impl.AndroidGame;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * Ready turns into Running on the first update unless isGameCompleted is set; Paused comes
	 * from pause() or backButton(); GameOver is set by rePaint or paint once isGameOver is true.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	GameState state = GameState.Ready;
	/**
	 * While true, updateReady keeps the state at Ready and drawReadyUI shows the win message
	 * instead of the start prompt.
	 */
	boolean isGameCompleted = false;

	// Variable Setup
	public long score = 0;
	/**
	 * Loaded from preferences in the constructor; drawGameOverUI raises it in memory, while the
	 * stored value is written only when a bomb hit ends the game.
	 */
	public long highScore = 0;

	// Objects
	private Gun gun;
	/**
	 * Each field holds the latest instance of its kind; the live objects are the ones held in the
	 * lists below.
	 */
	private Fruits apple, apricot, straw, watermelon, mango, orange, coconut;

	// Images
	private Image appleImg, apricotImg, strawImg, fwatermelonImg, fmangoImg,
			forangeImg, fcoconutImg;
	private Image gunImg, buletImg;
	private Image apblastImg, aprblastImg, strblastImg, wblastImg, manblastImg,
			orgblastImg, cocoblastImg, sblastImg, bomblastImg;
	private Image bomImg;
	private Image backgroundImg, cheryImg;
	private Image gameoverImg, fguavaImg, btnplayImg;
	private Image btnretryImg, btnmenuImg, btncontinueImg;
	private Image scorebackImg;

	// Sounds
	private Sound pistolSound;

	// Variable For Screen movement
	boolean moveStart = false;

	// Variable for Fruit
	int fruitSize = 60;
	int livesLeft = 1;
	/**
	 * Shown as 1UP. It starts at 2, a bomb hit lowers it, a one-up fruit raises it, and a bomb hit
	 * while it is 1 ends the game.
	 */
	int bomLife = 2;
	private Bulet bulet;

	// Touch X, Y First
	int xFirst = 0, yFirst = 0;
	/**
	 * Set when the first touch of a batch lands outside the gun's box, and used up by the next
	 * batch that ends with a lift, which fires one shot.
	 */
	boolean isGunCanShot = false;

	// Active Fruits
	List<Fruits> activeFruitsList = new ArrayList<>();
	/**
	 * Fruit hit within the current second; drawn with their blast image until the next tick clears
	 * the list.
	 */
	List<Fruits> blastFruitsList = new ArrayList<>();
	/**
	 * Target count of ordinary fruit, refilled every frame; a bonus roll of 3 raises it to 8 until
	 * the bonus expires.
	 */
	int fruitListSize = 5;

	// Bom
	List<Bom> activeBomList = new ArrayList<>();
	List<Bom> blastBomList = new ArrayList<>();
	/**
	 * bomListSize grows to 4, 5 and 6 as timer passes 300, 360 and 420 seconds.
	 */
	int bomListSize = 3, bomWidth = 50, bomHeight = 60;
	/**
	 * isBlastOccure marks that the current bullet hit something and is reset once that bullet is
	 * removed; isGameOver is read by rePaint and paint to switch state.
	 */
	boolean isGameOver = false, isBlastOccure = false;

	// Timer
	Handler hand = new Handler(Looper.getMainLooper());
	/**
	 * Seconds spent Running; every spawn, expiry and difficulty schedule compares against it.
	 */
	int timer = 0;
	Runnable run = new Runnable() {

		@Override
		public void run() {
			// Only Running time is counted, so paused or finished games stop advancing the clock,
			// but the blast lists are still cleared on every tick.
			if (state.equals(GameState.Running)) {
				timer++;
			}

			// update runs on the game thread and reads these lists, so both hold the screen's lock.
			synchronized (GameScreen.this) {
				// Remove Blasted Fruits From List
				blastFruitsList.clear();

				// Remove Blasted Bonus Fruit From List
				blastBonusFruitsList.clear();

				// Remove Blasted One Up Fruit From List
				blastOneUpFruitsList.clear();

				blastBomList.clear();
			}

			// The tick reposts itself, so the chain runs until removeCallbacks at game over or dispose.
			hand.postDelayed(this, 1000);
		}
	};

	// Bouns Fruit
	List<Fruits> activeBonusFruitsList = new ArrayList<>();
	/**
	 * Bonus fruit hit within the current second, drawn until the next tick.
	 */
	List<Fruits> blastBonusFruitsList = new ArrayList<>();
	/**
	 * Timer value at the last bonus roll; the bonus expires ten seconds later and its countdown is
	 * drawn as 10 - (timer - bonusLife).
	 */
	int bonusLife = 0;

	// OneUp Fruit
	List<Fruits> activeOneUpFruitsList = new ArrayList<>();
	List<Fruits> blastOneUpFruitsList = new ArrayList<>();
	/**
	 * Timer value when the current one-up fruit spawned; it is cleared ten seconds later.
	 */
	int oneUpFruitLife = 0;

	boolean isOneUpCreatable = false;
	/**
	 * Next score that spawns a one-up fruit, raised by 300 each time; for example, a score of 305
	 * spawns one and moves the mark to 600.
	 */
	int oneUpScore = 300;
	/**
	 * Armed one second before each multiple of 40 seconds and used up by the roll at that
	 * multiple, so the roll happens once though timer holds that value for many frames.
	 */
	boolean isBonusCreatable = false;

	// Bom Speed
	float speed = 2f;
	/**
	 * Armed one second before each multiple of 60 seconds; starts true, so the first running frame
	 * already takes one speed step.
	 */
	boolean isSpeedCanSet = true;

	Context context;

	// Paint
	Paint paint, paint2;

	SharedPreferences prefs;
	private InterstitialAd interstitialAd = null;
	/**
	 * Either "game" or "menu"; read both by the ad close listener and by the no-ad path in
	 * doShowInterstitial.
	 */
	private String nextScreen = "game";
	private AndroidGame androidGame;

	/**
	 * The context must be the AndroidGame activity, since it is cast and used to reach the UI
	 * thread for the ad setup.
	 */
	public GameScreen(Game game, Context context) {
		super(game);

		this.context = context;

		androidGame = (AndroidGame) context;

		// Defining Game Objects
		gun = new Gun(230, 592, 70, 133);

		// Defining Images
		appleImg = Assets.fapple;
		apricotImg = Assets.fapricot;
		strawImg = Assets.fstraw;
		fwatermelonImg = Assets.fwatermelon;
		fmangoImg = Assets.fmango;
		forangeImg = Assets.forange;
		fcoconutImg = Assets.fcoconut;

		gunImg = Assets.gun;
		buletImg = Assets.bulet;

		apblastImg = Assets.apblast;
		aprblastImg = Assets.aprblast;
		strblastImg = Assets.strblast;
		manblastImg = Assets.manblast;
		orgblastImg = Assets.orgblast;
		cocoblastImg = Assets.cocoblast;
		wblastImg = Assets.wblast;

		bomImg = Assets.bom;
		bomblastImg = Assets.bomblast;
		sblastImg = Assets.sblast;

		backgroundImg = Assets.background;

		gameoverImg = Assets.gameover;

		btnretryImg = Assets.btnretry;
		btnmenuImg = Assets.btnmenu;
		scorebackImg = Assets.scorebackimg;

		btncontinueImg = Assets.btncontinue;

		// Sound
		pistolSound = Assets.pistolSound;

		// The file name and the key read below must match those written when a game ends.
		prefs = context.getSharedPreferences("highScorePrefKey", Context.MODE_PRIVATE);
		// Variables

		highScore = prefs.getLong("highScoreKey", 0);

		// Paint
		paint = new Paint();
		paint.setTextSize(26);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		paint2 = new Paint();
		paint2.setTextSize(28);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);

		// The ad is created and loaded on the UI thread; until this runnable runs, interstitialAd
		// is still null.
		androidGame.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd = new InterstitialAd(context);
				interstitialAd.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
				// Create ad request.
				AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

				// Begin loading your interstitial.
				interstitialAd.loadAd(adRequestBuilder.build());

				interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
					}

					@Override
					public void onAdFailedToLoad(int errorcode) {

					}

					// Navigation waits until the ad is closed, then opens the screen chosen by
					// nextScreen just before showing it.
					@Override
					public void onAdClosed() {
						// Proceed to the next screen.
						if (nextScreen.equals("game")) {
							game.setScreen(new GameScreen(game, context));
						} else if (nextScreen.equals("menu")) {
							game.setScreen(new MenuScreen(game, context));
						}
					}
				});
			}
		});

		// Starts the one-second tick; it reposts itself from then on.
		hand.postDelayed(run, 1000);
	}

	/**
	 * The ifs are not chained with else, so a state set by one handler is handled by the next in
	 * the same frame; Ready becomes Running and updateRunning runs at once.
	 */
	@Override
	public synchronized void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if (state == GameState.Ready)
			updateReady(touchEvents);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);
	}

	private void updateReady(List<Input.TouchEvent> touchEvents) {
		if (!isGameCompleted)
			state = GameState.Running;

	}

	private void updateRunning(List<Input.TouchEvent> touchEvents,
			float deltaTime) {

		// Touch Event Code (0 = down, 1 = up, 2 = dragged)
		int len = touchEvents.size();
		if (len > 0) {
			for (int i = 0; i < len; i++) {
				TouchEvent event = touchEvents.get(i);
				if (event.type == 0) {
					// Only the first event of a batch decides between dragging the gun and arming
					// a shot.
					if (i == 0) {
						xFirst = event.x;
						yFirst = event.y;

						// The gun's box is widened by 10 pixels on each side; with x 230 and width
						// 70, touches at x 221 to 309 drag it.
						if (xFirst > (gun.getX() - 10)
								&& xFirst < (gun.getX() + gun.getWidth() + 10)
								&& yFirst > (gun.getY())
								&& yFirst < (gun.getY() + gun.getHeight()))
							moveStart = true;

						else
							isGunCanShot = true;

					}
				}

				if (event.type == 1) {
					// Only a lift that ends the batch fires the armed shot and stops dragging.
					if (i == len - 1) {
						if (isGunCanShot) {
							gun.shoot();
							pistolSound.play(3);
							isGunCanShot = false;
						}

						moveStart = false;
					}
				}

				if (moveStart) {
					if (event.type == 2) {
						// Drag positions are accepted only strictly between 10 and 430, which
						// bounds where the gun's x can be set.
						if (event.x > 10 && event.x < 430) {
							gun.setX(event.x);
						}
					}
				}

			}
		}

		// For Bulet Travelling
		ArrayList<Bulet> buletsArray = gun.getBuletsArray();

		for (int i = 0; i < buletsArray.size(); i++) {

			Bulet b = buletsArray.get(i);

			// Visible bullets move first, then are tested against each kind of target; invisible
			// ones are dropped in the else branch.
			if (b.isVisible()) {
				b.travel();

				// For Active Fruit Slice
				for (int j = 0; j < activeFruitsList.size(); j++) {

					Fruits f = activeFruitsList.get(j);

					// Hit test uses the bullet's point against a fruitSize square at the fruit's
					// corner, with strict bounds on every side.
					if (b.getX() > f.getX()
							&& b.getX() < (f.getX() + fruitSize)
							&& b.getY() > f.getY()
							&& b.getY() < (f.getY() + fruitSize)) {

						// The fruit moves to the blast list for drawing until the next tick, and
						// its points are added.
						activeFruitsList.remove(j);
						blastFruitsList.add(f);

						isBlastOccure = true;
						score += f.getScore();
					}
				}

				for (int j = 0; j < activeBomList.size(); j++) {

					Bom f = activeBomList.get(j);

					if (b.getX() > f.getX() && b.getX() < (f.getX() + bomWidth)
							&& b.getY() > f.getY()
							&& b.getY() < (f.getY() + bomHeight)) {

						// With 2 lives, the first bomb hit leaves 1 and shows a blast; the second
						// sets 0, flags game over and stores the score if it beats the saved best,
						// and rePaint then empties every list.
						if (bomLife == 1) {
							isGameOver = true;
							bomLife = 0;
							if (score > highScore) {
								SharedPreferences.Editor editor = prefs.edit();
								editor.putLong("highScoreKey", score);
								editor.commit();
							}
						} else {
							isBlastOccure = true;
							bomLife--;
							activeBomList.remove(j);
							blastBomList.add(f);
						}
					}
				}

				// For Bonus Fruit Slice

				for (int j = 0; j < activeBonusFruitsList.size(); j++) {

					Fruits f = activeBonusFruitsList.get(j);

					if (b.getX() > f.getX()
							&& b.getX() < (f.getX() + fruitSize)
							&& b.getY() > f.getY()
							&& b.getY() < (f.getY() + fruitSize)) {

						activeBonusFruitsList.remove(j);
						blastBonusFruitsList.add(f);

						isBlastOccure = true;
						score += f.getScore();
					}
				}

				// For One Up Fruit Slice

				for (int j = 0; j < activeOneUpFruitsList.size(); j++) {

					Fruits f = activeOneUpFruitsList.get(j);

					if (b.getX() > f.getX()
							&& b.getX() < (f.getX() + fruitSize)
							&& b.getY() > f.getY()
							&& b.getY() < (f.getY() + fruitSize)) {

						activeOneUpFruitsList.remove(j);
						blastOneUpFruitsList.add(f);

						isBlastOccure = true;
						// A one-up fruit gives a life instead of points.
						bomLife++;

					}
				}

				// A bullet that hit anything is removed and the list handed back to the gun.
				if (isBlastOccure) {
					buletsArray.remove(i);
					gun.setBuletsArray(buletsArray);
					isBlastOccure = false;
				}
			} else {
				buletsArray.remove(i);
			}
		}

		// Fruit Creation

		if (activeFruitsList.size() < fruitListSize) {

			// Ordinary fruit are topped up with a random kind: apple worth 5, apricot 10 or the
			// third kind 10, placed at x 0 to 459 and y 0 to 399.
			Random random = new Random();

			for (int i = activeFruitsList.size(); i < fruitListSize; i++) {

				int fruitIndex = random.nextInt(3);
				if (fruitIndex == 0) {

					int randXLoc = random.nextInt(480 - 20);
					int randYLoc = random.nextInt(400);

					apple = new Fruits(randXLoc, randYLoc, fruitSize, fruitSize);

					apple.setFruitImg(appleImg);
					apple.setBlastImg(apblastImg);
					apple.setScore(5);

					activeFruitsList.add(apple);

				} else if (fruitIndex == 1) {

					int randXLoc = random.nextInt(480 - 20);
					int randYLoc = random.nextInt(400);

					apricot = new Fruits(randXLoc, randYLoc, fruitSize,
							fruitSize);
					apricot.setFruitImg(apricotImg);
					apricot.setBlastImg(aprblastImg);
					apricot.setScore(10);
					activeFruitsList.add(apricot);

				} else if (fruitIndex == 2) {

					int randXLoc = random.nextInt(480 - 20);
					int randYLoc = random.nextInt(400);

					straw = new Fruits(randXLoc, randYLoc, fruitSize, fruitSize);
					straw.setFruitImg(strawImg);
					straw.setBlastImg(strblastImg);
					straw.setScore(10);
					activeFruitsList.add(straw);

				}
			}
		}

		// Bomb Creation

		if (activeBomList.size() < bomListSize) {
			// New bombs take the current speed; bombs already on screen change speed only when a
			// speed step runs below.
			for (int i = activeBomList.size(); i < bomListSize; i++) {

				Random random = new Random();

				int randXLoc = random.nextInt(480 - 20);
				int randYLoc = random.nextInt(400);

				Bom b = new Bom(randXLoc, randYLoc, bomWidth, bomHeight);
				b.setBlastImg(bomblastImg);
				b.setBomImg(bomImg);
				b.setSpeed(speed);
				activeBomList.add(b);
			}
		}

		// Fruit and bomb travel code
		for (int i = 0; i < activeFruitsList.size(); i++) {
			Fruits b = activeFruitsList.get(i);
			b.travel();

		}

		for (int i = 0; i < activeBomList.size(); i++) {
			Bom b = activeBomList.get(i);
			b.travel();
		}

		// For One Up Fruit Creation
		if (score >= oneUpScore) {
			oneUpScore += 300;

			Random random = new Random();

			int randXLoc = random.nextInt(480 - 20);
			int randYLoc = random.nextInt(400);

			mango = new Fruits(randXLoc, randYLoc, fruitSize, fruitSize);
			mango.setFruitImg(fmangoImg);
			mango.setBlastImg(manblastImg);

			oneUpFruitLife = timer;

			activeOneUpFruitsList.add(mango); // One Up Fruit Adding
		}

		// For Bonus Fruit Travelling
		for (int i = 0; i < activeBonusFruitsList.size(); i++) {
			Fruits b = activeBonusFruitsList.get(i);
			b.travel();

		}

		// Ten seconds after a roll the bonus fruit is removed and an enlarged fruit count returns
		// to 5; for example, a roll at 40 ends at 50.
		if (timer - bonusLife >= 10 && !isBonusCreatable) {
			activeBonusFruitsList.clear();
			if (fruitListSize > 5) {
				fruitListSize = 5;
			}
		}

		// For One Up Fruit Travelling

		for (int i = 0; i < activeOneUpFruitsList.size(); i++) {
			Fruits b = activeOneUpFruitsList.get(i);
			b.travel();

		}

		// The one-up fruit lasts ten seconds, then is removed whether hit or not.
		if (timer - oneUpFruitLife >= 10) {
			activeOneUpFruitsList.clear();
		}

		// Timer based

		// Speed

		if ((timer + 1) % 60 == 0) {
			isSpeedCanSet = true;
		}

		if ((timer + 1) % 40 == 0) {
			isBonusCreatable = true;
		}

		// Bonus Fruit Creation

		if (timer % 40 == 0 && isBonusCreatable) {

			Random random = new Random();

			int randIndx = random.nextInt(4);

			if (randIndx == 0) {
				int randXLoc = random.nextInt(480 - 20);
				int randYLoc = random.nextInt(400);

				watermelon = new Fruits(randXLoc, randYLoc, fruitSize,
						fruitSize);
				watermelon.setFruitImg(fwatermelonImg);
				watermelon.setBlastImg(wblastImg);
				watermelon.setScore(25);

				bonusLife = timer;

				activeBonusFruitsList.add(watermelon);
				isBonusCreatable = false;

			} else if (randIndx == 1) {
				int randXLoc = random.nextInt(480 - 20);
				int randYLoc = random.nextInt(400);

				orange = new Fruits(randXLoc, randYLoc, fruitSize, fruitSize);
				orange.setFruitImg(forangeImg);
				orange.setBlastImg(orgblastImg);
				orange.setScore(30);

				bonusLife = timer;

				activeBonusFruitsList.add(orange);
				isBonusCreatable = false;

			} else if (randIndx == 2) {
				int randXLoc = random.nextInt(480 - 20);
				int randYLoc = random.nextInt(400);

				coconut = new Fruits(randXLoc, randYLoc, fruitSize, fruitSize);
				coconut.setFruitImg(fcoconutImg);
				coconut.setBlastImg(cocoblastImg);
				coconut.setScore(35);

				bonusLife = timer;

				activeBonusFruitsList.add(coconut);
				isBonusCreatable = false;

			} else if (randIndx == 3) {
				bonusLife = timer;
				fruitListSize = 8;

				isBonusCreatable = false;
			}

		}

		// Below 300 seconds each step adds 0.5 to bomb speed: 2.5 at 0, then 3.0, 3.5, 4.0 and 4.5
		// at 60 to 240. Later branches leave the flag set, so they repeat for every frame of that
		// second.
		if (timer % 60 == 0 && isSpeedCanSet) {

			if (timer >= 300 && timer < 360) {
				bomListSize = 4;
			} else if (timer >= 360 && timer < 420) {
				bomListSize = 5;
			} else if (timer >= 420 && timer < 480) {
				bomListSize = 6;
			} else if (timer >= 480) {
				for (int i = 0; i < activeFruitsList.size(); i++) {
					Fruits f = activeFruitsList.get(i);
					f.setSpeed(3);
				}
			} else {
				speed += 0.5f;

				for (int i = 0; i < activeBomList.size(); i++) {
					Bom b = activeBomList.get(i);
					b.setSpeed(speed);
				}

				isSpeedCanSet = false;
			}
		}

		// Removing the callback stops the clock, so timer and the blast lists stay as they are on
		// the game over screen.
		if (isGameOver)
			hand.removeCallbacks(run);

		// Drawing happens here, at the end of each running update.
		rePaint();
	}

	private void updatePaused(List<TouchEvent> touchEvents) {

		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// Only lifts count. The Continue box spans x 155 to 320 and y 275 to 331, matching the
			// button drawn at 155, 275; Menu uses y 370 to 426.
			if (event.type == 1) {

				if (event.x > 155 && event.x < 320)
				// Continue
				{
					if (event.y > 275 && event.y < 331) {
						state = GameState.Running;
						return;
					}
				}

				// Menu
				if (event.x > 155 && event.x < 320) {
					if (event.y > 370 && event.y < 426) {
						nullify();

						nextScreen = "menu";
						showInterstitial();
					}
				}
			}
		}
	}

	/**
	 * Retry spans x 50 to 215 and Menu x 250 to 415, both at y 375 to 431, matching the buttons
	 * drawn in drawGameOverUI.
	 */
	private void updateGameOver(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			if (event.type == 1) {

				// Retry
				if (event.x > 50 && event.x < 215) {
					if (event.y > 375 && event.y < 431) {
						nullify();
						nextScreen = "game";
						// A retry after more than 60 seconds of play goes through the ad; shorter
						// games restart at once.
						if (timer > 60)
							showInterstitial();
						else
							game.setScreen(new GameScreen(game, context));

						return;
					}

				}

				// Menu
				if (event.x > 250 && event.x < 415) {
					if (event.y > 375 && event.y < 431) {
						nullify();
						nextScreen = "menu";
						showInterstitial();
						return;
					}
				}

			}
		}
	}

	/**
	 * Draws the whole frame and also performs the game over switch: once isGameOver is set it
	 * empties the fruit and bomb lists and sets GameOver, so the next update goes to
	 * updateGameOver.
	 */
	public void rePaint() {

		Graphics g = game.getGraphics();

		// Draw Background on the Screen
		g.clearScreen(Color.parseColor("#A4A4A4"));
		g.drawScaledImage(backgroundImg, 0, 0, 480, 800, 0, 0, 480, 800);

		if (isGameOver) {
			activeFruitsList.clear();
			activeBomList.clear();

			state = GameState.GameOver;
		} else {

			for (int i = 0; i < activeFruitsList.size(); i++) {
				Fruits f = activeFruitsList.get(i);
				g.drawImage(f.getFruitImg(), f.getX(), f.getY());
			}

			for (int i = 0; i < activeBomList.size(); i++) {
				Bom b = activeBomList.get(i);
				g.drawImage(b.getBomImg(), b.getX(), b.getY());
			}

			// The score strip's 595 by 108 source is scaled into the bottom 60 pixels of the 480
			// pixel width.
			g.drawScaledImage(scorebackImg, 0, 740, 480, 60, 0, 0, 595, 108);
			g.drawString("Score: " + score, 315, 780, paint);
			g.drawString("1UP: " + bomLife, 220, 780, paint);
			g.drawString("High Score: " + highScore,
					5, 780, paint);

			ArrayList<Bulet> buletsArray = gun.getBuletsArray();

			for (int i = 0; i < buletsArray.size(); i++) {
				Bulet b = buletsArray.get(i);
				g.drawImage(buletImg, b.getX(), b.getY());
			}
			// Draw Blasted Fruits on the Screen
			for (int i = 0; i < blastFruitsList.size(); i++) {
				Fruits f = blastFruitsList.get(i);
				g.drawImage(f.getBlastImg(), f.getX(), f.getY());
			}

			// Draw Blasted Bombs on the Screen
			for (int i = 0; i < blastBomList.size(); i++) {
				Bom f = blastBomList.get(i);
				g.drawImage(sblastImg, f.getX(), f.getY());
			}

			// Draw Bonus Fruit On Screen
			for (int i = 0; i < activeBonusFruitsList.size(); i++) {
				Fruits f = activeBonusFruitsList.get(i);
				g.drawImage(f.getFruitImg(), f.getX(), f.getY());
				// Countdown of seconds left; with bonusLife 40 and timer 47 it shows 3.
				g.drawString("" + (10 - (timer - bonusLife)),
						f.getX() + 10,
						f.getY() + f.getHeight() - 20, paint2);
			}

			// Draw Blast Bonus Fruit On Screen
			for (int i = 0; i < blastBonusFruitsList.size(); i++) {
				Fruits f = blastBonusFruitsList.get(i);
				g.drawImage(f.getBlastImg(), f.getX(), f.getY());
			}

			// Draw One Up Fruit on Screen
			for (int i = 0; i < activeOneUpFruitsList.size(); i++) {
				Fruits f = activeOneUpFruitsList.get(i);
				g.drawImage(f.getFruitImg(), f.getX(), f.getY());
				g.drawString("" + (10 - (timer - oneUpFruitLife)),
						f.getX(),
						f.getY() + f.getHeight()
								/ 2, paint);
			}

			// Draw Blast One Up Fruits on the Screen
			for (int i = 0; i < blastOneUpFruitsList.size(); i++) {
				Fruits f = blastOneUpFruitsList.get(i);
				g.drawImage(f.getBlastImg(), f.getX(), f.getY());
			}
		}

		// The gun is drawn after the targets so it stays on top.
		g.drawImage(gunImg, gun.getX(), gun.getY());

		if (state == GameState.GameOver)
			drawGameOverUI();
		else
			drawRunningUI();
	}

	/**
	 * Redraws the score strip and the live objects over what rePaint drew, repeats the game over
	 * switch, then adds the overlay for the current state.
	 */
	@Override
	public void paint(float deltaTime) {

		Graphics g = game.getGraphics();
		g.drawScaledImage(scorebackImg, 0, 740, 480, 60, 0, 0, 595, 108);
		g.drawString("Score: " + score, 315, 780, paint);
		g.drawString("1UP: " + bomLife, 220, 780, paint);
		g.drawString("High Score: " + highScore, 5,
				780, paint);

		if (isGameOver) {
			activeFruitsList.clear();
			activeBomList.clear();

			state = GameState.GameOver;
		} else {
			for (int i = 0; i < activeFruitsList.size(); i++) {
				Fruits f = activeFruitsList.get(i);
				g.drawImage(f.getFruitImg(), f.getX(), f.getY());
			}

			for (int i = 0; i < activeBomList.size(); i++) {
				Bom b = activeBomList.get(i);
				g.drawImage(b.getBomImg(), b.getX(), b.getY());
			}

			g.drawImage(gunImg, gun.getX(), gun.getY());

		}

		drawRunningUI();

		if (state == GameState.Ready) {
			drawReadyUI();
		}

		if (state == GameState.Running) {
			drawRunningUI();
		}

		if (state == GameState.Paused) {
			drawPausedUI();
		}

		if (state == GameState.GameOver) {
			drawGameOverUI();
		}
	}

	/**
	 * Only asks the JVM to run garbage collection before the screen is left.
	 */
	private void nullify() {
		// Call garbage collector to clean up memory.
		System.gc();

	}

	private void drawReadyUI() {
		Graphics g = game.getGraphics();

		// Because updateReady leaves Ready on the first update unless the game is completed, the
		// start prompt is seen only before that update.
		if (isGameCompleted) {
			gameCompleteUI();

		} else {
			g.drawARGB(155, 0, 0, 0);
			g.drawString("Tap to Start", 240, 400, paint);
		}
	}

	private void drawRunningUI() {
	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();

		g.drawImage(btncontinueImg, 155, 275);
		g.drawImage(btnmenuImg, 155, 370);
	}

	private void drawGameOverUI() {

		Graphics g = game.getGraphics();

		g.drawScaledImage(gameoverImg, 20, 200, 435, 275, 0, 0, 435, 275);

		g.drawString("Score: " + score, 108, 320, paint);

		// Raises the in-memory best so the panel shows the new record.
		if (score > highScore) {
			highScore = score;
		}

		g.drawString("High Score: " + highScore,
				108, 350, paint);

		g.drawImage(btnretryImg, 50, 375);
		g.drawImage(btnmenuImg, 250, 375);
	}

	private void gameCompleteUI() {

		Graphics g = game.getGraphics();

		g.drawARGB(155, 0, 0, 0);
		g.drawString("Congratulations!! You Win!!.", 240, 400, paint);

	}

	@Override
	public void pause() {
		// Called by the framework when the activity pauses; updatePaused returns to Running on
		// Continue.
		state = GameState.Paused;

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Stops the tick so no further callbacks reach this screen.
		hand.removeCallbacks(run);
	}

	// Back button

	@Override
	public void backButton() {
		// When user clicks back button
		// Pause the game
		state = GameState.Paused;
	}

	private void goToMenu() {
		game.setScreen(new MenuScreen(game, context));
	}

	/**
	 * Ad methods are called on the UI thread, so a call from the game thread is posted there.
	 */
	public void showInterstitial() {
        // Show the ad (if available) when the screen changes, and load the new screen.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The current thread is not the UI thread.
            androidGame.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowInterstitial();
                }
            });
        } else {
            // The current thread is the UI thread.
            doShowInterstitial();
        }
    }

    private void doShowInterstitial() {
        // A loaded ad is shown and navigation waits for onAdClosed; otherwise, including after a
        // failed load, the next screen opens right away.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (nextScreen.equals("game")) {
                game.setScreen(new GameScreen(game, context));
            } else if (nextScreen.equals("menu")) {
                game.setScreen(new MenuScreen(game, context));
            }
        }
    }

}
