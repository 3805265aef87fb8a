/*
 * Holds a form layout's views under a LinearLayout root: two EditText fields, a FrameLayout, two
 * images and a RadioButton. The fields are final, so the same view objects stay bound for the
 * binding's whole lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FormOptionsBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText editText;

    public final EditText editText2;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final ImageView imageView2;

    /**
     * Filled from the second RadioButton argument, so the argument order decides which button this
     * field refers to.
     */
    public final RadioButton radioButton2;

    public FormOptionsBinding(LinearLayout root, EditText editText, EditText editText2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RadioButton radioButton, RadioButton radioButton2, TextView textView) {
        this.root = root;
        this.editText = editText;
        this.editText2 = editText2;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.radioButton2 = radioButton2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
