/*
 * Holds the views of the permission screen's layout, so PermissionActivity can reach the hint and
 * the three buttons directly. inflate builds activity_permission without a parent, uses its root
 * as the LinearLayout and finds each TextView by id; getRoot then hands that root to
 * setContentView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

/** Binding for activity_permission: the hint, the storage, skip and denied buttons. */
public final class PermissionActivityBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView permissionHint;
    public final TextView btnStorage;
    public final TextView btnSkip;
    public final TextView btnDenied;

    public PermissionActivityBinding(LinearLayout root, TextView permissionHint, TextView btnStorage,
                                     TextView btnSkip, TextView btnDenied) {
        this.root = root;
        this.permissionHint = permissionHint;
        this.btnStorage = btnStorage;
        this.btnSkip = btnSkip;
        this.btnDenied = btnDenied;
    }

    public static PermissionActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the root is not attached anywhere yet; it only joins the
        // window when the caller passes it to setContentView.
        View view = inflater.inflate(R.layout.activity_permission, null, false);
        return new PermissionActivityBinding((LinearLayout) view,
                (TextView) view.findViewById(R.id.permission_hint),
                (TextView) view.findViewById(R.id.btn_storage),
                (TextView) view.findViewById(R.id.btn_skip),
                (TextView) view.findViewById(R.id.btn_denied));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
