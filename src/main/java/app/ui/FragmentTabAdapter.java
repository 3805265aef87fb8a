package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter holding the tab fragments and their titles.
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    /** Fragments for each tab. */
    public final List<Fragment> fragments = new ArrayList<>();

    /** Titles for each tab. */
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles and fragments are parallel lists, but getCount() counts only fragments. Each fragment
        // needs a title at the same index, or get throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}
