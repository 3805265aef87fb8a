/*
 * Robolectric tests drive the home screen in two passes. The first checks the four pager tabs and
 * their titles, and that a bottom-navigation choice survives a pause and resume. It also checks
 * that the header images launch a WhatsApp launcher activity and the guide screen, and how a back
 * press depends on the "rated" flag. The second test works the rating dialog: the star count
 * drives the icon, a two-star rating sends a mail chooser, and close clicks are counted under
 * "counts". Both tests read and write the same "data" preferences file through the data field.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.guide.GuideActivity;

import app.status.rating.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Same preferences file the home screen uses; the tests seed "rated" here and read back
     * "rated" and "counts".
     */
    private final SharedPreferences data = RuntimeEnvironment.getApplication().getSharedPreferences("data", 0);

    @Before
    public void grant() {
        // Runs before each test so every activity starts with READ_MEDIA_IMAGES already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    /**
     * setup() takes the activity through create, start and resume, and idling the main looper then
     * runs any posted work before the caller asserts.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tabsNavigationHeaderAndBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        PagerAdapter tabs = activity.binding.pager.getAdapter();
        int[] titles = {R.string.main_status_saver, R.string.main_sticker, R.string.main_download, R.string.main_tool};
        assertEquals(4, tabs.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(activity.getString(titles[i]), tabs.getPageTitle(i));
        }
        // Picks the third menu item (index 2); the pause/resume cycle then checks that the pager
        // still shows page 2 after the activity comes back.
        activity.binding.bottomNavigation.setSelectedItemId(activity.binding.bottomNavigation.getMenu().getItem(2).getItemId());
        controller.pause().resume();
        assertEquals(2, activity.binding.pager.getCurrentItem());

        // A fake "com.whatsapp" activity with a MAIN/LAUNCHER filter lets the shadow package
        // manager resolve a launch intent for that package, so the first header image has a target
        // to start.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, launcher);
        activity.binding.imageView.performClick();
        assertEquals(whatsApp, shadowOf(activity).getNextStartedActivity().getComponent());
        activity.binding.imageView2.performClick();
        assertEquals(GuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With "rated" unset, the first back press shows the rating dialog instead of closing;
        // after "rated" is stored as true, the second back press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.dismiss();
        data.edit().putBoolean("rated", true).apply();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingMailReviewAndClose() {
        MainActivity activity = start();
        RatingDialog dialog = activity.loadingDialog;
        dialog.show();
        // The dialog opens with five stars but the rating_0 icon; setting two stars switches the
        // icon to rating_2.
        assertEquals(5f, dialog.ratingBar.getRating(), 0f);
        assertEquals(R.drawable.rating_0, shadowOf(dialog.iconView.getDrawable()).getCreatedFromResId());
        dialog.ratingBar.setRating(2);
        assertEquals(R.drawable.rating_2, shadowOf(dialog.iconView.getDrawable()).getCreatedFromResId());
        // At two stars the rate button starts a chooser whose EXTRA_INTENT is a SENDTO mail to
        // email_app with "2.0" in its data, stores rated=true and dismisses the dialog.
        dialog.rateButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:" + activity.getString(R.string.email_app)));
        assertTrue(mail.getDataString().contains("2.0"));
        assertTrue(data.getBoolean("rated", false));
        assertFalse(dialog.isShowing());

        // A fresh activity keeps the default five stars; after the rate click and a looper idle
        // the dialog is closed.
        activity = start();
        activity.loadingDialog.show();
        activity.loadingDialog.rateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loadingDialog.isShowing());

        // Two close clicks leave "counts" at 2, because nothing earlier in this test touched it.
        activity = start();
        activity.loadingDialog.show();
        activity.loadingDialog.closeView.performClick();
        activity.loadingDialog.closeView.performClick();
        assertEquals(2, data.getInt("counts", 0));
    }
}
