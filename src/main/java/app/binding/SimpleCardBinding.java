/*
 * Exposes a card layout only through its CardView root, so children must be found from that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class SimpleCardBinding implements ViewBinding {
    public final CardView root;

    public SimpleCardBinding(CardView root, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
