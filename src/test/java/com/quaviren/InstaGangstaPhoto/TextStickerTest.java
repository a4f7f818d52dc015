/*
 * Covers the text-sticker dialog that the editor's text button opens: its font spinner, the colour
 * wheel behind its colour button, and what OK and Cancel leave on the sticker layer. openDialog
 * brings the editor up on a 300x200 blue photo with the sticker strip and grid showing, so the
 * tests can check that the text button hides both. The other helpers read the colour button and
 * drive the wheel in its own dialog.
 */
package com.quaviren.InstaGangstaPhoto;

import static com.quaviren.InstaGangstaPhoto.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaviren.InstaGangstaPhoto.colorpicker.ColorWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    /**
     * Set by openDialog; the font and colour helpers read it.
     */
    private gangstaMainActivity editor;

    private Dialog openDialog() throws Exception {
        editor = openEditor(300, 200, Color.BLUE);
        editor.findViewById(R.id.btnStickers).performClick();
        // Forced visible so the assertions can show that the text button hides the grid.
        editor.gridView.setVisibility(View.VISIBLE);
        editor.findViewById(R.id.btnText).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private Typeface font(int i) {
        // Builds the typeface from the editor's own font asset list, to compare with what the
        // spinner and the title use.
        return Typeface.createFromAsset(editor.getAssets(), editor.fontFiles[i]);
    }

    @Test
    public void textButtonDialogFontAndOkAddTextSticker() throws Exception {
        Dialog dialog = openDialog();
        assertTrue(dialog.isShowing());
        assertFalse(editor.isBlurred);
        assertEquals(View.GONE, editor.gridView.getVisibility());
        assertEquals(View.GONE, editor.recyclerView.getVisibility());
        Spinner spinner = dialog.findViewById(R.id.spinner_text_style);
        assertEquals(editor.fontFiles.length, spinner.getAdapter().getCount());
        for (int i = 0; i < editor.fontFiles.length; i++) {
            // Each spinner row is drawn in its own font, index for index.
            assertEquals(font(i), ((TextView) spinner.getAdapter().getView(i, null, spinner)).getTypeface());
        }
        // Fonts 0 and 1 must differ, or selecting 1 would prove nothing.
        assertNotEquals(font(0), font(1));
        spinner.setSelection(1);
        idle();
        assertEquals(1, editor.application.getState());
        int before = gangstaMainActivity.stickerView.getTotalSize();
        ((EditText) dialog.findViewById(R.id.et_view)).setText("Hello");
        dialog.findViewById(R.id.btn_ok).performClick();
        // One second of looper time lets delayed work after OK finish before the layer is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before + 1, gangstaMainActivity.stickerView.getTotalSize());
        // The entered text gets one space on each side and is shown in the chosen font and the
        // accent colour.
        assertEquals(" Hello ", editor.titleText.getText().toString());
        assertEquals(font(1), editor.titleText.getTypeface());
        assertEquals(editor.application.getAccentColor(), editor.titleText.getCurrentTextColor());
        assertFalse(dialog.isShowing());
    }

    private ColorWheelView openWheel(Dialog dialog) {
        dialog.findViewById(R.id.ibtn_color_text).performClick();
        idle();
        ColorWheelView wheel = findAll(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorWheelView.class).get(0);
        // A fixed 500x500 measure and layout gives the wheel known geometry, so the touch points
        // below land where the test expects.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 500, 500);
        return wheel;
    }

    private static float[] touch(ColorWheelView wheel, float x, float y) {
        // The wheel must consume the down event; the returned array holds the hue, saturation and
        // value of its colour.
        assertTrue(wheel.onTouchEvent(TestSupport.touch(MotionEvent.ACTION_DOWN, x, y)));
        float[] hsv = new float[3];
        Color.colorToHSV(wheel.getColor(), hsv);
        return hsv;
    }

    private int buttonColor(Dialog dialog) {
        return ((ColorDrawable) dialog.findViewById(R.id.ibtn_color_text).getBackground()).getColor();
    }

    @Test
    public void colorWheelDiscSetsHueSatRingSetsValueYesAppliesNoKeeps() throws Exception {
        Dialog dialog = openDialog();
        // The colour button starts red.
        assertEquals(Color.RED, buttonColor(dialog));
        ColorWheelView wheel = openWheel(dialog);
        AlertDialog wheelDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 500 px wide: centre 250, wheel radius 145, ring 170..220
        float[] hsv = touch(wheel, 310, 170);
        assertEquals(Math.toDegrees(Math.atan2(-80, 60)) + 180, hsv[0], 1);
        assertEquals(100 / 145f, hsv[1], 0.01);
        assertEquals(1, hsv[2], 0.01);
        int disc = wheel.getColor();
        // One touch on the ring at its leftmost point and one 160 px out, in the gap between disc
        // and ring, together leave the disc's colour.
        touch(wheel, 250 - 195, 250);
        touch(wheel, 250 + 160, 250);
        assertEquals(disc, wheel.getColor());
        // A point (138, 138) from the centre is about 195 px out, inside the ring; value drops to
        // 0.75 while saturation keeps the disc's 100 / 145.
        hsv = touch(wheel, 250 + 138, 250 + 138);
        assertEquals(0.75, hsv[2], 0.01);
        assertEquals(100 / 145f, hsv[1], 0.01);
        int picked = wheel.getColor();
        // Yes applies the picked colour to both the colour button and the application's accent
        // colour.
        wheelDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(wheelDialog.isShowing());
        assertEquals(picked, buttonColor(dialog));
        assertEquals(picked, editor.application.getAccentColor());
        // The reopened wheel starts at the applied colour; a disc touch then changes it, and No
        // must discard that change.
        wheel = openWheel(dialog);
        wheelDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(picked, wheel.getColor());
        touch(wheel, 200, 250);
        wheelDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(wheelDialog.isShowing());
        assertEquals(picked, buttonColor(dialog));
        assertEquals(picked, editor.application.getAccentColor());
    }

    @Test
    public void emptyOrBlankTextWarnsAndCancelClosesWithoutSticker() throws Exception {
        Dialog dialog = openDialog();
        int before = gangstaMainActivity.stickerView.getTotalSize();
        View decor = editor.getWindow().getDecorView();
        // Both the empty text and the whitespace-only text count as no text.
        for (String text : new String[]{"", "   "}) {
            ((EditText) dialog.findViewById(R.id.et_view)).setText(text);
            dialog.findViewById(R.id.btn_ok).performClick();
            idle();
            // The warning appears in the editor's window and is gone two seconds later, while the
            // dialog stays open and no sticker is added.
            assertNotNull(findText(decor, "Please Enter Text"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(findText(decor, "Please Enter Text"));
            assertTrue(dialog.isShowing());
            assertEquals(before, gangstaMainActivity.stickerView.getTotalSize());
        }
        // Cancel closes the dialog and still adds no sticker.
        dialog.findViewById(R.id.btn_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(before, gangstaMainActivity.stickerView.getTotalSize());
    }
}
