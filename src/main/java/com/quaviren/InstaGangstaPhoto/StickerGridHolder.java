/*
 * Caches the ImageView of a recycled sticker grid cell and is stored as that cell's view tag.
 */
package com.quaviren.InstaGangstaPhoto;

import android.widget.ImageView;

class StickerGridHolder {

    ImageView stickerImage;
    final StickerGridAdapter adapter;

    StickerGridHolder(StickerGridAdapter stickerGridAdapter) {
        this.adapter = stickerGridAdapter;
    }
}
