/*
 * Exercises the dialogs the start screen may show when it opens (the rating prompt, the update
 * prompt and the new-app promotion), plus its banner. serve starts one server per test on a temp
 * copy of stubs/server and rewrites its config. visit opens the start screen, either through the
 * launcher or directly, and returns a dialog only if that opening showed one. Preferences persist
 * across visits within a test, so the assertions depend on the exact sequence of visits and
 * clicks.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.quaviren.InstaGangstaPhoto.R;
import com.quaviren.InstaGangstaPhoto.TestSupport;
import com.quaviren.InstaGangstaPhoto.gangstaSplashActivity;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class StartupDialogsTest {
    /**
     * STORE is this app's own store page; LINK is the promoted app's.
     */
    static final String STORE = "market://details?id=com.quaviren.InstaGangstaPhoto", LINK = "market://details?id=com.example.newapp";
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ConfigServer server;
    gangstaSplashActivity screen;

    /** Serves a copy of stubs/server whose config has the given key/value pairs. */
    void serve(String... kv) throws Exception {
        Path src = Paths.get("stubs/server"), dir = tmp.getRoot().toPath();
        // Only the first call in a test copies the files and starts the server; later calls only
        // rewrite the config.
        if (server == null) {
            try (Stream<Path> s = Files.walk(src)) {
                // Files.walk yields a folder before its contents, so directories exist before
                // their files are copied; the first path is the source root, which maps to the
                // temp root that already exists, hence the exists check.
                for (Path p : (Iterable<Path>) s::iterator) {
                    Path t = dir.resolve(src.relativize(p).toString());
                    if (!Files.exists(t)) {
                        Files.copy(p, t);
                    }
                }
            }
            server = ConfigServer.start(dir.toFile(), 0);
        }
        // Reads the untouched source every time, so each call's edits replace the previous call's
        // instead of adding to them; update relies on this to drop its version edit.
        String json = new String(Files.readAllBytes(src.resolve("MusicAppAcc/GangsterPhoto.json")));
        for (int i = 0; i < kv.length; i += 2) {
            // Matches only quoted string values written as "key": "value" with one space, and
            // inserts the new value quoted; a key that matches nothing leaves the text unchanged.
            json = json.replaceAll("\"" + kv[i] + "\": \"[^\"]*\"", "\"" + kv[i] + "\": \"" + kv[i + 1] + "\"");
        }
        Files.write(dir.resolve("MusicAppAcc/GangsterPhoto.json"), json.getBytes());
    }

    @After public void stop() {
        server.stop();
    }

    /** Opens the start screen (from the launcher, or again); returns the last dialog it showed, or null. */
    Dialog visit(boolean launch) throws Exception {
        // The count taken first limits the result to dialogs shown by this opening; the newest one
        // is returned.
        int n = ShadowDialog.getShownDialogs().size();
        // Only the launch path goes through the launcher and the server; otherwise the activity is
        // built directly, without an intent.
        screen = launch ? TestSupport.openStartScreen(server) : Robolectric.buildActivity(gangstaSplashActivity.class).setup().get();
        TestSupport.idle();
        List<Dialog> d = ShadowDialog.getShownDialogs();
        return d.size() > n ? d.get(d.size() - 1) : null;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void click(Dialog d, String text) {
        TestSupport.findText(d.getWindow().getDecorView(), text).performClick();
    }

    static void rate(Dialog d, float stars) {
        TestSupport.findAll(d.getWindow().getDecorView(), RatingBar.class).get(0).setRating(stars);
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(screen);
    }

    void online(boolean on) {
        for (NetworkInfo i : screen.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
            shadowOf(i).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    Intent started() {
        // getNextStartedActivity removes what it returns, so each call sees only activities
        // started since the previous call.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test public void rating() throws Exception {
        serve("newApp", "false");
        // The first rating prompt is expected on the fourth opening, and after a five-star rating,
        // which opens the store, on the second opening after that.
        assertNull(visit(true));
        assertNull(visit(false));
        assertNull(visit(false));
        Dialog d = visit(false);
        rate(d, 5);
        assertEquals(STORE, started().getDataString());
        assertFalse(d.isShowing());
        assertNull(visit(false));
        d = visit(false);
        // Two stars shows a feedback form; Submit with an empty form keeps the dialog open, and
        // with text it sends a mail chooser.
        rate(d, 2);
        EditText form = TestSupport.findAll(d.getWindow().getDecorView(), EditText.class).get(0);
        assertTrue(form.isShown());
        click(d, "Submit");
        assertTrue(d.isShowing());
        form.setText("Too dark");
        click(d, "Submit");
        Intent chooser = started(), mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@apps.example", mail.getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        assertEquals("Insta Gangsta Photo-Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // (?s) lets .+ span line breaks: the body is the text, a blank line, then a run of
        // underscores followed by Device Info and the details.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)Too dark\n\n_+Device Info:.+"));
        assertFalse(d.isShowing());
        assertNull(visit(false));
        assertNull(visit(false));
        // With "rateit" removed, the prompt returns on the second opening, and Never suppresses it
        // for the openings after that.
        prefs().edit().remove("rateit").commit();
        assertNull(visit(false));
        click(visit(false), "Never");
        assertNull(visit(false));
        assertNull(visit(false));
    }

    @Test public void update() throws Exception {
        serve("version", "2.0", "newApp", "false");
        Dialog d = visit(true);
        d.findViewById(R.id.dialog_button_positive).performClick();
        assertEquals(STORE, started().getDataString());
        assertFalse(d.isShowing());
        d = visit(false);
        d.findViewById(R.id.dialog_button_negative).performClick();
        assertFalse(d.isShowing());
        assertNull(started());
        online(false);
        assertNull(visit(false));
        online(true);
        // Serving without the version edit restores the original version, so a fresh launch shows
        // no update prompt.
        serve("newApp", "false");
        assertNull(visit(true));
    }

    @Test public void promotion() throws Exception {
        serve();
        Dialog d = visit(true);
        assertNotNull(SplashActivity.appIcon);
        assertSame(SplashActivity.appIcon, ((BitmapDrawable) ((ImageView) d.findViewById(R.id.app_icon)).getDrawable()).getBitmap());
        assertEquals("Example New App", text(d, R.id.appname));
        assertEquals("1", text(d, R.id.appuser));
        assertEquals("Try our new example app.", text(d, R.id.txt_desc));
        ViewPager pager = d.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        // Waits for the pager to move on its own; each manual tick then advances one page and
        // wraps, so six ticks over five pages carry it from the last page back to 0.
        TestSupport.waitUntil(() -> pager.getCurrentItem() > 0);
        AutoScrollTask tick = new AutoScrollTask(screen);
        for (int i = 0; i < 6; i++) {
            int p = pager.getCurrentItem();
            tick.run();
            assertEquals((p + 1) % 5, pager.getCurrentItem());
        }
        d.findViewById(R.id.btn_install).performClick();
        assertEquals(LINK, started().getDataString());
        assertFalse(d.isShowing());
        TestSupport.idle();
        int page = pager.getCurrentItem();
        // A real-time wait followed by idle: if auto-scroll still ran after the install click, the
        // page would change.
        Thread.sleep(3500);
        TestSupport.idle();
        assertEquals(page, pager.getCurrentItem());
        assertTrue(prefs().getBoolean("appnew", false));
        assertEquals(LINK, prefs().getString("applink", null));
        assertNull(visit(false));
        // The promotion stays hidden while newApp is false, even with a new link, and returns once
        // the default config names a link other than the stored one.
        serve("newApp", "false", "newApplink", LINK + "2");
        assertNull(visit(true));
        serve("newApplink", LINK + "2");
        assertNotNull(visit(true).findViewById(R.id.btn_install));
    }

    @Test public void banner() throws Exception {
        serve("newApp", "false");
        visit(true);
        assertEquals(1, TestSupport.findAll(screen.findViewById(R.id.admobViewContainer), Banner.class).size());
    }
}
