/*
 * Binds a layout whose root is itself an ImageView, plus a second ImageView; getRoot returns the
 * root image.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
    public final ImageView root;

    public final ImageView imageView;

    public ImagePairBinding(ImageView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
