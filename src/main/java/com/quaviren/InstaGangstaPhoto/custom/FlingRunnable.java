/*
 * Animates a fling of the image inside a TouchImageView. The constructor switches the view to
 * FLING and hands GestureHandler the current translation, the velocity and the allowed bounds. run
 * is then posted once per animation frame, and each frame applies the step since the previous
 * frame to the view's shared matrix. Posting stops when the fling finishes or cancelFling stops
 * it.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.graphics.Matrix;

class FlingRunnable implements Runnable
{
	GestureHandler scroller;

	final TouchImageView imageView;
	int lastX;
	int lastY;

	FlingRunnable(TouchImageView imageView, int velocityX, int velocityY)
	{
		this.imageView = imageView;
		imageView.setState(TouchState.FLING);
		scroller = new GestureHandler(imageView, imageView.context);
		imageView.matrix.getValues(imageView.matrixValues);
		int startX = (int) imageView.matrixValues[Matrix.MTRANS_X];
		int startY = (int) imageView.matrixValues[Matrix.MTRANS_Y];

		int minX, maxX, minY, maxY;

		// A wider image may slide from view width minus image width up to 0; e.g. a 1000 view and
		// a 1500 image allow -500 to 0.
		if (imageView.getImageWidth() > imageView.viewWidth) {
			minX = imageView.viewWidth - (int) imageView.getImageWidth();
			maxX = 0;
		}
		else {
			// Equal bounds at the current translation keep an image no wider than the view from
			// moving horizontally.
			minX = maxX = startX;
		}

		if (imageView.getImageHeight() > imageView.viewHeight) {
			minY = imageView.viewHeight - (int) imageView.getImageHeight();
			maxY = 0;
		}
		else {
			minY = maxY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY,
				minX, maxX, minY, maxY);
		lastX = startX;
		lastY = startY;
	}

	public void cancelFling()
	{
		if (scroller != null) {
			imageView.setState(TouchState.NONE);
			scroller.forceFinished(true);
		}
	}

	@Override public void run()
	{
		if (imageView.updateListener != null) {
			imageView.updateListener.onUpdate();
		}

		// Clearing scroller ends the frame loop, because run is not posted again; cancelFling then
		// skips its work.
		if (scroller.isFinished()) {
			scroller = null;
			return;
		}

		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// postTranslate is relative, and fixTranslation may shift the matrix between frames,
			// so only the change in scroller position since the last frame is applied.
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;
			imageView.matrix.postTranslate(transX, transY);
			imageView.fixTranslation();
			imageView.setImageMatrix(imageView.matrix);
			imageView.compatPostOnAnimation(this);
		}
	}
}
