/*
 * Turns detected taps, long presses and flings into actions on the shared TouchImageView, giving
 * the view's optional doubleTapListener the first look at tap events. Double taps animate a zoom
 * and flings start a FlingRunnable, both posted on the view's animation queue.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	final TouchImageView imageView;

	GestureListener(TouchImageView imageView)
	{
		super();
		this.imageView = imageView;
	}

	@Override public boolean onDoubleTap(MotionEvent e)
	{
		boolean consumed = false;
		if (imageView.doubleTapListener != null) {
			consumed = imageView.doubleTapListener.onDoubleTap(e);
		}
		// The zoom toggle runs only when no drag, pinch, fling or zoom animation is active, and
		// then it consumes the tap whatever the listener returned.
		if (imageView.state == TouchState.NONE) {
			// Only a zoom of exactly minZoom goes to maxZoom; any other zoom, including a partial
			// pinch zoom, returns to minZoom.
			float targetZoom = (imageView.currentZoom == imageView.minZoom)
					? imageView.maxZoom : imageView.minZoom;
			AnimatedZoom doubleTap =
					new AnimatedZoom(imageView, targetZoom, e.getX(), e.getY(), false);
			imageView.compatPostOnAnimation(doubleTap);
			consumed = true;
		}
		return consumed;
	}

	@Override public boolean onDoubleTapEvent(MotionEvent e)
	{
		if (imageView.doubleTapListener != null) {
			return imageView.doubleTapListener.onDoubleTapEvent(e);
		}
		return false;
	}

	@Override public void onLongPress(MotionEvent e)
	{
		imageView.performLongClick();
	}

	@Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
									 float velocityY)
	{
		// Stopping the running fling first keeps two runnables from moving the matrix at once; the
		// new one is stored so a later touch can cancel it.
		if (imageView.flingRunnable != null) {
			imageView.flingRunnable.cancelFling();
		}
		imageView.flingRunnable = new FlingRunnable(imageView, (int) velocityX, (int) velocityY);
		imageView.compatPostOnAnimation(imageView.flingRunnable);
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override public boolean onSingleTapConfirmed(MotionEvent e)
	{
		if (imageView.doubleTapListener != null) {
			return imageView.doubleTapListener.onSingleTapConfirmed(e);
		}
		// With no listener set, a confirmed single tap counts as a normal view click.
		return imageView.performClick();
	}
}
