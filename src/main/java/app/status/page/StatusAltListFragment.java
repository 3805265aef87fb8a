/*
 * Lists the video statuses held in StatusFragment.videoStatuses in a two-column grid of
 * StatusAdapter cards, and shows the guide view instead when that list is empty.
 */
package app.status.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.status.StatusFragment;

import app.binding.StatusListBinding;
import app.cache.entity.MediaFile;
import app.ui.BaseBindingFragment;
import app.recovery.StatusAdapter;

import java.util.List;

public class StatusAltListFragment extends BaseBindingFragment<StatusListBinding> {
    public List<MediaFile> statuses;

    @Override
    public void fetchData() {
        // The shared list is taken by reference; setupListeners calls size() on it, so this must
        // run first or that call meets null.
        statuses = StatusFragment.videoStatuses;
    }

    @Override
    public StatusListBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // savedInstanceState plays no part in building the binding.
        return createBinding(inflater, container);
    }

    public StatusListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return StatusListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void setupListeners() {
        binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // Both branches set the visibility, so the guide follows the list each time listeners are
        // set up.
        if (statuses.size() == 0) binding.guide.root.setVisibility(View.VISIBLE);
        else binding.guide.root.setVisibility(View.GONE);

        // A new adapter is built over the same list that StatusFragment holds.
        binding.list.setAdapter(new StatusAdapter(statuses));
    }
}
