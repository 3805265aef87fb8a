/*
 * Hook that adapters call with the code of the language row the user tapped.
 */
package app.language.ui;

public interface LanguageCallback {

    void onLanguageSelected(String code);

}
