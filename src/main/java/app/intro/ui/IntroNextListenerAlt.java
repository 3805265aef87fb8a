/*
 * Drives the IntroActivity's ViewPager forward by one page per click, switching to the activity's
 * finishIntro once the current position is 2 or higher.
 */
package app.intro.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.intro.IntroActivity;

public final class IntroNextListenerAlt implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroNextListenerAlt(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntroActivity activity = this.activity;
        // Move to the next slide, or leave the intro on the last one
        if (activity.viewPager.getCurrentItem() < 2) {
            ViewPager viewPager = activity.viewPager;
            // The position is read again here, so a swipe between the check and this line still
            // advances from the pager's current page.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            activity.finishIntro();
        }
    }
}
