/*
 * Holds a status page layout: a ConstraintLayout root, a plain view, two images, a RecyclerView
 * and a text view. Each is set once, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StatusPageBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View view;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final RecyclerView recyclerView;

    public final TextView textView;

    public StatusPageBinding(ConstraintLayout root, View view, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.view = view;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
