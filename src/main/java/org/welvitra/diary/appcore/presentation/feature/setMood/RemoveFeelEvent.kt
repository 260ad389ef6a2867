/*
 * Data-class event removing the given feel; equality compares the feel.
 */
package org.welvitra.diary.appcore.presentation.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class RemoveFeelEvent(val feel: Feel) : SetMoodEvent()
