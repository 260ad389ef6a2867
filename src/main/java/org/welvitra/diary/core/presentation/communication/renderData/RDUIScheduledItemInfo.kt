/*
 * Defines the render-data model of scheduled items as a sealed class tree and converts the UI-side
 * model into it. Every variant carries a span and a jsonData string through the root constructor.
 * Planner items split into reminders, calendar sessions, pinned items and external calendars,
 * while trackers and day themes sit directly under the root. The conversion function walks the UI
 * item's type with nested when expressions and builds the matching variant here. Nested values are
 * converted through their own toRD or toRDUIItem functions, and scalar fields and jsonData are
 * copied as they are.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import ui.toUIItem
import ui.UIScheduledItemInfo
import org.welvitra.diary.core.component.toJsonStringifiedKeys

/**
 * Root of the tree. Each subclass redeclares span and jsonData with override val, so every data
 * class holds these values in its own constructor properties. They are therefore part of its
 * equals, hashCode and copy, and two items that differ only in jsonData compare unequal.
 */
sealed class RDUIScheduledItemInfo(open val span: RDSchedulingSpan, open val jsonData: String) {

    /**
     * Groups every variant that the conversion reaches through the UI Planner branch. It adds no
     * fields beyond the root's two.
     */
    sealed class Planner(
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUIScheduledItemInfo(span, jsonData) {
        /**
         * Adds timeOfDay, priority and order as open properties, so code holding a Reminder can
         * read them without narrowing further. Both subtypes override all three. The order value
         * is copied from the UI side as a Double, with no rounding or checking.
         */
        sealed class Reminder(
            override val span: RDSchedulingSpan,
            open val timeOfDay: RDUITimeOfDay,
            open val priority: RDPriority,
            open val order: Double,
            override val jsonData: String
        ) : Planner(span, jsonData) {
            /**
             * Built from the UI Reminder.Regular variant; the name differs only on this side.
             * Organizers are limited to RDUIItem.Valid, and swatch is null whenever the source has
             * none.
             */
            data class Note(
                override val timeOfDay: RDUITimeOfDay,
                override val priority: RDPriority,
                override val span: RDSchedulingSpan,
                override val order: Double,
                val title: String,
                val subtasks: List<RDUIScheduledItemSubtaskInfo>,
                val note: RDUIRichContent,
                val reminderTimes: List<RDTaskReminder>,
                val organizers: List<RDUIItem.Valid>,
                val swatch: RDSwatch?,
                val completable: Boolean,
                override val jsonData: String

            ) : Reminder(span, timeOfDay, priority, order, jsonData)

            /**
             * Built from the UI HabitRecord. The habit is a plain RDUIItem rather than the Valid
             * subtype, and it is produced by first turning the source into a UI item and then
             * converting that. Slots keep their source order because they are converted with map.
             */
            data class HabitRecord(
                override val timeOfDay: RDUITimeOfDay,
                override val priority: RDPriority,
                val habit: RDUIItem,
                val slots: List<RDHabitSlot>,
                override val span: RDSchedulingSpan,
                override val order: Double,
                override val jsonData: String
            ) : Reminder(span, timeOfDay, priority, order, jsonData)
        }

        /**
         * Not a Reminder, so it has no order field and never matches a check for Reminder. Its
         * subtask and swatch properties are named subTasks and customSwatch, unlike in Note.
         * addToTimeline is copied straight from the source.
         */
        data class CalendarSession(
            val title: String,
            val subTasks: List<RDUIScheduledItemSubtaskInfo>,
            val timeOfDay: RDUITimeOfDay,
            val note: RDUIRichContent,
            val reminderTimes: List<RDTaskReminder>,
            val organizers: List<RDUIItem.Valid>,
            val customSwatch: RDSwatch?,
            val priority: RDPriority,
            val addToTimeline: Boolean,
            override val span: RDSchedulingSpan,
            override val jsonData: String
        ) : Planner(span, jsonData)

        /**
         * Declares order and timeOfDay itself because it sits outside Reminder. Code that needs
         * these values from mixed planner items must check for both types.
         */
        data class PinnedItem(
            override val span: RDSchedulingSpan,
            val content: RDUIItem,
            val order: Double,
            val timeOfDay: RDUITimeOfDay,
            override val jsonData: String,
        ) : Planner(span, jsonData)


        /**
         * calendarIsDeleted is declared on each calendar kind separately, not here, so code holding
         * the base type must narrow it first to read it.
         */
        sealed class ExternalCalendar(
            override val span: RDSchedulingSpan,
            open val importAsReminder: Boolean,
            open val title: String,
            open val priority: RDPriority,
            open val sync: Boolean,
            open val calendarId: String,
            open val calendarAccessRole: RDExternalCalendarAccessRole,
            open val swatch: RDSwatch?,
            open val defaultBlock: RDUIItem?,
            override val jsonData: String
        ): Planner(span, jsonData) {
            /**
             * Holds only the fields shared through the base class, plus calendarIsDeleted.
             */
            data class Apple(
                override val span: RDSchedulingSpan,
                override val importAsReminder: Boolean,
                override val title: String,
                override val priority: RDPriority,
                override val sync: Boolean,
                override val calendarId: String,
                override val calendarAccessRole: RDExternalCalendarAccessRole,
                val calendarIsDeleted: Boolean,
                override val swatch: RDSwatch?,
                override val defaultBlock: RDUIItem?,
                override val jsonData: String
            ):ExternalCalendar(span, importAsReminder, title, priority, sync, calendarId, calendarAccessRole, swatch, defaultBlock, jsonData)

            /**
             * Has three fields the other calendar kinds lack: calendarDescription,
             * calendarIsPrimary and calendarOriginalApiData. Only the last is transformed during
             * conversion: it passes through toJsonStringifiedKeys, so it may not equal the source
             * string.
             */
            data class Google(
                override val span: RDSchedulingSpan,
                override val importAsReminder: Boolean,
                override val title: String,
                override val priority: RDPriority,
                override val sync: Boolean,
                override val calendarId: String,
                val calendarDescription: String,
                override val calendarAccessRole: RDExternalCalendarAccessRole,
                val calendarIsDeleted: Boolean,
                val calendarIsPrimary: Boolean,
                val calendarOriginalApiData: String,
                override val swatch: RDSwatch?,
                override val defaultBlock: RDUIItem?,
                override val jsonData: String
            ) :ExternalCalendar(span, importAsReminder, title, priority, sync, calendarId, calendarAccessRole, swatch, defaultBlock, jsonData)

            /**
             * Has the same field set as Apple, and the two differ only in type. A when on
             * ExternalCalendar must still name each kind to reach calendarIsDeleted.
             */
            data class Outlook(
                override val span: RDSchedulingSpan,
                override val importAsReminder: Boolean,
                override val title: String,
                override val priority: RDPriority,
                override val sync: Boolean,
                override val calendarId: String,
                override val calendarAccessRole: RDExternalCalendarAccessRole,
                val calendarIsDeleted: Boolean,
                override val swatch: RDSwatch?,
                override val defaultBlock: RDUIItem?,
                override val jsonData: String
            ):ExternalCalendar(span, importAsReminder, title, priority, sync, calendarId, calendarAccessRole, swatch, defaultBlock, jsonData)
        }
    }

    /**
     * Sits directly under the root, not under Planner. It holds an RDLocalTime instead of the
     * RDUITimeOfDay used by planner items. Its tracker is converted through toUIItem and then
     * toRD.
     */
    data class Tracker(
        val tracker: RDUIItem,
        val time: RDLocalTime,
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUIScheduledItemInfo(span, jsonData)

    /**
     * Root-level variant holding only a theme item plus the shared span and jsonData. The theme
     * takes the same toUIItem-then-toRD path as Tracker.
     */
    data class DayTheme(val theme: RDUIItem, override val span: RDSchedulingSpan, override val jsonData: String) : RDUIScheduledItemInfo(span, jsonData)
}

/**
 * Maps one UI scheduled item to its render-data counterpart. No branch reads or changes outside
 * state, so the result depends only on the receiver. Nullable swatch and defaultBlock stay null
 * through the safe calls, and jsonData is handed over untouched in every branch.
 */
fun UIScheduledItemInfo.toRD(): RDUIScheduledItemInfo {
    with(this) {
        // These when expressions have no else branch, so the compiler requires every subtype to be
        // matched, and a new UI variant will not compile until a branch is added. Smart casts in
        // each branch let the matched subtype's fields be read directly.
        return when (this) {
            is UIScheduledItemInfo.Planner -> {
                // Narrows Planner into its four kinds. Reminder and ExternalCalendar each need a
                // further when because they have subtypes of their own.
                when (this) {
                    is UIScheduledItemInfo.Planner.Reminder -> {
                        // Note passes completable through unchanged. Only the nested types are
                        // converted.
                        when (this) {
                            is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> RDUIScheduledItemInfo.Planner.Reminder.HabitRecord(
                                timeOfDay = timeOfDay.toRD(),
                                priority = priority.toRD(),
                                habit = habit.toUIItem().toRD(),
                                slots = slots.map { it.toRD() },
                                span = span.toRD(),
                                order = order,
                                jsonData = jsonData
                            )
                            is UIScheduledItemInfo.Planner.Reminder.Regular -> RDUIScheduledItemInfo.Planner.Reminder.Note(
                                timeOfDay = timeOfDay.toRD(),
                                priority = priority.toRD(),
                                span = span.toRD(),
                                order = order,
                                title = title,
                                subtasks = subtasks.map { it.toRD() },
                                note = note.toRD(),
                                reminderTimes = reminderTimes.map { it.toRD() },
                                organizers = organizers.map { it.toRD() },
                                swatch = swatch?.toRD(),
                                completable = completable,
                                jsonData = jsonData
                            )
                        }
                    }
                    is UIScheduledItemInfo.Planner.CalendarSession -> RDUIScheduledItemInfo.Planner.CalendarSession(
                        title = title,
                        subTasks = subTasks.map { it.toRD() },
                        timeOfDay = timeOfDay.toRD(),
                        note = note.toRD(),
                        reminderTimes = reminderTimes.map { it.toRD() },
                        organizers = organizers.map { it.toRD() },
                        customSwatch = customSwatch?.toRD(),
                        priority = priority.toRD(),
                        addToTimeline = addToTimeline,
                        span = span.toRD(),
                        jsonData = jsonData
                    )
                    is UIScheduledItemInfo.Planner.ExternalCalendar -> {
                        // Rebuilds each calendar kind field by field. defaultBlock is converted
                        // with toRDUIItem rather than the toUIItem-then-toRD chain used for the
                        // other item fields.
                        when (this) {
                            is UIScheduledItemInfo.Planner.ExternalCalendar.Apple -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple(
                                span = span.toRD(),
                                importAsReminder = importAsReminder,
                                title = title,
                                priority = priority.toRD(),
                                sync = sync,
                                calendarId = calendarId,
                                calendarAccessRole = calendarAccessRole.toRD(),
                                calendarIsDeleted = calendarIsDeleted,
                                swatch = swatch?.toRD(),
                                defaultBlock = defaultBlock?.toRDUIItem(),
                                jsonData = jsonData
                            )
                            is UIScheduledItemInfo.Planner.ExternalCalendar.Google -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Google(
                                span = span.toRD(),
                                importAsReminder = importAsReminder,
                                title = title,
                                priority = priority.toRD(),
                                sync = sync,
                                calendarId = calendarId,
                                calendarDescription = calendarDescription,
                                calendarAccessRole = calendarAccessRole.toRD(),
                                calendarIsDeleted = calendarIsDeleted,
                                calendarIsPrimary = calendarIsPrimary,
                                calendarOriginalApiData = calendarOriginalApiData.toJsonStringifiedKeys(),
                                swatch = swatch?.toRD(),
                                defaultBlock = defaultBlock?.toRDUIItem(),
                                jsonData = jsonData
                            )
                            is UIScheduledItemInfo.Planner.ExternalCalendar.Outlook -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Outlook(
                                span = span.toRD(),
                                importAsReminder = importAsReminder,
                                title = title,
                                priority = priority.toRD(),
                                sync = sync,
                                calendarId = calendarId,
                                calendarAccessRole = calendarAccessRole.toRD(),
                                calendarIsDeleted = calendarIsDeleted,
                                swatch = swatch?.toRD(),
                                defaultBlock = defaultBlock?.toRDUIItem(),
                                jsonData = jsonData
                            )
                        }
                    }
                    is UIScheduledItemInfo.Planner.PinnedItem -> RDUIScheduledItemInfo.Planner.PinnedItem(
                        span = span.toRD(),
                        content = content.toUIItem().toRD(),
                        order = order,
                        timeOfDay = timeOfDay.toRD(),
                        jsonData = jsonData
                    )
                }
            }
            is UIScheduledItemInfo.DayTheme -> RDUIScheduledItemInfo.DayTheme(
                theme = theme.toUIItem().toRD(),
                span = span.toRD(),
                jsonData = jsonData
            )
            is UIScheduledItemInfo.Tracker -> RDUIScheduledItemInfo.Tracker(
                tracker = tracker.toUIItem().toRD(),
                time = time.toRD(),
                span = span.toRD(),
                jsonData = jsonData
            )
        }
    }
}
