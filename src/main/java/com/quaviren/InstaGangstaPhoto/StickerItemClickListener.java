/*
 * On a tap in the sticker grid, this hides the grid, shows the sticker view and adds the tapped
 * image as a new sticker. The image is read from the same asset path the grid cell displays.
 */
package com.quaviren.InstaGangstaPhoto;

import android.view.View;

class StickerItemClickListener implements View.OnClickListener {

    final int position;
    final StickerGridAdapter adapter;

    StickerItemClickListener(StickerGridAdapter stickerGridAdapter, int i) {
        this.adapter = stickerGridAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.gridView.setVisibility(View.GONE);
        adapter.positionCounter =position;
        gangstaMainActivity.stickerView.setVisibility(View.VISIBLE);
        gangstaMainActivity.stickerView.addSticker(gangstaMainActivity.loadBitmapFromAssets(adapter.activity, adapter.assetFolder+"/"+position+".png"),null);


    }
}
