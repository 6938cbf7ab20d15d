/*
 * Reads and writes the app's chosen language as a locale tag in EstSharedPreference. It turns that
 * tag into display names, list positions and a localized Context. getDisplayLanguages supplies the
 * list entries and updateLanguage takes the chosen index, so both depend on the order of
 * supportedLanguages. languageAppliedContext reads the same stored tag to build a Context whose
 * resources use that locale.
 */
package com.peltavex.teamup.ui.setting;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.util.LocaleExtensionKt;
import com.peltavex.teamup.util.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LanguageSetting {
    private static final Locale DEFAULT_LOCALE = Locale.US;

    /**
     * Order defines list positions: 0 is Locale.KOREA, 1 is Locale.US.
     */
    private static final List<Locale> supportedLanguages = Arrays.asList(Locale.KOREA, Locale.US);
    /**
     * Language-only locales, checked when a stored locale has no country. Locale.KOREAN and
     * Locale.ENGLISH sit at the same indexes as their country versions.
     */
    private final List<Locale> legacySupportedLanguages = Arrays.asList(Locale.KOREAN, Locale.ENGLISH, Locale.JAPANESE);

    private EstSharedPreference sharedPreference = EstSharedPreference.getInstance();
    private Map<Locale, String> selectedDisplayNames = new HashMap<>();

    public LanguageSetting() {
        selectedDisplayNames.put(Locale.SIMPLIFIED_CHINESE, "中文简体");
        selectedDisplayNames.put(Locale.TRADITIONAL_CHINESE, "中文繁體");
    }

    /**
     * position must be a valid index into supportedLanguages, or get throws
     * IndexOutOfBoundsException. Only the stored tag changes; the running UI is not updated here.
     */
    public void updateLanguage(int position) {
        Locale locale = supportedLanguages.get(position);
        sharedPreference.setLanguageTag(LocaleExtensionKt.toTag(locale));
    }

    public String getCurrentLanguageName() {
        return getDisplayLanguage(getCurrentLocale());
    }

    public int getCurrentLanguagePosition() {
        final Locale currentLocale = getCurrentLocale();
        // Locale equality includes the country, so a stored "ko" does not match Locale.KOREA and
        // gives -1 here; the legacy lookup then returns 0. If neither list contains the locale,
        // the result stays -1.
        int position = supportedLanguages.indexOf(currentLocale);
        if (position == -1) {
            position = legacySupportedLanguages.indexOf(currentLocale);
        }
        return position;
    }

    public String[] getDisplayLanguages() {
        List<String> displayNamesList = new ArrayList<>();

        // First get the supported languages to set the mapping in the same order
        for (Locale locale : supportedLanguages) {
            String language = getDisplayLanguage(locale);
            displayNamesList.add(language);
        }

        String[] displayNamesArray = new String[displayNamesList.size()];
        return displayNamesList.toArray(displayNamesArray);
    }

    public String getDisplayLanguage(Locale locale) {
        String displayLanguage;

        if (selectedDisplayNames.containsKey(locale)) {
            displayLanguage = selectedDisplayNames.get(locale);
        } else {
            // Names the language in that same language; for example, Locale.US gives "English".
            displayLanguage = locale.getDisplayLanguage(locale);
        }

        return displayLanguage;
    }

    private Locale getCurrentLocale() {
        String currentLanguageTag = sharedPreference.getLanguageTag();
        return LocaleExtensionKt.fromTag(currentLanguageTag);
    }

    public static ContextWrapper languageAppliedContext(Context context) {
        String languageTag = EstSharedPreference.getInstance()
                .getLanguageTag();
        Locale newLocale = LocaleExtensionKt.fromTag(languageTag);

        // Changes the process-wide default Locale as a side effect, which affects all later
        // locale-sensitive formatting.
        Locale.setDefault(newLocale);

        Resources res = context.getResources();

        // Copied so the context's own Resources configuration is not modified.
        Configuration config = new Configuration(res.getConfiguration());

        Context localizedContext;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(newLocale);

            LocaleList localeList = new LocaleList(newLocale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);

            localizedContext = context.createConfigurationContext(config);
        } else {
            config.setLocale(newLocale);
            localizedContext = context.createConfigurationContext(config);
        }

        TimeUtil.INSTANCE.initializeLocale(new ContextWrapper(localizedContext));

        return new ContextWrapper(localizedContext);
    }
}
