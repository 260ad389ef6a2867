/*
 * Installs a hook that turns a language tag into AppCompat per-app locales, then passes the tag
 * saved under "language" in "preference_default" to AppLocaleOverride.apply.
 */
package app.ixbetro.component

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

import org.welvitra.diary.core.component.AppLocaleOverride

/** Wires [AppLocaleOverride] to Android per-app locales and restores the saved language tag. */
object AppLocaleAndroidBridge {

    fun init(context: Context) {
        // A null tag sets an empty locale list, and underscores become hyphens, so "en_US" is
        // parsed as the BCP 47 tag "en-US".
        AppLocaleOverride.androidApplyHook = { tag ->
            AppCompatDelegate.setApplicationLocales(
                if (tag == null) LocaleListCompat.getEmptyLocaleList()
                else LocaleListCompat.forLanguageTags(tag.replace('_', '-')),
            )
        }
        val prefs =
            context.getSharedPreferences(
                "preference_default",
                Context.MODE_PRIVATE,
            )
        // This runs only after the hook is assigned, and a missing key passes null.
        AppLocaleOverride.apply(prefs.getString("language", null))
    }
}
