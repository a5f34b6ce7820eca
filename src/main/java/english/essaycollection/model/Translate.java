/*
 * One stored word translation. TranslationStore.find looks a row up by its word and language
 * columns and returns its translation column.
 */
package english.essaycollection.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored translation of one word into one language.
 */
@Table(name = "Translate")
public class Translate extends Model {

    @Column(name = "word")
    private String word;

    @Column(name = "language")
    private String language;

    /**
     * This is null until set, and find returns the value unchanged.
     */
    @Column(name = "translation")
    private String translation;

    public void setWord(String word) {
        this.word = word;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }
}
