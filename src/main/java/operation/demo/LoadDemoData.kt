package operation.demo

import java.util.Locale

/**
 * Resolves the demo data language suffix for a device language tag.
 *
 * Traditional Chinese (TW) and European Portuguese (PT) get their own suffixes; anything else uses
 * the lowercase language part of the tag.
 *
 * @param code language tag, e.g. "en-US", "zh-TW", "pt_PT".
 */
internal fun resolveDemoLanguage(code: String): String = when {
    // Any "zh" tag with "TW" anywhere matches, e.g. "zh-Hant-TW".
    code.startsWith("zh", ignoreCase = true) && code.contains("TW", ignoreCase = true) -> "zht"
    // Only the part after the language code is checked, so "pt" itself does not match the region
    code.startsWith("pt", ignoreCase = true) && code.drop(2).contains("PT", ignoreCase = true) -> "ptp"
    else -> code.substringBefore('-').substringBefore('_').lowercase(Locale.ROOT)
}
