package org.welvitra.diary.core.component

import java.util.Locale

/**
 * Initialization for China endpoint detection.
 *
 * This object provides a centralized way to initialize China mode
 * with automatic regional detection and persistence.
 */
object ChinaEndpointInitializer {

    /**
     * The boolean alone cannot tell "detected, not China" from "never detected", since both read
     * as false.
     */
    private const val CACHE_KEY = "china_region_detected"
    /**
     * A separate flag records that detection has been done at least once.
     */
    private const val CACHE_KEY_SET = "china_region_detected_set"
    private const val MANUAL_OVERRIDE_KEY = "china_mode_manual_override"

    /**
     * Preferences used for persistence.
     * Must be set before using other methods.
     */
    lateinit var preferences: Preferences

    /**
     * Initialize China endpoint detection on app start.
     *
     * Checks for manual override first, then cached detection,
     * and returns true if a detection was already done.
     */
    fun initializeFromCache(): Boolean {
        // Check for manual override first
        val override = preferences.getBooleanOrNull(MANUAL_OVERRIDE_KEY)
        // A manual override takes precedence over any cached detection result.
        if (override != null) {
            ApiEndpoints.setManualOverride(override)
            ApiEndpoints.initialize(override)
            return true
        }

        // Both stored flags are read with false as the default, so a missing value counts as "not
        // China".
        val isSet = preferences.getBoolean(CACHE_KEY_SET, false)
        if (isSet) {
            val useChinaMode = preferences.getBoolean(CACHE_KEY, false)
            ApiEndpoints.initialize(useChinaMode)
            return true
        }
        return false
    }

    /**
     * Detect and initialize China mode based on device locale.
     *
     * The result is cached in preferences.
     *
     * @return true if China region was detected
     */
    fun detectFromLocale(): Boolean {
        // Uses the device's region, not its IP address: zh_CN gives true, zh_TW gives false.
        val currentLocale = Locale.getDefault()
        val isChina = currentLocale.country == "CN"

        // Cache the result
        preferences.setBoolean(CACHE_KEY, isChina)
        preferences.setBoolean(CACHE_KEY_SET, true)

        // Initialize endpoints
        ApiEndpoints.initialize(isChina)

        return isChina
    }

    /**
     * Save manual override for China mode.
     * Pass null to clear the override and revert to auto-detection.
     */
    fun saveManualOverride(enabled: Boolean?) {
        // Clearing the override runs locale detection again and overwrites the cached result.
        if (enabled == null) {
            // Clear manual override
            preferences.setBooleanNullable(MANUAL_OVERRIDE_KEY, null as Boolean?)
            ApiEndpoints.setManualOverride(null)
            // Re-detect from locale
            detectFromLocale()
        } else {
            // Save manual override
            preferences.setBoolean(MANUAL_OVERRIDE_KEY, enabled)
            ApiEndpoints.setManualOverride(enabled)
            // Initialize with the manual value
            ApiEndpoints.initialize(enabled)
        }
    }
}

/**
 * Global helper function to save manual China mode override.
 * Pass null to clear the override and revert to auto-detection.
 */
fun saveManualChinaModeOverride(enabled: Boolean?) {
    ChinaEndpointInitializer.saveManualOverride(enabled)
}
