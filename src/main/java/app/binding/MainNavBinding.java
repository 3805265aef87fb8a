/*
 * Holds the main navigation layout: a LinearLayout root with a BottomNavigationView, a plain view,
 * two images, a text view and a NonSwipeableViewPager. The constructor stores each of them once,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvavex.downloader.forwhatsapp.sticker.custom.viewpager.NonSwipeableViewPager;

public final class MainNavBinding implements ViewBinding {
    public final LinearLayout root;

    public final BottomNavigationView bottomNavigation;

    public final View view;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final TextView textView;

    /**
     * The pager is passed in as viewPager and stored as pager; the field is final, so this binding
     * always refers to the same pager instance.
     */
    public final NonSwipeableViewPager pager;

    public MainNavBinding(LinearLayout root, BottomNavigationView bottomNavigation, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, NonSwipeableViewPager viewPager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.view = view;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.pager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
