package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout containing three TextViews.
 */
public final class TextPanelBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView actionText;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * All three arguments are TextViews. The order label, title, subtitle must match the caller,
     * or the texts land in the wrong views.
     * In a chat row they are the day header (titleText), the message (subtitleText) and the time
     * (actionText).
     */
    public TextPanelBinding(
            LinearLayout rootView,
            TextView labelText,
            TextView titleText,
            TextView subtitleText) {
        this.rootLayout = rootView;
        this.titleText = labelText;
        this.subtitleText = titleText;
        this.actionText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
