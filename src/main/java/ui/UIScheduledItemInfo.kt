/*
 * Defines the UI form of scheduled items and converts stored ScheduledItemInfo values into it. A
 * sealed hierarchy splits items into planner entries (pinned items, calendar sessions, external
 * calendars and two kinds of reminder) plus trackers and day themes. Every variant also carries
 * jsonData, a string of the stored form. toUI matches each stored variant, resolves linked
 * entities, rich content and organizers through the repositories, and fills jsonData from the
 * source. The extension properties below then read swatch, organizers and item type the same way
 * across variants, and habit-based reminders fall back to their loaded habit.
 */
package ui

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.Entity
import entity.Habit
import entity.Organizer
import entity.TaskReminder
import entity.support.Priority
import entity.support.UIItem
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.ui.UIRichContent
import entity.support.ui.UITimeOfDay
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.Swatch
import support.LocalTime
import value.SchedulingSpan
import entity.support.Item
import entity.support.getEntity
import entity.support.toItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUI
import entity.support.ui.toUIItems
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.uiDateIsForDateOfFutureRange
import serializable.toSerializable
import value.ScheduledItemInfo
import value.ScheduledItemType

/**
 * span and jsonData are open so each subclass can re-declare them as its own constructor
 * properties while passing the same values up. Tracker, DayTheme and every ExternalCalendar take
 * no span argument and always pass SchedulingSpan.oneDay().
 */
sealed class UIScheduledItemInfo(open val span: SchedulingSpan, open val jsonData: String) {
    /**
     * Planner and its nested types are sealed, so the when expressions below must cover each
     * concrete subclass, or ExternalCalendar as a whole, to be exhaustive.
     */
    sealed class Planner(override val span: SchedulingSpan, override val jsonData: String) : UIScheduledItemInfo(span, jsonData) {
        /**
         * content holds whatever toUI resolved from the stored content reference, wrapped so that
         * a reference that cannot be loaded is still represented.
         */
        data class PinnedItem(
            override val span: SchedulingSpan,
            val content: EntityOrNotFound<Entity>,
            val order: Double,
            val timeOfDay: UITimeOfDay,
            override val jsonData: String
        ) : Planner(span, jsonData)

        /**
         * actionsOnCompletion defaults to one CompleteSubtasks action when the caller omits it,
         * but toUI always passes the converted stored actions. customSwatch is filled from the
         * stored swatch field.
         */
        data class CalendarSession(
            val title: String,
            val subTasks: List<UIScheduledItemSubtaskInfo>,
            val timeOfDay: UITimeOfDay,
            val note: UIRichContent,
            val reminderTimes: List<TaskReminder>,
            val organizers: List<UIItem.Valid<Organizer>>,
            val customSwatch: Swatch?,
            val priority: Priority,
            val addToTimeline: Boolean,
            override val span: SchedulingSpan,
            override val jsonData: String,
            val actionsOnCompletion: List<UICompletionAction> = listOf(UICompletionAction.CompleteSubtasks())
        ) : Planner(span, jsonData)

        /**
         * The span is fixed to one day whatever the stored data says. Each subclass re-declares
         * these open properties and forwards the same values, so reading through the base type or
         * the subclass gives equal results.
         */
        sealed class ExternalCalendar(open val title: String, open val priority: Priority,
                                      open val sync: Boolean, open val swatch: Swatch?,
                                      open val defaultBlock: DayBlockInfo?,
                                      open val calendarIsDeleted: Boolean, open val calendarIsPrimary: Boolean,
                                      open val calendarId: String,
                                      open val calendarAccessRole: ExternalCalendarAccessRole,
                                      open val importAsReminder: Boolean,
                                      override val jsonData: String) : Planner(SchedulingSpan.oneDay(), jsonData) {
            // Passes false for calendarIsPrimary, so an Apple calendar can never report itself as
            // primary.
            data class Apple(override val title: String, override val priority: Priority,
                             override val sync: Boolean, override val calendarId: String,
                             override val calendarAccessRole: ExternalCalendarAccessRole,
                             override val calendarIsDeleted: Boolean,
                             override val swatch: Swatch?,
                             override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                             override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, false, calendarId, calendarAccessRole, importAsReminder, jsonData)

            // Google is the only external variant that takes calendarIsPrimary from its input. It
            // also keeps the calendar description and the raw API JSON object, which toUI copies
            // unchanged from the stored info.
            data class Google(override val title: String, override val priority: Priority, override val sync: Boolean,
                              override val calendarId: String, override val calendarAccessRole: ExternalCalendarAccessRole,
                              override val calendarIsDeleted: Boolean, override val calendarIsPrimary: Boolean,
                              override val swatch: Swatch?, override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                              val calendarDescription: String, val calendarOriginalApiData: JsonObject,
                              override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, calendarIsPrimary, calendarId, calendarAccessRole, importAsReminder, jsonData)

            // Like Apple, it hardwires calendarIsPrimary to false.
            data class Outlook(override val title: String, override val priority: Priority,
                               override val sync: Boolean, override val calendarId: String,
                               override val calendarAccessRole: ExternalCalendarAccessRole,
                               override val calendarIsDeleted: Boolean, override val swatch: Swatch?,
                               override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                               override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, false, calendarId, calendarAccessRole, importAsReminder, jsonData)
        }

