package serializable

import entity.support.dateScheduler.CalendarSessionInfo

/**
 * The type code tells the variants apart: 0 Repeat.Base, 1 Repeat.Derived, 2 Draft. Only Derived
 * and Draft write an id. Only Derived writes relativeSchedulingDate. Only Draft writes comment.
 * Draft writes no order. A null swatch stays null, while every other nested value is always
 * converted.
 */
fun CalendarSessionInfo.toSerializable(): CalendarSessionInfoSerializable = when(this) {
    is CalendarSessionInfo.Repeat.Base -> { CalendarSessionInfoSerializable(type = 0,
        subtasks = this.subtasks.map { it.toSerializable() },
        timeOfDay = timeOfDay.toSerializable(),
        note = note.toSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        organizers = organizers.map { it.toSerializable() },
        title = this.title,
        order = this.order,
        swatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        span = span.toSerializable()
    )
    }
    is CalendarSessionInfo.Repeat.Derived -> {CalendarSessionInfoSerializable(
        type = 1,
        subtasks = subtasks.map { it.toSerializable() },
        timeOfDay = timeOfDay.toSerializable(),
        note = note.toSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        organizers = organizers.map { it.toSerializable() },
        title = title,
        id = id,
        order = order,
        relativeSchedulingDate = relativeSchedulingDate.toSerializable(),
        swatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        span = span.toSerializable()
    )}
    is CalendarSessionInfo.Draft -> { CalendarSessionInfoSerializable(
        type = 2,
        subtasks = subtasks.map { it.toSerializable() },
        timeOfDay = timeOfDay.toSerializable(),
        note = note.toSerializable(),
        comment = comment.toSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        organizers = organizers.map { it.toSerializable() },
        title = title,
        id = id,
        swatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        span = span.toSerializable()
    ) }
}
