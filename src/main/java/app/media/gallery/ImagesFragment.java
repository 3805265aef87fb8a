/*
 * Shows downloaded images in a two-column grid backed by MediaAdapter, with the list layout's
 * guide section hidden.
 */
package app.media.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.StatusListBinding;
import app.status.download.DownloadsFragment;
import app.ui.BaseBindingFragment;

import java.io.File;
import java.util.List;

public class ImagesFragment extends BaseBindingFragment {

    public List<File> files;

    @Override
    public StatusListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createStatusListBinding(inflater, container);
    }

    public StatusListBinding createStatusListBinding(LayoutInflater inflater, ViewGroup container) {
        return StatusListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void fetchData() {
        // Takes the very list object held by DownloadsFragment, not a copy, so the adapter's
        // placeholder inserts, removals and reorderings also change that shared list.
        files = DownloadsFragment.imageFiles;
    }

    /**
     * Needs fetchData to have run first: the MediaAdapter constructor calls size on the list, so a
     * null files would throw there.
     */
    @Override
    public void setupListeners() {
        ((StatusListBinding) binding).guide.root.setVisibility(View.GONE);
        ((StatusListBinding) binding).list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        ((StatusListBinding) binding).list.setAdapter(new MediaAdapter(files));
    }
}
