package app.media.preview;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import d.i.b.c.a3;
import d.i.b.c.d4.n0;
import d.i.b.c.f2;
import d.i.b.c.f3;
import d.i.b.c.g2;
import d.i.b.c.g4.o;
import d.i.b.c.h0;
import d.i.b.c.i4.g0;
import d.i.b.c.i4.j0;
import d.i.b.c.i4.r;
import d.i.b.c.i4.s;
import d.i.b.c.j2;
import d.i.b.c.k0;
import d.i.b.c.p3;
import d.i.b.c.q2;
import d.i.b.c.r2;
import d.i.b.c.r3;
import d.i.b.c.t3;
import d.i.b.c.u1;
import d.i.b.c.u3;
import d.i.b.c.v1;
import d.i.c.b.i2;
import d.i.c.b.w2;
import d.i.c.b.x0;
import app.binding.PlayerBinding;
import app.callback.MessageListener;
import app.ui.BaseBindingFragment;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("unchecked")
public class VideoPreviewFragment extends BaseBindingFragment {

    /**
     * One media item is added per entry, in list order, so a path's list index is its item index.
     */
    public List<String> mediaPaths;
    public f2 player;

    @Override
    public void fetchData() {
        mediaPaths = arguments.getStringArrayList("Key_media_path_view");
    }

    @Override
    public void setupListeners() {

        f2.b_2 builder = new f2.b_2(requireContext());
        // configure the builder, then mark it as built
        o.b(true);
        // Each field write is preceded by o.f(!builder.u), and u becomes true only after the last
        // write; moving a write below that line changes what o.f receives.
        o.f(!builder.u);
        builder.n = 5000L;
        o.f(!builder.u);
        builder.s = false;
        o.b(true);
        o.f(!builder.u);
        builder.o = 5000L;
        o.f(!builder.u);
        builder.u = true;
        player = new g2(builder, null);
        ((PlayerBinding) binding).playerView.setPlayer((g2) player);

        PlayerEventListener playerEventListener = new PlayerEventListener(this);

        ((g2)player).m.a(playerEventListener);
        
        // With an empty list no items are added, but prepare still runs.
        for (int i = 0; i < mediaPaths.size(); i++) {
            Uri uri = Uri.parse(mediaPaths.get(i));
          
            q2.d_2.a mediaBuilder = new q2.d_2.a();

            q2.f_2.a playerBuilder = new q2.f_2.a(null);

            List keysList = Collections.emptyList();

            x0<Object> emptyEntries = i2.d_4;

            q2.g_2.a builder1 = new q2.g_2.a();

            q2.j_2 requestMetadata = q2.j_2.b;

            o.f(playerBuilder.b == null || playerBuilder.a != null);

            q2.f_2 configuration = playerBuilder.a != null ? new q2.f_2(playerBuilder, null) : null;

            q2.i iVar = uri == null ? null : new q2.i(uri, null, configuration, null, keysList, null, emptyEntries, null, null);
            q2 mediaItem = new q2("", mediaBuilder.a(), iVar, builder1.a(), r2.b, requestMetadata, null);
            
            v1 basePlayer = (v1) player;
            Objects.requireNonNull(basePlayer);

            int listConstant = x0.c;
            w2 singletonList = new w2<>(mediaItem);

            g2 exoPlayer = (g2) basePlayer;
            exoPlayer.p0();
            ArrayList arrayList = new ArrayList();
            // Runs once because singletonList holds exactly one item.
            for (int i3 = 0; i3 < 1; i3++) {
                arrayList.add(exoPlayer.r.a((q2) singletonList.get(i3)));
            }
            exoPlayer.p0();

            o.b(true);
            int i4 = Integer.MAX_VALUE;
            // The min with Integer.MAX_VALUE is always p.size(), so each new item goes at the end;
            // with 2 items already in p, the holder is inserted at index 2.
            int min = Math.min(i4, exoPlayer.p.size());
            
            r3 timeline = exoPlayer.D();
            exoPlayer.I++;

            ArrayList arrayList2 = new ArrayList();
            for (int i5 = 0; i5 < arrayList.size(); i5++) {
                d.i.b.c.w2.c_2 holder = new d.i.b.c.w2.c_2((n0) arrayList.get(i5), exoPlayer.q);
                arrayList2.add(holder);
                exoPlayer.p.add(i5 + min, new g2.e_2(holder.b, holder.a.p));
            }

            // N is updated at the same index, min, with a count of arrayList2.size(), which is 1
            // here.
            exoPlayer.N = exoPlayer.N.f(min, arrayList2.size());
            f3 playlist = new f3(exoPlayer.p, exoPlayer.N);
            a3 playbackInfo = exoPlayer.b0(exoPlayer.k0, playlist, exoPlayer.X(timeline, playlist));
           
            ((g0.b_2) exoPlayer.l.i.g(18, min, 0, new d.i.b.c.i2.a(arrayList2, exoPlayer.N, -1, -9223372036854775807L, null))).b();
            exoPlayer.n0(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1, false);
        }
        ((g2) player).prepare();
        ((g2) player).i0(false);
    }

