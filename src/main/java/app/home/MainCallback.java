package app.home;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

import d.i.b.f.u.f_2;

/**
 * Keeps the activity reference; no methods are declared beyond the constructor.
 */
public final class MainCallback implements f_2.c_2 {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }
}
