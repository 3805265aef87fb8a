/*
 * Holds a LinearLayout root with a list view and a title TextView. A host attaches the root
 * returned by getRoot, then fills listView and titleText directly through the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout containing a RecyclerView and a TextView.
 */
public final class RecyclerTabBinding implements ViewBinding {

    public final LinearLayout root;

    public final RecyclerView listView;

    public final TextView titleText;

    public RecyclerTabBinding(
            LinearLayout root,
            RecyclerView listView,
            TextView titleText) {
        this.root = root;
        this.listView = listView;
        this.titleText = titleText;
    }

    /**
     * Returns the LinearLayout itself, not the list inside it.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
