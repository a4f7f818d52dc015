/*
 * Fetches the remote JSON config in the background, copies its ad ids into AdConfig and its
 * update, new-app and image fields into SplashActivity statics, then downloads the new-app icon.
 * On the UI thread it initialises the Facebook, AdMob and StartApp SDKs with whatever AdConfig now
 * holds and posts StartMainRunnable to the splash handler. A failed fetch is only printed, so the
 * SDKs start with the placeholder ids and the app still moves on.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoadTask extends AsyncTask<Void,Void,Void> {
    final SplashActivity activity;

    public ConfigLoadTask(SplashActivity activity) {
        this.activity=activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String line = null;
        try{
            StringBuilder builder = new StringBuilder();
            URL url = null;
            try {
                // The URL comes from the "config_url" default preference and falls back to the
                // built-in address when that key is unset.
                url = new URL(PreferenceManager.getDefaultSharedPreferences(activity)
                        .getString("config_url", "https://config-server.example/MusicAppAcc/GangsterPhoto.json"));
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                // readLine drops line breaks, so the lines are joined without them; JSON parsing
                // is unaffected because newlines between tokens are only whitespace.
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                if(builder.toString()!=null){
                    // Each key is read with a strict getter, so a missing or mistyped key throws
                    // JSONException at that point. Fields assigned before it keep their new
                    // values, and the fields after it keep their old ones.
                    JSONObject object = new JSONObject(builder.toString());
                    AdConfig.admobAppId=object.getString("admob_app_id");
                    AdConfig.admobBannerId=object.getString("admob_banner_id");
                    AdConfig.admobFullId=object.getString("admob_full_id");
                    AdConfig.admobNativeId=object.getString("admob_native_id");
                    AdConfig.admobSmallNativeId=object.getString("admob_smallnative_id");
                    AdConfig.facebookAppId=object.getString("fb_app_id");
                    AdConfig.facebookBannerId=object.getString("fb_banner_id");
                    AdConfig.facebookFullId=object.getString("fb_full_id");
                    AdConfig.startAppAppId=object.getString("startApp_app_id");
                    AdConfig.startAppDevId=object.getString("startApp_dev_id");
                    // ads_count, ads_enable and ads_visaversa are read here, but adsStyle has no
                    // key and keeps its default.
                    AdConfig.adsCount=object.getInt("ads_count");
                    AdConfig.adsEnabled=object.getBoolean("ads_enable");
                    AdConfig.adsVisaVersa=object.getBoolean("ads_visaversa");
                    SplashActivity.appVersion=object.getString("version");
                    SplashActivity.updateAppUrl=object.getString("update_app_url");
                    SplashActivity.newApp=object.getString("newApp");
                    SplashActivity.newAppName=object.getString("newAppname");
                    SplashActivity.newAppIcon=object.getString("newAppicon");
                    SplashActivity.newAppLink=object.getString("newApplink");
                    SplashActivity.newAppText=object.getString("newApptext");
                    SplashActivity.appUser =object.getInt("appuser");

                    SplashActivity.imageUrl1=object.getString("img1");
                    SplashActivity.imageUrl2=object.getString("img2");
                    SplashActivity.imageUrl3=object.getString("img3");
                    SplashActivity.imageUrl4=object.getString("img4");
                    SplashActivity.imageUrl5=object.getString("img5");
                }
                else {
                    Log.e("Update","Couldn't get any data from the url");
                }

                // This is reached only when the whole config parsed, because any failure above
                // jumps to the catch blocks. decodeStream returns null for bytes that are not an
                // image, which leaves appIcon null.
                URL aURL = null;
                try {
                    aURL = new URL(SplashActivity.newAppIcon);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    URLConnection conn = null;
                    conn = aURL.openConnection();
                    InputStream is1 = null;
                    is1 = conn.getInputStream();
                    SplashActivity.appIcon = BitmapFactory.decodeStream(is1);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Runs on the UI thread after doInBackground, whatever the fetch outcome. setApplicationId
     * comes before sdkInitialize so that the Facebook SDK starts with the configured id.
     */
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        FacebookSdk.setApplicationId(AdConfig.facebookAppId);
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        MobileAds.initialize(activity.getApplicationContext(), AdConfig.admobAppId);
        StartAppHelper.initStartApp(activity.getApplicationContext());
        // A zero delay still goes through the handler queue, so the next screen starts only after
        // this callback returns.
        activity.handler.postDelayed(new StartMainRunnable(activity), 0);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
