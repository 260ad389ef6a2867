/*
 * Set-mood event that carries an optional MoodAndFeels value, which is null when there is none.
 */
package org.welvitra.diary.core.presentation.screen.setMood

import entity.MoodAndFeels
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class CheckAndGenerateDefaultIfNeededAndLoadInitialValueEvent(
    val initialValue: MoodAndFeels?
): SetMoodEvent()