        /**
         * Holds timeOfDay, priority and order, which both reminder kinds share. The swatch and
         * organizers extensions below dispatch on its two subclasses, so adding a third subclass
         * would require new branches there.
         */
        sealed class Reminder(
            override val span: SchedulingSpan,
            open val timeOfDay: UITimeOfDay,
            open val priority: Priority,
            open val order: Double,
            override val jsonData: String
        ) : Planner(span, jsonData) {
            /**
             * habit may be unresolved, and then the swatch and organizers extensions return null
             * for this reminder. customTitle defaults to null; toUI copies it from the stored
             * record.
             */
            data class HabitRecord(
                override val timeOfDay: UITimeOfDay,
                override val span: SchedulingSpan,
                override val priority: Priority,
                override val order: Double,
                val habit: EntityOrNotFound<Habit>,
                val slots: List<UIHabitSlot>,
                override val jsonData: String,
                val customTitle: String? = null
            ) : Reminder(span, timeOfDay, priority, order, jsonData)

            /**
             * Unlike HabitRecord, this variant stores its own swatch and organizers, and the
             * extensions below read them directly. actionsOnCompletion has the same
             * CompleteSubtasks default as CalendarSession.
             */
            data class Regular(
                override val timeOfDay: UITimeOfDay,
                override val priority: Priority,
                override val span: SchedulingSpan,
                override val order: Double,
                val title: String,
                val subtasks: List<UIScheduledItemSubtaskInfo>,
                val note: UIRichContent,
                val reminderTimes: List<TaskReminder>,
                val organizers: List<UIItem.Valid<Organizer>>,
                val swatch: Swatch?,
                val completable: Boolean,
                override val jsonData: String,
                val actionsOnCompletion: List<UICompletionAction> = listOf(UICompletionAction.CompleteSubtasks())
            ) : Reminder(span, timeOfDay, priority, order, jsonData)
        }
    }
    /**
     * time is a plain LocalTime, not a UITimeOfDay as on planner items, and the span is always one
     * day.
     */
    data class Tracker(val tracker: EntityOrNotFound<entity.Tracker>, val time: LocalTime, override val jsonData: String) : UIScheduledItemInfo(SchedulingSpan.oneDay(), jsonData)
    /**
     * Carries only the resolved theme. The span is always one day.
     */
    data class DayTheme(val theme: EntityOrNotFound<DayThemeInfo>, override val jsonData: String) : UIScheduledItemInfo(SchedulingSpan.oneDay(), jsonData)
}

/**
 * Converts stored scheduled info into its UI form, loading linked entities through the
 * repositories. Every variant also carries the stringified serializable form of the source info in
 * jsonData, so the UI value can be turned back into the stored one.
 */
