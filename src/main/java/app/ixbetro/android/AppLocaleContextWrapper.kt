package app.ixbetro.android

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

import org.welvitra.diary.core.component.AppLocaleOverride

/**
 * Returns a context using the in-app locale override, or this context if no override is set.
 */
fun Context.withAppLocaleOverride(): Context {
    val override = AppLocaleOverride.current ?: return this
    // forLanguageTag expects '-' separators, so "en_US" becomes "en-US".
    val locale = Locale.forLanguageTag(override.replace('_', '-'))
    // Works on a copy so the shared resources configuration is left unchanged.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    return createConfigurationContext(config)
}
