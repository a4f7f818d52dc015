/*
 * Grid click handler on the exit screen that opens the clicked entry's store link with a VIEW
 * intent.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AppItemClickListener implements AdapterView.OnItemClickListener{
    final ExitActivity exitActivity;
    final ExitActivity activity;

    AppItemClickListener(ExitActivity activity, ExitActivity exitActivity){
        this.activity=activity;
        this.exitActivity=exitActivity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        try {
            // position indexes appList directly, so that list must match the adapter's contents.
            // Any exception, including no app handling the link, is swallowed and the click does
            // nothing.
            exitActivity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(((AppItem)exitActivity.appList.get(position)).getStoreLink().toString())));
        } catch (Exception ex) {
        }
    }
}
