/*
 * Carries a source scheduled-item identifier, a target scheduling date and four Boolean flags as
 * one kotlinx-serializable UserEvent subtype.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.SchedulingDateSerializable
import serializable.SchedulingSpanSerializable
import serializable.TimeOfDaySerializable

/**
 * The nullable span, timeOfDay and endDate have no default values, so each constructor call must
 * pass them, even as null.
 */
@Serializable
data class DuplicateScheduledItemEvent(
    val from: ScheduledItemIdentifierSerializable,
    val date: SchedulingDateSerializable,
    val span: SchedulingSpanSerializable?,
    val timeOfDay: TimeOfDaySerializable?,
    val alsoMarkOriginalSessionAsDone: Boolean,
    val endDate: DateTimeDateSerializable?,
    val removeCompletedSubtasks: Boolean,
    val viewAfterDone: Boolean,

    ) : UserEvent()
