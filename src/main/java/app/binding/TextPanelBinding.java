package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a chat row: day header, message text and time.
 */
public final class TextPanelBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView actionText;

    /**
     * All three arguments are TextViews. The order day, message, time must match the caller,
     * or the texts land in the wrong views.
     */
    public TextPanelBinding(
            LinearLayout rootLayout,
            TextView titleText,
            TextView subtitleText,
            TextView actionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
