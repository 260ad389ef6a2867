@file:JvmName("DownloadGlossaryKt")

package operation.glossary

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.language

/**
 * A saved language wins over the device code; "-BR" leaves an empty base, so it becomes "en".
 */
fun resolveGlossaryLanguage(preferences: Preferences): String {
    val language = preferences.language
        ?: DI.environment.deviceLanguageCode
    // Keep only the base language code (e.g. "pt" from "pt-BR" or "pt_BR"), defaulting to English
    return language.substringBefore('-').substringBefore('_').takeIf { it.isNotEmpty() } ?: "en"
}
