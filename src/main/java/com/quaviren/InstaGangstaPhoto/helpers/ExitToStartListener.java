package com.quaviren.InstaGangstaPhoto.helpers;

import android.content.Intent;
import android.view.View;

import com.quaviren.InstaGangstaPhoto.Lisa_StartActivity;

class ExitToStartListener implements View.OnClickListener {
    final ExitActivity exitActivity;
    final ExitActivity activity;

    ExitToStartListener(ExitActivity activity, ExitActivity exitActivity){
        this.activity=activity;
        this.exitActivity=exitActivity;
    }

    @Override
    public void onClick(View v) {
        Intent startIntent = new Intent(exitActivity.getApplicationContext(), Lisa_StartActivity.class);
        // CLEAR_TOP reuses an existing Lisa_StartActivity in the task and removes the activities
        // above it.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish only takes effect later, so the following startActivity still runs.
        exitActivity.finish();
        exitActivity.startActivity(startIntent);
    }
}
