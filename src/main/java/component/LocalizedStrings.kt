/*
 * Both companion lookups return null or an empty map for any path or locale.
 */
package component

class LocalizedStrings {
    companion object {
        fun getResourceAsString(path: String): String? = null
        fun loadForLocale(locale: String): Map<String, String> = emptyMap()
    }
}
