/*
 * Each click on the intro's next control moves the IntroActivity pager forward one page while it
 * is below position 2, and otherwise asks the activity to finish the intro.
 */
package app.intro.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.intro.IntroActivity;

public final class IntroNextListener implements View.OnClickListener {
    public final IntroActivity activity;

    public IntroNextListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntroActivity activity = this.activity;
        // Move to the next slide, or leave the intro on the last one
        if (activity.viewPager.getCurrentItem() < 2) {
            ViewPager viewPager = activity.viewPager;
            // For example, position 0 becomes 1 and 1 becomes 2, and a click on page 2 goes to
            // finishIntro instead.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            activity.finishIntro();
        }
    }
}
