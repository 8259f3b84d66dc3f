package com.telmelix.fruittarget;

import com.telmelix.fruittarget.framework.Image;

/**
 * A bomb moves and turns back at the edges as a fruit does.
 */
public class Bom extends Fruits {

	public Bom(int x, int y, int width, int height) {
		super(x, y, width, height);
	}

	public Image getBomImg() {
		return getFruitImg();
	}

	public void setBomImg(Image bomImg) {
		setFruitImg(bomImg);
	}
}
