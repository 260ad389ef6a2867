/*
 * Data-class event adding a feel; equality compares the feel.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class AddFeelEvent(val feel: Feel) : SetMoodEvent()
