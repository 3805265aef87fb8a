/*
 * Abstract data-binding base for a toolbar layout. It holds the native-ad frame and two toolbar
 * text views, and a subclass constructor sets each of them once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    /**
     * Zero means the layout has no observable local fields to watch.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final TextView tvAllow;

    public final TextView tvStart;

    public final FrameLayout flNativeAds;

    /**
     * The order of the view arguments matters: tvAllow comes before tvStart, and each is stored in
     * the field of the same name.
     */
    public BaseToolbarBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout flNativeAds, RelativeLayout rlToolbar, TextView tvAllow, TextView tvStart) {
        super(bindingComponent, view, localFieldCount);
        this.flNativeAds = flNativeAds;
        this.tvAllow = tvAllow;
        this.tvStart = tvStart;
    }

}
