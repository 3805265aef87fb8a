package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.TextTripleBinding;
import app.status.rating.RatingMessageDialog;
import app.util.AppHelpers;

/**
 * Base class for confirmation dialogs with YES and NO buttons.
 *
 * Subclasses must provide:
 *   - {@link #initContent()} — wire up button listeners to the binding
 *
 * The message text view is set when the dialog is built and again when it is created.
 *
 * @see RatingMessageDialog
 */
public abstract class BaseYesNoDialog<VH extends ViewBinding> extends Dialog {

    /**
     * View Binding for this dialog.
     */
    public VH binding;

    /**
     * Inflates the yes/no layout into a {@link TextTripleBinding} and sets the message text.
     */
    public BaseYesNoDialog(Context context, boolean cancelable) {
        super(context, R.style.BaseDialog);
        AppHelpers.applySavedLanguage(context);
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView below, or the
        // window throws.
        this.requestWindowFeature(1);

        // Only a RatingMessageDialog can get past this cast. Any other subclass throws
        // ClassCastException here.
        View rootView = ((RatingMessageDialog) this)
                .getLayoutInflater()
                .inflate(R.layout.yes_no_dialog, null, false);

        // Find the child views; the id of the first missing one is reported
        int viewId = R.id.tvCancel;

        TextView viewCancel = (TextView) rootView.findViewById(R.id.tvCancel);
        if (viewCancel != null) {
            viewId = R.id.tvDescription;
            TextView viewMsg = (TextView) rootView.findViewById(R.id.tvDescription);
            if (viewMsg != null) {
                viewId = R.id.tvOK;
                TextView viewOk = (TextView) rootView.findViewById(R.id.tvOK);
                if (viewOk != null) {
                    ((RatingMessageDialog) this).binding =
                            new TextTripleBinding(
                                    (LinearLayout) rootView,
                                    viewCancel,
                                    viewMsg,
                                    viewOk
                            );
                    this.setContentView(this.binding.getRoot());
                    this.setCancelable(cancelable);
                    TextTripleBinding textBinding = (TextTripleBinding) ((RatingMessageDialog) this).binding;
                    // If message is an instance field set by the subclass constructor, it is still
                    // unset here, because the subclass body runs after this constructor. onCreate
                    // sets the text again for that reason.
                    textBinding.second.setText(
                            ((RatingMessageDialog) this).message);
                    // initContent also runs before the subclass constructor body, and again from
                    // onCreate, so it must handle being called twice.
                    this.initContent();
                    return;
                }
            }
        }

        // getResourceName returns the full package:type/name of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Sets the message text and calls {@link #initContent()}.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextTripleBinding textBinding = (TextTripleBinding) ((RatingMessageDialog) this).binding;
        textBinding.second.setText(((RatingMessageDialog) this).message);
        this.initContent();
    }

    /**
     * Subclass-specific button wiring callback.
     */
    public abstract void initContent();
}
