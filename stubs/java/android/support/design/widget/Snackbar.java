// Stand-in for the design library's Snackbar: show() puts a TextView bar with the text at the
// bottom of the content frame of the view's window and removes it after the duration.
package android.support.design.widget;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final int SHORT_MS = 1500;
    private static final int LONG_MS = 2750;

    private final View anchor;
    private final TextView bar;
    private final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        // A plain TextView stands in here for the design library's Snackbar layout, which has an
        // action button and slides in.
        bar = new TextView(anchor.getContext());
        bar.setText(text);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xFF323232);
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (14 * anchor.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public View getView() {
        return bar;
    }

    public void show() {
        FrameLayout frame = findFrame(anchor);
        if (frame == null || bar.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        frame.addView(bar, lp);
        int ms = duration == LENGTH_SHORT ? SHORT_MS : duration == LENGTH_LONG ? LONG_MS : duration;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = bar.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(bar);
                }
            }
        }, ms);
    }

    // The android.R.id.content frame above the view, else the root view if it is a
    // FrameLayout, else the topmost FrameLayout on the way up.
    private static FrameLayout findFrame(View view) {
        // Unlike the design library, which also stops at a CoordinatorLayout, this looks only for
        // FrameLayouts; if it finds none, show silently does nothing.
        FrameLayout topmost = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (FrameLayout) current;
                }
                topmost = (FrameLayout) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        View root = view.getRootView();
        if (root instanceof FrameLayout) {
            return (FrameLayout) root;
        }
        return topmost;
    }
}
