package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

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
        Fragment host = this.fragment;
        // Does nothing when getActivity() is null or no view has focus.
        if (host.getActivity() != null && host.requireActivity().getCurrentFocus() != null) {
            ((InputMethodManager) host.requireContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(host.requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the EditText still gets its normal focus
        // and cursor handling.
        return false;
    }
}
