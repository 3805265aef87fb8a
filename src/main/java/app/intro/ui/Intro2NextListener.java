/*
 * Advances the Intro2Activity's ViewPager one page per click and, once the pager is at position 2
 * or beyond, calls the activity's finishIntro instead of advancing.
 */
package app.intro.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.intro.Intro2Activity;

public final class Intro2NextListener implements View.OnClickListener {
    public final Intro2Activity activity;

    public Intro2NextListener(Intro2Activity intro2Activity) {
        this.activity = intro2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intro2Activity activity = this.activity;
        // Move to the next slide, or leave the intro on the last one
        if (activity.viewPager.getCurrentItem() < 2) {
            ViewPager viewPager = activity.viewPager;
            // From position 1, for example, this moves to 2, so the following click reaches
            // finishIntro.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            activity.finishIntro();
        }
    }
}
