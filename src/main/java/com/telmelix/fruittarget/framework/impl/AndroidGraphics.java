/*
 * Decodes asset images in a chosen pixel format and draws images, lines, rectangles and text onto
 * one Canvas bound to the frame buffer, so every draw lands in that bitmap. One Paint and two
 * Rects are reused across calls rather than allocated per draw.
 */
package com.telmelix.fruittarget.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.telmelix.fruittarget.framework.Graphics;
import com.telmelix.fruittarget.framework.Image;

import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the frame buffer, which the render view then shows on the screen.
 */
public class AndroidGraphics implements Graphics {
	AssetManager assets;
	Bitmap frameBuffer;
	Canvas canvas;
	Paint paint = new Paint();
	Rect srcRect = new Rect();
	Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Image newImage(String fileName, ImageFormat format) {
		Options options = new Options();
		// RGB565 and ARGB4444 map to their own configs; any other format, ARGB8888 included,
		// decodes as ARGB_8888.
		if (format == ImageFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == ImageFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;

		try (InputStream in = assets.open(fileName)) {
			return new AndroidImage(BitmapFactory.decodeStream(in, null, options), format);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void clearScreen(int color) {
		canvas.drawColor(color);
	}

	@Override
	public void drawImage(Image Image) {
		drawImage(Image, 0, 0);
	}

	@Override
	public void drawImage(Image Image, int x, int y) {
		// Each draw casts to AndroidImage, so only AndroidImage instances can be passed.
		canvas.drawBitmap(((AndroidImage) Image).bitmap, x, y, null);
	}

	@Override
	public void drawImage(Image Image, int x, int y, int srcX, int srcY,
			int srcWidth, int srcHeight) {
		// A region copy is a scaled draw with equal source and destination sizes: srcX 60, srcY 0,
		// 60x60 at 100, 200 copies rectangle (60,0,120,60) to (100,200,160,260) unscaled.
		drawScaledImage(Image, x, y, srcWidth, srcHeight, srcX, srcY, srcWidth, srcHeight);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		// Canvas takes right and bottom edges, so width and height are added: x 10 with width 30
		// gives right 40.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawARGB(int a, int r, int g, int b) {
		canvas.drawARGB(a, r, g, b);
	}

	@Override
	public void drawScaledImage(Image Image, int dstX, int dstY, int dstWidth,
			int dstHeight, int srcX, int srcY, int srcWidth, int srcHeight) {
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(dstX, dstY, dstX + dstWidth, dstY + dstHeight);
		canvas.drawBitmap(((AndroidImage) Image).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawString(String text, int x, int y, Paint paint) {
		// Text uses the caller's Paint, not the shared one, so its colour and size come from
		// there.
		canvas.drawText(text, x, y, paint);
	}

	@Override
	public int getWidth() {
		return frameBuffer.getWidth();
	}

	@Override
	public int getHeight() {
		return frameBuffer.getHeight();
	}
}
