/*
 * Yes/no dialog: the "third" view confirms by calling the ConfirmListener and then dismissing, and
 * "textView" only dismisses.
 */
package app.status.rating;

import android.content.Context;

import app.binding.TextTripleBinding;
import app.ui.BaseYesNoDialog;

public class RatingMessageDialog extends BaseYesNoDialog	<	TextTripleBinding> {
    public static interface ConfirmListener {
        public void onConfirm();
    }

    public String message;

    public ConfirmListener listener;

    public RatingMessageDialog(Context context, boolean cancelable, String message, ConfirmListener listener) {
        super(context, cancelable);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void initContent() {
        // The click handlers are attached when initContent runs, so binding must already be set by
        // then.
        binding.third.setOnClickListener(new OkClickListener(this));
        binding.textView.setOnClickListener(new CancelClickListener(this));
    }
}
