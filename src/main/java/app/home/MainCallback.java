package app.home;

import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

import android.view.Menu;
import android.view.MenuItem;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation listener: the chosen item's place in the menu is the pager tab it shows.
 */
public final class MainCallback implements NavigationBarView.OnItemSelectedListener {
    public final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Menu menu = activity.binding.bottomNavigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                activity.binding.pager.setCurrentItem(i);
            }
        }
        return true;
    }
}
