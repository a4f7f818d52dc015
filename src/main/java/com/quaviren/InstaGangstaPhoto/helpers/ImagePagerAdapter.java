/*
 * ViewPager adapter for the promotion slider, with one page per URL in the shared list. Each page
 * is inflated from slidingimages_layout and filled asynchronously by the Universal Image Loader
 * singleton. Pages are keyed by their own root view: instantiateItem returns the view,
 * isViewFromObject compares against it and destroyItem removes it.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quaviren.InstaGangstaPhoto.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    /**
     * Elements must be String URLs, because instantiateItem casts each one.
     */
    private ArrayList imageUrls = null;
    private LayoutInflater inflater;
    private Context context;

    public ImagePagerAdapter(Context context, ArrayList imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        return imageUrls.size();
    }

    @Override public Object instantiateItem(ViewGroup view, int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);
        assert imageLayout != null;
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);

        // The loading drawable appears while loading, for an empty URL and on failure. Results are
        // cached in memory and on disk and EXIF orientation is applied. RGB_565 stores 2 bytes per
        // pixel instead of the 4 of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()

                .showImageOnLoading(R.drawable.loading)

                .showImageForEmptyUri(R.drawable.loading)// resource or drawable

                .showImageOnFail(R.drawable.loading) // resource or drawable

                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)

                .build();

        // The singleton gets default settings from this adapter's context, before displayImage
        // uses it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));

        ImageLoader.getInstance().displayImage(
                (String) imageUrls.get(position),
                imageView,
                options,
                new ImageLoadListener(this),
                new ImageLoadProgressListener(this)
        );

        // The page joins the pager before it is returned as the page key.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * No pager state is saved and restoreState ignores its input, so nothing comes back after
     * recreation.
     */
    @Override public Parcelable saveState() {
        return null;
    }
}
