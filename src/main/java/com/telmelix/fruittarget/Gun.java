/*
 * Keeps the gun's rectangle and the list of bullets it has fired. shoot appends one at the muzzle,
 * and callers read or replace that list directly. Only x can change after construction, as the gun
 * is dragged sideways.
 */
package com.telmelix.fruittarget;

import java.util.ArrayList;

public class Gun {
	private int x, y, width, height;
	private ArrayList<Bulet> buletsArray = new ArrayList<Bulet>();

	public Gun(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * Fires a bullet from the muzzle, the middle of the gun's top edge.
	 */
	public void shoot() {
		buletsArray.add(new Bulet(x + width / 2, y));
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public ArrayList<Bulet> getBuletsArray() {
		return buletsArray;
	}

	public void setBuletsArray(ArrayList<Bulet> buletsArray) {
		this.buletsArray = buletsArray;
	}
}
