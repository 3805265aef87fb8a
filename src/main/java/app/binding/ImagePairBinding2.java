package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding class whose root is an ImageView.
 */
public final class ImagePairBinding2 implements c.g0.a {

    public final ImageView root;

    public final ImageView image;

    /**
     * Both arguments are ImageViews, so swapping them compiles but changes what getRoot returns.
     */
    public ImagePairBinding2(
            ImageView root,
            ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
