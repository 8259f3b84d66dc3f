/*
 * Main menu: four fruit sprites move each frame, and two buttons lead to the game screen or the
 * instruction screen. The constructor reads a stored score id from preferences and, when online,
 * fetches a score list so that its first entry can be shown in a banner. update moves the fruits,
 * rebuilds the text paint and handles touches; paint then draws the background, the optional
 * banner, the buttons and the fruits.
 */
package com.telmelix.fruittarget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;

import com.telmelix.fruittarget.framework.Game;
import com.telmelix.fruittarget.framework.Graphics;
import com.telmelix.fruittarget.framework.Image;
import com.telmelix.fruittarget.framework.Input.TouchEvent;
import com.telmelix.fruittarget.framework.Screen;
import com.telmelix.fruittarget.library.UserFunctions;
import com.telmelix.fruittarget.library.ValidateInput;

import java.util.List;

import org.json.JSONArray;

public class MenuScreen extends Screen {
	Paint paint;
	private Image appleImg, apricotImg, strawImg, fmangoImg,btnhowplayImg;
	private Fruits apple, apricot, straw,mango;
	int fruitSize = 60;
	
	/**
	 * These are the defaults when the fetch fails or returns nothing; highestScore is the only one
	 * of them assigned in this class.
	 */
	String highestScore = "0", scorerName = "", city = "", country = "";
	
	ValidateInput vi = new ValidateInput();
	
	Context context;
	
	JSONArray jsonArray;

	public MenuScreen(Game game, Context context) {
		super(game);
		
		this.context = context;

		appleImg = Assets.fapple;
		apricotImg = Assets.fapricot;
		strawImg = Assets.fstraw;
		fmangoImg = Assets.fmango;
		btnhowplayImg = Assets.btnhowplay;

		apple = new Fruits(180, 250, fruitSize, fruitSize);
		apple.setFruitImg(appleImg);

		apricot = new Fruits(240, 270, fruitSize, fruitSize);
		apricot.setFruitImg(apricotImg);

		straw = new Fruits(200, 230, fruitSize, fruitSize);
		straw.setFruitImg(strawImg);
		
		mango = new Fruits(350, 270, fruitSize, fruitSize);
		mango.setFruitImg(fmangoImg);
		
		// Any exception from the lookup or the JSON parsing is caught and ignored. That leaves
		// highestScore at "0" and jsonArray possibly null, which paint checks for.
		if(vi.isOnline(context)){
			try {
				SharedPreferences sharedSCpref = context.getSharedPreferences("highScorePrefKey", Context.MODE_PRIVATE);
				// If the preference is missing, id 0 is used and is still sent to the lookup.
				long highScoreId = sharedSCpref.getLong("highScoreKey", 0); 
				UserFunctions userFunction = new UserFunctions();
				jsonArray = userFunction.getScoreDetail(highScoreId).getJSONArray("scoreDetailMap");
				if(jsonArray != null &&  jsonArray.length() != 0){
					// Only the first entry counts: for a list like [{"score":"120"}, ...] the
					// banner shows 120.
					highestScore = jsonArray.getJSONObject(0).getString("score");
					
				}
			} catch (Exception e) {
			}
		} 
		
		
	}

	@Override
	public void update(float deltaTime) {
		apple.travel();
		apricot.travel();
		mango.travel();
		straw.travel();

		// The Paint is rebuilt every frame, and paint() reads this field, so it stays null until
		// the first update has run.
		paint = new Paint();
		paint.setTextSize(24);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			// Only events of type 1 act on the buttons, and the hit boxes start at the same points
			// where paint draws the two buttons.
			if (event.type == 1) {
				if(inBounds(event, 180, 550, 206, 73)){
					game.setScreen(new GameScreen(game, context));
				}else if(inBounds(event, 180, 650, 206, 73)){
					game.setScreen(new InstructionScreen(game, context));
				}
			}

		}
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		// The bounds are strict on both sides: with x=180 and width=206, a touch hits only when
		// 180 < event.x < 385.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawScaledImage(Assets.homeback,0,0, 480,800,0,0,480,800);
		
		// The online check is repeated on every frame, so the banner disappears when connectivity
		// drops even though a score was fetched.
		if(vi.isOnline(context)){
			if(jsonArray != null &&  jsonArray.length() != 0){
				g.drawRect(20, 220, 440, 40, Color.parseColor("#825916"));
				g.drawString("Highest Score(Out Of All Players): "+highestScore, 30, 245, paint);
			}
		}
		
		g.drawImage(Assets.btnplay, 180, 550);
		g.drawImage(btnhowplayImg, 180, 650);
		g.drawImage(apple.getFruitImg(), apple.getX(), apple.getY());
		g.drawImage(apricot.getFruitImg(), apricot.getX(), apricot.getY());
		g.drawImage(straw.getFruitImg(), straw.getX(), straw.getY());
		g.drawImage(mango.getFruitImg(), mango.getX(), mango.getY());

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		// Back on the menu ends the whole process instead of returning to an earlier screen.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
