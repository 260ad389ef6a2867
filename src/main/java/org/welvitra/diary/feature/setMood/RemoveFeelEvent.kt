/*
 * Event carrying one Feel, shaped like AddFeelEvent and DeleteFeelEvent.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class RemoveFeelEvent(val feel: Feel) : SetMoodEvent()
