package app.ads.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * Covers the screen while the resume ad is about to appear ("welcome back").
 */
public class ResumeDialog extends Dialog {
    public ResumeDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setCancelable(false);
        setContentView(new ProgressBar(activity));
    }
}
