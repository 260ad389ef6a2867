package org.welvitra.diary.core.component

/**
 * Centralized API endpoint configuration for Global and China modes.
 *
 * Supports both automatic and manually overridden network selection.
 * Manual mode forces China or Global endpoints regardless of the
 * automatically set value.
 */
object ApiEndpoints {
    // Global endpoints (default)
    private const val DEFAULT_BACKEND = "https://backend.app.example"
    private const val DEFAULT_AUTH = "https://identitytoolkit.googleapis.com"
    private const val DEFAULT_TOKEN = "https://securetoken.googleapis.com"

    // China endpoints
    private const val CHINA_BACKEND = "https://api-cn.app.example/api"
    private const val CHINA_AUTH = "https://api-cn.app.example/auth"
    private const val CHINA_TOKEN = "https://api-cn.app.example/token"

    // Network detection state
    @Volatile
    private var _isChina: Boolean = false
    @Volatile
    private var _manualOverride: Boolean? = null

    /**
     * Returns true if the app is using China endpoints.
     * Checks manual override first, then falls back to the automatic value.
     */
    val isChina: Boolean
        get() = _manualOverride ?: _isChina

    /**
     * Returns true if manual override is active.
     */
    val isManualMode: Boolean
        get() = _manualOverride != null

    /**
     * Returns the current network status string for display.
     */
    val chinaModeStatus: String
        get() = when {
            // Manual cases are checked first, so the automatic value only shows when no override
            // is set.
            _manualOverride == true -> DI.strings.china_network_manual
            _manualOverride == false -> DI.strings.global_network_manual
            _isChina -> DI.strings.china_network_auto
            else -> DI.strings.global_network_auto
        }

    /**
     * Sets the manual network mode override.
     * @param enabled true for China mode, false for Global mode, null for automatic detection.
     */
    fun setManualOverride(enabled: Boolean?) {
        // Passing null returns to the automatic value without resetting it.
        _manualOverride = enabled
    }

    /**
     * Computed on every read, so a mode change applies to the next request. Each URL reads the
     * mode separately, so a change between reads can mix endpoints. The system properties
     * diary.endpoint.backend, .auth and .token, when set, give the base URL instead.
     */
    val backendUrl: String
        get() = System.getProperty("diary.endpoint.backend") ?: if (isChina) CHINA_BACKEND else DEFAULT_BACKEND

    val authUrl: String
        get() = System.getProperty("diary.endpoint.auth") ?: if (isChina) CHINA_AUTH else DEFAULT_AUTH

    val tokenUrl: String
        get() = System.getProperty("diary.endpoint.token") ?: if (isChina) CHINA_TOKEN else DEFAULT_TOKEN

    /**
     * Sets the automatically detected China mode.
     */
    fun initialize(isChina: Boolean) {
        _isChina = isChina
    }

    /**
     * Enables automatic China mode.
     */
    fun enableChinaMode() {
        // Only sets the automatic value; a manual override of false still keeps Global endpoints.
        _isChina = true
    }
}
