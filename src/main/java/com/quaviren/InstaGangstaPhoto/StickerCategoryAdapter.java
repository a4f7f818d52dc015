/*
 * RecyclerView adapter for the horizontal strip of sticker categories. Each cell shows its
 * category's thumbnail, and a tap opens that category's grid through CategoryClickListener.
 */
package com.quaviren.InstaGangstaPhoto;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quaviren.InstaGangstaPhoto.model.StickerCategory;

import java.util.List;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryHolder> {


    /**
     * Raw list whose elements are cast to StickerCategory when bound or clicked, so it must hold
     * nothing else.
     */
    List items;
    final gangstaMainActivity activity;
    public StickerCategoryAdapter(gangstaMainActivity gangstaMainActivity, List items) {
        this.activity = gangstaMainActivity;
        this.items=items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StickerCategoryHolder holder, int position) {


            Glide.with(activity).load(Integer.valueOf(((StickerCategory)(items.get(position))).imageResId)).into(holder.stickerImage);
        // A new listener is made on every bind so it carries the position this holder now shows.
        // Glide loads the thumbnail by its drawable resource id.
        holder.stickerImage.setOnClickListener(new CategoryClickListener(this,position));

    }

    @Override
    public StickerCategoryHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.gangstasticker_category_item_view, viewGroup, false);

        return new StickerCategoryHolder(this,rootView);
    }
}
