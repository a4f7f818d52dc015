package com.quaviren.InstaGangstaPhoto.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer over the photo. One finger drags a sticker; a second finger scales and
 * rotates it. Touches that miss every sticker fall through to the view below.
 */
public class StickerView extends View
{
	private static class Sticker
	{
		final Bitmap bitmap;
		final Matrix matrix = new Matrix();

		Sticker(Bitmap bitmap)
		{
			this.bitmap = bitmap;
		}

		/**
		 * Tests in the sticker's own bitmap coordinates, so scaled and rotated stickers hit-test
		 * by their real outline. A zero scale cannot be inverted and never hits.
		 */
		boolean contains(float x, float y)
		{
			Matrix inverse = new Matrix();
			if (!matrix.invert(inverse)) {
				return false;
			}
			float[] point = {x, y};
			inverse.mapPoints(point);
			return point[0] >= 0 && point[0] < bitmap.getWidth()
					&& point[1] >= 0 && point[1] < bitmap.getHeight();
		}
	}

	private final List<Sticker> stickers = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

	// The sticker under the first finger, until that gesture ends.
	private Sticker picked;
	private boolean dragging;
	private boolean scaling;
	private float lastX;
	private float lastY;
	// The two-finger state at ACTION_POINTER_DOWN; each move is applied to startMatrix afresh.
	private final Matrix startMatrix = new Matrix();
	private double startDistance;
	private double startAngle;
	private PointD startMid;

	public StickerView(Context context)
	{
		super(context);
	}

	public StickerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Adds a sticker centred on centre, or on the view's centre for null. It is scaled down
	 * (never up) to at most half of the display's smaller side.
	 */
	public void addSticker(Bitmap bitmap, PointD centre)
	{
		// A drawing cache that was never built comes as null; there is nothing to add then.
		if (bitmap == null) {
			return;
		}
		Point display = TouchUtils.getDisplaySize(getContext());
		float maxSide = Math.min(display.x, display.y) / 2f;
		// For example, on a 1080x1920 display a 2000x1000 bitmap gets scale 540 / 2000 = 0.27; a
		// 300x200 one stays at 1.
		float scale = Math.min(1f, maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));

		double centreX, centreY;
		if (centre != null) {
			centreX = centre.x;
			centreY = centre.y;
		}
		else if (getWidth() > 0 && getHeight() > 0) {
			centreX = getWidth() / 2.0;
			centreY = getHeight() / 2.0;
		}
		else {
			// Not laid out yet.
			centreX = display.x / 2.0;
			centreY = display.y / 2.0;
		}

		Sticker sticker = new Sticker(bitmap);
		sticker.matrix.setScale(scale, scale);
		// The translation comes after the scale, so it uses the scaled size to put the bitmap's
		// centre on the chosen centre.
		sticker.matrix.postTranslate((float) (centreX - bitmap.getWidth() * scale / 2),
				(float) (centreY - bitmap.getHeight() * scale / 2));
		stickers.add(sticker);
		invalidate();
	}

	public int getTotalSize()
	{
		return stickers.size();
	}

	/**
	 * Returns a mutable copy of bitmap with the stickers drawn on it, scaled from this view's
	 * size to the bitmap's size.
	 */
	public Bitmap applyStickers(Bitmap bitmap)
	{
		// A Canvas needs a mutable bitmap, hence the mutable copy; the bitmap passed in is left
		// unchanged.
		Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(result);
		// A view that is not laid out has no size to scale from, so stickers are then drawn
		// unscaled, in view pixels.
		if (getWidth() > 0 && getHeight() > 0) {
			canvas.scale((float) result.getWidth() / getWidth(),
					(float) result.getHeight() / getHeight());
		}
		drawStickers(canvas);
		return result;
	}

	@Override protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		drawStickers(canvas);
	}

	private void drawStickers(Canvas canvas)
	{
		// In order added, so the last one is on top.
		for (Sticker sticker : stickers) {
			canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint);
		}
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				picked = findSticker(event.getX(), event.getY());
				if (picked == null) {
					// Returning false lets the photo view below take the whole gesture.
					return false;
				}
				dragging = true;
				scaling = false;
				lastX = event.getX();
				lastY = event.getY();
				break;

			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger on empty space still starts scaling the sticker picked by the
				// first finger.
				if (picked != null && event.getPointerCount() >= 2) {
					dragging = false;
					scaling = true;
					startMatrix.set(picked.matrix);
					startDistance = distance(event);
					startAngle = angle(event);
					startMid = midpoint(event);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (picked == null) {
					return false;
				}
				// startDistance 0 means both fingers started on one point; dividing by it would
				// give an infinite scale.
				if (scaling && event.getPointerCount() >= 2 && startDistance > 0) {
					float scale = (float) (distance(event) / startDistance);
					float rotation = (float) (angle(event) - startAngle);
					PointD mid = midpoint(event);
					// Order matters: scale and rotate about the starting midpoint, then translate;
					// rotation is the change of finger angle in degrees.
					picked.matrix.set(startMatrix);
					picked.matrix.postScale(scale, scale, (float) startMid.x, (float) startMid.y);
					picked.matrix.postRotate(rotation, (float) startMid.x, (float) startMid.y);
					// Follow the midpoint too, so the sticker stays under both fingers.
					picked.matrix.postTranslate((float) (mid.x - startMid.x),
							(float) (mid.y - startMid.y));
					invalidate();
				}
				else if (dragging) {
					// Relative to the previous event, so the sticker keeps its offset from the
					// finger.
					picked.matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					lastX = event.getX();
					lastY = event.getY();
					invalidate();
				}
				break;

			case MotionEvent.ACTION_POINTER_UP:
				// Lifting either finger ends the mode; the sticker stays picked until ACTION_UP.
				dragging = false;
				scaling = false;
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				scaling = false;
				boolean hadSticker = picked != null;
				picked = null;
				// Reports the gesture handled only when it had picked a sticker.
				return hadSticker;
		}
		return picked != null;
	}

	private Sticker findSticker(float x, float y)
	{
		// The last sticker is drawn on top, so it is tested first.
		for (int i = stickers.size() - 1; i >= 0; i--) {
			if (stickers.get(i).contains(x, y)) {
				return stickers.get(i);
			}
		}
		return null;
	}

	private static double distance(MotionEvent event)
	{
		return TouchUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
	}

	private static PointD midpoint(MotionEvent event)
	{
		return TouchUtils.midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
	}

	// The angle of the line from the first finger to the second, in degrees.
	private static double angle(MotionEvent event)
	{
		// y comes first, as atan2 expects; screen y grows downward, so positive angles turn
		// clockwise, as postRotate does.
		return Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
				event.getX(1) - event.getX(0)));
	}
}
