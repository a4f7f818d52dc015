/*
 * Caches a grid cell's logo and name views so that recycled cells skip findViewById.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
    public ImageView appLogo;
    public TextView appName;
}
