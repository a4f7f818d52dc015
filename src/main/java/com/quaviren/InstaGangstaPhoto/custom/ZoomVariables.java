/*
 * Bundles a zoom scale, focus point and scale type with the view they belong to, as public fields
 * set once by the constructor.
 */
package com.quaviren.InstaGangstaPhoto.custom;

import android.widget.ImageView;

class ZoomVariables
{
	public float scale;
	public float focusX;
	public float focusY;
	public ImageView.ScaleType scaleType;
	final TouchImageView imageView;

	public ZoomVariables(TouchImageView imageView, float scale, float focusX, float focusY, ImageView.ScaleType scaleType)
	{
		this.imageView = imageView;
		this.scale = scale;
		this.focusX = focusX;
		this.focusY = focusY;
		this.scaleType = scaleType;
	}
}
