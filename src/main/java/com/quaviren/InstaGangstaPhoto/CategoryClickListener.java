/*
 * When a category thumbnail is tapped, this shows the activity's sticker grid and gives it a new
 * adapter listing that category's stickers, so the grid shows one category at a time.
 */
package com.quaviren.InstaGangstaPhoto;

import android.util.Log;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.model.StickerCategory;

class CategoryClickListener implements View.OnClickListener {
    final int position;
    final StickerCategoryAdapter adapter;
    CategoryClickListener(StickerCategoryAdapter stickerCategoryAdapter, int i) {
        this.adapter = stickerCategoryAdapter;
        this.position = i;
    }
    @Override
    public void onClick(View v) {

        adapter.activity.gridView.setVisibility(View.VISIBLE);
        // Asset folders are numbered from one, so the category at position 0 reads folder 1 and
        // the one at position 7 reads folder 8.
        adapter.activity.recyclerAdapter=new StickerGridAdapter(adapter.activity,adapter.activity,((StickerCategory)(adapter.items.get(position))).stickerCount,position+1);
        adapter.activity.gridView.setAdapter(adapter.activity.recyclerAdapter);
        Log.e("position", "" + position);
    }

}
