package com.quaviren.InstaGangstaPhoto.helpers;

/**
 * Receives the text typed into the rating dialog's feedback form.
 */
public interface FeedbackCallback
{
    /**
     * feedback is trimmed and never empty; it is called just before the dialog closes.
     */
    void onFeedback(String feedback);
}
