/*
 * Base of every screen: it holds the game it belongs to and requires per-frame update and paint
 * methods plus lifecycle and back-button hooks.
 */
package com.telmelix.fruittarget.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void paint(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backButton();

}
