/*
 * Gesture modes shared by the touch listeners to decide which input applies.
 */
package com.quaviren.InstaGangstaPhoto.custom;

enum TouchState
{
	NONE, DRAG, ZOOM, FLING, ANIMATE_ZOOM
}
