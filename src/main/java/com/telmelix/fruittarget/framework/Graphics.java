/*
 * Drawing surface for screens: it loads images in a chosen pixel format and draws images, lines,
 * rectangles, text and full-screen colour fills, with a size given by getWidth and getHeight.
 */
package com.telmelix.fruittarget.framework;

import android.graphics.Paint;

public interface Graphics {
    /**
     * ARGB4444 keeps alpha at four bits per channel, while RGB565 has no alpha and so suits opaque
     * images only.
     */
    public static enum ImageFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Image newImage(String fileName, ImageFormat format);

    public void clearScreen(int color);
    
    public void drawImage(Image Image);
    
    public void drawImage(Image Image, int x, int y);
    
    public void drawImage(Image Image, int x, int y, int srcX, int srcY,
            int srcWidth, int srcHeight);
    
    public void drawLine(int x, int y, int x2, int y2, int color);

    public void drawRect(int x, int y, int width, int height, int color);
    
    public void drawARGB(int a, int r, int g, int b);
    
    /**
     * The source rectangle of the image is stretched to fill the destination rectangle.
     */
    public void drawScaledImage(Image Image, int dstX, int dstY, int dstWidth,
            int dstHeight, int srcX, int srcY, int srcWidth, int srcHeight);
    
    public void drawString(String text, int x, int y, Paint paint);
    
    public int getWidth();

    public int getHeight();
}
