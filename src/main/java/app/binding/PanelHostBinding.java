/*
 * Holds a panel host layout: a LinearLayout root around a FragmentContainerView, a plain view, an
 * icon and two RelativeLayouts named top and bottom. The constructor assigns each field directly,
 * and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class PanelHostBinding implements ViewBinding {
    public final LinearLayout root;

    public final FragmentContainerView fragment;

    public final View view;

    public final ImageView icon;

    public final RelativeLayout top;

    public final RelativeLayout bottom;

    /**
     * The first RelativeLayout argument becomes top and the second becomes bottom, so swapping
     * them at the call site swaps the two fields.
     */
    public PanelHostBinding(LinearLayout root, FragmentContainerView fragmentContainer, View view, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2) {
        this.root = root;
        this.fragment = fragmentContainer;
        this.view = view;
        this.icon = imageView;
        this.top = relativeLayout;
        this.bottom = relativeLayout2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
