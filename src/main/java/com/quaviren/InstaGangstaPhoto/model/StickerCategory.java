package com.quaviren.InstaGangstaPhoto.model;

/**
 * One entry of the sticker category strip: its icon and how many stickers its asset folder holds.
 */
public class StickerCategory {

    public int imageResId;
    /**
     * A count, not an index, of the stickers in this category's asset folder.
     */
    public int stickerCount;

    public StickerCategory(int imageResId, int stickerCount) {
        this.imageResId = imageResId;
        this.stickerCount = stickerCount;
    }
}
