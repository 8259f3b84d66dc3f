package com.telmelix.fruittarget.framework;

import java.util.List;

public interface Input {
	/**
	 * One touch in frame-buffer coordinates. type is 0 for down, 1 for up and 2 for dragged.
	 */
	public static class TouchEvent {
		public int type;
		public int x, y;
	}

	/**
	 * Returns the touches since the last call.
	 */
	public List<TouchEvent> getTouchEvents();
}
