/*
 * Groups a ScrollView root with one FrameLayout and four TextViews so a host can attach the scroll
 * view through getRoot and set texts on the named fields. The constructor copies each argument
 * into the field of the same name, so the argument order decides which view each field refers to.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Binding for a {@link ScrollView} that contains a FrameLayout and four TextViews.
 */
public final class ScrollTextBinding implements androidx.viewbinding.ViewBinding {

    public final ScrollView rootView;

    public final FrameLayout topContainer;

    public final TextView appTitle;

    public final TextView appDescription;

    public final TextView bottomText;

    public final TextView buttonText;

    public ScrollTextBinding(
            ScrollView rootView,
            FrameLayout topContainer,
            TextView appTitle,
            TextView appDescription,
            TextView bottomText,
            TextView buttonText) {
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.appTitle = appTitle;
        this.appDescription = appDescription;
        this.bottomText = bottomText;
        this.buttonText = buttonText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
