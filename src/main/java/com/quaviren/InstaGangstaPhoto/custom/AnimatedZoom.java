package com.quaviren.InstaGangstaPhoto.custom;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Animates the zoom to a target while moving the focus point toward the view's centre. It posts
 * itself again after each step until the time is up.
 */
class AnimatedZoom implements Runnable
{
	/**
	 * In milliseconds, as it is compared with uptimeMillis differences.
	 */
	private static final float ZOOM_TIME = 500;

	final TouchImageView imageView;
	private final long startTime;
	private final float startZoom;
	private final float targetZoom;
	private final boolean stretchImageToSuper;
	// The bitmap point under the focus at the start, and where it is on the view then and at the
	// end.
	private final float bitmapX;
	private final float bitmapY;
	private final float startX;
	private final float startY;
	private final float endX;
	private final float endY;
	private final AccelerateDecelerateInterpolator interpolator =
			new AccelerateDecelerateInterpolator();

	AnimatedZoom(TouchImageView imageView, float targetZoom, float focusX, float focusY,
				 boolean stretchImageToSuper)
	{
		this.imageView = imageView;
		imageView.setState(TouchState.ANIMATE_ZOOM);
		// SystemClock rather than System time, so the animation follows the looper's clock.
		startTime = SystemClock.uptimeMillis();
		startZoom = imageView.currentZoom;
		this.targetZoom = targetZoom;
		this.stretchImageToSuper = stretchImageToSuper;

		// Inverting matrix turns view coordinates into bitmap coordinates, so the animation can
		// follow the same bitmap point as the zoom changes.
		float[] point = {focusX, focusY};
		Matrix inverse = new Matrix();
		imageView.matrix.invert(inverse);
		inverse.mapPoints(point);
		bitmapX = point[0];
		bitmapY = point[1];
		startX = focusX;
		startY = focusY;
		endX = imageView.viewWidth / 2f;
		endY = imageView.viewHeight / 2f;
	}

	@Override public void run()
	{
		float elapsed = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / ZOOM_TIME);
		float t = interpolator.getInterpolation(elapsed);
		// At the last step t is 1, so the zoom ends exactly on the target.
		float zoom = (elapsed >= 1f) ? targetZoom : startZoom + t * (targetZoom - startZoom);
		float[] point = bitmapPointOnView();
		// A ratio, since scaleImage multiplies the current zoom; scaling about the tracked point
		// keeps it from jumping.
		imageView.scaleImage((double) zoom / imageView.currentZoom, point[0], point[1], stretchImageToSuper);

		// Move the focus bitmap point along the line from its start to the view's centre.
		point = bitmapPointOnView();
		// point was mapped again because scaling moved it; translating by the gap puts it exactly
		// on the interpolated target.
		float targetX = startX + t * (endX - startX);
		float targetY = startY + t * (endY - startY);
		// fixTranslation may then pull the point off that line where image edges would enter the
		// view.
		imageView.matrix.postTranslate(targetX - point[0], targetY - point[1]);
		imageView.fixTranslation();
		imageView.setImageMatrix(imageView.matrix);

		if (imageView.updateListener != null) {
			imageView.updateListener.onUpdate();
		}

		// The step that reaches elapsed 1 ends the chain and resets the state set in the
		// constructor.
		if (elapsed < 1f) {
			imageView.compatPostOnAnimation(this);
		}
		else {
			imageView.setState(TouchState.NONE);
		}
	}

	private float[] bitmapPointOnView()
	{
		float[] point = {bitmapX, bitmapY};
		imageView.matrix.mapPoints(point);
		return point;
	}
}
