package english.essaycollection.model;

import com.activeandroid.query.Select;

public class TranslationStore {
    /**
     * The stored translation of the word into the language, or null when there is none.
     */
    public static String find(String word, String language) {
        Translate translate = new Select().from(Translate.class)
                .where("word = ? AND language = ?", word, language)
                .executeSingle();
        return translate == null ? null : translate.getTranslation();
    }
}
