/*
 * Holds an info card's CardView root, one image and three text views, all set once in the
 * constructor; getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
    public final CardView root;

    public final ImageView imageView;

    public final TextView title;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * The first TextView argument is stored as title, and the next two keep their parameter names.
     */
    public CardInfoBinding(CardView root, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.imageView = imageView;
        this.title = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
