/*
 * Handle to a loaded picture that reports its size and pixel format and is released with dispose.
 */
package com.telmelix.fruittarget.framework;

public interface Image {
    public int getWidth();

    public int getHeight();

    public Graphics.ImageFormat getFormat();
    
    public void dispose();
}
