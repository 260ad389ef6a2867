package data.storingProperty

import entity.support.ScheduledItemSubtaskInfo
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.toItem
import entity.support.toRichContent
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.extensionFunction.distinctById
import serializable.toSerializable
import value.SchedulingSpan

// Stored state codes: 0 = base, 1 = derived, 3 = draft
fun CalendarSessionInfo.toStoringDataSerializable() = when(this) {
    is CalendarSessionInfo.Draft -> {
        // Draft is the only case that stores a comment. It stores no order or
        // relativeSchedulingDate.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            state = 3,
            id = id,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            comment = comment.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            organizers = organizers.map { it.toSerializable() },
            swatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            span = span.toSerializable()
        )
    }
    is CalendarSessionInfo.Repeat.Derived -> {
        // Derived keeps its id, order and relativeSchedulingDate. It stores no comment.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            state = 1,
            id = id,
            order = order,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            organizers = organizers.map { it.toSerializable() },
            swatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            relativeSchedulingDate = relativeSchedulingDate.toSerializable(),
            span = span.toSerializable()
        )
    }
    is CalendarSessionInfo.Repeat.Base -> {
        // Base stores no id and no relativeSchedulingDate; order and span are still kept.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            state = 0,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            organizers = organizers.map { it.toSerializable() },
            swatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            order = order,
            span = span.toSerializable()
        )
    }
}

/**
 * Writes schema-2 data under its own field names (completableSubtasks, customTitle, medias,
 * textNote) with schema fixed at 2, so a reader can tell it apart from current records.
 */
fun CalendarSessionInfoSchema2.toStoringDataSerializable() = when(this) {
    is CalendarSessionInfoSchema2.Base -> CalendarSessionInfoStoringDataSerializable(
        schema = 2,
        state = 0,
        completableSubtasks = subtasks.map { it.toSerializable() },
        customTitle = customTitle,
        timeOfDay = timeOfDay.toSerializable(),
        medias = medias.map { it.toItem(JIFileModel).toSerializable() },
        textNote = textNote.toStoringDataSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        organizers = organizers.map { it.toSerializable() },
        swatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline
    )

    is CalendarSessionInfoSchema2.Derived -> CalendarSessionInfoStoringDataSerializable(
        schema = 2,
        state = 1,
        id = id,
        completableSubtasks = subtasks.map { it.toSerializable() },
        customTitle = customTitle,
        timeOfDay = timeOfDay.toSerializable(),
        medias = medias.map { it.toItem(JIFileModel).toSerializable() },
        textNote = textNote.toStoringDataSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        organizers = organizers.map { it.toSerializable() },
        swatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        order = order,
        relativeSchedulingDate = relativeSchedulingDate.toSerializable()
    )
}

/**
 * Upgrades a schema-2 record in memory. Schema 2 stores no span, so both cases get a one-day span,
 * and a missing custom title becomes "Untitled".
 */
fun CalendarSessionInfoSchema2.toSchema3(): CalendarSessionInfo = when(this) {
    is CalendarSessionInfoSchema2.Base -> {
        // Schema-2 Base has no order, so it starts at 0.0. Subtasks are wrapped as completable
        // items and duplicates by id are dropped. Medias are folded into the rich-content note.
        CalendarSessionInfo.Repeat.Base(
            title = customTitle ?: "Untitled",
            order = 0.toDouble(),
            subtasks = subtasks.map { ScheduledItemSubtaskInfo.CompletableItem(it) }
                .distinctById(),
            timeOfDay = timeOfDay,
            note = textNote.toRichContent(medias),
            reminderTimes = reminderTimes,
            organizers = organizers,
            swatch = swatch,
            priority = priority,
            addToTimeline = addToTimeline,
            span = SchedulingSpan.oneDay()
        )
    }
    is CalendarSessionInfoSchema2.Derived -> {
        // Keeps the schema-2 id, order and relativeSchedulingDate; only title, subtasks, note and
        // span are rebuilt.
        CalendarSessionInfo.Repeat.Derived(
            id = id,
            title = customTitle ?: "Untitled",
            order = order,
            subtasks = subtasks.map { ScheduledItemSubtaskInfo.CompletableItem(it) }
                .distinctById(),
            timeOfDay = timeOfDay,
            note = textNote.toRichContent(medias),
            reminderTimes = reminderTimes,
            organizers = organizers,
            swatch = swatch,
            priority = priority,
            addToTimeline = addToTimeline,
            relativeSchedulingDate = relativeSchedulingDate,
            span = SchedulingSpan.oneDay()
        )
    }
}

/**
 * Schema tag on every record built from CalendarSessionInfo; schema-2 data carries a literal 2
 * instead.
 */
private const val CURRENT_SCHEMA = 4
