/*
 * Wraps a RecyclerView root and a second RecyclerView reference; getRoot returns rootView, the
 * view a host attaches to its screen.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a RecyclerView.
 */
public final class DualRecyclerBinding implements ViewBinding {

    public final RecyclerView rootView;

    /**
     * Assigned separately from rootView, so it may be the same view or a nested one.
     */
    public final RecyclerView recyclerView;

    public DualRecyclerBinding(
            RecyclerView rootView,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
