/*
 * Data binding for a toolbar layout that includes a native-ad block. The public constructor fills
 * a six-slot view array with mapBindings, and the private one passes the slots to
 * BaseToolbarBinding, checks the ad block's views and tags the root with this binding. dirtyFlags,
 * read and written only under the binding's monitor, tracks pending work: construction and
 * invalidateAll set it to 1, and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

public class ToolbarAdBinding extends BaseToolbarBinding {
    /**
     * Maps view IDs to array slots 3, 4 and 5; slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts non-zero so hasPendingBindings reports true even before the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.rl_toolbar, 3);
        viewsWithIds.put(R.id.tv_start, 4);
        viewsWithIds.put(R.id.tv_allow, 5);
    }

    public ToolbarAdBinding(DataBindingComponent component, View view) {
        this(component, view, mapViews(component, view));
    }

    private ToolbarAdBinding(DataBindingComponent component, View view, Object[] views) {
        // Slot 5 goes to tvAllow and slot 4 goes to tvStart, matching the base constructor's
        // parameter order rather than slot order.
        super(component, view, 0, (FrameLayout) views[1], (RelativeLayout) views[3], (TextView) views[5], (TextView) views[4]);
        this.flNativeAds.setTag(null);
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        // The ad block is checked only when slot 2 was filled.
        if (views[2] != null) {
            View adView = (View) views[2];
            // Every view of the included native ad layout is required
            int missingId = 0;
            if ((TextView) adView.findViewById(R.id.ad_advertiser) == null) {
                missingId = R.id.ad_advertiser;
            } else if ((ImageView) adView.findViewById(R.id.ad_app_icon) == null) {
                missingId = R.id.ad_app_icon;
            } else if ((TextView) adView.findViewById(R.id.ad_body) == null) {
                missingId = R.id.ad_body;
            } else if ((Button) adView.findViewById(R.id.ad_call_to_action) == null) {
                missingId = R.id.ad_call_to_action;
            } else if ((TextView) adView.findViewById(R.id.ad_headline) == null) {
                missingId = R.id.ad_headline;
            } else if ((MediaView) adView.findViewById(R.id.ad_media) == null) {
                missingId = R.id.ad_media;
            } else if ((RelativeLayout) adView.findViewById(R.id.ad_unit_content) == null) {
                missingId = R.id.ad_unit_content;
            }
            // Android resource IDs are never 0, so 0 means every view was found. Otherwise the
            // first missing view in check order is reported, for example ad_headline when both it
            // and ad_media are absent.
            if (missingId != 0) {
                throw new NullPointerException("Missing required view with ID: ".concat(adView.getResources().getResourceName(missingId)));
            }
            ShimmerFrameLayout adShimmer = (ShimmerFrameLayout) adView;
        }
        // Stores this binding on its root view under R.id.dataBinding so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a rebind for the freshly set dirty flags
        requestRebind();
    }

    // Collects the layout's views into an array indexed by binding slot
    private static Object[] mapViews(DataBindingComponent component, View view) {
        // There are six slots because the highest index in viewsWithIds is 5.
        Object[] views = new Object[6];
        views = ViewDataBinding.mapBindings(component, view, views.length, null, viewsWithIds);
        return views;
    }

    // Clears the pending dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    // Reports whether any bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks everything dirty again. For example, after executeBindings has left 0, this sets 1, so
     * hasPendingBindings returns true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    // The layout has no variables or observable fields
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means no field change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
