/*
 * Binds LanguageItem rows into item_language views, showing the selected entry with white text on
 * the default button background and the other entries with the negative color on a bordered
 * background. Each bound row gets a LanguageItemClickListener, which passes the row's code to the
 * LanguageCallback. Nothing in this adapter changes a selected flag, so the highlight moves only
 * when the list's owner updates the items and triggers a rebind.
 */
package app.language.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {

    /**
     * A null list produces zero rows, so onBindViewHolder is never asked to read from it.
     */
    public List<LanguageItem> languages;
    /**
     * LanguageItemClickListener reads this field at click time, so replacing it also affects rows
     * that are already bound.
     */
    public LanguageCallback callback;
    /**
     * Used for color lookups and Glide loads during binding.
     */
    public Context context;


    public LanguageAdapter(List<LanguageItem> list, LanguageCallback languageCallback, Context context) {
        this.languages = list;
        this.callback = languageCallback;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageItem language = languages.get(position);

        // A null entry skips all binding, so a recycled holder keeps the text, colors, icon and
        // listener from its previous position.
        if (language != null) {

            languageViewHolder.nameView.setText(language.name);

            if (language.selected) {
                // Both branches set the text color and the background, so a reused holder never
                // keeps the previous row's highlight.
                languageViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white));
                languageViewHolder.itemLayout.setBackgroundResource(R.drawable.bg_btn_default);
            } else {
                languageViewHolder.nameView.setTextColor(ContextCompat.getColor(context, R.color.negative));
                languageViewHolder.itemLayout.setBackgroundResource(R.drawable.border_item_language_start);
            }

            // Load the country flag icon based on the language code
            if (language.code.equals("en")) {
                // language.code must not be null because equals is called on it, and a code
                // outside these eight loads nothing, so iconView keeps whatever it showed before.
                Glide.with(context).asDrawable().load(R.drawable.ic_en).into(languageViewHolder.iconView);
            } else if (language.code.equals("fr")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_france).into(languageViewHolder.iconView);
            } else if (language.code.equals("es")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_spain).into(languageViewHolder.iconView);
            } else if (language.code.equals("de")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_ger).into(languageViewHolder.iconView);
            } else if (language.code.equals("hi")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_hindi).into(languageViewHolder.iconView);
            } else if (language.code.equals("in")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_indo).into(languageViewHolder.iconView);
            } else if (language.code.equals("pt")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_port).into(languageViewHolder.iconView);
            } else if (language.code.equals("zh")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_china).into(languageViewHolder.iconView);
            }
            // A new listener replaces the one from the row this holder showed before, so a click
            // always reports the code of the item currently bound.
            languageViewHolder.itemLayout.setOnClickListener(new LanguageItemClickListener(this, language));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (languages != null) {
            return languages.size();
        }
        return 0;
    }

    /**
     * Looks up the row's views once when the holder is created, so each later bind only updates
     * them.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public RelativeLayout itemLayout;

        public LanguageViewHolder(View view) {
            super(view);
            ImageView checkView = (ImageView) view.findViewById(R.id.imgCheck);
            nameView = (TextView) view.findViewById(R.id.txtName);
            iconView = (ImageView) view.findViewById(R.id.icLang);
            itemLayout = (RelativeLayout) view.findViewById(R.id.layoutItem);
        }
    }
}
