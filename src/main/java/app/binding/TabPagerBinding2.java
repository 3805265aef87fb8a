package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for a layout containing a TabLayout and a ViewPager.
 */
public final class TabPagerBinding2 implements ViewBinding {

    public final LinearLayout rootView;

    /** The tab strip. */
    public final TabLayout tabLayout;

    /** The ViewPager containing the tab fragments. */
    public final ViewPager viewPager;

    /**
     * Views are stored as passed, with no null check. Callers must pass views that exist, because
     * the fields are read directly.
     */
    public TabPagerBinding2(
            LinearLayout rootView,
            TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Returns rootView, the LinearLayout, rather than tabLayout or viewPager.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
