/*
 * Shows the guide screen and wires its two header controls: one listener closes the guide and the
 * other goes back. initBinding inflates the layout and builds the binding, and setupViews then
 * attaches the listeners to it, so binding must exist before setupViews runs.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.ItemHeaderBinding;
import app.guide.GuideBackListener;
import app.guide.GuideCloseListener;
import app.ui.BaseStatusActivity;

public class GuideActivity extends BaseStatusActivity<ItemHeaderBinding> {

    @Override
    public void initBinding() {
        // The layout is inflated with no parent, and its root is later cast to LinearLayout for
        // the binding, so a layout with any other root type would throw ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_guide, null, false);
        // Bind each required view; the last id tried is reported if one is missing
        int missingId = R.id.ivBack;
        ImageView ivBack = view.findViewById(R.id.ivBack);
        if (ivBack != null) {
            // missingId is moved forward before each lookup. For example, if ivBack and llHeader
            // are found but tvGotIt is not, the exception below names the tvGotIt resource.
            missingId = R.id.llHeader;
            RelativeLayout llHeader = view.findViewById(R.id.llHeader);
            if (llHeader != null) {
                missingId = R.id.tvGotIt;
                TextView tvGotIt = view.findViewById(R.id.tvGotIt);
                if (tvGotIt != null) {
                    missingId = R.id.tvHeader;
                    TextView tvHeader = view.findViewById(R.id.tvHeader);
                    if (tvHeader != null) {
                        binding = new ItemHeaderBinding((LinearLayout) view, ivBack, llHeader, tvGotIt, tvHeader);
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
                // This relies on initBinding having already set binding; a null binding here would
                // throw.
                binding.imageView.setOnClickListener(new GuideCloseListener(this));

                binding.textView.setOnClickListener(new GuideBackListener(this));
    }

    /**
     * The guide screen has nothing to load or wire, so these overrides do no work.
     */
    @Override
    public void loadStatuses() {

    }

    @Override
    public void setupListeners() {

    }


}
