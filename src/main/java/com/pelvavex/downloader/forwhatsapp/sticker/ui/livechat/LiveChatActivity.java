/*
 * Hosts a form for sending a message to a phone number. initBinding inflates the layout, looks up
 * each required view and wraps the views in a FormOptionsBinding. setupViews then attaches click
 * listeners, each built around this activity, to two of the binding's image views. Both steps read
 * or set the binding field, so initBinding has to run first.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.livechat;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.FormOptionsBinding;
import app.ui.BaseStatusActivity;
import app.livechat.BackClickListener;
import app.livechat.SendWhatsappClickListener;

public class LiveChatActivity extends BaseStatusActivity<FormOptionsBinding> {
    @Override
    public void initBinding() {
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(R.layout.activity_livechat, null, false);

        // i always holds the ID currently being looked up, so when a lookup returns null, the
        // exception below can name exactly that view.
        int i = R.id.edtMessage;
        // Lookups are nested in a fixed order; the first missing view stops the chain and falls
        // through to the throw, so the binding is only assigned when all nine views exist.
        EditText edtMessage = root.findViewById(R.id.edtMessage);
        if (edtMessage != null) {
            i = R.id.edtPhoneNumber;
            EditText edtPhoneNumber = root.findViewById(R.id.edtPhoneNumber);
            if (edtPhoneNumber != null) {
                i = R.id.fr_ads;
                FrameLayout frameLayout = root.findViewById(R.id.fr_ads);
                if (frameLayout != null) {
                    i = R.id.ivBack;
                    ImageView ivBack = root.findViewById(R.id.ivBack);
                    if (ivBack != null) {
                        i = R.id.ivSend;
                        ImageView ivSend = root.findViewById(R.id.ivSend);
                        if (ivSend != null) {
                            i = R.id.llHeader;
                            RelativeLayout llHeader = root.findViewById(R.id.llHeader);
                            if (llHeader != null) {
                                i = R.id.rbWABussiness;
                                RadioButton rbWABussiness = root.findViewById(R.id.rbWABussiness);
                                if (rbWABussiness != null) {
                                    i = R.id.rbWhatsapp;
                                    RadioButton rbWhatsapp = root.findViewById(R.id.rbWhatsapp);
                                    if (rbWhatsapp != null) {
                                        i = R.id.tvHeader;
                                        TextView tvHeader = root.findViewById(R.id.tvHeader);
                                        if (tvHeader != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top-level view must be one; the nine children are
                                            // passed in the order FormOptionsBinding's constructor
                                            // takes them.
                                            this.binding = new FormOptionsBinding(
                                                    (LinearLayout) root,
                                                    edtMessage, edtPhoneNumber, frameLayout, ivBack,
                                                    ivSend, llHeader, rbWABussiness, rbWhatsapp,
                                                    tvHeader
                                            );
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if ivSend is absent, i was last set to R.id.ivSend and the message names
        // that resource.
        throw new NullPointerException(
                "Missing required view with ID: " + root.getResources().getResourceName(i)
        );
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void loadStatuses() {

    }

    @Override
    public void setupViews() {
        // Both listeners receive this activity; setupListeners and loadStatuses have nothing to set up.
        binding.imageView.setOnClickListener(new BackClickListener(this));
        binding.imageView2.setOnClickListener(new SendWhatsappClickListener(this));
    }
}
