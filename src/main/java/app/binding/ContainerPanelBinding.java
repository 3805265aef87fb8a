/*
 * Holds a panel layout built around a FragmentContainerView: the LinearLayout root, the container,
 * a plain view, an image and a RelativeLayout. getRoot returns the LinearLayout so a host can show
 * it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ContainerPanelBinding implements ViewBinding {
    public final LinearLayout root;

    public final FragmentContainerView fragmentContainer;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View view;

    public final ImageView imageView;

    public final RelativeLayout relativeLayout;

    public ContainerPanelBinding(LinearLayout root, FragmentContainerView fragmentContainer, View view, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.view = view;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
