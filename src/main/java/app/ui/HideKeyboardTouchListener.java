package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import c.q.c.m;

/**
 * Touch listener attached to EditText views inside a {@link BaseBindingFragment}.
 *
 * On any touch event, if the host activity has a focused view, hides the soft
 * keyboard using {@link InputMethodManager}.
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {

    public final BaseBindingFragment fragment;

    public HideKeyboardTouchListener(BaseBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        m host = this.fragment;
        // Does nothing when o() is null or no view has focus.
        if (host.o() != null && host.s0().getCurrentFocus() != null) {
            ((InputMethodManager) host.t0().getSystemService("input_method"))
                    .hideSoftInputFromWindow(host.s0().getCurrentFocus().getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the EditText still gets its normal focus
        // and cursor handling.
        return false;
    }
}
