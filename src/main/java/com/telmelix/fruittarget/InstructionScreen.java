package com.telmelix.fruittarget;

import android.content.Context;

import com.telmelix.fruittarget.framework.Game;
import com.telmelix.fruittarget.framework.Screen;

/**
 * Shows how to play. Back returns to the menu.
 */
public class InstructionScreen extends Screen {
	Context context;

	public InstructionScreen(Game game, Context context) {
		super(game);
		this.context = context;
	}

	@Override
	public void update(float deltaTime) {
		// Taps do nothing here; they are dropped so the menu doesn't get them later.
		game.getInput().getTouchEvents();
	}

	@Override
	public void paint(float deltaTime) {
		game.getGraphics().drawImage(Assets.instruction, 0, 0);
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
		game.setScreen(new MenuScreen(game, context));
	}
}
