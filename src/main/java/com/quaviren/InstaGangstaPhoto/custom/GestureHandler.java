package com.quaviren.InstaGangstaPhoto.custom;

import android.content.Context;
import android.widget.OverScroller;

/**
 * The scroller behind a fling. It only hands each call on to an OverScroller.
 */
class GestureHandler
{
	final OverScroller overScroller;

	// The view is not needed for the scrolling itself; the constructor takes it to match its caller.
	GestureHandler(TouchImageView imageView, Context context)
	{
		overScroller = new OverScroller(context);
	}

	/**
	 * The bounds are scroll positions, not sizes; the fling stops within minX to maxX and minY to
	 * maxY.
	 */
	void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX,
			   int minY, int maxY)
	{
		overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	void forceFinished(boolean finished)
	{
		overScroller.forceFinished(finished);
	}

	boolean isFinished()
	{
		return overScroller.isFinished();
	}

	/**
	 * True while the fling is still moving; the new position is then read from getCurrX and
	 * getCurrY.
	 */
	boolean computeScrollOffset()
	{
		return overScroller.computeScrollOffset();
	}

	int getCurrX()
	{
		return overScroller.getCurrX();
	}

	int getCurrY()
	{
		return overScroller.getCurrY();
	}
}
