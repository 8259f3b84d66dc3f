/*
 * Loads every image field and the pistol sound into Assets in a single update call, then switches
 * to the menu screen. Other screens read those static fields directly, so this screen has to run
 * before them, and the menu constructor already copies several of them.
 */
package com.telmelix.fruittarget;

import android.content.Context;

import com.telmelix.fruittarget.framework.Game;
import com.telmelix.fruittarget.framework.Graphics;
import com.telmelix.fruittarget.framework.Screen;

public class LoadingScreen extends Screen {
	
	/**
	 * Passed unchanged to the menu screen, which uses it for preferences and the online check.
	 */
	Context context;
	
	public LoadingScreen(Game game, Context context) {
		super(game);
		this.context = context;
    }

	/**
	 * All loading runs in this one call, and nothing is drawn meanwhile; the last step switches to
	 * the menu.
	 */
	@Override
	public void update(float deltaTime) {
		Graphics g = game.getGraphics();
		
		// The PNG sprites keep their transparency as ARGB4444; the JPEGs have none and are decoded
		// as RGB565.
		Assets.fapple = g.newImage("fapple.png", Graphics.ImageFormat.ARGB4444);
		Assets.fapricot = g.newImage("fapricot.png", Graphics.ImageFormat.ARGB4444);
		Assets.fstraw = g.newImage("fstraw.png", Graphics.ImageFormat.ARGB4444);
		Assets.fwatermelon = g.newImage("fwatermelon.png", Graphics.ImageFormat.ARGB4444);
		Assets.fmango = g.newImage("fmango.png", Graphics.ImageFormat.ARGB4444);
		Assets.fcoconut = g.newImage("fcoconut.png", Graphics.ImageFormat.ARGB4444);
		Assets.forange = g.newImage("forange.png", Graphics.ImageFormat.ARGB4444);
		Assets.gun = g.newImage("gun.png", Graphics.ImageFormat.ARGB4444);
		Assets.bulet = g.newImage("bulet.png", Graphics.ImageFormat.ARGB4444);
		Assets.apblast = g.newImage("apblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.aprblast = g.newImage("aprblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.strblast = g.newImage("strblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.wblast = g.newImage("wblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.manblast = g.newImage("manblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.orgblast = g.newImage("orgblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.cocoblast = g.newImage("cocoblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.bom = g.newImage("bom.png", Graphics.ImageFormat.ARGB4444);
		Assets.bomblast = g.newImage("bomblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.sblast = g.newImage("sblast.jpg", Graphics.ImageFormat.RGB565);
		Assets.background = g.newImage("background.jpg", Graphics.ImageFormat.RGB565);
		Assets.homeback = g.newImage("homeback.jpg", Graphics.ImageFormat.RGB565);
		Assets.btnplay = g.newImage("btnplay.jpg", Graphics.ImageFormat.RGB565);
		Assets.scorebackimg = g.newImage("scorebackimg.jpg", Graphics.ImageFormat.RGB565);
		Assets.btncontinue = g.newImage("btncontinue.jpg", Graphics.ImageFormat.RGB565);
		Assets.gameover = g.newImage("gameover.jpg", Graphics.ImageFormat.RGB565);
		Assets.btnmenu = g.newImage("btnmenu.jpg", Graphics.ImageFormat.RGB565);
		Assets.btnretry = g.newImage("btnretry.jpg", Graphics.ImageFormat.RGB565);
		Assets.instruction = g.newImage("instruction.jpg", Graphics.ImageFormat.RGB565);
		Assets.btnhowplay = g.newImage("btnhowplay.jpg", Graphics.ImageFormat.RGB565);
		
		// Created with the images so that Assets is complete before any other screen is built.
		Assets.pistolSound = game.getAudio().createSound("pistol.mp3");
		
		// Must stay the final step because the MenuScreen constructor copies fruit and button
		// images out of Assets, and they would be null if it ran earlier.
		game.setScreen(new MenuScreen(game, context));
	}
	
	

	/**
	 * Left empty because this screen has nothing of its own to draw.
	 */
	@Override
	public void paint(float deltaTime) {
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
	}

}
