/*
 * Plays a list of video paths from the fragment arguments as one ExoPlayer playlist shown in a
 * PlayerView. fetchData reads the list, and createBinding inflates the layout. setupListeners then
 * builds the player, attaches a PlayerEventListener, queues one item per path and prepares the
 * player paused. The host context, taken in onAttach, receives the current path whenever the
 * player is ready. onPause pauses playback and onDestroy releases the player.
 */
package app.media.preview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import app.binding.PlayerBinding;
import app.callback.MessageListener;
import app.ui.BaseBindingFragment;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.util.List;

@SuppressWarnings("unchecked")
public class VideoPreviewFragment extends BaseBindingFragment {

    /**
     * Set by fetchData from the "Key_media_path_view" argument list. Its order must match the
     * playlist, because PlayerEventListener looks paths up by item index.
     */
    public List<String> mediaPaths;
    /**
     * Created in setupListeners and set to null in onDestroy. PlayerEventListener reads it to get
     * the current item index.
     */
    public ExoPlayer player;

    @Override
    public void fetchData() {
        mediaPaths = getArguments().getStringArrayList("Key_media_path_view");
    }

    @Override
    public void setupListeners() {

        // configure the builder, then mark it as built
        player = new ExoPlayer.Builder(requireContext())
                .setSeekBackIncrementMs(5000L)
                .setPauseAtEndOfMediaItems(false)
                .setSeekForwardIncrementMs(5000L)
                .build();
        ((PlayerBinding) binding).playerView.setPlayer(player);

        PlayerEventListener playerEventListener = new PlayerEventListener(this);

        player.addListener(playerEventListener);
        
        // This needs fetchData to have set mediaPaths; an empty list prepares a player that has no
        // items.
        for (int i = 0; i < mediaPaths.size(); i++) {
            Uri uri = Uri.parse(mediaPaths.get(i));
          
            // Each item goes at the end of the playlist, so a path's list index is its item index.
            player.addMediaItem(MediaItem.fromUri(uri));
        }
        player.prepare();
        // Playback waits for the user, but preparing still reaches the ready state, so the host
        // hears the first path without anything playing.
        player.setPlayWhenReady(false);
    }

    public PlayerBinding inflateBinding( LayoutInflater layoutInflater,  ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_view_video, viewGroup, false);
        int i = R.id.vvPreview;
        PlayerView playerView = (PlayerView) inflate.findViewById(R.id.vvPreview);
        if (playerView != null) {
            return new PlayerBinding((ConstraintLayout) inflate, playerView);
        }
        // Thrown when the inflated layout has no PlayerView with id vvPreview; the message names
        // the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void setupObservers() {

    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflateBinding(layoutInflater, viewGroup);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement MessageListener, or this cast throws
        // ClassCastException.
        host =  (MessageListener) context;
    }

    public MessageListener host;

    /**
     * Does nothing beyond the base call when player is null; player is nulled at the end, so a second
     * call skips the release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // A playing player is paused and stopped before it is released.
            if (player.getPlayWhenReady()) {
                player.setPlayWhenReady(false);
                player.stop();
            }
            
            player.release();
            player = null;


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This assumes setupListeners has already created player; the playback state read on the
        // next line is discarded.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

}
