/*
 * View binding for a status list screen. inflate builds the layout, wraps the included guide
 * ScrollView in a ScrollGuideBinding and finds the RecyclerView. It fails fast with a
 * NullPointerException that names the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

public final class StatusListBinding implements ViewBinding {
    public final RelativeLayout root;

    public final ScrollGuideBinding guide;

    public final RecyclerView list;

    public StatusListBinding(RelativeLayout root, ScrollGuideBinding guide, RecyclerView rcvListStatus) {
        this.root = root;
        this.guide = guide;
        this.list = rcvListStatus;
    }

    public static StatusListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout's own root while viewGroup
        // still supplies layout params; with attachToParent set to true, viewGroup must not be
        // null.
        View view = inflater.inflate(R.layout.fragment_list_status, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        String str = "Missing required view with ID: ";
        // guide is checked before rcvListStatus, so when both are missing the message names guide.
        View guideView = view.findViewById(R.id.guide);
        if (guideView != null) {
            // Throws a ClassCastException if the included guide root is not a ScrollView.
            ScrollGuideBinding guideBinding = new ScrollGuideBinding((ScrollView) guideView);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcvListStatus);
            if (recyclerView != null) {
                return new StatusListBinding((RelativeLayout) view, guideBinding, recyclerView);
            }
            throw new NullPointerException(str.concat(view.getResources().getResourceName(R.id.rcvListStatus)));
        }
        throw new NullPointerException(str.concat(view.getResources().getResourceName(R.id.guide)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
