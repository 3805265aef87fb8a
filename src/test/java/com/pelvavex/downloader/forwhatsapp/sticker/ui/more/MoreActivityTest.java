/*
 * Robolectric tests cover three secondary screens. Live chat builds a wa.me link for the checked
 * messenger and starts it only when a matching activity resolves. The More screen's share,
 * privacy-policy and rate entries are each clicked. The language screen saves a choice and
 * relaunches the main screen in that language. External apps are faked by registering components
 * and intent filters on the shadow package manager, and READ_MEDIA_IMAGES is granted before every
 * test.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.RadioButton;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.home.MainActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.language.LanguageActivity;
import com.pelvavex.downloader.forwhatsapp.sticker.ui.livechat.LiveChatActivity;

import common.prefs.RecycleBinPrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
    }

    @Test
    public void liveChatOpensTheCheckedAppOnlyWhenItResolves() {
        LiveChatActivity activity = Robolectric.setupActivity(LiveChatActivity.class);
        // A "com.whatsapp" activity with a VIEW/DEFAULT filter for https makes the wa.me link
        // resolvable for that package only.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Chat");
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(whatsApp, view);
        activity.binding.editText2.setText("15551234567");
        activity.binding.editText.setText("hi there");
        activity.binding.radioButton2.setChecked(true);
        activity.binding.imageView2.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://wa.me/15551234567?text=hi+there", sent.getDataString());
        assertEquals("com.whatsapp", sent.getPackage());

        ((RadioButton) activity.findViewById(R.id.rbWABussiness)).setChecked(true);
        // With the business option checked and radioButton2 cleared, the intent targets a package
        // with no resolving activity, so nothing is started and the queue is empty.
        activity.binding.radioButton2.setChecked(false);
        activity.binding.imageView2.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreSharesOpensPolicyAndRates() {
        MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
        activity.binding.textView5.performClick();
        // Advancing the looper 250 ms lets the posted share start run; the chooser's EXTRA_INTENT
        // holds the actual ACTION_SEND intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.let_me_recommend)));

        activity.binding.textView3.performClick();
        Intent policy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.privacyPolicyUrl), policy.getDataString());

        // Rate opens the rating dialog; closing it hides the dialog and leaves the More screen
        // open.
        activity.binding.textView4.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        activity.loadingDialog.closeView.performClick();
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pickingSpanishSavesItAndRestartsMainInSpanish() {
        LanguageActivity activity = Robolectric.setupActivity(LanguageActivity.class);
        int spanish = 0;
        for (int i = 0; i < activity.languages.size(); i++) {
            // On entry only the "en" row is selected, checked for every row, while the loop
            // records the Spanish row's position.
            assertEquals(activity.languages.get(i).code.equals("en"), activity.languages.get(i).selected);
            if (activity.languages.get(i).code.equals("es")) {
                spanish = i;
            }
        }
        // Measuring and laying out a tall 1000x3000 box creates view holders far enough down for
        // findViewHolderForAdapterPosition to return the Spanish row instead of null.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 1000, 3000);
        activity.recyclerView.findViewHolderForAdapterPosition(spanish).itemView.findViewById(R.id.layoutItem).performClick();
        assertEquals("es", RecycleBinPrefs.getLanguage(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The restart intent is replayed into a new MainActivity so its configuration can be
        // checked for the saved language.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("es", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
