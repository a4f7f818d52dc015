/*
 * Exercises the sticker layer: the strip and grid that add picture stickers, how applyStickers
 * draws them onto a bitmap, and how touches on the root layout drag or pinch a sticker or pass to
 * the photo. Every test starts from a 200x200 blue photo. Results are checked by drawing the layer
 * into transparent bitmaps and reading pixels.
 */
package com.quaviren.InstaGangstaPhoto;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;
import com.quaviren.InstaGangstaPhoto.custom.PointD;
import com.quaviren.InstaGangstaPhoto.custom.StickerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Picture stickers: 96x96 circles of one colour per asset folder, with their number in white. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {
    private gangstaMainActivity a;
    private StickerView s;
    private int w, h;

    @Before public void open() throws Exception {
        a = TestSupport.openEditor(200, 200, Color.BLUE);
        s = a.findViewById(R.id.stickerView);
        // w and h are the sticker layer's laid-out size, used for every bitmap the layer draws
        // into.
        w = s.getWidth();
        h = s.getHeight();
    }

    @Test public void stripGridAndLayerPlaceAStickerOnThePhoto() {
        View button = a.findViewById(R.id.btnStickers);
        button.performClick();
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // The strip lists 8 categories; a second click on the stickers button hides it, and a
        // third shows it again.
        assertEquals(8, a.recyclerView.getChildCount());
        button.performClick();
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        button.performClick();
        GridView grid = a.findViewById(R.id.gridView);
        // The second category's grid holds 26 stickers; idling lets queued main-thread work run,
        // so grid cells exist to be clicked.
        a.recyclerView.getChildAt(1).findViewById(R.id.imgSticker).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(26, grid.getAdapter().getCount());
        TestSupport.idle();
        // The sixth cell adds 2/5.png, hides the grid and shows the layer.
        grid.getChildAt(5).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(1, s.getTotalSize());
        assertEquals(View.VISIBLE, s.getVisibility());

        // 2/5.png, unscaled, centred on the layer.
        Bitmap expected = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix place = new Matrix();
        // A sticker added without a point sits unscaled in the layer's middle: for a 296-wide
        // layer the 96 px picture starts at x 100. The drawn layer must match this pixel for
        // pixel.
        place.setTranslate((w - 96) / 2f, (h - 96) / 2f);
        new Canvas(expected).drawBitmap(asset("2/5.png"), place,
                new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        assertTrue(expected.sameAs(layer(1)));

        // On twice the size: a circle of radius 96 round (w, h); its white number is nearer the centre.
        Bitmap big = layer(2);
        // A point 38 px above the picture's centre, inside the coloured circle but clear of the
        // number.
        int orange = asset("2/5.png").getPixel(48, 10);
        // Drawn into a bitmap twice the size, the sticker scales by 2 about (w, h). A point 80 px
        // to either side is then inside the radius-96 circle, 100 px is outside it, and the old
        // centre is empty.
        assertEquals(orange, big.getPixel(w + 80, h));
        assertEquals(orange, big.getPixel(w - 80, h));
        assertEquals(0, big.getPixel(w / 2, h / 2));
        assertEquals(0, big.getPixel(w + 100, h));

        a.recyclerView.getChildAt(0).findViewById(R.id.imgSticker).performClick();
        TestSupport.idle();
        grid.getChildAt(0).performClick();
        assertEquals(2, s.getTotalSize());
    }

    @Test public void touchesDragAndPinchTheStickerUnderThemAndPassTheRestOn() {
        List<Integer> photoTouches = new ArrayList<>();
        // add returns true, so the photo consumes each event it receives and the list records
        // them.
        a.findViewById(R.id.photoView).setOnTouchListener((v, e) -> photoTouches.add(e.getAction()));
        View root = a.findViewById(R.id.rootLayout);
        s.addSticker(asset("1/0.png"), new PointD(100, 100));
        // The 96 px picture placed at (100, 100) spans 100 - 48 = 52 to 100 + 48 = 148 on both
        // axes.
        assertEquals(new Rect(52, 52, 148, 148), box());

        // A touch outside the sticker passes through to the photo.
        send(root, ACTION_DOWN, 10, 200);
        send(root, ACTION_UP, 10, 200);
        assertEquals(List.of(ACTION_DOWN, ACTION_UP), photoTouches);

        send(root, ACTION_DOWN, 100, 100);
        send(root, ACTION_MOVE, 120, 110);
        send(root, ACTION_MOVE, 130, 140);
        send(root, ACTION_UP, 130, 140);
        // The drag moves the sticker by the finger's total shift of (30, 40): 52 + 30 = 82 and 52
        // + 40 = 92.
        assertEquals(new Rect(82, 92, 178, 188), box());

        // Pointer index 1 shifted into the action bits, as ACTION_POINTER_DOWN and
        // ACTION_POINTER_UP need for a second finger.
        int second = 1 << ACTION_POINTER_INDEX_SHIFT;
        send(root, ACTION_DOWN, 110, 140);
        send(root, ACTION_POINTER_DOWN | second, 110, 140, 150, 140);
        // The fingers start 40 px apart and end 80 px apart, so the sticker doubles from 96 to 192
        // px, within 2 px for anti-aliased edges.
        send(root, ACTION_MOVE, 90, 140, 170, 140);
        send(root, ACTION_POINTER_UP | second, 90, 140, 170, 140);
        send(root, ACTION_UP, 90, 140);
        Rect pinched = box();
        assertEquals(192, pinched.width(), 2);
        assertEquals(192, pinched.height(), 2);
        // Nothing the sticker took reached the photo.
        assertEquals(2, photoTouches.size());
    }

    private Bitmap asset(String path) {
        return gangstaMainActivity.loadBitmapFromAssets(a, path);
    }

    private Bitmap layer(int times) {
        // Draws every sticker onto a transparent bitmap `times` the layer's size and returns the
        // result.
        return s.applyStickers(Bitmap.createBitmap(w * times, h * times, Bitmap.Config.ARGB_8888));
    }

    /** The bounds of what the layer draws. */
    private Rect box() {
        // The union of all pixels with non-zero alpha, or null when nothing is drawn; each pixel
        // is a 1x1 Rect because right and bottom are exclusive.
        Bitmap b = layer(1);
        Rect r = null;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (Color.alpha(b.getPixel(x, y)) > 0) {
                    Rect p = new Rect(x, y, x + 1, y + 1);
                    if (r == null) r = p; else r.union(p);
                }
            }
        }
        return r;
    }

    private static void send(View root, int action, float... xy) {
        // Dispatching from the root lets the layout decide whether the sticker or the photo gets
        // the event.
        root.dispatchTouchEvent(TestSupport.touch(action, xy));
    }
}
