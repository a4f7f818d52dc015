/*
 * Checks the editor's save button. It writes the frame, stickers included, as a JPEG into a JCMA
 * folder of external storage and registers it with the media scanner. It also shows the folder to
 * the user and records an analytics event.
 */
package com.quaviren.InstaGangstaPhoto;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.quaviren.InstaGangstaPhoto.custom.AnalyticsManager;
import com.quaviren.InstaGangstaPhoto.custom.TrackerId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveImageTest {

    /** Saves with a clean JCMA folder and returns the one picture written, checking its name and size. */
    static Bitmap save(gangstaMainActivity editor) {
        File dir = new File(Environment.getExternalStorageDirectory(), "JCMA");
        File[] old = dir.listFiles();
        // Old files are deleted first so that the single file listed afterwards is the new
        // picture; listFiles gives null while the folder does not exist yet.
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        SimpleDateFormat name = new SimpleDateFormat("'Square_'ddMMyyyy_HHmmss'.jpg'");
        // The name is formatted just before and just after the click, so a second that ticks over
        // during the save still matches one of the two.
        String before = name.format(new Date());
        editor.findViewById(R.id.btnSave).performClick();
        String after = name.format(new Date());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().equals(before) || saved[0].getName().equals(after));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture has the frame layout's size rather than the photo's, so what is saved
        // is the frame as shown.
        assertEquals(editor.frameLayout.getWidth(), picture.getWidth());
        assertEquals(editor.frameLayout.getHeight(), picture.getHeight());
        return picture;
    }

    static void assertColor(int expected, int actual) {
        // Compares each of the four 8-bit channels, blue at shift 0 up to alpha at 24, within 24
        // levels because JPEG is lossy. For Color.RED the channel at shift 16 must be near 0xFF
        // and the one at 0 near 0.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >>> shift & 0xFF, actual >>> shift & 0xFF, 24);
        }
    }

    @Test
    public void saveWritesTheFrameWithItsStickersAsJpeg() throws Exception {
        gangstaMainActivity editor = TestSupport.openEditor(100, 100, Color.RED);
        int w = editor.frameLayout.getWidth(), h = editor.frameLayout.getHeight();
        // A point 4 px inside the left side of a centred min(w, h) square; with w 300 and h 200 it
        // is 50 + 4 = 54. The test expects the photo's red there, clear of the centred 40x40
        // sticker.
        int edge = (w - Math.min(w, h)) / 2 + 4;
        Bitmap plain = save(editor);
        assertColor(Color.RED, plain.getPixel(w / 2, h / 2));

        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(Color.BLUE);
        gangstaMainActivity.stickerView.addSticker(sticker, null);
        Bitmap picture = save(editor);
        assertColor(Color.RED, picture.getPixel(edge, h / 2));
        assertColor(Color.BLUE, picture.getPixel(w / 2, h / 2));
        assertNotNull(TestSupport.findText(editor.getWindow().getDecorView(),
                "Image Saved at: " + Environment.getExternalStorageDirectory() + "/JCMA"));
        // The last tracker hit must be the save event, with its category, action and label under
        // the &ec, &ea and &el keys.
        List<Map<String, String>> hits = AnalyticsManager.getInstance().getTracker(TrackerId.APP).hits;
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("Event Tracking", hit.get("&ec"));
        assertEquals("Save button clicked", hit.get("&ea"));
        assertEquals("Save operation", hit.get("&el"));
    }
}
