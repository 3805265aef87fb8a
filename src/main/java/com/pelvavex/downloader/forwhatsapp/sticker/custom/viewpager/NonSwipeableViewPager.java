/*
 * A ViewPager that turns down all touch input, so pages change only when code sets the current
 * item.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.custom.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Because interception also returns false, touches still reach the page's child views.
        return false;
    }

}
