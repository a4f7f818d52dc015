/*
 * Collects texts, colour and background resource ids, a threshold and two callbacks, then lays out
 * the dialog in code from them. The dialog stacks two panels: the stars with two buttons, and a
 * feedback form that replaces them when a rating falls below the threshold. A rating at or above
 * it opens this package's store page and closes the dialog. The inner dialog reads the builder's
 * fields: labels and colours when it is built, but threshold and listeners each time an event
 * fires, so setters called after build() still change those.
 */
package com.quaviren.InstaGangstaPhoto.helpers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Builds a rating dialog in code. Setters return the builder; build() builds the dialog. The dialog's
 * show() only shows it on every sessions-th call and never after "Never" was pressed; both the
 * call count and the never flag live in the "RatingDialog" preferences.
 */
public class RatingDialogBuilder
{
    /**
     * One preference file and set of keys for every builder, so the call count and the never flag
     * carry over between builders and app restarts.
     */
    static final String PREFS_NAME = "RatingDialog";
    static final String KEY_SESSION_COUNT = "session_count";
    static final String KEY_SHOW_NEVER = "show_never";

    private final Context context;
    /**
     * session() clamps this to at least 1, which keeps the modulo in show() from dividing by zero;
     * with 1, every show() call shows the dialog.
     */
    private int sessions = 1;
    /**
     * With whole-star steps, the default 4 sends ratings 4 and 5 to the store and 1 to 3 to the
     * form.
     */
    private float threshold = 4f;
    private String title;
    private String positiveText;
    private String negativeText;
    private String formTitle;
    private String formHint;
    private String submitText;
    private String cancelText;
    // Resource ids; 0 means "not set", keep the default look.
    private int titleTextColor;
    private int positiveTextColor;
    private int negativeTextColor;
    private int positiveBackground;
    private int negativeBackground;
    private int ratingBarColor;
    private ZoomCallback ratingListener;
    private FeedbackCallback feedbackListener;

    public RatingDialogBuilder(Context context)
    {
        this.context = context;
    }

    /** How many calls of show() make one showing. */
    public RatingDialogBuilder session(int sessions) { this.sessions = Math.max(1, sessions); return this; }
    /** Ratings at or above this open the store, below it the feedback form. */
    public RatingDialogBuilder threshold(float threshold) { this.threshold = threshold; return this; }
    public RatingDialogBuilder title(String title) { this.title = title; return this; }
    public RatingDialogBuilder titleTextColor(int titleTextColor) { this.titleTextColor = titleTextColor; return this; }
    public RatingDialogBuilder positiveButtonText(String positiveText) { this.positiveText = positiveText; return this; }
    public RatingDialogBuilder negativeButtonText(String negativeText) { this.negativeText = negativeText; return this; }
    public RatingDialogBuilder positiveButtonTextColor(int positiveTextColor) { this.positiveTextColor = positiveTextColor; return this; }
    public RatingDialogBuilder negativeButtonTextColor(int negativeTextColor) { this.negativeTextColor = negativeTextColor; return this; }
    public RatingDialogBuilder positiveButtonBackground(int positiveBackground) { this.positiveBackground = positiveBackground; return this; }
    public RatingDialogBuilder negativeButtonBackground(int negativeBackground) { this.negativeBackground = negativeBackground; return this; }
    public RatingDialogBuilder formTitle(String formTitle) { this.formTitle = formTitle; return this; }
    public RatingDialogBuilder formHint(String formHint) { this.formHint = formHint; return this; }
    public RatingDialogBuilder formSubmitText(String submitText) { this.submitText = submitText; return this; }
    public RatingDialogBuilder formCancelText(String cancelText) { this.cancelText = cancelText; return this; }
    public RatingDialogBuilder ratingBarColor(int ratingBarColor) { this.ratingBarColor = ratingBarColor; return this; }
    public RatingDialogBuilder onRatingSelected(ZoomCallback ratingListener) { this.ratingListener = ratingListener; return this; }
    public RatingDialogBuilder onFeedbackSubmit(FeedbackCallback feedbackListener) { this.feedbackListener = feedbackListener; return this; }

    /** Builds the dialog; call show() on it. */
    public RatingDialog build()
    {
        // Each call makes a new dialog from the builder's current values, so the builder can be
        // reused.
        return new RatingDialog();
    }

