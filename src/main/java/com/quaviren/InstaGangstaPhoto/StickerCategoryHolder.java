/*
 * Holds one category cell and finds its thumbnail ImageView once, when the holder is created, so
 * binding does not repeat the findViewById search.
 */
package com.quaviren.InstaGangstaPhoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class StickerCategoryHolder extends RecyclerView.ViewHolder {

    public ImageView stickerImage;

    final StickerCategoryAdapter adapter;


    public StickerCategoryHolder(StickerCategoryAdapter stickerCategoryAdapter, View itemView) {
        super(itemView);
        this.adapter = stickerCategoryAdapter;
        stickerImage=(ImageView)itemView.findViewById(R.id.imgSticker);

    }
}
