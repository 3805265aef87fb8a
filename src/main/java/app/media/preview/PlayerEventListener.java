/*
 * Listens to the ExoPlayer that VideoPreviewFragment builds, and sends the path of the item now
 * playing to the fragment's host MessageListener once playback reaches the ready state. It reads
 * the fragment's mediaPaths, player and host fields directly, so it shares that fragment's state.
 * It relies on setupListeners having added one playlist item per path, in list order. The path is
 * sent only from onPlayerStateChanged; every other override only calls its interface default.
 */
package app.media.preview;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Every callback except onPlayerStateChanged forwards unchanged to the Player.Listener default
 * with its arguments; only onPlayerStateChanged adds behaviour: it reports to the fragment's host
 * which video is shown once the player is ready.
 */
public class PlayerEventListener implements Player.Listener {
    /**
     * This is the fragment whose player, mediaPaths and host are read on each ready state. Holding
     * it keeps the fragment reachable for as long as the player holds this listener.
     */
    public final VideoPreviewFragment fragment;

    public PlayerEventListener(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }

    /**
     * In ExoPlayer, 3 is Player.STATE_READY. The library calls this when either playWhenReady or
     * the playback state changes. So pausing or resuming while ready sends the same path to the
     * host again. The first ready state reports even though the fragment leaves playWhenReady
     * false.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // on state 3, report the path of the current item to the host
        if (playbackState == 3) {
            VideoPreviewFragment videoPreviewFragment = fragment;
            // The index from getCurrentMediaItemIndex() picks the path, so mediaPaths must hold one entry per player item
            // in the same order; any mismatch reports the wrong path or throws
            // IndexOutOfBoundsException.
            String s = videoPreviewFragment.mediaPaths
                    .get(videoPreviewFragment.player.getCurrentMediaItemIndex());
            // host is assigned in the fragment's onAttach and is not checked for null here, so the
            // fragment must be attached when the player becomes ready.
            videoPreviewFragment.host.onMessage(s);
        }
    }

    @Override
    public void onPositionDiscontinuity(int value) {
        Player.Listener.super.onPositionDiscontinuity(value);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onIsLoadingChanged(boolean flag) {
        Player.Listener.super.onIsLoadingChanged(flag);
    }

    /**
     * A playback error goes only to the interface default, so the host gets no message for an item
     * that fails.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    /**
     * The ready state is handled in onPlayerStateChanged instead; this override adds nothing to
     * the default.
     */
    @Override
    public void onPlaybackStateChanged(int value) {
        Player.Listener.super.onPlaybackStateChanged(value);
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean flag) {
        Player.Listener.super.onShuffleModeEnabledChanged(flag);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onDeviceVolumeChanged(int value, boolean flag) {
        Player.Listener.super.onDeviceVolumeChanged(value, flag);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    /**
     * Moving to another item sends nothing from here; the new item's path reaches the host only
     * through onPlayerStateChanged.
     */
    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int value) {
        Player.Listener.super.onPlayWhenReadyChanged(flag, value);
    }

    @Override
    public void onCues(CueGroup cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.Listener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean flag) {
        Player.Listener.super.onSkipSilenceEnabledChanged(flag);
    }

    @Override
    public void onIsPlayingChanged(boolean flag) {
        Player.Listener.super.onIsPlayingChanged(flag);
    }

    /**
     * Both onCues overloads are overridden, and each one calls only its own interface default.
     */
    @Override
    public void onCues(List<Cue> list) {
        Player.Listener.super.onCues(list);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    /**
     * Like the single-argument onPositionDiscontinuity above, this overload only forwards its
     * arguments to the default.
     */
    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int value) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
    }

    @Override
    public void onLoadingChanged(boolean flag) {
        Player.Listener.super.onLoadingChanged(flag);
    }
}
