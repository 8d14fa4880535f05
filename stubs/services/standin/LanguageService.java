package standin;

import com.gs.core.language.ILanguageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's language service, "language_service": it holds translated strings
 * by id and the current locale string, and keeps which source set the locale last.
 */
public class LanguageService extends ILanguageManager.Stub {
    public final Map<Integer, String> values = new ConcurrentHashMap<>();
    public String currentLocale = "en_US";
    /** "manual", "nvram" or "autoconfig". */
    public String lastSource;
    public int translationUpdates;

    @Override public String getValue(int id) {
        return values.get(id);
    }

    @Override public void updateUserTranslation() {
        translationUpdates++;
    }

    @Override public String getCurrentLocaleString() {
        return currentLocale;
    }

    @Override public void configByManual(String locale) {
        lastSource = "manual";
        if (locale != null) {
            currentLocale = locale;
        }
    }

    @Override public void configByNvram() {
        lastSource = "nvram";
    }

    @Override public void configByAutoConfig() {
        lastSource = "autoconfig";
    }
}
