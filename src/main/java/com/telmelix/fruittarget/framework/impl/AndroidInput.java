package com.telmelix.fruittarget.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import com.telmelix.fruittarget.framework.Input;
import com.telmelix.fruittarget.framework.TouchHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Single touch input. Touches arrive on the UI thread and are buffered until the render thread
 * asks for them, scaled from the view's size to the frame buffer's.
 */
public class AndroidInput implements Input, TouchHandler {
	boolean isTouched;
	int touchX, touchY;
	List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	int width, height;

	public AndroidInput(View view, int width, int height) {
		view.setOnTouchListener(this);
		this.width = width;
		this.height = height;
	}

	@Override
	public synchronized boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = 0;
			isTouched = true;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = 2;
			isTouched = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = 1;
			isTouched = false;
			break;
		default:
			return true;
		}
		touchEvent.x = touchX = (int) (event.getX() * width / v.getWidth());
		touchEvent.y = touchY = (int) (event.getY() * height / v.getHeight());
		touchEventsBuffer.add(touchEvent);
		return true;
	}

	@Override
	public synchronized boolean isTouchDown(int pointer) {
		return pointer == 0 && isTouched;
	}

	@Override
	public synchronized int getTouchX(int pointer) {
		return touchX;
	}

	@Override
	public synchronized int getTouchY(int pointer) {
		return touchY;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// A new list each call, so a screen that switches screens inside its loop keeps its own.
		List<TouchEvent> touchEvents = touchEventsBuffer;
		touchEventsBuffer = new ArrayList<TouchEvent>();
		return touchEvents;
	}
}
