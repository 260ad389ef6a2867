package component

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Manager for localized strings.
 * 
 * This singleton provides access to localized strings stored in a single
 * flat JSON file per locale.
 * Strings are loaded when initialize is called and kept in memory.
 * 
 * Usage:
 * - Call LocalizedStringsManager.initialize(locale) once at app startup
 * - Use getString(key) to retrieve localized strings
 * 
 * Features:
 * - One file per locale
 * - Cached in memory for fast subsequent access
 * - Falls back to the base language, then to English, if the locale file is missing
 */
object LocalizedStringsManager {    
    /**
     * Both fields are written separately, so a reader on another thread may briefly see the new
     * locale with the old map.
     */
    @Volatile
    private var currentLocale: String = "en"
    
    @Volatile
    private var translations: Map<String, String> = emptyMap()
    
    private val json = Json { ignoreUnknownKeys = true }
    
    /**
     * Initialize the manager with the user's locale.
     * Call this once at app startup before accessing any strings.
     */
    fun initialize(locale: String) {
        currentLocale = locale
        // The map is fully built before it is assigned, so readers see either the old map or the
        // new one, never a partial one.
        translations = loadTranslations(locale)
    }
    
    /**
     * Load translations from the single JSON file for the given locale.
     * Falls back to "en" if locale file not found.
     */
    private fun loadTranslations(locale: String): Map<String, String> {
        val normalizedLocale = locale
        var resourceJson = LocalizedStrings.getResourceAsString("strings/$normalizedLocale.json")
        
        // If locale file not found, try fallback to base language (e.g., "en-US" -> "en")
        if (resourceJson == null && normalizedLocale.contains("-")) {
            val baseLocale = normalizedLocale.substringBefore("-")
            resourceJson = LocalizedStrings.getResourceAsString("strings/$baseLocale.json")
        }
        
        // Final fallback to English
        if (resourceJson == null) {
            resourceJson = LocalizedStrings.getResourceAsString("strings/en.json")
        }
        
        if (resourceJson != null) {
            return try {
                // A top-level array fails the cast, and a nested object fails jsonPrimitive.
                // Either way the whole file is dropped, and en.json is not tried.
                val jsonObject = json.parseToJsonElement(resourceJson) as JsonObject
                jsonObject.mapValues { it.value.jsonPrimitive.content }
            } catch (e: Exception) {
                println("Failed to parse JSON for locale $locale: ${e.message}")
                emptyMap()
            }
        }
        
        return emptyMap()
    }
    
    /**
     * Get a localized string for the given key.
     * Returns the key itself if no translation is found.
     */
    fun getString(key: String): String {
        return translations[key] ?: key
    }
    
    /**
     * Get a localized string for the given key with positional parameter substitution.
     * Supports both %s and %d formats.
     */
    fun getStringWithParams(key: String, vararg params: Any): String {
        var result = getString(key)

        // Values go in through toString, so %d does no number formatting.
        params.forEachIndexed { index, param ->
            val pos = index + 1
            // "%1$s" and "%1$d" get params[0], and "%2$s" gets params[1].
            result = result.replace("%${pos}\$s", param.toString())
                            .replace("%${pos}\$d", param.toString())
        }

        if (params.isNotEmpty()) {
            // Every bare %s or %d gets the first parameter, so "%s of %s" with ("a", "b") gives "a
            // of a".
            result = result.replace("%s", params[0].toString()).replace("%d", params[0].toString())
        }

        return result
    }
}
