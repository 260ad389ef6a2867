/*
 * Serializable TrackerEvent variant holding one range; kotlinx requires that range's type to be
 * serializable too.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable
import serializable.StatisticsRangeSerializable

@Serializable
data class LoadChartsEvent(val range: StatisticsRangeSerializable): TrackerEvent()
