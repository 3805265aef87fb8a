/*
 * Each click moves the Intro2Activity's ViewPager forward by one page while it is below position
 * 2. At position 2 or later, the click hands off to finishIntro.
 */
package app.intro.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.intro.Intro2Activity;

public final class Intro2NextListenerAlt implements View.OnClickListener {
    public final Intro2Activity activity;

    public Intro2NextListenerAlt(Intro2Activity intro2Activity) {
        this.activity = intro2Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intro2Activity activity = this.activity;
        // Move to the next slide, or leave the intro on the last one
        if (activity.viewPager.getCurrentItem() < 2) {
            ViewPager viewPager = activity.viewPager;
            // Starting at 0, two clicks reach page 2, and a third click calls finishIntro.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            activity.finishIntro();
        }
    }
}
