/*
 * Handles raw touches on the TouchImageView. It feeds both gesture detectors, then pans the shared
 * matrix by finger movement while no pinch or zoom animation is running. It always pushes the
 * matrix to the view and notifies the optional user touch listener and update listener.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{

	private PointF lastTouch;

    final TouchImageView imageView;

	TouchListener(TouchImageView imageView)
	{
		this.imageView = imageView;
		lastTouch = new PointF();
	}

	@Override public boolean onTouch(View v, MotionEvent event)
	{
		// The detectors run first so that a pinch start, which sets ZOOM, is seen by the state
		// check below in the same event.
		imageView.gestureDetector.onTouchEvent(event);
		imageView.scaleDetector.onTouchEvent(event);
		PointF current = new PointF(event.getX(), event.getY());
		// In ZOOM and ANIMATE_ZOOM, single-finger events are ignored here.
		if (imageView.state == TouchState.NONE || imageView.state == TouchState.DRAG
				|| imageView.state == TouchState.FLING) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastTouch.set(current);
					if (imageView.flingRunnable != null) {
						imageView.flingRunnable.cancelFling();
					}
					imageView.setState(TouchState.DRAG);
					break;

				case MotionEvent.ACTION_MOVE:
					if (imageView.state == TouchState.DRAG) {
						// lastTouch is updated after each move, so every delta is the step since
						// the previous event; it is clamped against the view and image sizes
						// before translating.
						float deltaX = current.x - lastTouch.x;
						float deltaY = current.y - lastTouch.y;
						imageView.matrix.postTranslate(imageView.clampDelta(deltaX, imageView.viewWidth, imageView.getImageWidth()),
								imageView.clampDelta(deltaY, imageView.viewHeight, imageView.getImageHeight()));
						imageView.fixTranslation();
						lastTouch.set(current.x, current.y);
					}
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					imageView.setState(TouchState.NONE);
					break;
			}
		}

		imageView.setImageMatrix(imageView.matrix);

		if (imageView.userTouchListener != null) {
			imageView.userTouchListener.onTouch(v, event);
		}

		if (imageView.updateListener != null) {
			imageView.updateListener.onUpdate();
		}
		// Returning true keeps the view receiving the rest of each gesture.
		return true;
	}

}
