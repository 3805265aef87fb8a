/*
 * Test helper that builds and resumes an AppCompatActivity, adds the fragment into its content
 * view with commitNow, then idles the main looper so posted work is done before callers read
 * views.
 */
package app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;

/** Hosts a tab fragment in an AppCompat activity, as MainActivity's pager does. */
public final class FragmentHost {
    public static AppCompatActivity show(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }
}
