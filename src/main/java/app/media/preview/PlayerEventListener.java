package app.media.preview;

import com.google.android.exoplayer2.Player;

/**
 * Reports to the fragment's host which video is shown once the player is ready.
 */
public class PlayerEventListener implements Player.Listener {
    public final VideoPreviewFragment fragment;

    /**
     * Holds the fragment and reads its fields when a callback fires, so those fields are read at
     * that time, not captured when this is built.
     */
    public PlayerEventListener(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // on state 3, report the path of the current item to the host
        if (playbackState == 3) {
            VideoPreviewFragment videoPreviewFragment = fragment;
            // The index from getCurrentMediaItemIndex() picks the path, so mediaPaths must hold
            // one entry per player item in the same order; any mismatch reports the wrong path or
            // throws IndexOutOfBoundsException.
            String s = videoPreviewFragment.mediaPaths
                    .get(videoPreviewFragment.player.getCurrentMediaItemIndex());
            // host is set in onAttach; before that it is null and this throws
            // NullPointerException.
            videoPreviewFragment.host.onMessage(s);
        }
    }
}
