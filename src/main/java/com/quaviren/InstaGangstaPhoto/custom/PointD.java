package com.quaviren.InstaGangstaPhoto.custom;

/**
 * A point with double coordinates, as TouchUtils.midpoint returns it.
 */
public class PointD
{
	public double x;
	public double y;

	public PointD(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	/**
	 * Lets a caller reuse one point instead of making a new one.
	 */
	public void set(double x, double y)
	{
		this.x = x;
		this.y = y;
	}
}
