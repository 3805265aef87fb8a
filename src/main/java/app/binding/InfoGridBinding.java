/*
 * Holds an info grid layout: a LinearLayout root, a FrameLayout, an image and four text views.
 * Each is set once by the constructor, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class InfoGridBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    /**
     * Each text field takes the argument of the same name, textView2 to textView5, so the call
     * must pass them in the declared parameter order.
     */
    public InfoGridBinding(LinearLayout root, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
