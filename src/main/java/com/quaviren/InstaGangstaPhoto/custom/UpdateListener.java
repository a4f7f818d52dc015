package com.quaviren.InstaGangstaPhoto.custom;

// Interface for a callback when the TouchImageView updates.
public interface UpdateListener
{
	/**
	 * Called after touch events, each scale step and each fling frame.
	 */
	void onUpdate();
}
