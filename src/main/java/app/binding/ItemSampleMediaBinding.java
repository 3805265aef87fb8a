/*
 * View binding for a media item card. inflate builds the layout, optionally adds it to the parent
 * and requires an ivThumbnail view before it returns a binding whose root is the CardView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

public final class ItemSampleMediaBinding implements ViewBinding {
    public final CardView root;

    public ItemSampleMediaBinding(CardView root, CardView cardView, ImageView ivThumbnail) {
        this.root = root;
    }

    public static ItemSampleMediaBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached so the returned view is the card itself and not the
        // parent; when attachToParent is true, the card is added to the parent by hand, which then
        // needs a non-null viewGroup.
        View view = inflater.inflate(R.layout.item_sample_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        CardView cardView = (CardView) view;
        String str = "Missing required view with ID: ";
        ImageView imageView = (ImageView) view.findViewById(R.id.ivThumbnail);
        if (imageView != null) {
            return new ItemSampleMediaBinding((CardView) view, cardView, imageView);
        }
        // The message ends with the resource name of ivThumbnail, so a layout that lacks it fails
        // here at once instead of later on.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(R.id.ivThumbnail)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
