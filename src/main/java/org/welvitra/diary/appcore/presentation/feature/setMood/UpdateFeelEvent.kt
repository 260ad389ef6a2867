/*
 * SetMoodEvent pairing a Feel with a newTitle string; equality compares both.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class UpdateFeelEvent(val feel: Feel, val newTitle: String): SetMoodEvent()
