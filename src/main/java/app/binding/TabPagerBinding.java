/*
 * Holds a tabbed layout under a LinearLayout root: a FrameLayout, an image, a TabLayout and a
 * ViewPager. A second constructor builds the binding from the tabs and the pager alone.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
    public final LinearLayout root;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public TabPagerBinding(LinearLayout root, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, TabLayout tabLayout, TextView textView, ViewPager viewPager) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The status screen's layout holds only the tabs and the pager. */
    public TabPagerBinding(LinearLayout root, TabLayout tabLayout, ViewPager viewPager) {
        // This passes null for the FrameLayout, ImageView, RelativeLayout and TextView, so
        // frameLayout and imageView are null on bindings built this way and must be checked before
        // use.
        this(root, null, null, null, tabLayout, null, viewPager);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
