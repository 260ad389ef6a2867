package org.welvitra.diary.core.component

/**
 * In-app language override.
 */
object AppLocaleOverride {
    @Volatile private var _current: String? = null

    /**
     * Platform hook invoked whenever the override changes; null means no-op.
     */
    @Volatile var androidApplyHook: ((String?) -> Unit)? = null

    /**
     * Set the override to a language code like `"en"` or `"vi"`, or null to clear it.
     */
    fun apply(languageCode: String?) {
        // Stored before the hook runs, so the hook can read current and see the new code.
        _current = languageCode
        androidApplyHook?.invoke(languageCode)
    }

    val current: String? get() = _current
}
