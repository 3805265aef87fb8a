package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for a layout containing a video player.
 */
public final class PlayerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    /** The video player view. */
    public final PlayerView playerView;

    /**
     * Both views are stored as passed, with no null check, so a missing playerView shows up only
     * on first use.
     */
    public PlayerBinding(
            ConstraintLayout rootView,
            PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
