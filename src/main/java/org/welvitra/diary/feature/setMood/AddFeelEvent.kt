/*
 * Event carrying one Feel; the coordinator fires it after a new feel succeeds.
 */
package org.welvitra.diary.feature.setMood

import org.welvitra.diary.appcore.entity.feel.Feel

data class AddFeelEvent(val feel: Feel) : SetMoodEvent()
