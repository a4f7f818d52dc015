/*
 * Drives pinch zoom on the shared TouchImageView. Scaling begins by setting ZOOM, and each scale
 * event rescales around the pinch focus. When the pinch ends past the zoom range, the view
 * animates back inside it.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
	final TouchImageView imageView;

	ScaleListener(TouchImageView imageView)
	{
		super();
		this.imageView = imageView;
	}

	@Override public boolean onScaleBegin(ScaleGestureDetector detector)
	{
		// ZOOM makes TouchListener ignore panning until the pinch ends.
		imageView.setState(TouchState.ZOOM);
		return true;
	}

	@Override public boolean onScale(ScaleGestureDetector detector)
	{
		// getScaleFactor is the span ratio since the previous scale event, not since the pinch
		// began.
		imageView.scaleImage(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);
		if (imageView.updateListener != null) {
			imageView.updateListener.onUpdate();
		}
		return true;
	}

	@Override public void onScaleEnd(ScaleGestureDetector detector)
	{
		super.onScaleEnd(detector);
		imageView.setState(TouchState.NONE);
		float targetZoom = imageView.currentZoom;
		boolean animateToZoomBoundary = false;
		// An overshoot is clamped to the nearest bound and animated around the view centre; e.g.
		// currentZoom 3.4 with maxZoom 3 animates to 3.
		if (imageView.currentZoom > imageView.maxZoom) {
			targetZoom = imageView.maxZoom;
			animateToZoomBoundary = true;
		}
		else if (imageView.currentZoom < imageView.minZoom) {
			targetZoom = imageView.minZoom;
			animateToZoomBoundary = true;
		}

		if (animateToZoomBoundary) {
			AnimatedZoom runnable = new AnimatedZoom(imageView, targetZoom,
					imageView.viewWidth / 2, imageView.viewHeight / 2, true);
			imageView.compatPostOnAnimation(runnable);
		}
	}
}
