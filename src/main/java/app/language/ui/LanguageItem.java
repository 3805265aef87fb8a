/*
 * Holds one language's display name, its code and a selection flag that starts out false.
 */
package app.language.ui;

public class LanguageItem {
    public String code;
    public String name;
    public boolean selected = false;

    public LanguageItem(String name, String code) {
        this.code = code;
        this.name = name;
    }
}
