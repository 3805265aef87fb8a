package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a card with four image views and one text view. References are final and assigned
 * once; getRoot hands back the CardView for attaching to a parent.
 */
public final class CardGalleryBinding implements ViewBinding {
    public final CardView root;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final TextView textView;

    public CardGalleryBinding(CardView root, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
