/*
 * Holds a status grid layout under a LinearLayout root: a FrameLayout, three images, a
 * RecyclerView and three text views, one of them exposed as title. The constructor sets each final
 * field once, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class StatusGridBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final RecyclerView recyclerView;

    public final TextView title;

    public final TextView textView2;

    public final TextView textView4;

    /**
     * The title field takes the first TextView argument, while textView2 and textView4 take the
     * arguments of those names, so the four TextView arguments must keep their declared order.
     */
    public StatusGridBinding(LinearLayout root, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.recyclerView = recyclerView;
        this.title = textView;
        this.textView2 = textView2;
        this.textView4 = textView4;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
