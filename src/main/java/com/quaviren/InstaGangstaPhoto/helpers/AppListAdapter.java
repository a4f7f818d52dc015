/*
 * Binds AppItem entries to grid cells of the given layout, showing each app's name and a logo
 * loaded from its attachment URL through the shared Universal Image Loader. The launcher icon
 * appears while loading, on failure and for an empty URL. Cells are recycled through an
 * AppViewHolder kept as the view tag, and a blink animation is attached to every logo.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quaviren.InstaGangstaPhoto.R;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter{


    int layoutResId;
    ArrayList apps;
    LayoutInflater inflater;
    private Animation blinkAnimation;
    AppViewHolder holder;
    private DisplayImageOptions displayOptions;

    public AppListAdapter(Context context, int layoutResId, ArrayList apps) {
        super(context, layoutResId, apps);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutResId = layoutResId;
        this.apps = apps;
        // Images are cached in memory and on disk and decoded as RGB_565, which takes two bytes
        // per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // The shared ImageLoader must be initialised before getView calls displayImage, so the
        // constructor does it with default settings for this context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new Animation is loaded on every call, so each cell gets its own blink instance rather
        // than sharing one.
        blinkAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.blink);
        if (convertView == null) {
            holder = new AppViewHolder();
            convertView = inflater.inflate(layoutResId, null);
            holder.appLogo = (ImageView) convertView.findViewById(R.id.applogo);
            holder.appName = (TextView) convertView.findViewById(R.id.appname);
            convertView.setTag(holder);
        }
        else{
            holder = (AppViewHolder) convertView.getTag();
        }
        // getAttachment() must not be null, because equals is called on it; an empty string skips
        // the network load and shows the launcher icon.
        if (!((AppItem) apps.get(position)).getAttachment().equals("")) {
            ImageLoader.getInstance().displayImage(((AppItem) apps.get(position)).getAttachment(), holder.appLogo, displayOptions, new AppImageLoadListener(this), new AppImageProgressListener(this));
        } else {
            holder.appLogo.setImageResource(R.mipmap.ic_launcher);
        }

        holder.appName.setText(((AppItem) apps.get(position)).getAppName());
        holder.appLogo.setAnimation(blinkAnimation);
        return convertView;
    }
}
