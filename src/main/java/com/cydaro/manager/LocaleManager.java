/*
 * Picks the app language from preferences, falling back to the device language. It applies that
 * language as the process default locale and to a configured copy of a context. setNewLocale saves
 * the language before applying it and does not return the new context.
 */
package com.cydaro.manager;

import android.content.Context;
import android.content.res.Configuration;

import com.cydaro.Key;
import com.cydaro.util.PrefUtil;

import java.util.Locale;

public class LocaleManager {
    public Context setLocale(Context context) {
        String language = getLanguage(context);
        return updateResource(context, language);
    }

    public void setNewLocale(Context context, String language) {
        persistLanguage(context, language);
        updateResource(context, language);
    }

    public String getLanguage(Context context) {
        // With nothing saved, the fallback is "en" only when the default locale is English and
        // "vi" otherwise, so a French device gets "vi". After updateResource has run, the default
        // locale is the applied one, so the fallback follows it.
        return PrefUtil.getString(context, Key.LANGUAGE_KEY, Locale.getDefault().getLanguage().equals("en") ? "en" : "vi");
    }

    private void persistLanguage(Context context, String language) {
        PrefUtil.saveString(context, Key.LANGUAGE_KEY, language);
    }

    private Context updateResource(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        conf.setLocale(locale);
        // The returned context carries the new locale, while the passed-in context keeps its old
        // resources.
        context = context.createConfigurationContext(conf);
        return context;

    }
}
