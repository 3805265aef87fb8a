/*
 * Plain view binding for a grid card. It holds the CardView root, three image views, a download
 * image and a caption, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
    public final CardView root;

    public final ImageView image;

    public final ImageView thumb;

    public final ImageView download;

    public final ImageView badge;

    public final TextView caption;

    /**
     * The four ImageView arguments fill image, thumb, download and badge in that order, so
     * swapping two at the call site swaps the fields.
     */
    public CardGridBinding(CardView root, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView) {
        this.root = root;
        this.image = imageView;
        this.thumb = imageView2;
        this.download = imageView3;
        this.badge = imageView4;
        this.caption = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
