/*
 * Holds a list section: a LinearLayout root, a FrameLayout, an icon and a RecyclerView exposed as
 * list, each set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListSectionBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frameLayout;

    public final ImageView icon;

    /**
     * A RecyclerView shows no items until a layout manager and an adapter are attached to it.
     */
    public final RecyclerView list;

    public ListSectionBinding(LinearLayout root, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, RecyclerView recyclerView, TextView textView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.icon = imageView;
        this.list = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
