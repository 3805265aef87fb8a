/*
 * Builds the More screen, wires its five entries to click listeners and prepares the rating dialog
 * that the rate entry shows. initBinding inflates activity_more into InfoGridBinding.
 * setupListeners reads the privacy policy URL and creates the dialog with its review callback, and
 * setupViews attaches one listener to each entry.
 */
package com.pelvavex.downloader.forwhatsapp.sticker.ui.more;

import android.view.View;
import android.widget.LinearLayout;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import app.binding.InfoGridBinding;
import app.more.actions.BackClickListener;
import app.more.actions.LanguageClickListener;
import app.more.actions.OpenLinkClickListener;
import app.more.actions.ShareClickListener;
import app.more.actions.ShowDialogClickListener;
import app.status.rating.RatingDialog;
import app.ui.BaseStatusActivity;
import app.ui.ReviewRequest;

/**
 * More screen of the tools tab: back, language, share the app, privacy policy and rate.
 */
public class MoreActivity extends BaseStatusActivity<InfoGridBinding> {
    /** Opened by the privacy policy entry. */
    public String privacyPolicyUrl;

    @Override
    public void initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_more, null, false);
        // The findViewById results are passed on unchecked, so a view missing from the layout
        // reaches the binding as null rather than failing here.
        binding = new InfoGridBinding((LinearLayout) view, view.findViewById(R.id.fr_ads), view.findViewById(R.id.ivBack),
                view.findViewById(R.id.llHeader), view.findViewById(R.id.tvHeader), view.findViewById(R.id.tvLanguage),
                view.findViewById(R.id.tvPolicy), view.findViewById(R.id.tvRate), view.findViewById(R.id.tvShare));
    }

    @Override
    public void setupListeners() {
        privacyPolicyUrl = getString(R.string.privacyPolicyUrl);
        // The rate entry shows this dialog; closing it only dismisses it, More stays open.
        loadingDialog = new RatingDialog(this);
        // The false passed to ReviewRequest goes with the rule above: closing the rating dialog
        // leaves this screen open.
        loadingDialog.callback = new ReviewRequest(this, false);
    }

    @Override
    public void setupViews() {
        binding.imageView.setOnClickListener(new BackClickListener(this));
        binding.textView2.setOnClickListener(new LanguageClickListener(this));
        binding.textView3.setOnClickListener(new OpenLinkClickListener(this));
        binding.textView4.setOnClickListener(new ShowDialogClickListener(this));
        binding.textView5.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Left empty because this screen reads nothing from the WhatsApp folders.
     */
    @Override
    public void loadStatuses() {
    }
}
