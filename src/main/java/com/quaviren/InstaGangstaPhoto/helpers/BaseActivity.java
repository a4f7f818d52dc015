/*
 * Runs launch-time prompts for subclasses. showStartupDialogs counts visits in the default
 * SharedPreferences, then may show a rating dialog, an update prompt and a dialog promoting
 * another app. The promotion dialog holds an image slider that setupSlider fills from five
 * SplashActivity URLs and advances with a Timer. viewPager, rootView, currentPage and pageCount
 * are static, so every instance shares one slider and one root view. Dialog buttons, rating
 * callbacks and timer tasks are separate classes that receive this activity.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviren.InstaGangstaPhoto.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BaseActivity extends AppCompatActivity
{

    /**
     * Taken from the promotion dialog's layout before setupSlider runs.
     */
    static ViewPager viewPager;
    /**
     * Set by updateRootView and read by subclasses such as ExitActivity when placing ads.
     */
    public static View rootView;
    static int currentPage = 0;
    /**
     * Becomes the number of slider URLs, five after the first setupSlider call.
     */
    static int pageCount = 0;
    CirclePageIndicator pageIndicator;
    private String appVersion;
    private AdConfig appConfig;
    /**
     * setupSlider appends the URLs, and ImagePagerAdapter reads this same list.
     */
    private ArrayList imageUrls = new ArrayList();
    AlertDialog newAppDialog = null;
    AlertDialog updateDialog = null;
    /**
     * Kept so onDestroy can cancel the auto-scroll.
     */
    Timer swipeTimer;

    /**
     * Requires viewPager, pageIndicator and newAppDialog to be set, as showStartupDialogs does
     * just before calling it.
     */
    private void setupSlider()
    {

        imageUrls.add(SplashActivity.imageUrl1);
        imageUrls.add(SplashActivity.imageUrl2);
        imageUrls.add(SplashActivity.imageUrl3);
        imageUrls.add(SplashActivity.imageUrl4);
        imageUrls.add(SplashActivity.imageUrl5);

        pageCount = imageUrls.size();
        viewPager.setAdapter(new ImagePagerAdapter(this, imageUrls));
        pageIndicator.setViewPager(viewPager);

        DisplayMetrics dp = getResources().getDisplayMetrics();
        float density = dp.density;

        // 5 dp in pixels; e.g. density 2 gives a radius of 10 pixels.
        pageIndicator.setRadius(5 * density);

        // java.util.Timer runs its tasks on its own background thread, so this Handler, created on
        // the calling thread, is passed to ScheduledPostTask along with the scroll step.
        final Handler handler = new Handler();


        /* auto slider began */

        final AutoScrollTask Update = new AutoScrollTask(this);

    /*
     * This will create a timer for sliding the
	 * images after every 3000ms time interval
	 */

        swipeTimer = new Timer();

        TimerTask ScrollTask = new ScheduledPostTask(this, handler, Update);

        // The first slide comes after 3000 ms, then one every 3000 ms, until the dialog is
        // dismissed or the activity destroyed.
        swipeTimer.schedule(ScrollTask, 3000, 3000);
        newAppDialog.setOnDismissListener(new SliderStopListener(this));

        /* auto slider end */

        viewPager.setOnPageChangeListener(new PageChangeListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // swipeTimer is null when no promotion dialog was shown; cancelling stops further slides
        // once the activity is gone.
        if (swipeTimer != null)
            swipeTimer.cancel();
    }

    public void updateRootView()
    {
        // Should run after setContentView so that the containers of the layout can be found from
        // the stored root view.
        rootView = this.getWindow().getDecorView().getRootView();
    }

    protected void showStartupDialogs()
    {

        appConfig = new AdConfig(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored count is incremented and committed synchronously before any prompt, so a
        // first launch counts as 1 and a third launch reads 2 and stores 3.
        int limit_visit = preferences.getInt("firstTime", 0);
        limit_visit = limit_visit + 1;
        SharedPreferences.Editor limit_editor = preferences.edit();
        limit_editor.putInt("firstTime", limit_visit);
        limit_editor.commit();

        if (appConfig.isOnline())
        {

            // Show the rating dialog while online, from the third visit on,
            // unless "rateit" has already been stored.

            if (limit_visit >= 3 && !preferences.contains("rateit"))
            {

                //Using only Builder Pattern
                new RatingDialogBuilder(this).session(2).threshold(4f)
                        .title("How was your experience with us? Please rate the app.")
                        .titleTextColor(R.color.black).positiveButtonText("Not Now").negativeButtonText("Never")
                        .positiveButtonTextColor(R.color.white)
                        .negativeButtonTextColor(R.color.grey_500).formTitle("Submit Feedback")
                        .formHint("Tell us where we can improve").formSubmitText("Submit")
                        .formCancelText("Cancel").ratingBarColor(R.color.accent)
                        .positiveButtonBackground(R.drawable.button_selector_positive)
                        .negativeButtonBackground(R.drawable.button_selector_negative)
                        .onRatingSelected(new CarouselScrollListener(this))
                        .onFeedbackSubmit(new FeedbackEmailSender(this, preferences))
                        .build().show();
            }
        }

        try {
            // If the lookup fails, the stack trace is printed and appVersion keeps its earlier
            // value.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Any version name that differs from SplashActivity.appVersion, older or newer,
        // shows the update prompt.
        if (appConfig.isOnline() && !appVersion.equals(SplashActivity.appVersion))
        {
            // The update dialog uses a custom layout whose two text views act as buttons.
            LayoutInflater li2 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View u_Upd = li2.inflate(R.layout.dialog_update, null);
            TextView btnNo = (TextView) u_Upd.findViewById(R.id.dialog_button_negative);
            TextView btnYes = (TextView) u_Upd.findViewById(R.id.dialog_button_positive);
            AlertDialog.Builder upd_Dialogbuilder = new AlertDialog.Builder(this);
            upd_Dialogbuilder.setView(u_Upd);
            updateDialog = upd_Dialogbuilder.create();
            btnNo.setOnClickListener(new DismissDialogListener(this));
            btnYes.setOnClickListener(new UpdateClickListener(this));
            updateDialog.show();
        }

        // Every preference handle in this method refers to the same default SharedPreferences
        // file.
        SharedPreferences appInstallPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor appDownPref = appInstallPref.edit();

        if (limit_visit == 0)
        {
            SharedPreferences.Editor appLinkPref = PreferenceManager.getDefaultSharedPreferences(this).edit();
            appLinkPref.putString("applink", SplashActivity.newAppLink);
            appLinkPref.commit();

        } else
        {
            // When the stored "applink" differs from the current SplashActivity.newAppLink,
            // "appnew" is reset to false, so a newly promoted app can be offered again.
            String downloadFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("applink", "");
            if (!(downloadFlag.equals(SplashActivity.newAppLink))) {
                appDownPref.putBoolean("appnew", false);
                appDownPref.commit();
            }
        }


        Boolean isNewAppInstalled = appInstallPref.getBoolean("appnew", false);
        appDownPref.putBoolean("appnew", isNewAppInstalled);

        // newApp must be exactly the string "true".
        if (!isNewAppInstalled && SplashActivity.newApp.equals("true")) {
            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View promptsView = li.inflate(R.layout.newapp, null);
            ImageView appIconImg = (ImageView) promptsView.findViewById(R.id.app_icon);
            // Icon, name, user count and description all come from static fields on
            // SplashActivity.
            appIconImg.setImageBitmap(SplashActivity.appIcon);

            TextView appNameTxt = (TextView) promptsView.findViewById(R.id.appname);
            appNameTxt.setText(SplashActivity.newAppName);

            TextView usersTxt = (TextView) promptsView.findViewById(R.id.appuser);
            usersTxt.setText(String.valueOf(SplashActivity.appUser));

            TextView descTxt = (TextView) promptsView.findViewById(R.id.txt_desc);
            descTxt.setText(String.valueOf(SplashActivity.newAppText));

            final ImageView appDownBtn = (ImageView) promptsView.findViewById(R.id.btn_install);
            // The install button's listener receives the same preferences that hold the "appnew"
            // flag checked above.
            appDownBtn.setOnClickListener(new AppLinkClickListener(this, appInstallPref));

            // Both views come from the dialog's layout and must be assigned before setupSlider
            // binds the adapter and indicator to them.
            viewPager = (ViewPager) promptsView.findViewById(R.id.pager);
            pageIndicator = (CirclePageIndicator) promptsView.findViewById(R.id.indicator);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(promptsView);
            newAppDialog = alertDialogBuilder.create();
            // newAppDialog must exist before setupSlider, which attaches the listener that stops
            // the slider on dismiss.
            newAppDialog.show();


            setupSlider();
        }
    }

}
