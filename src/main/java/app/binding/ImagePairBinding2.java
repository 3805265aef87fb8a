/*
 * Pairs an ImageView root with a second ImageView so a host can attach the root through getRoot
 * and reach both views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding class whose root is an ImageView.
 */
public final class ImagePairBinding2 implements ViewBinding {

    public final ImageView root;

    public final ImageView secondImage;

    /**
     * The image argument is stored in secondImage.
     */
    public ImagePairBinding2(
            ImageView root,
            ImageView image) {
        this.root = root;
        this.secondImage = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
