/*
 * View binding for a permission dialog layout. inflate builds the layout, requires a tvAllow text
 * view and returns a binding whose root is the LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

public final class PermissionDialogBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView tvAllow;

    public PermissionDialogBinding(LinearLayout root, TextView tvAllow) {
        this.root = root;
        this.tvAllow = tvAllow;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        View view = inflater.inflate(R.layout.dialog_permission, null, false);
        String str = "Missing required view with ID: ";
        TextView textView = (TextView) view.findViewById(R.id.tvAllow);
        if (textView != null) {
            // This throws a ClassCastException if the layout's root is not a LinearLayout.
            return new PermissionDialogBinding((LinearLayout) view, textView);
        }
        // The message ends with the resource name of tvAllow, so a missing view fails right at
        // inflation.
        throw new NullPointerException(str.concat(view.getResources().getResourceName(R.id.tvAllow)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
