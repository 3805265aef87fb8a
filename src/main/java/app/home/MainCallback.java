package app.home;

import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.NavigationBarView;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;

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
                activity.binding.viewPager.setCurrentItem(i);
            }
        }
        return true;
    }
}
