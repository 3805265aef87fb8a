/*
 * Exposes a card layout through its CardView root alone, so any child view has to be looked up
 * from that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedCardBinding implements ViewBinding {
    public final CardView root;

    public RoundedCardBinding(CardView root, RoundedImageView roundedImageView, ImageView imageView, TextView textView, TextView textView2) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
