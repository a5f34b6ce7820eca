package english.essaycollection.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The languages of the translate spinner, each shown by its name and native name.
 */
public class LanguageAdapter extends ArrayAdapter<LanguageAdapter.Language> {

    public LanguageAdapter(Context context, int resource, ArrayList<Language> languages) {
        super(context, resource, languages);
    }

    /** The position of that language, or -1 when it is not listed. */
    public int positionOf(Language language) {
        return getPosition(language);
    }

    public Language getLanguage(int position) {
        return getItem(position);
    }

    public static class Language {
        private String code;
        private String name;
        private String nativeName;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNativeName(String nativeName) {
            this.nativeName = nativeName;
        }

        @Override
        public String toString() {
            return name + " (" + nativeName + ")";
        }
    }
}
