/*
 * Returns a context whose resources use the given language, and also sets the JVM default locale
 * so other locale-dependent formatting follows it.
 */
package org.welvitra.diary.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageHelper {
    fun updateResources(context: Context, language: String) : Context{
        val locale: Locale = Locale(language)
        Locale.setDefault(locale)
        val res = context.resources
        var config = res.configuration
        // Copied so the original context's configuration object is not changed.
        config = Configuration(config)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
