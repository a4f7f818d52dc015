/*
 * Draws a square HSV color picker and edits one hsvColor array from touch input. onSizeChanged
 * derives the radii, wheel bitmap, rotation matrix and the two half-ring paths from the width, and
 * onDraw reuses them, so drawing relies on a size pass having run first. The centre wheel sets hue
 * and saturation, the right half-ring sets value, and the left half-ring is filled with the
 * current color. setColor and getColor convert between packed ints and hsvColor, and the array is
 * kept across recreation in a Bundle.
 */
package com.quaviren.InstaGangstaPhoto.colorpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

public class ColorWheelView extends View {
    /**
     * Stroke width in pixels for the selector circle and the value line; the percentage scales
     * below are applied to the view width in onSizeChanged.
     */
    private final int strokeWidth = 2;
    private final int ringScale = 5;
    private final int gapScale = 10;
    private final int paddingScale = 4;

    private Path outerRingPath;
    private Path innerRingPath;
    private Path trianglePath;

    private RectF outerRect;
    private RectF innerRect;
    private RectF selectorRect;

    private Paint trianglePaint;
    private Paint selectorPaint;
    private Paint indicatorPaint;

    private Paint wheelPaint;
    private Paint ringPaint;
    private Paint valueRingPaint;
    private Bitmap wheelBitmap;
    private Matrix rotationMatrix;

    /**
     * Hue in degrees, with saturation and value in 0..1; it starts as white and is the only color
     * state the view keeps.
     */
    private float[] hsvColor = new float[]{0f, 0f, 1f};

    /**
     * Radii in pixels, all derived from the width in onSizeChanged; each is zero until then.
     */
    private int wheelRadius;
    private int innerRadius;
    private int outerRadius;
    private int ringWidth;
    private int padding;
    private int triangleSize;
    private int gap;

    public ColorWheelView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Allocates each Paint, Path and RectF once, so resizing and drawing only reset or reconfigure
     * them.
     */
    private void initPaints() {
        //Wheel indicator
        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(strokeWidth);
        selectorPaint.setARGB(128, 0, 0, 0);

        //Value indicator
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeWidth(strokeWidth);

        //Value triangle fill
        trianglePaint = new Paint();

        //Color wheel
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);

        //Value ring gradient
        valueRingPaint = new Paint();
        valueRingPaint.setAntiAlias(true);
        valueRingPaint.setDither(true);

