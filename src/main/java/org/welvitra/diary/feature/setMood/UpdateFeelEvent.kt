/*
 * A SetMoodEvent that pairs a feel with a new title string.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class UpdateFeelEvent(
        val feel: Feel,
        val newTitle: String
): SetMoodEvent()
