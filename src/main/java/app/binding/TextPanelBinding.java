package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for a layout containing three TextViews.
 */
public final class TextPanelBinding implements c.g0.a {

    public final LinearLayout rootView;

    public final TextView labelText;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * All three arguments are TextViews. The order label, title, subtitle must match the caller,
     * or the texts land in the wrong views.
     */
    public TextPanelBinding(
            LinearLayout rootView,
            TextView labelText,
            TextView titleText,
            TextView subtitleText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
