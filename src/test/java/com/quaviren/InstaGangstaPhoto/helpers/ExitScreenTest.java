/*
 * Checks the exit screen under Robolectric, with its app list read from files that the
 * ConfigServer stub serves. The list is reached either from the start screen's back button or
 * through a URL stored in the "apps_url" preference. The helpers build the activity, wait for the
 * grid to get an adapter, and check that leaving returns to the start screen. The tests cover what
 * each row shows and opens, the three ways out, the order and filtering of served entries, and the
 * error and offline paths.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import static com.quaviren.InstaGangstaPhoto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;
import com.quaviren.InstaGangstaPhoto.R;
import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitScreenTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Started by each test and stopped after it.
     */
    private ConfigServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * commit stores the URL synchronously, so the activity can read it while setup runs create,
     * start and resume; a null URL leaves the preference as it is.
     */
    private static ExitActivity exit(Intent intent, String appsUrl) {
        if (appsUrl != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("apps_url", appsUrl).commit();
        }
        return Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
    }

    private static ExitActivity loaded(ExitActivity exit) throws InterruptedException {
        // A grid adapter marks the end of a list load; the offline test instead checks that the
        // adapter stays null.
        waitUntil(() -> exit.gridView.getAdapter() != null);
        return exit;
    }

    private static void opensStart(ExitActivity exit) {
        Intent next = shadowOf(exit).getNextStartedActivity();
        assertEquals(gangstaSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(exit.isFinishing());
    }

    /** The logos are solid shapes of their own colours; the shown one may be RGB_565. */
    static boolean sameColour(Bitmap shown, Bitmap logo) {
        // Samples each bitmap at its horizontal middle, a fifth of the way down; a tolerance under
        // 9 per channel absorbs the few units that RGB_565's 5- and 6-bit channels shift colours
        // by.
        int a = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 5);
        int b = logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 5);
        return Math.abs(Color.red(a) - Color.red(b)) < 9 && Math.abs(Color.green(a) - Color.green(b)) < 9
                && Math.abs(Color.blue(a) - Color.blue(b)) < 9;
    }

    @Test
    public void backOnStartScreenOpensExitScreenWithServedApps() throws Exception {
        server = ConfigServer.start(new File("stubs/server"), 0);
        gangstaSplashActivity start = openStartScreen(server);
        start.onBackPressed();
        Intent intent = shadowOf(start).getNextStartedActivity();
        ExitActivity exit = loaded(exit(intent, null));
        GridView grid = (GridView) exit.findViewById(R.id.listapp);
        idle();
        // Each row holds the name suffix, the logo file under stubs/server/images (or null for the
        // app's launcher icon) and the store package suffix, in grid order.
        String[][] rows = {{"Photo Frames", "app4", "photoframes"},
                {"Sticker Camera", "app1", "stickercamera"}, {"Wallpapers", null, "wallpapers"}};
        assertEquals(rows.length, grid.getChildCount());
        for (int i = 0; i < rows.length; i++) {
            View row = grid.getChildAt(i);
            assertEquals("Example " + rows[i][0], ((TextView) row.findViewById(R.id.appname)).getText().toString());
            Bitmap logo = rows[i][1] == null
                    ? ((BitmapDrawable) exit.getDrawable(R.mipmap.ic_launcher)).getBitmap()
                    : BitmapFactory.decodeFile("stubs/server/images/" + rows[i][1] + ".png");
            ImageView view = row.findViewById(R.id.applogo);
            // Logos arrive asynchronously, so the test polls until the image holds a bitmap of the
            // expected colour.
            waitUntil(() -> view.getDrawable() instanceof BitmapDrawable
                    && sameColour(((BitmapDrawable) view.getDrawable()).getBitmap(), logo));
            grid.performItemClick(row, i, i);
            assertEquals("market://details?id=com.example." + rows[i][2],
                    shadowOf(exit).getNextStartedActivity().getDataString());
        }
        exit.findViewById(R.id.btn_no).performClick();
        opensStart(exit);
        // Each reopening builds a fresh activity from the same intent, since the previous one is
        // finishing.
        exit = loaded(exit(intent, null));
        exit.onBackPressed();
        opensStart(exit);
        exit = loaded(exit(intent, null));
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(b -> "ACTION_CLOSE".equals(b.getAction())));
    }

    @Test
    public void appsAreSortedByArrangeIdAndFiltered() throws Exception {
        JSONArray apps = new JSONArray();
        // name, arrange id, account; in server order
        for (String app : new String[]{"Q1,3,1", "P,1,1", "Q2,3,1", "Rangoli & Mehndi Designs,2,1", "M,2,2", "X,,1"}) {
            // Splitting "X,,1" gives an empty arrange id.
            String[] f = app.split(",", -1);
            apps.put(new JSONObject().put("at_app_name", f[0]).put("at_store_link", "s")
                    .put("at_arrange_id", f[1]).put("at_account_no", f[2]).put("at_attachment", ""));
        }
        Files.writeString(tmp.newFile("apps.json").toPath(), new JSONObject().put("attend", apps).toString());
        server = ConfigServer.start(tmp.getRoot(), 0);
        ExitActivity exit = loaded(exit(null, server.url("apps.json")));
        // Expected order: P (id 1), then Q1 and Q2 (id 3) in server order, then X with its empty
        // id last; M and the Rangoli entry, both with arrange id 2, are absent.
        assertEquals(List.of("P", "Q1", "Q2", "X"),
                exit.appList.stream().map(a -> ((AppItem) a).getAppName()).toList());
    }

    @Test
    public void serverErrorShowsToastAndNoNetworkMakesNoRequest() throws Exception {
        server = ConfigServer.start(new File("stubs/server"), 0);
        // A path with no file behind it makes the request fail, which must give an empty adapter
        // and the toast.
        ExitActivity exit = loaded(exit(null, server.url("MusicAppAcc/missing.json")));
        assertEquals(0, exit.gridView.getAdapter().getCount());
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
        shadowOf(exit.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        exit = exit(null, server.url("MusicAppAcc/MusicPlayerAppAcc.json"));
        // get blocks until every task queued earlier on the serial executor has run, and idle then
        // runs what they posted to the main looper, so a null adapter means no load started.
        FutureTask<?> f = new FutureTask<>(() -> null); // queued behind any list load
        AsyncTask.SERIAL_EXECUTOR.execute(f);
        f.get();
        idle();
        assertNull(exit.gridView.getAdapter());
    }
}