suspend fun ScheduledItemInfo.toUI(repositories: Repositories): UIScheduledItemInfo = when(this) {
    is ScheduledItemInfo.Planner.Reminder.Regular -> {
        // Time of day, subtasks, note, organizers and completion actions are converted with the
        // repositories. Priority, span, order, title, reminder times, swatch and completable are
        // copied unchanged.
        UIScheduledItemInfo.Planner.Reminder.Regular(
            timeOfDay = timeOfDay.toUI(repositories),
            priority = priority,
            span = span,
            order = order,
            title = title,
            subtasks = subtasks.toUI(repositories),
            note = note.toUI(repositories),
            reminderTimes = reminderTimes,
            organizers = organizers.toUIItems(repositories),
            swatch = swatch,
            completable = completable,
            jsonData = this.toSerializable().stringify(),
            actionsOnCompletion = actionsOnCompletion.toUI(repositories)
        )
    }
    is ScheduledItemInfo.Planner.Reminder.HabitRecord -> {
        // The stored habit reference is first typed as an Item with HabitModel and then resolved.
        // Slots are converted one at a time, in order.
        UIScheduledItemInfo.Planner.Reminder.HabitRecord(
            timeOfDay = timeOfDay.toUI(repositories),
            span = span,
            priority = priority,
            order = order,
            habit = habit.toItem(HabitModel).toEntityOrNotFound(repositories),
            slots = slots.map { it.toUI(repositories) },
            jsonData = this.toSerializable().stringify(),
            customTitle = this.customTitle
        )
    }
    is ScheduledItemInfo.Planner.CalendarSession -> {
        // For calendar sessions, timeOfDay is converted as it is for reminders.
        UIScheduledItemInfo.Planner.CalendarSession(
            note = note.toUI(repositories),
            organizers = organizers.toUIItems(repositories),
            reminderTimes = reminderTimes,
            span = span,
            timeOfDay = timeOfDay.toUI(repositories),
            title = title,
            customSwatch = swatch,
            subTasks = subtasks.toUI(repositories),
            priority = priority,
            addToTimeline = this.addToTimeline,
            jsonData = this.toSerializable().stringify(),
            actionsOnCompletion = actionsOnCompletion.toUI(repositories)
        )
    }
    is ScheduledItemInfo.Planner.PinnedItem -> {
        // content goes straight to toEntityOrNotFound without the toItem step that the habit,
        // theme and tracker branches use.
        UIScheduledItemInfo.Planner.PinnedItem(
            order = order,
            content = content.toEntityOrNotFound(repositories),
            span = span,
            timeOfDay = timeOfDay.toUI(repositories),
            jsonData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.DayTheme -> {
        // The theme reference is typed with DayThemeInfoModel before it is resolved, in the same
        // way as the habit in HabitRecord.
        UIScheduledItemInfo.DayTheme(
            theme = theme.toItem(DayThemeInfoModel).toEntityOrNotFound(repositories),
            jsonData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Tracker -> {
        // The tracker reference is typed with TrackerModel and resolved. time is copied unchanged.
        UIScheduledItemInfo.Tracker(
            tracker = tracker.toItem(TrackerModel).toEntityOrNotFound(repositories),
            time = time,
            jsonData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Google -> {
        // defaultBlock uses a null-safe chain, so a stored null stays null and no lookup is made.
        // The stored importEventsAsReminders field becomes importAsReminder. Description and raw
        // API data pass through unchanged.
        UIScheduledItemInfo.Planner.ExternalCalendar.Google(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            calendarAccessRole = this.calendarAccessRole,
            calendarIsDeleted = this.calendarIsDeleted,
            calendarIsPrimary = this.calendarIsPrimary,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importAsReminder = this.importEventsAsReminders,
            calendarDescription = this.calendarDescription,
            calendarOriginalApiData = this.calendarOriginalApiData,
            jsonData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> {
        // Same mapping as Google, without the primary flag, description or API data. The Apple
        // constructor supplies calendarIsPrimary as false itself.
        UIScheduledItemInfo.Planner.ExternalCalendar.Apple(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            calendarAccessRole = this.calendarAccessRole,
            calendarIsDeleted = this.calendarIsDeleted,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importAsReminder = this.importEventsAsReminders,
            jsonData = this.toSerializable().stringify()
        )
    }
    is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> {
        // Mirrors the Apple branch field for field. The Outlook constructor also fixes
        // calendarIsPrimary to false.
        UIScheduledItemInfo.Planner.ExternalCalendar.Outlook(
            title = this.title,
            priority = this.priority,
            sync = this.sync,
            calendarId = this.calendarId,
            calendarAccessRole = this.calendarAccessRole,
            calendarIsDeleted = this.calendarIsDeleted,
            swatch = this.swatch,
            defaultBlock = this.defaultBlock?.toItem(DayBlockInfoModel)?.getEntity(repositories),
            importAsReminder = this.importEventsAsReminders,
            jsonData = this.toSerializable().stringify()
        )
    }
}

/**
 * For Regular, swatch resolves to the member property, because members take precedence over
 * extensions, so the getter does not call itself.
 */
val UIScheduledItemInfo.Planner.Reminder.swatch: Swatch? get() = when(this) {
    is UIScheduledItemInfo.Planner.Reminder.Regular -> swatch
    is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> {
        // Yields null when the habit could not be loaded or when the loaded habit has no swatch.
        habit.entityOrNull?.swatch
    }
}

/**
 * Only HabitRecord can give null, when its habit is not loaded. Regular always gives a list, which
 * may be empty.
 */
val UIScheduledItemInfo.Planner.Reminder.organizers: List<Item<Organizer>>? get() {
    // Regular unwraps each valid UI organizer to its Item. HabitRecord returns the habit's
    // allOrganizers.
    return when(this) {
        is UIScheduledItemInfo.Planner.Reminder.Regular -> organizers.map { it.item }
        is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> habit.entityOrNull?.allOrganizers
    }
}

/**
 * Maps each UI variant to its ScheduledItemType. Any external calendar throws
 * IllegalArgumentException, so callers must filter external calendars out before reading this
 * property.
 */
val UIScheduledItemInfo.nonExternalItemType: ScheduledItemType
get() = when(this) {
    is UIScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemType.Planner.Reminder.Regular
    is UIScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemType.Planner.Reminder.HabitRecord
    is UIScheduledItemInfo.Planner.CalendarSession -> ScheduledItemType.Planner.CalendarSession
    is UIScheduledItemInfo.Planner.ExternalCalendar -> throw IllegalArgumentException("External calendar should not be here")
    is UIScheduledItemInfo.Planner.PinnedItem -> ScheduledItemType.Planner.PinnedItem
    is UIScheduledItemInfo.DayTheme -> ScheduledItemType.DayTheme
    is UIScheduledItemInfo.Tracker -> ScheduledItemType.Tracker
}

/**
 * Converts the planner item to its render-data form and delegates the check to it. A null uiDate
 * is passed through unchanged.
 */
fun UIScheduledItem.Planner.uiDateIsForDateOfFutureRange(uiDate: DateTimeDate?): Boolean = this.toRDUIPlannerItem().uiDateIsForDateOfFutureRange(uiDate)
