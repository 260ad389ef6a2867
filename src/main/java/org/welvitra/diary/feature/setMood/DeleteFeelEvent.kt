/*
 * Event carrying one Feel; as a data class, equality compares the feel.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class DeleteFeelEvent(val feel: Feel) : SetMoodEvent()
