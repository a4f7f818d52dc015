/*
 * Static geometry helpers for touch handling: a cached screen size, the midpoint of two points and
 * the distance between them.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class TouchUtils
{
	private static Point cachedDisplaySize = null;

	public static Point getDisplaySize(Context context)
	{
		if (cachedDisplaySize != null) {
			return cachedDisplaySize;
		}

		// The context must be an Activity for this cast; the size read on the first call is
		// returned on every later call.
		WindowManager windowManager = ((Activity) context).getWindowManager();
		cachedDisplaySize = new Point();
		windowManager.getDefaultDisplay().getSize(cachedDisplaySize);
		return cachedDisplaySize;
	}

	public static PointD midpoint(double px0, double py0, double px1, double py1)
	{
		PointD p = new PointD(px0, py0);
		// E.g. (0,0) and (4,2) give (2,1).
		p.set((px0 + px1) / 2.0, (py0 + py1) / 2.0);
		return p;
	}

	public static double distance(double x1, double y1, double x2, double y2)
	{
		double xDiff = x1 - x2;
		double yDiff = y1 - y2;
		// Euclidean distance; e.g. (0,0) to (3,4) is 5.
		return Math.sqrt(xDiff * xDiff + yDiff * yDiff);
	}

}