    private SharedPreferences preferences()
    {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Resources.getColor(int) is deprecated from API 23, hence the suppression; it reads the
     * colour without a theme.
     */
    @SuppressWarnings("deprecation")
    private int color(int colorRes)
    {
        return context.getResources().getColor(colorRes);
    }

    private void style(TextView view, int textColorRes, int backgroundRes)
    {
        // A zero id leaves the view's default colour or background untouched.
        if (textColorRes != 0) view.setTextColor(color(textColorRes));
        if (backgroundRes != 0) view.setBackgroundResource(backgroundRes);
    }

    public class RatingDialog extends Dialog implements RatingBar.OnRatingBarChangeListener
    {
        private final LinearLayout ratingLayout;
        private final LinearLayout feedbackLayout;
        private final EditText feedbackEdit;

        RatingDialog()
        {
            // The inner dialog reads the builder's context and fields through its implicit
            // reference to the builder.
            super(context);
            // Android requires window features to be requested before setContentView, which comes
            // at the end of this constructor.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 16 dp in pixels: at density 2.0 this is 32 px, and the cast drops any fraction.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

            // Rating part: title, stars, "Not Now" / "Never".
            TextView titleView = new TextView(context);
            titleView.setText(title);
            style(titleView, titleTextColor, 0);

            RatingBar ratingBar = new RatingBar(context);
            ratingBar.setNumStars(5);
            // Whole steps, so onRatingChanged receives a whole number of stars.
            ratingBar.setStepSize(1f);
            if (ratingBarColor != 0) {
                // setProgressTintList exists from API 21; older versions tint the progress
                // drawable with a colour filter instead.
                if (Build.VERSION.SDK_INT >= 21) {
                    ratingBar.setProgressTintList(ColorStateList.valueOf(color(ratingBarColor)));
                } else {
                    ratingBar.getProgressDrawable().setColorFilter(color(ratingBarColor), PorterDuff.Mode.SRC_ATOP);
                }
            }
            // The dialog itself listens, so every star change goes to onRatingChanged.
            ratingBar.setOnRatingBarChangeListener(this);

            // This button only closes the dialog, so the dialog can appear again on a later
            // showing.
            Button positiveButton = button(positiveText, positiveTextColor, positiveBackground, v -> dismiss());
            Button negativeButton = button(negativeText, negativeTextColor, negativeBackground, v -> {
                // commit() writes synchronously, so the flag is stored before the dialog closes
                // and the next show() sees it.
                preferences().edit().putBoolean(KEY_SHOW_NEVER, true).commit();
                dismiss();
            });

            ratingLayout = new LinearLayout(context);
            ratingLayout.setOrientation(LinearLayout.VERTICAL);
            ratingLayout.addView(titleView);
            ratingLayout.addView(ratingBar, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ratingLayout.addView(buttonRow(positiveButton, negativeButton));

            // Feedback form, hidden until a rating below the threshold.
            TextView formTitleView = new TextView(context);
            formTitleView.setText(formTitle);
            // The form title reuses the main title's text colour.
            style(formTitleView, titleTextColor, 0);

            feedbackEdit = new EditText(context);
            feedbackEdit.setHint(formHint);

            // Submit and cancel reuse the positive and negative button styles.
            Button submitButton = button(submitText, positiveTextColor, positiveBackground, v -> submitFeedback());
            // Cancel only closes; unlike the negative button on the rating panel, it sets no flag.
            Button cancelButton = button(cancelText, negativeTextColor, negativeBackground, v -> dismiss());

            feedbackLayout = new LinearLayout(context);
            feedbackLayout.setOrientation(LinearLayout.VERTICAL);
            feedbackLayout.addView(formTitleView);
            feedbackLayout.addView(feedbackEdit);
            feedbackLayout.addView(buttonRow(submitButton, cancelButton));
            // GONE takes no space, so at first the dialog is sized to the rating panel alone.
            feedbackLayout.setVisibility(View.GONE);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.addView(ratingLayout);
            root.addView(feedbackLayout);
            setContentView(root);
        }

        private Button button(String text, int textColorRes, int backgroundRes, View.OnClickListener listener)
        {
            Button button = new Button(context);
            button.setText(text);
            style(button, textColorRes, backgroundRes);
            button.setOnClickListener(listener);
            return button;
        }

        private LinearLayout buttonRow(Button first, Button second)
        {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Zero width with weight 1 on both buttons splits the row into equal halves, whatever
            // the text lengths.
            row.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            return row;
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
        {
            // For example, with threshold 4, a rating of 4 clears it and a rating of 3 does not.
            boolean thresholdCleared = rating >= threshold;
            // The listener hears every rating, cleared or not, before the dialog acts on it.
            if (ratingListener != null) {
                ratingListener.onRatingSelected(rating, thresholdCleared);
            }
            if (thresholdCleared) {
                openStore();
                dismiss();
            } else {
                // The panels swap in place and the dialog stays open for the form.
                ratingLayout.setVisibility(View.GONE);
                feedbackLayout.setVisibility(View.VISIBLE);
            }
        }

        private void openStore()
        {
            String packageName = context.getPackageName();
            // Tries the store app first; when no activity handles the market scheme, the same
            // details page opens in a browser instead.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }

        private void submitFeedback()
        {
            // Trimmed, so text made only of spaces counts as empty.
            String feedback = feedbackEdit.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                // The error shows on the field and the dialog stays open for another try.
                feedbackEdit.setError("Please enter your feedback");
                return;
            }
            // With no feedback listener, the text is dropped and the dialog still closes.
            if (feedbackListener != null) {
                feedbackListener.onFeedback(feedback);
            }
            dismiss();
        }

        /** Counts every call; really shows only on every sessions-th call unless "Never" was pressed. */
        @Override
        public void show()
        {
            SharedPreferences preferences = preferences();
            // The count is stored before the check, so calls that show nothing still count, even
            // after the never flag is set. With sessions 3, calls 1 and 2 only count, call 3
            // shows, and then calls 6, 9 and so on.
            int count = preferences.getInt(KEY_SESSION_COUNT, 0) + 1;
            preferences.edit().putInt(KEY_SESSION_COUNT, count).commit();
            // Once the never flag is set, it blocks every later showing, whatever the count.
            if (count % sessions == 0 && !preferences.getBoolean(KEY_SHOW_NEVER, false)) {
                super.show();
            }
        }
    }
}
