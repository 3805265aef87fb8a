package app.ui;

import app.status.rating.RatingDialog;

/**
 * Callback of the {@link RatingDialog}.
 * Holds the activity and whether its task is finished once the review flow ends.
 */
public class ReviewRequest implements RatingDialog.Callback {

    public final BaseStatusActivity activity;

    /** Whether to finish the whole activity task when the review flow ends. */
    public final boolean finishOnClose;

    /**
     * When finishOnDone is true, the whole task is closed with finishAffinity once the review flow
     * ends.
     */
    public ReviewRequest(BaseStatusActivity activity, boolean finishOnDone) {
        this.activity = activity;
        this.finishOnClose = finishOnDone;
    }
}
