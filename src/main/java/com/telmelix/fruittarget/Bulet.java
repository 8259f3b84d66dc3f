package com.telmelix.fruittarget;

/**
 * A bullet flies straight up from the gun until it leaves the top of the screen.
 */
public class Bulet {
	private int x, y, speedY = 10;
	private boolean visible = true;

	public Bulet(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void travel() {
		y -= speedY;
		if (y < 0)
			visible = false;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean isVisible() {
		return visible;
	}
}
