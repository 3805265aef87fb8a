package app.media.preview;

import d.i.b.c.b3;
import d.i.b.c.c3;
import d.i.b.c.d2;
import d.i.b.c.d3;
import d.i.b.c.e4.d_2;
import d.i.b.c.g2;
import d.i.b.c.j4.a0;
import d.i.b.c.q2;
import d.i.b.c.r2;
import d.i.b.c.r3;
import d.i.b.c.s3;
import d.i.b.c.z2;

import java.util.List;

/**
 * Every callback except W forwards unchanged to a static on d3 with this listener and its
 * arguments; only W adds behaviour.
 */
public class PlayerEventListener implements c3.d_2 {
    public final VideoPreviewFragment fragment;

    /**
     * Holds the fragment and reads its fields when a callback fires, so those fields are read at
     * that time, not captured when this is built.
     */
    public PlayerEventListener(VideoPreviewFragment videoPreviewFragment) {
        this.fragment = videoPreviewFragment;
    }

    @Override
    public void W(boolean playWhenReady, int playbackState) {
        // on state 3, report the path of the current item to the host
        if (playbackState == 3) {
            VideoPreviewFragment videoPreviewFragment = fragment;
            // The index from y() picks the path, so mediaPaths must hold one entry per player item
            // in the same order; any mismatch reports the wrong path or throws
            // IndexOutOfBoundsException.
            String s = videoPreviewFragment.mediaPaths
                    .get(((g2) videoPreviewFragment.player).y());
            // host is set in onAttach; before that it is null and this throws
            // NullPointerException.
            videoPreviewFragment.host.onMessage(s);
        }
    }

    @Override
    public void A(int value) {
        d3.t(this, value);
    }

    @Override
    public void C(s3 tracks) {
        d3.C(this, tracks);
    }

    @Override
    public void E(boolean flag) {
        d3.g(this, flag);
    }

    @Override
    public void G() {
        d3.x(this);
    }

    @Override
    public void H(z2 error) {
        d3.q(this, error);
    }

    @Override
    public void I(c3.b_2 commands) {
        d3.a(this, commands);
    }

    @Override
    public void K(r3 timeline, int reason) {
        d3.B(this, timeline, reason);
    }

    @Override
    public void M(int value) {
        d3.o(this, value);
    }

    @Override
    public void O(d2 deviceInfo) {
        d3.d(this, deviceInfo);
    }

    @Override
    public void Q(r2 mediaMetadata) {
        d3.k(this, mediaMetadata);
    }

    @Override
    public void R(boolean flag) {
        d3.y(this, flag);
    }

    @Override
    public void S(c3 player, c3.c_2 events) {
        d3.f(this, player, events);
    }

    @Override
    public void V(int value, boolean flag) {
        d3.e(this, value, flag);
    }

    @Override
    public void Y() {
        d3.v(this);
    }

    @Override
    public void Z(q2 mediaItem, int reason) {
        d3.j(this, mediaItem, reason);
    }

    @Override
    public void d0(boolean flag, int value) {
        d3.m(this, flag, value);
    }

    @Override
    public void e(d_2 cues) {
        d3.b(this, cues);
    }

    @Override
    public void f0(int width, int height) {
        d3.A(this, width, height);
    }

    @Override
    public void g0(b3 parameters) {
        d3.n(this, parameters);
    }

    @Override
    public void h(d.i.b.c.b4.a metadata) {
        d3.l(this, metadata);
    }

    @Override
    public void j0(z2 error) {
        d3.r(this, error);
    }

    @Override
    public void l(boolean flag) {
        d3.z(this, flag);
    }

    @Override
    public void m0(boolean flag) {
        d3.h(this, flag);
    }

    @Override
    public void n(List list) {
        d3.c(this, list);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        d3.w(this, repeatMode);
    }

    @Override
    public void t(a0 videoSize) {
        d3.D(this, videoSize);
    }

    @Override
    public void x(c3.e_2 oldPosition, c3.e_2 newPosition, int reason) {
        d3.u(this, oldPosition, newPosition, reason);
    }

    @Override
    public void y(int value) {
        d3.p(this, value);
    }

    @Override
    public void z(boolean flag) {
        d3.i(this, flag);
    }
}
