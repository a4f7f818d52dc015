/*
 * Spinner adapter that previews each font. Every row, in the closed spinner and in its drop-down,
 * shows the same sample label drawn in the font file at that row's position.
 */
package com.quaviren.InstaGangstaPhoto;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontSpinnerAdapter extends ArrayAdapter {

    final gangstaMainActivity activity;

    public FontSpinnerAdapter(gangstaMainActivity gangstaMainActivity, Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        activity=gangstaMainActivity;
    }

    /**
     * Inflates a new row on each call rather than reusing convertView. Position indexes
     * activity.fontFiles, the same array passed in as the adapter's items, so the index always has
     * a matching font.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        View row = inflater.inflate(R.layout.gangstaspinner_row, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textView1);

        label.setText("Square Emoji");


        label.setTypeface(Typeface.createFromAsset(activity.getAssets(),activity.fontFiles[position]));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

}
