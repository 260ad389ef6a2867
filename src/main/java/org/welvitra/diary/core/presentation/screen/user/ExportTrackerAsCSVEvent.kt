/*
 * Serializable UserEvent subtype that pairs a tracker's id with a statistics range, for exporting
 * that tracker as CSV.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.StatisticsRangeSerializable

@Serializable
data class ExportTrackerAsCSVEvent(val trackerId: String, val range: StatisticsRangeSerializable): UserEvent()
