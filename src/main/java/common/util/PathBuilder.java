package common.util;

import app.language.ui.LanguageItem;

import java.util.List;

/** Builds the entries of the language lists. */
public final class PathBuilder {

    /** Appends a language entry with its display name and code to the list. */
    public static void addLanguage(String name, String code, List<LanguageItem> list) {
        list.add(new LanguageItem(name, code));
    }
}
