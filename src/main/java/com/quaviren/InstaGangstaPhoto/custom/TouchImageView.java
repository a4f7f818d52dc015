package com.quaviren.InstaGangstaPhoto.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that can be dragged, flung, pinched and double-tapped. The image is drawn through
 * matrix; at zoom 1 it fits the view and is centred.
 */
public class TouchImageView extends ImageView
{
	// A pinch may go this far past the zoom limits before ScaleListener.onScaleEnd animates back.
	private static final float SUPER_MIN_MULTIPLIER = 0.75f;
	private static final float SUPER_MAX_MULTIPLIER = 1.25f;

	Context context;
	Matrix matrix;
	float[] matrixValues;
	int viewWidth;
	int viewHeight;
	TouchState state;
	float currentZoom;
	float minZoom;
	float maxZoom;
	UpdateListener updateListener;
	GestureDetector.OnDoubleTapListener doubleTapListener;
	OnTouchListener userTouchListener;
	FlingRunnable flingRunnable;
	GestureDetector gestureDetector;
	ScaleGestureDetector scaleDetector;

	// The image's size in view pixels at zoom 1, i.e. after fitting it into the view.
	private float matchViewWidth;
	private float matchViewHeight;

	public TouchImageView(Context context)
	{
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs)
	{
		// The super constructor may already set an image from the layout's src. fitImageToView
		// skips it then, and onSizeChanged fits it once the view has a size.
		super(context, attrs);
		this.context = context;
		super.setClickable(true);
		matrix = new Matrix();
		matrixValues = new float[9];
		currentZoom = 1;
		minZoom = 1;
		maxZoom = 3;
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		setScaleType(ScaleType.MATRIX);
		setState(TouchState.NONE);
		// super.setOnTouchListener, because this class's own override only stores the caller's
		// listener.
		super.setOnTouchListener(new TouchListener(this));
	}

	/**
	 * Keeps the caller's listener for TouchListener to call, so the view's own touch handling
	 * stays in place.
	 */
	@Override public void setOnTouchListener(OnTouchListener listener)
	{
		userTouchListener = listener;
	}

	// setImageBitmap ends in setImageDrawable, so it needs no override of its own.
	@Override public void setImageDrawable(Drawable drawable)
	{
		super.setImageDrawable(drawable);
		fitImageToView();
	}

	@Override public void setImageResource(int resId)
	{
		super.setImageResource(resId);
		fitImageToView();
	}

	@Override public void setImageURI(Uri uri)
	{
		super.setImageURI(uri);
		fitImageToView();
	}

	@Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		// The sizes are stored before fitting; fitImageToView does nothing while either is 0.
		viewWidth = w;
		viewHeight = h;
		fitImageToView();
	}

	void setState(TouchState state)
	{
		this.state = state;
	}

	float getImageWidth()
	{
		return matchViewWidth * currentZoom;
	}

	float getImageHeight()
	{
		return matchViewHeight * currentZoom;
	}

	/**
	 * Scales the image to fit the view, centres it and resets the zoom to 1.
	 */
	private void fitImageToView()
	{
		Drawable drawable = getDrawable();
		if (matrix == null || drawable == null || viewWidth == 0 || viewHeight == 0) {
			return;
		}
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		// Drawables such as colours report -1 for their intrinsic size; there is nothing to fit
		// then.
		if (drawableWidth <= 0 || drawableHeight <= 0) {
			return;
		}

		// Fits the whole image: for example, a 4000x3000 photo in a 1080x1920 view takes scale
		// 0.27, giving 1080x810 with a top offset of 555.
		float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
		matchViewWidth = scale * drawableWidth;
		matchViewHeight = scale * drawableHeight;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
		currentZoom = 1;
		setImageMatrix(matrix);
	}

	/**
	 * Moves the image back so that no edge of a larger image comes inside the view, and a
	 * smaller image is centred.
	 */
	void fixTranslation()
	{
		matrix.getValues(matrixValues);
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	private float getFixTrans(float trans, float viewSize, float contentSize)
	{
		// A smaller image is centred, whatever translation it had.
		if (contentSize <= viewSize) {
			return (viewSize - contentSize) / 2 - trans;
		}
		// For example, a 1500 image in a 1080 view may sit at a translation from -420 to 0.
		float minTrans = viewSize - contentSize;
		if (trans < minTrans) {
			return minTrans - trans;
		}
		if (trans > 0) {
			return -trans;
		}
		return 0;
	}

	/**
	 * A drag along an axis where the image fits inside the view is dropped.
	 */
	float clampDelta(float delta, float viewSize, float contentSize)
	{
		return contentSize <= viewSize ? 0 : delta;
	}

	void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper)
	{
		float lowerZoom = minZoom;
		float upperZoom = maxZoom;
		// With true the zoom may range from 0.75 * minZoom to 1.25 * maxZoom; with the defaults,
		// 0.75 to 3.75.
		if (stretchImageToSuper) {
			lowerZoom = SUPER_MIN_MULTIPLIER * minZoom;
			upperZoom = SUPER_MAX_MULTIPLIER * maxZoom;
		}

		// The new zoom is worked out in double, so that a delta of target / currentZoom lands
		// exactly on the target, which onDoubleTap compares with ==.
		double newZoom = currentZoom * deltaScale;
		if (newZoom > upperZoom) {
			newZoom = upperZoom;
		}
		else if (newZoom < lowerZoom) {
			newZoom = lowerZoom;
		}
		// Recomputed from the clamped zoom, so the matrix scale and currentZoom stay in step.
		deltaScale = newZoom / currentZoom;
		currentZoom = (float) newZoom;

		// Scaling about the focus keeps that point still; fixTranslation then centres the image or
		// pulls its edges back.
		matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		fixTranslation();
	}

	void compatPostOnAnimation(Runnable runnable)
	{
		// Runs the runnable on the next animation frame rather than at once.
		postOnAnimation(runnable);
	}
}
