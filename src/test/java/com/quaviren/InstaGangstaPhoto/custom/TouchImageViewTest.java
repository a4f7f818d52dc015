package com.quaviren.InstaGangstaPhoto.custom;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import com.quaviren.InstaGangstaPhoto.R;
import com.quaviren.InstaGangstaPhoto.TestSupport;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's photo view, 320x353 here, on a 200x200 photo: 320x320 at zoom 1, 960x960 at zoom 3. */
@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    /**
     * The pointer index sits in these bits of an action; OR-ed with ACTION_POINTER_DOWN or UP, it
     * marks the second finger.
     */
    private static final int SECOND = 1 << ACTION_POINTER_INDEX_SHIFT;
    private TouchImageView v;

    @Before public void open() throws Exception {
        v = TestSupport.openEditor(200, 200, Color.RED).findViewById(R.id.photoView);
        assertEquals(320, v.getWidth());
        assertEquals(353, v.getHeight());
    }

    @Test public void doubleTapPinchDragAndFlingMoveThePhoto() {
        // At fit the 200 px photo is scaled by 1.6 (320 / 200), which leaves (353 - 320) / 2 =
        // 16.5 px above and below it.
        float[] fit = values();
        doubleTap(100, 100);
        assertEquals(3, v.currentZoom, 0);
        // The photo point under the tap, (62.5, 52.19), is brought to the view's centre.
        assertValues(4.8f, 160 - 62.5f * 4.8f, 176.5f - 83.5f / 1.6f * 4.8f);
        doubleTap(100, 100);
        assertEquals(1, v.currentZoom, 0);
        assertArrayEquals(fit, values(), 1e-3f);

        // The finger spread grows from 180 to 300 px (300 / 180 = 1.67), so the zoom lands between
        // 1.2 and 2.
        pinch(90, 150);
        assertTrue(v.currentZoom > 1.2f && v.currentZoom < 2);
        // From the pinched zoom, two double taps end at zoom 3 again.
        doubleTap(100, 100);
        doubleTap(100, 100);
        float[] before = values();
        drag(100, 100, 140, 130, false);
        assertValues(4.8f, before[2] + 40, before[5] + 30);
        drag(250, 150, 70, 150, true);
        // The fling stops at the pan limit 320 - 960 = -640, where the photo's right edge meets
        // the view's.
        idle(3000);
        assertValues(4.8f, -640, before[5] + 30);
    }

    @Test public void zoomAndPanStayWithinTheirLimits() {
        float[] fit = values();
        drag(100, 100, 150, 150, false);
        assertArrayEquals(fit, values(), 0);
        // A move passes only when the last argument exceeds the second: 320 against 320 gives 0,
        // and 321 gives 5.
        assertEquals(0, v.clampDelta(5, 320, 320), 0);
        assertEquals(5, v.clampDelta(5, 320, 321), 0);

        v.scaleImage(10, 0, 0, false);
        assertEquals(3, v.currentZoom, 0);
        // Scaled round the corner, the photo's top would be at 49.5: it is pulled up to the edge.
        assertValues(4.8f, 0, 0);
        // With the last argument true, the zoom may pass its limits by a quarter: 3 × 1.25 = 3.75
        // and 1 × 0.75 = 0.75.
        v.scaleImage(10, 320, 353, true);
        assertEquals(3.75f, v.currentZoom, 1e-5f);
        v.scaleImage(0.01, 0, 0, true);
        assertEquals(0.75f, v.currentZoom, 1e-5f);
        // The photo, now 240 px and smaller than the view, is centred: (320 - 240) / 2 = 40 and
        // (353 - 240) / 2 = 56.5.
        assertValues(1.2f, 40, 56.5f);
        v.scaleImage(0.01, 0, 0, false);
        assertArrayEquals(fit, values(), 1e-3f);

        v.scaleImage(3, 160, 176, false);
        drag(100, 100, 1100, 1100, false);
        assertValues(4.8f, 0, 0);
        drag(300, 300, -700, -700, false);
        // The far limits are 320 - 960 = -640 and 353 - 960 = -607.
        assertValues(4.8f, -640, -607);
        pinch(90, 150);
        assertEquals(3, v.currentZoom, 0);

        // A finger comes down once a fling to the right has moved the photo past -400.
        float[][] stopped = new float[1][];
        v.updateListener = () -> {
            if (stopped[0] == null && values()[2] > -400) {
                stopped[0] = values();
                v.dispatchTouchEvent(TestSupport.touch(ACTION_DOWN, 100, 100));
            }
        };
        drag(70, 150, 250, 150, true);
        idle(3000);
        // Below -100 shows that the down came mid-fling, before the photo reached 0.
        assertTrue(stopped[0][2] < -100);
        // The down ends the fling, so nothing moves afterwards.
        assertArrayEquals(stopped[0], values(), 0);
    }

    private float[] values() {
        v.matrix.getValues(v.matrixValues);
        // matrixValues belongs to the view and is rewritten by the next read, so a copy is
        // returned.
        return v.matrixValues.clone();
    }

    private void assertValues(float scale, float x, float y) {
        assertArrayEquals(new float[] {scale, 0, x, 0, scale, y, 0, 0, 1}, values(), 1e-3f);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void ev(int action, float... xy) {
        v.dispatchTouchEvent(TestSupport.touch(action, xy));
        idle(20);
    }

    private void doubleTap(float x, float y) {
        for (int i = 0; i < 2; i++) {
            ev(ACTION_DOWN, x, y);
            ev(ACTION_UP, x, y);
            idle(30);
        }
        idle(1000);
    }

    /** Two fingers on a line through the centre, from half a span of `from` out to `to`. */
    private void pinch(float from, float to) {
        ev(ACTION_DOWN, 160 - from, 176);
        ev(ACTION_POINTER_DOWN | SECOND, 160 - from, 176, 160 + from, 176);
        for (float s = from; s <= to; s += 20) {
            ev(ACTION_MOVE, 160 - s, 176, 160 + s, 176);
        }
        ev(ACTION_POINTER_UP | SECOND, 160 - to, 176, 160 + to, 176);
        ev(ACTION_UP, 160 - to, 176);
        idle(1000);
    }

    /** A drag in two moves; without fling the finger rests before it lifts. Leaves a fling unrun. */
    private void drag(float x0, float y0, float x1, float y1, boolean fling) {
        ev(ACTION_DOWN, x0, y0);
        ev(ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        ev(ACTION_MOVE, x1, y1);
        if (!fling) {
            idle(200);
            // Resting 200 ms and then moving in place leaves no speed for a fling.
            ev(ACTION_MOVE, x1, y1);
        }
        // This is sent without ev(), so no time passes and any fling is left for the caller's
        // idle.
        v.dispatchTouchEvent(TestSupport.touch(ACTION_UP, x1, y1));
    }
}
