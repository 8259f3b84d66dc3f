/*
 * Central hub that screens use to reach audio, input, file and graphics services and to switch or
 * query the active screen.
 */
package com.telmelix.fruittarget.framework;

public interface Game {
    public Audio getAudio();

    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getInitScreen();
    
    public void finish();
}
