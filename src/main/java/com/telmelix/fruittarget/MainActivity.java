/*
 * Starts the game with the loading screen, passing itself both as the Game and as the Android
 * Context, and forwards the system back press to whichever screen is current.
 */
package com.telmelix.fruittarget;

import com.telmelix.fruittarget.framework.Screen;
import com.telmelix.fruittarget.framework.impl.AndroidGame;

public class MainActivity extends AndroidGame {
	@Override
    public Screen getInitScreen() {
        return new LoadingScreen(this, this);
    }
	
	@Override
    public void onBackPressed() {
        getCurrentScreen().backButton();
    }
}
