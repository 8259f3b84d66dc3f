/*
 * Global static slots for the game's images and its pistol sound, read directly by the screens;
 * each stays null until the loading screen fills it in.
 */
package com.telmelix.fruittarget;

import com.telmelix.fruittarget.framework.Image;
import com.telmelix.fruittarget.framework.Sound;

public class Assets {
	public static Image fapple, fapricot, fstraw, fguava, fmango, fcoconut, forange, fwatermelon, btnplay, background, gun, bulet, apblast, aprblast, wblast,
	manblast,orgblast,cocoblast,strblast, homeback, bom, btnhowplay, scorebackimg, btncontinue, btnmenu, btnretry, gameover, instruction,sblast,bomblast;
	public static Sound pistolSound;
}
