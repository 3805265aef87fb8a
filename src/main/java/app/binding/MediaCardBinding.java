/*
 * Holds a media card's CardView root, two images and three text views, each stored once by the
 * constructor; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class MediaCardBinding implements ViewBinding {
    public final CardView root;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Each field takes the argument of the same name, so the call must follow the declared
     * parameter order.
     */
    public MediaCardBinding(CardView root, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
