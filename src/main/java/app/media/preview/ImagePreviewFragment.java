/*
 * Shows one image whose path comes from the fragment arguments. fetchData reads the path stored
 * under "Key_media_path", and createBinding inflates a layout whose root is an ImageView.
 * setupListeners then has Glide load the path into that view. The binding holds the same ImageView
 * in both of its slots, so secondImage is the root view itself.
 */
package app.media.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import app.binding.ImagePairBinding2;
import app.ui.BaseBindingFragment;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.util.Objects;

public class ImagePreviewFragment extends BaseBindingFragment {

    public String mediaPath;

    @Override
    public void fetchData() {
        mediaPath = getArguments().getString("Key_media_path");
    }

    @Override
    public void setupObservers() {

    }

    public ImagePairBinding2 inflateBinding( LayoutInflater inflater,  ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_view_image, container, false);
        Objects.requireNonNull(view, "rootView");
        // the root view is the image itself
        ImageView imageView = (ImageView) view;
        return new ImagePairBinding2(imageView, imageView);
    }

    @Override
    public void setupListeners() {
        // This needs fetchData to have set mediaPath first, and binding to hold the
        // ImagePairBinding2 returned by createBinding.
        Glide.with(requireContext()).load(mediaPath).into(((ImagePairBinding2) binding).secondImage);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container);
    }

}
