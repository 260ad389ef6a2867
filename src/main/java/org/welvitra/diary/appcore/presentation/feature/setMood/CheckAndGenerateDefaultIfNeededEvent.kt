package org.welvitra.diary.appcore.presentation.feature.setMood

/**
 * Holds no data; one shared instance.
 */
object CheckAndGenerateDefaultIfNeededEvent : SetMoodEvent()
