/*
 * Holds a preview card's views: the CardView root, three image views and two text views, one of
 * them exposed as title. getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CardPreviewBinding implements ViewBinding {
    public final CardView root;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final TextView textView2;

    /** The video duration (textView3); textView2 is the time. */
    public final TextView title;

    /**
     * Fields follow parameter names, not position. The three plain ImageView arguments after the
     * RoundedImageView fill imageView to imageView3, and the last TextView argument fills title.
     */
    public CardPreviewBinding(CardView root, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView2 = textView2;
        this.title = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
