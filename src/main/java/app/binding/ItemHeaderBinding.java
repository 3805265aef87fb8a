/*
 * Holds a header item's LinearLayout root, an image and a text view, each set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * The textView field takes the first TextView argument, so the order of the two TextView
     * parameters decides which view is bound.
     */
    public ItemHeaderBinding(LinearLayout root, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
