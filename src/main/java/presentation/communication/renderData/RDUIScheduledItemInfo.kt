/*
 * Serializable render-data mirror of UIScheduledItemInfo, plus the toRD extension that builds it.
 * toRD matches the concrete UI case and constructs the RD case of the same name. Nested values are
 * converted through their own toRD, toRDUIItem or toUIItem().toRD() calls, while plain values such
 * as order, title, flags and jsonData are copied unchanged. Nullable swatches and default blocks
 * stay null through safe calls. Code that needs anything beyond span and jsonData must narrow the
 * base type to a concrete case first.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.toJsonStringifiedKeys
import ui.UIScheduledItemInfo
import ui.toUIItem

/**
 * Render data of a scheduler's item info, one case per UIScheduledItemInfo case. Every case holds
 * span and jsonData, so they can be read through this base type.
 */
@Serializable
sealed class RDUIScheduledItemInfo {
    /**
     * span is converted with toRD in every branch of the mapper, while jsonData is copied
     * verbatim, so this string reaches the render side exactly as the UI layer held it.
     */
    abstract val span: RDSchedulingSpan
    abstract val jsonData: String

    /**
     * Planner declares no members of its own; it only groups the planner kinds, setting them apart
     * from Tracker and DayTheme.
     */
    @Serializable
    sealed class Planner : RDUIScheduledItemInfo() {

        /**
         * Regular and HabitRecord both expose timeOfDay, priority and order here, so code holding
         * a Reminder can read all three without knowing which kind it has; CalendarSession and
         * PinnedItem declare similar fields themselves and cannot be read through this type.
         */
        @Serializable
        sealed class Reminder : Planner() {
            abstract val timeOfDay: RDUITimeOfDay
            abstract val priority: RDPriority
            abstract val order: Double

            /**
             * Each of subtasks, reminderTimes, organizers and actionsOnCompletion is built element
             * by element with map, so order and length are kept and an empty UI list gives an
             * empty list here; swatch is null whenever the UI swatch is null.
             */
            @Serializable
            data class Regular(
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
                override val jsonData: String,
                val actionsOnCompletion: List<RDUICompletionAction>
            ) : Reminder()

            /**
             * habit is typed as the general RDUIItem, unlike the RDUIItem.Valid organizers of
             * Regular; the mapper fills it with habit.toUIItem().toRD().
             */
            @Serializable
            data class HabitRecord(
                override val timeOfDay: RDUITimeOfDay,
                override val priority: RDPriority,
                val habit: RDUIItem,
                val slots: List<RDHabitSlot>,
                override val span: RDSchedulingSpan,
                override val order: Double,
                override val jsonData: String
            ) : Reminder()
        }

        /**
         * Shares many fields with Regular but under other names, subTasks rather than subtasks and
         * customSwatch rather than swatch; with no SerialName annotations the serialized keys
         * follow these property names, so a JSON reader must handle both spellings. It adds
         * addToTimeline and has no order or completable.
         */
        @Serializable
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
            override val jsonData: String,
            val actionsOnCompletion: List<RDUICompletionAction>
        ) : Planner()

        /**
         * order and timeOfDay are plain properties here: PinnedItem is not a Reminder.
         */
        @Serializable
        data class PinnedItem(
            override val span: RDSchedulingSpan,
            val content: RDUIItem,
            val order: Double,
            val timeOfDay: RDUITimeOfDay,
            override val jsonData: String
        ) : Planner()

        /**
         * calendarIsDeleted is declared on each calendar kind; only Google carries a description,
         * the primary flag and the original API data.
         */
        @Serializable
        sealed class ExternalCalendar : Planner() {
            /**
             * All three calendar kinds override these members, so code can read them from
             * ExternalCalendar without matching Apple, Google or Outlook; the mapper passes
             * importAsReminder, sync, title and calendarId through unchanged.
             */
            abstract val importAsReminder: Boolean
            abstract val title: String
            abstract val priority: RDPriority
            abstract val sync: Boolean
            abstract val calendarId: String
            abstract val calendarAccessRole: RDExternalCalendarAccessRole
            abstract val swatch: RDSwatch?
            abstract val defaultBlock: RDUIItem?

