/*
 * Holds a LinearLayout root with a TabLayout and a ViewPager, the two views that can be linked so
 * tab selection follows the pager.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabHostBinding implements ViewBinding {
    public final LinearLayout root;

    public final TabLayout tabs;

    public final ViewPager pager;

    public TabHostBinding(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        this.root = root;
        this.tabs = tabLayout;
        this.pager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
