/*
 * Runs the launcher's splash screen against served config files and checks where the loaded values
 * land: the static fields of AdConfig and SplashActivity, the ad SDK stubs' ids and the
 * interstitial's unit id. launch copies the config into a temp folder with one textual edit, so a
 * test can change or drop a key, then follows the splash to the start screen. Because these fields
 * are static, tests preset them so that a result can only come from the current launch.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static com.quaviren.InstaGangstaPhoto.helpers.AdConfig.*;
import static com.quaviren.InstaGangstaPhoto.helpers.SplashActivity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.quaviren.InstaGangstaPhoto.AppLauncher;
import com.quaviren.InstaGangstaPhoto.TestSupport;
import com.quaviren.InstaGangstaPhoto.app.PhotoEditorApplication;
import com.quaviren.InstaGangstaPhoto.custom.AnalyticsManager;
import com.quaviren.InstaGangstaPhoto.custom.TrackerId;
import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashFlowTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final File icon = new File("stubs/server/images/icon.png");
    /**
     * The served config as JSON, with {base} replaced by this server's base so that URL values
     * compare equal to the loaded fields.
     */
    private JSONObject served;

    /** Launches with the config edited (from -> to) served from a temp folder, opens the start screen. */
    private void launch(String from, String to) throws Exception {
        String json = Files.readString(new File("stubs/server/MusicAppAcc/GangsterPhoto.json").toPath());
        File dir = tmp.getRoot(), cfg = new File(dir, "MusicAppAcc/GangsterPhoto.json");
        new File(dir, "images").mkdirs();
        cfg.getParentFile().mkdirs();
        Files.copy(icon.toPath(), new File(dir, "images/icon.png").toPath());
        // A plain text replacement; a from string that does not occur leaves the config unchanged.
        Files.writeString(cfg.toPath(), json = json.replace(from, to));
        ConfigServer server = ConfigServer.start(dir, 0);
        served = new JSONObject(json.replace("{base}", server.base()));
        try {
            SplashActivity splash = AppLauncher.launchSplash(server);
            opensStart(splash, AppLauncher.awaitNextScreen(splash));
        } finally {
            server.stop();
        }
    }

    private static void opensStart(SplashActivity splash, Intent next) {
        assertEquals(gangstaSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Robolectric.buildActivity(gangstaSplashActivity.class, next).setup();
    }

    @Test
    public void launcherLoadsConfigAndOpensStartScreen() throws Exception {
        FacebookSdk.applicationId = MobileAds.appId = StartAppSDK.devId = StartAppSDK.appId = null;
        appIcon = null;
        // Changes the unit id ending in 0000000003 so it ends in 0000000099, which must then
        // appear on the interstitial ad.
        launch("/0000000003\"", "/0000000099\"");
        Object[] fields = {admobAppId, admobBannerId, admobFullId, admobNativeId, admobSmallNativeId,
                facebookAppId, facebookBannerId, facebookFullId, startAppAppId, startAppDevId, adsCount,
                adsEnabled, adsVisaVersa, appVersion, updateAppUrl, newApp, newAppName, newAppIcon,
                newAppLink, newAppText, appUser, imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5};
        Iterator<String> keys = served.keys(); // the file lists the keys in the fields' order
        for (Object field : fields) {
            String key = keys.next();
            // Fields are boxed into the Object array, so an int such as adsCount is an Integer and
            // equals only an Integer from the JSON; the key serves as the failure message.
            assertEquals(key, served.get(key), field);
        }
        assertEquals("ca-app-pub-0000000000000000/0000000099", AdLoader.interstitialAd.adUnitId);
        // sameAs compares size, config and pixels, so the downloaded icon must decode to exactly
        // the file's bitmap.
        assertTrue(appIcon.sameAs(BitmapFactory.decodeFile(icon.getPath())));
        assertEquals(Arrays.asList(facebookAppId, admobAppId, startAppDevId, startAppAppId),
                Arrays.asList(FacebookSdk.applicationId, MobileAds.appId, StartAppSDK.devId, StartAppSDK.appId));
    }

    @Test
    public void configWithMissingKeyKeepsLaterDefaults() throws Exception {
        adsCount = 1;
        appVersion = null;
        appIcon = null;
        // Removing the ads_count entry is expected to stop the load there: the earlier
        // startApp_dev_id loads, while adsCount (1, not the served 3), appVersion and the icon
        // keep their preset values.
        launch("\"ads_count\": 3,", "");
        assertEquals(served.getString("startApp_dev_id"), startAppDevId);
        assertEquals(1, adsCount);
        assertNull(appVersion);
        assertNull(appIcon);
    }

    @Test
    public void noNetworkShowsDialogThatOpensStartScreen() throws Exception {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both a disconnected mobile network and no active network are set, so either connectivity
        // check reports offline.
        shadowOf(cm).setNetworkInfo(TYPE_MOBILE, ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED, TYPE_MOBILE, 0, true, false));
        shadowOf(cm).setActiveNetworkInfo(null);
        ConfigServer server = ConfigServer.start(new File("stubs/server"), 0);
        SplashActivity splash = AppLauncher.launchSplash(server);
        server.stop();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing may start before the dialog's positive button is pressed; idle then runs the
        // work it posts.
        assertNull(shadowOf(splash).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        opensStart(splash, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void applicationTracksEventsAndLogsOpenedNotifications() throws Exception {
        PhotoEditorApplication.getInstance().trackEvent("type", "category", "label");
        // trackEvent's first argument becomes the category (&ec), the second the action (&ea) and
        // the third the label (&el), with hit type &t set to event.
        assertEquals(List.of(Map.of("&t", "event", "&ec", "type", "&ea", "category", "&el", "label")),
                AnalyticsManager.getInstance().getTracker(TrackerId.APP).hits);
        OSNotificationOpenResult opened = new OSNotificationOpenResult(), pressed = new OSNotificationOpenResult();
        opened.notification.payload.additionalData = new JSONObject().put("customkey", "v1");
        pressed.action.type = OSNotificationAction.ActionType.ActionTaken;
        pressed.action.actionID = "btn7";
        // One result carries only extra data and the other only a pressed button, so each expected
        // log line comes from a different case, in call order.
        OneSignal.openedHandler.notificationOpened(opened);
        OneSignal.openedHandler.notificationOpened(pressed);
        assertEquals(List.of("customkey set with value: v1", "Button pressed with id: btn7"),
                ShadowLog.getLogsForTag("OneSignalExample").stream().map(l -> l.msg).toList());
    }
}
