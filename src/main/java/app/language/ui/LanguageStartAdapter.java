/*
 * Shows LanguageItem rows in item_language_start views, each with a radio button, a flag icon and
 * a name, and highlights items whose selected flag is set. A tap goes through
 * LanguageStartClickListener, which calls setSelectedLanguage to make that code the only selected
 * one, then reports it to the LanguageCallback. Selection state lives in the shared LanguageItem
 * objects, so the highlight moves because of the refresh that follows.
 */
package app.language.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvavex.downloader.forwhatsapp.sticker.R;

import java.util.List;

public class LanguageStartAdapter extends RecyclerView.Adapter {
    /**
     * setSelectedLanguage rewrites the items' selected flags in place. A null list yields zero
     * rows.
     */
    public List<LanguageItem> languages;
    /**
     * Gets the tapped code after the selected flags have already been updated.
     */
    public LanguageCallback callback;
    public Context context;

    public LanguageStartAdapter(List<LanguageItem> list, LanguageCallback languageCallback, Context context) {
        this.languages = list;
        this.callback = languageCallback;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language_start, parent, false);
        return new LanguageStartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageStartViewHolder languageViewHolder = (LanguageStartViewHolder) holder;
        LanguageItem language = languages.get(position);

        // A null entry skips binding, so the recycled holder keeps showing its previous row.
        if (language != null) {
            languageViewHolder.nameView.setText(language.name);

            // Handle item selection state
            if (language.selected) {
              // Background and radio state are set in both branches, so a reused holder always
              // matches its current item.
              languageViewHolder.itemLayout.setBackgroundResource(R.drawable.border_lang_start_select);
              languageViewHolder.radioButton.setChecked(true);

            } else {
                languageViewHolder.itemLayout.setBackgroundResource(R.drawable.border_item_language_start);
                languageViewHolder.radioButton.setChecked(false);

            }

            // Made non-clickable so its checked state changes only through binding.
            languageViewHolder.radioButton.setClickable(false);

            if (language.code.equals("en")) {
                // language.code must not be null because equals is called on it. A code that is
                // not listed loads no icon.
                Glide.with(context).asDrawable().load(R.drawable.ic_en)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("fr")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_france)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("es")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_spain)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("de")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_ger)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("hi")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_hindi)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("in")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_indo)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("pt")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_port)
                        .into(languageViewHolder.iconView);
            } else if (language.code.equals("zh")) {
                Glide.with(context).asDrawable().load(R.drawable.ic_china)
                        .into(languageViewHolder.iconView);
            }

            // Replaced on every bind, so the listener always refers to the item now at this
            // position.
            languageViewHolder.itemLayout.setOnClickListener(new LanguageStartClickListener(this, language));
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

    public class LanguageStartViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public ImageView iconView;
        public TextView nameView;
        public RelativeLayout itemLayout;

        public LanguageStartViewHolder(View view) {
            super(view);
            radioButton = view.findViewById(R.id.rdbCheck);
            iconView = view.findViewById(R.id.icLang);
            nameView = view.findViewById(R.id.tvLang);
            itemLayout = view.findViewById(R.id.layoutItem);
        }
    }

    /**
     * Selects each item whose code equals the argument, clears every other item, then redraws all
     * rows. With codes en, fr and es and the argument fr, only the second item stays selected. A
     * null or unmatched code clears every selection.
     */
    public void setSelectedLanguage(String code) {
        for (LanguageItem item : languages) {
            item.selected = item.code.equals(code);
        }
        // A full refresh is used because both the newly selected row and the previously selected
        // row change appearance.
        notifyDataSetChanged();
    }
}
