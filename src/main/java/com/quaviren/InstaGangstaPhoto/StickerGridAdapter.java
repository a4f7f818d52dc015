/*
 * Grid adapter for the stickers of one category. It reports itemCount cells and loads cell i from
 * the asset file "<assetFolder>/<i>.png", so a category's files must be numbered 0 to itemCount -
 * 1. A tap on a cell passes the same index to StickerItemClickListener, which adds that image as a
 * sticker.
 */
package com.quaviren.InstaGangstaPhoto;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

class StickerGridAdapter extends BaseAdapter {

    Context context;
    /**
     * positionCounter is increased only for the log line in getView and is set by
     * StickerItemClickListener on a tap. It does not affect which file is loaded.
     */
    int itemCount,assetFolder,positionCounter;
    LayoutInflater inflater;
    final gangstaMainActivity activity;

    StickerGridAdapter(gangstaMainActivity activity, Context context, int itemCount, int assetFolder) {
        this.activity = activity;
        this.context=context;
        this.inflater=LayoutInflater.from(this.context);
        this.itemCount=itemCount;
        this.assetFolder=assetFolder;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int i) {
        return itemCount;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        StickerGridHolder viewHolder;
        // Recycled cells keep their holder in the view tag, so the ImageView lookup happens only
        // when a cell is first inflated.
        if (view == null) {
            view = inflater
                    .inflate(R.layout.gangstasticker_category_item_view, viewGroup, false);
            viewHolder = new StickerGridHolder(this);
            viewHolder.stickerImage = (ImageView) view.findViewById(R.id.imgSticker);
            view.setTag(viewHolder);
        } else {
            viewHolder = (StickerGridHolder) view.getTag();
        }

            Glide.with(activity).load("file:///android_asset/"+assetFolder+"/"+i+".png").into(viewHolder.stickerImage);
        Log.e("path", "file:///android_asset/"+assetFolder+"/"+(++positionCounter)+".png");

        view.setOnClickListener(new StickerItemClickListener(this,i));
        return view;
    }
}
