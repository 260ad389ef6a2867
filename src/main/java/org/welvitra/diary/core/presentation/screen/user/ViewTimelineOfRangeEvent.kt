/*
 * A serializable user event asking for the timeline of a calendar range: a day inside it, the
 * range type, and an optional, nullable scope.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CalendarRangeTypeSerializable
import serializable.DateTimeDateSerializable
import serializable.TimelineScopeSerializable

@Serializable
data class ViewTimelineOfRangeEvent(
    val dayOfRange: DateTimeDateSerializable,
    val rangeType: CalendarRangeTypeSerializable,
    val scope: TimelineScopeSerializable?
) : UserEvent()
