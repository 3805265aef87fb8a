/*
 * Holds a LinearLayout root with three text views, set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextTripleBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView textView;

    public final TextView second;

    public final TextView third;

    /**
     * The textView2 argument becomes second and textView3 becomes third.
     */
    public TextTripleBinding(LinearLayout root, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.textView = textView;
        this.second = textView2;
        this.third = textView3;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
