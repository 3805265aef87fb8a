/*
 * Wraps a ScrollView-rooted layout with no child fields; StatusListBinding builds one for its
 * included guide.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollGuideBinding implements ViewBinding {
    public final ScrollView root;

    public ScrollGuideBinding(ScrollView root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
