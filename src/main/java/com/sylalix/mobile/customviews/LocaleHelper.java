package com.sylalix.mobile.customviews;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Gives a context whose resources use the given language, without changing the app's locale. */
public class LocaleHelper {

    private LocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        if (context == null || language == null || language.isEmpty())
            return context;
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration);
    }
}
