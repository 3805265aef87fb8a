/*
 * Tools screen fragment that builds its view binding by hand, wires four click targets to the
 * tools listeners, and starts the notification listener service when access is granted.
 * isNotificationAccessEnabled is shared with RecoverMessageClickListener, which calls it to choose
 * between opening recovery and asking for permission. createBinding, fetchData and setupListeners
 * override BaseBindingFragment hooks and are invoked from there.
 */
package app.tools.listener;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;
import com.pelvavex.downloader.forwhatsapp.sticker.service.WANotificationService;

import app.binding.ScrollTextBinding;
import app.share.ShareHelper;
import app.ui.BaseBindingFragment;

public class ToolsFragment extends BaseBindingFragment {
    /**
     * Inflates fragment_tools without attaching it, then checks each required view in turn. Before
     * each lookup, id is set to the view being checked, so a null result falls out of the nested
     * ifs with that id still set. Example: if tvLiveChat is missing, id is R.id.tvLiveChat and the
     * exception names that resource.
     */
    public ScrollTextBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup container) {
        View rootView = layoutInflater.inflate(R.layout.fragment_tools, container, false);
        int id = R.id.fr_ads;
        FrameLayout frAds = (FrameLayout) rootView.findViewById(R.id.fr_ads);
        if (frAds != null) {
            id = R.id.tvLiveChat;
            TextView tvLiveChat = (TextView) rootView.findViewById(R.id.tvLiveChat);
            if (tvLiveChat != null) {
                id = R.id.tvMore;
                TextView tvMore = (TextView) rootView.findViewById(R.id.tvMore);
                if (tvMore != null) {
                    id = R.id.tvRecoverMedia;
                    TextView tvRecoverMedia = (TextView) rootView.findViewById(R.id.tvRecoverMedia);
                    if (tvRecoverMedia != null) {
                        id = R.id.tvRecoverMessage;
                        TextView tvRecoverMessage = (TextView) rootView.findViewById(R.id.tvRecoverMessage);
                        if (tvRecoverMessage != null) {
                            // The root view itself is cast to ScrollView, so the layout's root
                            // element must be one or this cast throws.
                            return new ScrollTextBinding((ScrollView) rootView, frAds, tvLiveChat, tvMore, tvRecoverMedia, tvRecoverMessage);
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its full resource name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void setupObservers() {
    }

    @Override
    public void fetchData() {
        // ShareHelper.isServiceRunning is checked first, so no start command is sent to a running
        // service. Access must also be granted before the service is started.
        if (!ShareHelper.isServiceRunning(requireContext(), WANotificationService.class) && isNotificationAccessEnabled()) {
            requireContext().startService(new Intent(requireContext(), WANotificationService.class));
        }
    }

    @Override
    public void setupListeners() {
        ((ScrollTextBinding) this.binding).appTitle.setOnClickListener(new LiveChatClickListener(this));
        ((ScrollTextBinding) this.binding).appDescription.setOnClickListener(new MoreClickListener(this));
        ((ScrollTextBinding) this.binding).bottomText.setOnClickListener(new MediaRecoveryClickListener(this));
        ((ScrollTextBinding) this.binding).buttonText.setOnClickListener(new RecoverMessageClickListener(this));
    }

    @Override
    public ScrollTextBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container);
    }

    /**
     * Reads the secure setting that lists enabled notification listeners as colon-separated
     * flattened component names. Returns true if any entry belongs to this app's package.
     */
    public final boolean isNotificationAccessEnabled() {
        String pkgName = requireContext().getPackageName();
        final String flat = Settings.Secure.getString(requireContext().getContentResolver(), "enabled_notification_listeners");
        try {
            // If the setting is null, split throws; the catch logs the error and the method
            // returns false. Example: "a.b/.S:my.pkg/x.Svc" splits into two entries, and the
            // second matches when the package is my.pkg.
            String[] split = flat.split(":");
            for (String name : split) {
                final ComponentName componentName = ComponentName.unflattenFromString(name);
                // unflattenFromString returns null for an entry without a slash, and such entries
                // are skipped.
                if (componentName != null) {
                    // Matching is by package only, so any enabled listener component of this app
                    // counts, not just WANotificationService.
                    if (TextUtils.equals(pkgName, componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            logError(e.getMessage());
        }
        return false;
    }
}
