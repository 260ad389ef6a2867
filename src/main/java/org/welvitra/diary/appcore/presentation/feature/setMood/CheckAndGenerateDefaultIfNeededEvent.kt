package org.welvitra.diary.appcore.presentation.feature.setMood

/**
 * Fired once at start-up so default feels are created when needed. Holds no data; one shared
 * instance.
 */
object CheckAndGenerateDefaultIfNeededEvent : SetMoodEvent()