    public PlayerBinding inflateBinding( LayoutInflater layoutInflater,  ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_view_video, viewGroup, false);
        int i = R.id.vvPreview;
        PlayerView playerView = (PlayerView) inflate.findViewById(R.id.vvPreview);
        if (playerView != null) {
            return new PlayerBinding((ConstraintLayout) inflate, playerView);
        }
        // i is used only to name the missing view in this message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    @Override
    public void setupObservers() {

    }

    @Override
    public c.g0.a createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflateBinding(layoutInflater, viewGroup);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context must implement MessageListener, or this throws ClassCastException.
        host =  (MessageListener) context;
    }

    public MessageListener host;

    /**
     * Does nothing beyond setting G when player is null; player is nulled at the end, so a second
     * call skips the release.
     */
    @Override
    public void W() {
        G = true;
        if (player != null) {
            // The extra steps run only when g() is true.
            if (((g2) player).g()) {
                ((g2) player).i0(false);
                
                g2 exoPlayerImpl = (g2) player;
                
                exoPlayerImpl.p0();
                exoPlayerImpl.p0();

                u1 audioFocusManager = exoPlayerImpl.B;
              
                audioFocusManager.e(exoPlayerImpl.g(), 1);
                
                exoPlayerImpl.k0(false, null);
                exoPlayerImpl.e0 = new d.i.b.c.e4.d_2((List) i2.d_4, exoPlayerImpl.k0.s);

            }
            
            g2 exoPlayerImpl2 = (g2) player;
            Objects.requireNonNull(exoPlayerImpl2);

            StringBuilder sb = new StringBuilder();
            sb.append("Release ");
            sb.append(Integer.toHexString(System.identityHashCode(exoPlayerImpl2)));
            sb.append(" [");
            sb.append("ExoPlayerLib/2.18.3");
            sb.append("] [");
            sb.append(j0.e);
            sb.append("] [");
            
            HashSet<String> hashSet = j2.a;
            String str;

            // j2.b is read while holding the lock on j2.class.
            synchronized (j2.class) {
                str = j2.b;
            }
            
            sb.append(str);
            sb.append("]");
            s.e("ExoPlayerImpl", sb.toString());
            
            exoPlayerImpl2.p0();

            // This AudioTrack is released only when j0.a_4 is below 21.
            if (j0.a_4 < 21) {
                AudioTrack audioTrack = exoPlayerImpl2.R;
                if (audioTrack != null) {
                    audioTrack.release();
                    exoPlayerImpl2.R = null;
                }
            }
            
            exoPlayerImpl2.A.a(false);

            p3 streamVolumeManager = exoPlayerImpl2.C;
            p3.c_2 receiver = streamVolumeManager.e;
            if (receiver != null) {
                // A failure to unregister is logged, not rethrown, and e is cleared either way, so
                // the receiver is never unregistered twice.
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException e) {
                    s.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                streamVolumeManager.e = null;
            }

            t3 wakeLockManager = exoPlayerImpl2.D;
            wakeLockManager.d = false;
            wakeLockManager.a();

            u3 wifiLockManager = exoPlayerImpl2.E;
            wifiLockManager.d = false;
            wifiLockManager.a();

            u1 audioFocusManager2 = exoPlayerImpl2.B;
            audioFocusManager2.c = null;
            audioFocusManager2.a();
            
            d.i.b.c.i2 internalPlayer = exoPlayerImpl2.l;
            
            // Starts true so that, if A is already set or the thread is dead, the listener
            // notification below is skipped; otherwise z takes A's value after o0 returns.
            boolean z = true;
            synchronized (internalPlayer) {
               
                if (!internalPlayer.A && internalPlayer.k.getThread().isAlive()) {
                    internalPlayer.i.f(7);
                    internalPlayer.o0(new k0(internalPlayer), internalPlayer.w);
                    z = internalPlayer.A;
                }
            }
            
            if (!z) {
                r listeners = exoPlayerImpl2.m;
                listeners.c(10, h0.a);
                listeners.b();
            }

            exoPlayerImpl2.m.d();
            exoPlayerImpl2.j.k(null);

            exoPlayerImpl2.u.e(exoPlayerImpl2.s_2);

            // k0 is replaced in two steps, e(1) and then a(c), and q and r are written on the
            // final object.
            a3 idleInfo = exoPlayerImpl2.k0.e(1);

            exoPlayerImpl2.k0 = idleInfo;

            a3 maskedInfo = idleInfo.a(idleInfo.c);

            exoPlayerImpl2.k0 = maskedInfo;
            
            maskedInfo.q = maskedInfo.s;
            exoPlayerImpl2.k0.r = 0L;
            
            exoPlayerImpl2.s_2.release();
            exoPlayerImpl2.i.b();
            
            exoPlayerImpl2.f0();
            // T is released only after f0() runs, then nulled so it is not released twice.
            Surface surface = exoPlayerImpl2.T;
            if (surface != null) {
                surface.release();
                exoPlayerImpl2.T = null;
            }
            
            exoPlayerImpl2.e0 = d.i.b.c.e4.d_2.b;
            player = null;


        }
    }

    @Override
    public void d0() {
        G = true;
        ((g2) player).i0(false);
        ((g2) player).getPlaybackState();
    }

    @Override
    public void I0() {

    }

}
