/*
 * Toggles the sticker category strip, with isBlurred recording whether it is open. Closing hides
 * the strip and any open sticker grid. Opening shows the strip and gives it a new horizontal
 * adapter over eight fixed categories.
 */
package com.quaviren.InstaGangstaPhoto;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.model.StickerCategory;

import java.util.ArrayList;
import java.util.List;

class StickerToggleClickListener implements View.OnClickListener {

    final gangstaMainActivity activity;

    StickerToggleClickListener(gangstaMainActivity gangstaMainActivity) {
        this.activity = gangstaMainActivity;
    }


    @Override
    public void onClick(View view) {
        if(activity.isBlurred) {
            activity.isBlurred = false;
            activity.gridView.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.GONE);

        }
        else{
            activity.isBlurred=true;
            activity.recyclerView.setVisibility(View.VISIBLE);

            // Each entry pairs a thumbnail with its sticker count, and its position plus one names
            // its asset folder. For example, the third entry opens a grid of 24 cells reading
            // "3/0.png" to "3/23.png".
            List categories=new ArrayList();
            categories.add(new StickerCategory(R.drawable.c1,15));
            categories.add(new StickerCategory(R.drawable.c2,26));
            categories.add(new StickerCategory(R.drawable.c3,24));
            categories.add(new StickerCategory(R.drawable.c4,13));
            categories.add(new StickerCategory(R.drawable.c5,12));
            categories.add(new StickerCategory(R.drawable.c6,14));
            categories.add(new StickerCategory(R.drawable.c7,44));
            categories.add(new StickerCategory(R.drawable.c8,128));
            activity.adHelper=new StickerCategoryAdapter(activity,categories);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));

            activity.recyclerView.setAdapter(activity.adHelper);


        }
    }
}
