/*
 * Moves a target speed pixels per travel call along a random diagonal. Each axis is clamped to its
 * range and reverses when it reaches an end. Positions are floats, and the getters truncate them.
 */
package com.telmelix.fruittarget;

import com.telmelix.fruittarget.framework.Image;

import java.util.Random;

/**
 * A moving target. It travels diagonally and turns back at the screen's edges, so it stays on the
 * 480x800 screen above the 60 px score bar.
 */
public class Fruits {
	float x, y;
	int width, height;
	float speed = 2;
	int dirX, dirY;
	int score;
	private Image fruitImg, blastImg;

	public Fruits(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		Random random = new Random();
		dirX = random.nextBoolean() ? 1 : -1;
		dirY = random.nextBoolean() ? 1 : -1;
	}

	public void travel() {
		// Clamping puts the position exactly on a bound, so the equality tests below catch it even
		// with a fractional speed: width 60 at x 419 moving right gives min(420, 421) = 420, and
		// dirX turns to -1.
		x = Math.max(0, Math.min(480 - width, x + speed * dirX));
		y = Math.max(0, Math.min(740 - height, y + speed * dirY));

		if (x == 0)
			dirX = 1;
		else if (x == 480 - width)
			dirX = -1;

		if (y == 0)
			dirY = 1;
		else if (y == 740 - height)
			dirY = -1;
	}

	public int getX() {
		return (int) x;
	}

	public int getY() {
		return (int) y;
	}

	public int getHeight() {
		return height;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public Image getFruitImg() {
		return fruitImg;
	}

	public void setFruitImg(Image fruitImg) {
		this.fruitImg = fruitImg;
	}

	public Image getBlastImg() {
		return blastImg;
	}

	public void setBlastImg(Image blastImg) {
		this.blastImg = blastImg;
	}
}
