package app.ui;

import c.q.c.e0;
import c.q.c.j0;
import c.q.c.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter holding the tab fragments and their titles.
 */
public class FragmentTabAdapter extends j0 {

    /** Fragments for each tab. */
    public final List<m> fragments = new ArrayList<>();

    /** Titles for each tab. */
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(e0 fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public CharSequence d(int position) {
        // titles and fragments are parallel lists, but c() counts only fragments. Each fragment
        // needs a title at the same index, or get throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }
}
