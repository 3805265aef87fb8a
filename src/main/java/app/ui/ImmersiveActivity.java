package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that enables sticky immersive mode by hiding the navigation bar,
 * on creation and whenever the window regains focus.
 */
public abstract class ImmersiveActivity extends AppCompatActivity {

    /**
     * Hide the navigation bar when the window regains focus.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            Window window = this.getWindow();
            if (window != null) {
                this.fullScreenImmersive(window.getDecorView());
            }
        }
    }

    /**
     * Apply immersive mode flags to the given root view.
     * Hides the navigation bar.
     */
    public void fullScreenImmersive(View view) {
        // 4098 = hide navigation (2) + immersive sticky (4096). setSystemUiVisibility replaces any
        // flags already set on the view; it does not add to them.
        view.setSystemUiVisibility(4098);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the decor view carries the same 4098 flags from the start.
        this.getWindow().getDecorView().setSystemUiVisibility(4098);
        super.onCreate(savedInstanceState);
    }
}