        //Current color ring
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);

        outerRingPath = new Path();
        innerRingPath = new Path();
        trianglePath = new Path();

        outerRect = new RectF();
        innerRect = new RectF();
        selectorRect = new RectF();
    }

    //Return color wheel bitmap of given size
    private Bitmap createWheelBitmap(int width, int height) {
        // Reads wheelRadius, so onSizeChanged sets it before calling; at 2 * wheelRadius square,
        // the circle fills the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final int[] colors = new int[13];
        float[] hsv = new float[]{0f, 1f, 1f};

        for (int i = 0; i < colors.length; i++) {
            // Stop hues start at 180 and step by 30 degrees: stop 0 is 180 at the sweep start on
            // the positive x axis, stop 6 is 0, and twelve steps span the circle.
            hsv[0] = ((i * 30) + 180) % 360;
            colors[i] = Color.HSVToColor(hsv);
        }

        // Stop 12 already equals stop 0 through the modulo; copying it keeps the seam continuous
        // where the sweep wraps.
        colors[colors.length - 1] = colors[0];

        Shader shader = new SweepGradient(width / 2, height / 2, colors, null);

        // Opaque white at the centre fades to transparent white at wheelRadius over the hues, so
        // saturation rises from 0 in the middle to 1 at the rim.
        shader = new ComposeShader(shader,
                new RadialGradient(
                        width / 2,
                        height / 2,
                        wheelRadius,
                        0xffffffff,
                        0x00ffffff,
                        Shader.TileMode.CLAMP),
                PorterDuff.Mode.SRC_OVER);

        wheelPaint.setShader(shader);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(width / 2, height / 2, wheelRadius, wheelPaint);

        return bitmap;
    }

    private void drawTriangle(Canvas canvas) {

        int colorX = getWidth() / 2;
        int colorY = getHeight() / 2;

        // Uses the same angle mapping as the value line in onDraw: value 0 points straight up, 0.5
        // points right and 1 points straight down.
        double angle = ((hsvColor[2] - 0.5f) * Math.PI);
        // Tip at the outer radius, base corners offset by half the triangle's opening angle (radians)
        double ax = (Math.cos(angle) * outerRadius);
        double ay = (Math.sin(angle) * outerRadius);
        double bx = (Math.cos(angle + 0.032724923474893676) * (outerRadius + triangleSize));
        double by = (Math.sin(angle + 0.032724923474893676) * (outerRadius + triangleSize));
        double cx = (Math.cos(angle - 0.032724923474893676) * (outerRadius + triangleSize));
        double cy = (Math.sin(angle - 0.032724923474893676) * (outerRadius + triangleSize));

        trianglePath.reset();
        trianglePath.moveTo((float) ax + colorX, (float) ay + colorY);
        trianglePath.lineTo((float) bx + colorX, (float) by + colorY);
        trianglePath.lineTo((float) cx + colorX, (float) cy + colorY);
        trianglePath.lineTo((float) ax + colorX, (float) ay + colorY);

        // The path is filled with the current color and then outlined in black with the same
        // paint, so style and color are set again on each call.
        trianglePaint.setColor(Color.HSVToColor(hsvColor));
        trianglePaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(trianglePath, trianglePaint);

        trianglePaint.setStyle(Paint.Style.STROKE);
        trianglePaint.setStrokeJoin(Paint.Join.ROUND);
        trianglePaint.setColor(0xff000000);
        canvas.drawPath(trianglePath, trianglePaint);
    }

    public void setColor(int color) {
        // Writes into the existing array without invalidating; ChoiceDialog calls it before the
        // view is first shown.
        Color.colorToHSV(color, hsvColor);
    }

    public int getColor() {
        return Color.HSVToColor(hsvColor);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        int colorX = getWidth() / 2;
        int colorY = getHeight() / 2;

        //Draw wheel bitmap
        canvas.drawBitmap(wheelBitmap, colorX - wheelRadius, colorY - wheelRadius, null);

        //Draw current color ring
        ringPaint.setColor(Color.HSVToColor(hsvColor));
        // outerRingPath holds the left half-ring between innerRadius and outerRadius, built in
        // onSizeChanged.
        canvas.drawPath(outerRingPath, ringPaint);

        //Draw value ring
        float[] valueColor;
        // The full-value version of the current hue and saturation becomes the middle gradient
        // stop.
        valueColor = new float[]{hsvColor[0], hsvColor[1], 1f};
        Shader valueShader = new SweepGradient(colorX, colorY, new int[]{0xff000000, Color.HSVToColor(valueColor), 0xffffffff}, null);
        // The sweep starts on the positive x axis, and rotating it 270 degrees puts black at the
        // top and the middle stop at the bottom. Down the right half-ring the gradient therefore
        // runs from black to full color, matching value 0 at the top and 1 at the bottom, while
        // the white end falls on the left half, outside innerRingPath.
        valueShader.setLocalMatrix(rotationMatrix);
        valueRingPaint.setShader(valueShader);
        canvas.drawPath(innerRingPath, valueRingPaint);

        // Draw wheel indicator
        float rad = (float) Math.toRadians(hsvColor[0]);
        // The selector diameter is 7.5% of the wheel radius; subtracting d / 2 below centres the
        // oval on the point.
        float d = 0.075f * wheelRadius;

        // Inverse of the touch mapping: hue 180 at full saturation lands wheelRadius to the right
        // of centre, and hue 90 at saturation 0.5 lands half a radius above it.
        int cX = (int) ((int) (-Math.cos(rad) * hsvColor[1] * wheelRadius) + colorX - d / 2);
        int cY = (int) ((int) (-Math.sin(rad) * hsvColor[1] * wheelRadius) + colorY - d / 2);
        selectorRect.set(cX, cY, cX + d, cY + d);
        canvas.drawOval(selectorRect, selectorPaint);

        //draw value indicator
        indicatorPaint.setColor(Color.HSVToColor(new float[]{0f, 0f, 1f - hsvColor[2]}));

        double angle = ((hsvColor[2] - 0.5f) * Math.PI);
        float x1 = (float) Math.cos(angle);
        float y1 = (float) Math.sin(angle);

        // Radial segment across the right half-ring, from innerRadius to outerRadius, at the value
        // angle.
        canvas.drawLine((colorX + innerRadius * x1),
                (colorY + innerRadius * y1),
                (colorX + outerRadius * x1),
                (colorY + outerRadius * y1),
                indicatorPaint);

        // triangleSize is 4% of the width rounded down, so it is zero for widths under 25 and no
        // triangle is drawn.
        if (triangleSize > 0) {
            drawTriangle(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square of the smaller offered size, so w equals h in onSizeChanged; the measure
        // modes are ignored.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Replaces hsvColor with the saved array; the key must match the one written in
            // onSaveInstanceState.
            hsvColor = bundle.getFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color");
            // The parent's state was nested under "super" and is unwrapped before being passed up.
            super.onRestoreInstanceState(((Bundle) state).getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("build/intermediates/exploded-aar/com.android.support/appcompat-v7/23.1.1/res/color", hsvColor);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int cX = w / 2;
        int cY = h / 2;

        //Ring is 5% of the width
        ringWidth = ((w * ringScale) / 100);
        //Padding is 2% of the width
        padding = ((w * 2) / 100);
        //Height of triangle is 4% of size
        triangleSize = ((w * paddingScale) / 100);
        //Gap between wheel and triangle is 10% of size
        gap = ((w * gapScale) / 100);

        //Outer circle of the triangle
        //(Width / 2) - Triangle size - Padding
        outerRadius = (w / 2) - padding - triangleSize;
        //Inner circle of the triangle
        //((Width / 2) - Triangle size - Padding) - Gap
        innerRadius = outerRadius - gap;
        //Radius of the color wheel
        //((Width / 2) - Triangle size - Padding) - Gap - Ring width
        wheelRadius = innerRadius - ringWidth;

        // Example for w = 400: ringWidth 20, padding 8, triangleSize 16 and gap 40 give
        // outerRadius 176, innerRadius 136 and wheelRadius 116. The half-rings are then 40 px
        // thick and sit 20 px outside the wheel, with 24 px left for the triangle and padding.
        outerRect.set(cX - outerRadius, cY - outerRadius, outerRadius + cX, outerRadius + cY);
        innerRect.set(cX - innerRadius, cY - innerRadius, innerRadius + cX, innerRadius + cY);

        // Built only after wheelRadius is known, because createWheelBitmap reads it; the bitmap is
        // reallocated on every size change.
        wheelBitmap = createWheelBitmap(wheelRadius * 2, wheelRadius * 2);
        rotationMatrix = new Matrix();
        // Rotates the value gradient about the view centre; onDraw applies it to a new
        // SweepGradient on each draw.
        rotationMatrix.preRotate(270f, w / 2, h / 2);

        //Prepare ring arcs
        outerRingPath.reset();
        innerRingPath.reset();
        // Left half-ring: an outer arc from the top counter-clockwise to the bottom, then an inner
        // arc back up, closed implicitly when filled.
        outerRingPath.arcTo(outerRect, 270f, -180f);
        outerRingPath.arcTo(innerRect, 90f, 180f);

        // Right half-ring: an outer arc from the top clockwise to the bottom, then an inner arc
        // back; it is filled with the value gradient.
        innerRingPath.arcTo(outerRect, 270f, 180f);
        innerRingPath.arcTo(innerRect, 90f, -180f);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down and move update the color, and returning true for them keeps the rest of the
        // gesture coming to this view.
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                int x = (int) event.getX();
                int y = (int) event.getY();
                // Offsets from the view centre, with d as the distance from it.
                int cX = x - getWidth() / 2;
                int cY = y - getHeight() / 2;
                double d = Math.sqrt(cX * cX + cY * cY);

                if (d <= wheelRadius) {
                    // atan2 gives -180..180 degrees, shifted here to 0..360: a touch straight
                    // right of centre gives hue 180, and one straight above gives 90.
                    hsvColor[0] = (float) (Math.toDegrees(Math.atan2(cY, cX)) + 180f);
                    hsvColor[1] = (float) Math.max(0f, Math.min(1f, d / wheelRadius));
                    invalidate();
                } else if (x >= (getWidth() / 2)) {
                    if (d >= innerRadius) {
                        // On the right half, atan2 lies within -pi/2..pi/2 and maps to 0..1:
                        // straight up gives 0, straight right 0.5 and straight down 1, and the
                        // clamp keeps the result in range.
                        hsvColor[2] = (float) Math.max(0, Math.min(1, (Math.atan2(cY, cX) / Math.PI + 0.5f)));
                        invalidate();
                    }
                }

                break;

            case MotionEvent.ACTION_UP:
            default:
                // Up and any other action fall through to the default View handling.
                return super.onTouchEvent(event);
        }

        return true;
    }
}
