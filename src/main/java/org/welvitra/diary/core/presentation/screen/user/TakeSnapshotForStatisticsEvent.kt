/*
 * Defines a serializable UserEvent subtype that carries one statistics range together with a list
 * of media snapshot values.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.OnTimelineMediaSnapshotSerializable
import serializable.StatisticsRangeSerializable

@Serializable
data class TakeSnapshotForStatisticsEvent(
    val range: StatisticsRangeSerializable,
    val medias: List<OnTimelineMediaSnapshotSerializable>): UserEvent()