            @Serializable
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
            ) : ExternalCalendar()

            /**
             * calendarOriginalApiData is not a plain copy of the UI field: the mapper runs the UI
             * value through toJsonStringifiedKeys before storing it, the only field in this mapper
             * that passes through that helper.
             */
            @Serializable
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
            ) : ExternalCalendar()

            @Serializable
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
            ) : ExternalCalendar()
        }
    }

    /**
     * tracker is built via tracker.toUIItem().toRD() and time via its own toRD; like DayTheme,
     * Tracker sits directly under the base type, outside Planner.
     */
    @Serializable
    data class Tracker(
        val tracker: RDUIItem,
        val time: RDLocalTime,
        override val span: RDSchedulingSpan,
        override val jsonData: String
    ) : RDUIScheduledItemInfo()

    /**
     * theme goes through toUIItem().toRD() like the other single item references.
     */
    @Serializable
    data class DayTheme(val theme: RDUIItem, override val span: RDSchedulingSpan, override val jsonData: String) : RDUIScheduledItemInfo()
}

/**
 * Arguments are passed by position, so each call depends on the RD constructor's parameter order;
 * swapping two parameters of the same type, such as the adjacent calendarIsDeleted and
 * calendarIsPrimary Booleans of Google, would still compile but put each value in the other field.
 */
fun UIScheduledItemInfo.toRD(): RDUIScheduledItemInfo {
    // The when is used as a value with no else branch, so a UIScheduledItemInfo case added without
    // a matching branch here stops compilation.
    return when (this) {
        is UIScheduledItemInfo.Planner.Reminder.Regular -> RDUIScheduledItemInfo.Planner.Reminder.Regular(
            timeOfDay.toRD(),
            priority.toRD(),
            span.toRD(),
            order,
            title,
            subtasks.map { it.toRD() },
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            swatch?.toRD(),
            completable,
            jsonData,
            actionsOnCompletion.map { it.toRD() },
        )
        is UIScheduledItemInfo.Planner.CalendarSession -> RDUIScheduledItemInfo.Planner.CalendarSession(
            title,
            subTasks.map { it.toRD() },
            timeOfDay.toRD(),
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            customSwatch?.toRD(),
            priority.toRD(),
            addToTimeline,
            span.toRD(),
            jsonData,
            actionsOnCompletion.map { it.toRD() },
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Apple -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Apple(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarAccessRole.toRD(),
            calendarIsDeleted,
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Google -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Google(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarDescription,
            calendarAccessRole.toRD(),
            calendarIsDeleted, calendarIsPrimary, toJsonStringifiedKeys(calendarOriginalApiData),
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.Planner.ExternalCalendar.Outlook -> RDUIScheduledItemInfo.Planner.ExternalCalendar.Outlook(
            span.toRD(),
            importAsReminder,
            title,
            priority.toRD(),
            sync,
            calendarId,
            calendarAccessRole.toRD(),
            calendarIsDeleted,
            swatch?.toRD(),
            defaultBlock?.toRDUIItem(),
            jsonData
        )
        is UIScheduledItemInfo.DayTheme -> RDUIScheduledItemInfo.DayTheme(
            theme.toUIItem().toRD(),
            span.toRD(),
            jsonData,
        )

        is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> RDUIScheduledItemInfo.Planner.Reminder.HabitRecord(
            timeOfDay.toRD(),
            priority.toRD(),
            habit.toUIItem().toRD(),
            slots.map { it.toRD() },
            span.toRD(),
            order,
            jsonData
        )
        is UIScheduledItemInfo.Planner.PinnedItem -> RDUIScheduledItemInfo.Planner.PinnedItem(
            span.toRD(),
            content.toUIItem().toRD(),
            order,
            timeOfDay.toRD(),
            jsonData
        )
        is UIScheduledItemInfo.Tracker -> RDUIScheduledItemInfo.Tracker(
            tracker.toUIItem().toRD(),
            time.toRD(),
            span.toRD(),
            jsonData
        )
    }
}
