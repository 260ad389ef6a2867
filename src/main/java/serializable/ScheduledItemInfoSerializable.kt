/*
 * Converts each ScheduledItemInfo variant to and from one flat kotlinx.serialization record in
 * which every field except type is nullable. Writing goes through the
 * ScheduledItemInfo.toSerializable extension, which puts the variant's integer code from
 * KClass.intValue into type and fills in only that variant's fields; stringify then encodes the
 * record with the shared JSON helper. Reading runs the other way: toScheduledItemInfo branches on
 * type using the same intValue table and rebuilds the variant. Fields a variant requires are
 * unwrapped with !!, and its optional fields fall back to defaults. Stored data carries only the
 * number, so the codes in intValue must stay the same for records to read back as the same
 * variant.
 */
package serializable

import entity.Entity
import component.externalCalendar.AppleCalendarSource
import component.externalCalendar.apple.AppleCalendarType
import entity.support.habit.HabitSlotSubtaskBinding
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJsonObject
import org.welvitra.diary.core.extensionFunction.distinctById
import value.ScheduledItemInfo
import kotlin.reflect.KClass
import org.welvitra.diary.core.component.toJsonStringifiedKeys

/**
 * One record shape serves all nine variants. Every property but type defaults to null, so each
 * branch of toSerializable names only its own fields, and the KDoc on a property lists the
 * variants that use it. Property names are the encoded keys, because the class relies on the
 * generated serializer.
 */
@Serializable
data class ScheduledItemInfoSerializable(
        val type: Int,

        /**
         * reminder: Regular
         * reminder: HabitRecord
         * session
         * pinned item
         */
        val span: SchedulingSpanSerializable? = null,

        /**
         * reminder: Regular
         * reminder: HabitRecord
         * session
         * pinned item
         */
        val timeOfDay: TimeOfDaySerializable? = null,
        /**
         * tracker
         */
        val time: LocalTimeSerializable? = null,

        /**
         * reminder: Regular
         * reminder: HabitRecord
         * session
         * external calendar
         */
        val priority: PrioritySerializable? = null,

        /**
         * Session
         */
        val addToTimeline: Boolean? = null,

        /**
         * Pinned Item
         */
        val entity: ItemSerializable? = null,

        /**
         * reminder: Regular
         * reminder: HabitRecord
         * session
         * pinned item
         */
        val order: Double? = null,

        /**
         * reminder: HabitRecord
         */
        val habit: String? = null,

        /**
         * reminder: HabitRecord
         */
        val slots: List<HabitSlotSerializable>? = null,


        /**
         * reminder: Regular
         * session
         * reminder: HabitRecord
         * external calendar
         */
        val title: String? = null,


        /**
         * reminder: Regular
         * session
         */
        val subtasks: List<ScheduledItemSubtaskInfoSerializable>? = null,


        /**
         * reminder: Regular
         * session
         */
        val note: RichContentSerializable? = null,

        /**
         * reminder: Regular
         * session
         */
        val organizers: List<ItemSerializable>? = null,
        /**
         * reminder: Regular
         * session
         * external calendar
         */
        val swatch: SwatchSerializable? = null,


        val baseSession: CalendarSessionInfoSerializable? = null,


        val derivedSessions: List<CalendarSessionInfoSerializable>? = null,


        /**
         * external calendar
         */
        val sync: Boolean? = null,


        /**
         * external calendar
         */
        val calendarId: String? = null,


        /**
         * external calendar
         */
        val calendarDescription: String? = null,
        /**
         * external calendar
         */
        val calendarAccessRole: ExternalCalendarAccessRoleSerializable? = null,
        /**
         * external calendar
         */
        val calendarIsDeleted: Boolean? = null,
        /**
         * external calendar
         */
        val calendarIsPrimary: Boolean? = null,
        /**
         * external calendar
         */
        val calendarOriginalApiData: String? = null,
        /**
         * external calendar
         * apple
         */
        val defaultBlock: String? = null,

        /**
         * day theme
         */
        val theme: String? = null,

        /**
         * tracker
         */
        val tracker: String? = null,

        /**
         * reminder: HabitRecord
         */
        val actions: List<CompletionActionSerializable>? = null,

        /**
         * reminder: Regular
         * session
         */
        val actionsOnCompletion: List<CompletionActionSerializable>? = null,

        val entityType: AppleCalendarEntityTypeSerializable? = null,
        val importEventsAsReminders: Boolean? = null,
        val reminderTimes: List<TaskReminderSerializable>? = null,
        val completable: Boolean? = null,
        val eventsAsNonCompletableReminders: Boolean? = null,
        val appleCalendarType: AppleCalendarTypeSerializable? = null,
        val appleCalendarSource: AppleCalendarSourceSerializable? = null,
        val appleCalendarOnDeviceIds: Map<String, String>? = null,

        /**
         * outlook
         */
        val outlookChangeKey: String? = null,
        /**
         * outlook
         */
        val outlookCanEdit: Boolean? = null,
        /**
         * outlook
         */
        val outlookIsDefaultCalendar: Boolean? = null,
        /**
         * external calendar: google, outlook
         */
        val externalCalendarIntegrationId: String? = null
) {
    // Encodes with the serializer() that kotlinx.serialization generates for this class, so
    // renaming a property changes its key in stored JSON and old data would no longer fill it.
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    // Rebuilds the variant whose intValue equals type. A record missing a field its variant
    // requires throws NullPointerException at the !! rather than returning a partial item.
    // Optional fields such as completable, the import flags and reminderTimes get defaults, so
    // records without them still decode.
    fun toScheduledItemInfo(): ScheduledItemInfo {
        // Each branch compares type with the code that toSerializable wrote. For example, a record
        // with type 2 takes the Reminder.Regular branch and one with type 8 takes Tracker.
        return when (type) {
            ScheduledItemInfo.Planner.Reminder.HabitRecord::class.intValue -> {
                val timeOfDay = this.timeOfDay!!.toTimeOfDay()
                val habit = this.habit!!
                // A slot whose stored id is empty gets an id from its position, so the slot at
                // index 2 becomes "slot_2". A stored non-empty id is kept, and since
                // toSerializable writes the filled-in id back out, the positional id only changes
                // if the slots are reordered before that next save.
                val slots = this.slots!!.mapIndexed { index, slotSerializable ->
                    val id = slotSerializable.id.ifEmpty { "slot_$index" }
                    slotSerializable.copy(
                        id = id
                    ).toHabitSlot()
                }.let { parsedSlots ->
                    val actionsOnCompletion = (this.actions ?: emptyList()).map { it.toCompletionAction() }
                    // Record-level actions are a fallback for slots. When the list is absent or
                    // empty, the parsed slots are returned unchanged. toSerializable never writes
                    // actions for a HabitRecord, so after one save the inherited actions live on
                    // each slot and the record-level list reads back as null.
                    if (actionsOnCompletion.isEmpty()) {
                        parsedSlots
                    } else {
                        // With record actions [A], a slot holding [B] keeps [B], a slot holding []
                        // with any other binding gets [A], and a slot holding [] bound as
                        // PickAtCompletion stays empty.
                        parsedSlots.map { slot ->
                            val shouldInheritRecordActions = slot.actions.isEmpty() && slot.subtaskBinding !is HabitSlotSubtaskBinding.PickAtCompletion
                            if (shouldInheritRecordActions) {
                                slot.copy(actions = actionsOnCompletion)
                            } else {
                                slot
                            }
                        }
                    }
                }
                val span = this.span!!.toSchedulingSpan()
                val order = this.order!!
                val priority = this.priority!!.toPriority()
                // Unlike Regular and CalendarSession, a habit record's title may be null. It is
                // written from customTitle and passed back here unchanged.
                val title = this.title
                // The arguments are positional, so their order must match the HabitRecord
                // constructor: priority comes before span, then order, timeOfDay, habit, slots and
                // title.
                ScheduledItemInfo.Planner.Reminder.HabitRecord(priority, span, order, timeOfDay, habit, slots, title)
            }

            // Regular requires timeOfDay, priority, span, order, title, subtasks, note and
            // organizers. swatch, completable, reminderTimes and actionsOnCompletion may be
            // missing.
            ScheduledItemInfo.Planner.Reminder.Regular::class.intValue -> {
                val timeOfDay = this.timeOfDay!!.toTimeOfDay()
                val priority = this.priority!!.toPriority()
                val span = this.span!!.toSchedulingSpan()
                val order = this.order!!
                val title = this.title!!
                // Subtasks are converted first and then passed through distinctById before being
                // stored on the reminder.
                val subtasks = this.subtasks!!.map { it.toScheduledItemSubtaskInfo() }.distinctById()
                val note = this.note!!.toRichContent()
                // Organizers are decoded with the explicit type argument entity.Organizer.
                // CalendarSession leaves it to inference from its constructor parameter.
                val organizers = this.organizers!!.map { it.toItem<entity.Organizer>() }
                val swatch = this.swatch?.toSwatch()
                // A record without completable reads as completable, so only an explicit false
                // makes the reminder non-completable.
                val completable = this.completable ?: true
                // Here a missing list becomes empty. The CalendarSession branch instead requires
                // reminderTimes and throws when it is absent.
                val reminderTimes = (this.reminderTimes ?: emptyList()).map { it.toTaskReminder() }
                // toSerializable writes actionsOnCompletion as null when the list is empty, so
                // null must read back as an empty list for the value to round-trip.
                val completionActions = (this.actionsOnCompletion ?: emptyList()).map { it.toCompletionAction() }
                // The constructor is again called positionally: timeOfDay first, then priority and
                // span. Swapping two arguments of the same type, such as completable and another
                // Boolean, would compile and still be wrong.
                ScheduledItemInfo.Planner.Reminder.Regular(timeOfDay, priority, span, order, title, subtasks, note, organizers, swatch, completable, reminderTimes, completionActions)
            }

            // A session requires reminderTimes and addToTimeline and never reads completable,
            // which toSerializable doesn't write for this variant. Only swatch and
            // actionsOnCompletion may be missing.
            ScheduledItemInfo.Planner.CalendarSession::class.intValue -> {
                ScheduledItemInfo.Planner.CalendarSession(
                        title = this.title!!,
                        order = this.order!!,
                        subtasks = this.subtasks!!.map { it.toScheduledItemSubtaskInfo() }.distinctById(),
                        timeOfDay = this.timeOfDay!!.toTimeOfDay(),
                        note = this.note!!.toRichContent(),
                        reminderTimes = this.reminderTimes!!.map { it.toTaskReminder() },
                        organizers = this.organizers!!.map { it.toItem() },
                        swatch = this.swatch?.toSwatch(),
                        priority = this.priority!!.toPriority(),
                        addToTimeline = this.addToTimeline!!,
                        span = span!!.toSchedulingSpan(),
                        actionsOnCompletion = (this.actionsOnCompletion ?: emptyList()).map { it.toCompletionAction() }
                )
            }

            // For ExternalCalendar.Google, calendarOriginalApiData holds JSON text. It is written
            // with toJsonStringifiedKeys and parsed back with toJsonObject, and it must be
            // present. integrationId and defaultBlock pass through as null when absent, and both
            // import flags default to false.
            ScheduledItemInfo.Planner.ExternalCalendar.Google::class.intValue -> {
                ScheduledItemInfo.Planner.ExternalCalendar.Google(
                        title = this.title!!,
                        priority = this.priority!!.toPriority(),
                        sync = this.sync!!,
                        calendarId = this.calendarId!!,
                        calendarAccessRole = this.calendarAccessRole!!.toExternalCalendarAccessRole(),
                        calendarIsDeleted = this.calendarIsDeleted!!,
                        swatch = this.swatch?.toSwatch(),
                        defaultBlock = this.defaultBlock,
                        importEventsAsReminders = importEventsAsReminders ?: false,
                        eventsAsNonCompletableReminders = eventsAsNonCompletableReminders ?: false,
                        calendarDescription = this.calendarDescription!!,
                        calendarIsPrimary = this.calendarIsPrimary!!,
                        calendarOriginalApiData = this.calendarOriginalApiData!!.toJsonObject(),
                        integrationId = this.externalCalendarIntegrationId
                )
            }

            // ExternalCalendar.Apple has no calendarId, description, primary flag or original API
            // data, but it requires entityType. When source, type or on-device ids are missing, it
            // falls back to AppleCalendarSource.Local built from fixed literals,
            // AppleCalendarType.Local and an empty map.
            ScheduledItemInfo.Planner.ExternalCalendar.Apple::class.intValue -> {
                ScheduledItemInfo.Planner.ExternalCalendar.Apple(
                        title = this.title!!,
                        priority = this.priority!!.toPriority(),
                        sync = this.sync!!,
                        calendarAccessRole = this.calendarAccessRole!!.toExternalCalendarAccessRole(),
                        calendarIsDeleted = this.calendarIsDeleted!!,
                        swatch = this.swatch?.toSwatch(),
                        defaultBlock = this.defaultBlock,
                        calendarEntityType = this.entityType!!.toAppleCalendarEntityType(),
                        importEventsAsReminders = this.importEventsAsReminders ?: false,
                        eventsAsNonCompletableReminders = this.eventsAsNonCompletableReminders ?: false,
                        source = this.appleCalendarSource?.toAppleCalendarSource() ?: AppleCalendarSource.Local(false, "id", "title"),
                        type = this.appleCalendarType?.toAppleCalendarType() ?: AppleCalendarType.Local,
                        onDeviceIds = this.appleCalendarOnDeviceIds ?: emptyMap()
                )
            }

            // ExternalCalendar.Outlook requires calendarId but keeps changeKey nullable. A missing
            // canEdit becomes true and a missing isDefaultCalendar becomes false, so records
            // without these keys open as editable, non-default calendars.
            ScheduledItemInfo.Planner.ExternalCalendar.Outlook::class.intValue -> {
                ScheduledItemInfo.Planner.ExternalCalendar.Outlook(
                        title = this.title!!,
                        priority = this.priority!!.toPriority(),
                        sync = this.sync!!,
                        calendarId = this.calendarId!!,
                        calendarAccessRole = this.calendarAccessRole!!.toExternalCalendarAccessRole(),
                        calendarIsDeleted = this.calendarIsDeleted!!,
                        swatch = this.swatch?.toSwatch(),
                        defaultBlock = this.defaultBlock,
                        importEventsAsReminders = importEventsAsReminders ?: false,
                        eventsAsNonCompletableReminders = eventsAsNonCompletableReminders ?: false,
                        changeKey = outlookChangeKey,
                        canEdit = outlookCanEdit ?: true,
                        isDefaultCalendar = outlookIsDefaultCalendar ?: false,
                        integrationId = externalCalendarIntegrationId
                )
            }

            // A pinned item carries only span, entity, order and timeOfDay. The entity is decoded
            // as the general Entity type and is written back from the variant's content property.
            ScheduledItemInfo.Planner.PinnedItem::class.intValue -> {
                val span = this.span!!.toSchedulingSpan()
                val entity = this.entity!!.toItem<Entity>()
                val order = this.order!!
                val timeOfDay = this.timeOfDay!!.toTimeOfDay()
                ScheduledItemInfo.Planner.PinnedItem(span, entity, order, timeOfDay)
            }

            // A tracker record is keyed by its tracker string and a LocalTime in time. It never
            // reads span, timeOfDay, priority or order.
            ScheduledItemInfo.Tracker::class.intValue -> {
                val tracker = this.tracker!!
                val time = this.time!!.toLocalTime()
                ScheduledItemInfo.Tracker(tracker, time)
            }

            // A day theme needs only the theme string. Every other field in the record is ignored.
            ScheduledItemInfo.DayTheme::class.intValue -> {
                ScheduledItemInfo.DayTheme(this.theme!!)
            }

            else -> {
                // Codes with no branch end here with the raw number in the message, for example 0,
                // a negative value or anything above 9.
                throw IllegalArgumentException("ScheduledDateItemInfoSerializable toScheduledDateItemInfo with type ${this.type}")
            }
        }
    }
}

/**
 * Flattens every variant into one ScheduledItemInfoSerializable. Each branch fills only the fields
 * its variant has and leaves the rest at the constructor defaults, so type is what tells a reader
 * which fields apply.
 */
fun ScheduledItemInfo.toSerializable(): ScheduledItemInfoSerializable {
    // Each branch sets type from its own class's intValue, which is the code toScheduledItemInfo
    // matches on. Fields left at their defaults are exactly those that decoding either ignores or
    // gives a default to for that variant, except that HabitRecord never writes the record-level
    // actions list.
    return when (this) {
        is ScheduledItemInfo.Planner.Reminder.HabitRecord -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.Reminder.HabitRecord::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                priority = priority.toSerializable(),
                order = order,
                habit = habit,
                slots = slots.map { it.toSerializable() },
                title = customTitle,
                span = span.toSerializable()

        )

        is ScheduledItemInfo.Planner.Reminder.Regular -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.Reminder.Regular::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                priority = priority.toSerializable(),
                order = order,
                title = title,
                subtasks = subtasks.map { it.toSerializable() },
                note = note.toSerializable(),
                organizers = organizers.map { it.toSerializable() },
                swatch = swatch?.let { it.toSerializable() },
                completable = completable,
                reminderTimes = reminderTimes.map { it.toSerializable() },
                actionsOnCompletion = actionsOnCompletion.map { it.toSerializable() }.takeIf { it.isNotEmpty() },
                span = span.toSerializable()
        )

        is ScheduledItemInfo.Planner.CalendarSession -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.CalendarSession::class.intValue,
                timeOfDay = timeOfDay.toSerializable(),
                priority = priority.toSerializable(),
                order = order,
                title = title,
                subtasks = subtasks.map { it.toSerializable() },
                note = note.toSerializable(),
                organizers = organizers.map { it.toSerializable() },
                swatch = swatch?.let { it.toSerializable() },
                addToTimeline = addToTimeline,
                span = span.toSerializable(),
                reminderTimes = reminderTimes.map { it.toSerializable() },
                actionsOnCompletion = actionsOnCompletion.map { it.toSerializable() }.takeIf { it.isNotEmpty() }
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Google -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.ExternalCalendar.Google::class.intValue,
                priority = priority.toSerializable(),
                title = title,
                swatch = swatch?.let { it.toSerializable() },
                sync = sync,
                calendarId = calendarId,
                calendarDescription = calendarDescription,
                calendarAccessRole = calendarAccessRole.toSerializable(),
                calendarIsDeleted = calendarIsDeleted,
                calendarIsPrimary = calendarIsPrimary,
                calendarOriginalApiData = calendarOriginalApiData.toJsonStringifiedKeys(),
                defaultBlock = defaultBlock,
                importEventsAsReminders = importEventsAsReminders,
                eventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                externalCalendarIntegrationId = integrationId
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Apple -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.ExternalCalendar.Apple::class.intValue,
                priority = priority.toSerializable(),
                title = title,
                swatch = swatch?.let { it.toSerializable() },
                sync = sync,
                calendarAccessRole = calendarAccessRole.toSerializable(),
                calendarIsDeleted = calendarIsDeleted,
                defaultBlock = defaultBlock,
                entityType = calendarEntityType.toSerializable(),
                importEventsAsReminders = importEventsAsReminders,
                eventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                appleCalendarSource = source.toSerializable(),
                appleCalendarType = type.toSerializable(),
                appleCalendarOnDeviceIds = onDeviceIds
        )
        is ScheduledItemInfo.Planner.ExternalCalendar.Outlook -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.ExternalCalendar.Outlook::class.intValue,
                priority = priority.toSerializable(),
                title = title,
                swatch = swatch?.let { it.toSerializable() },
                sync = sync,
                calendarId = calendarId,
                calendarAccessRole = calendarAccessRole.toSerializable(),
                calendarIsDeleted = calendarIsDeleted,
                defaultBlock = defaultBlock,
                importEventsAsReminders = importEventsAsReminders,
                eventsAsNonCompletableReminders = eventsAsNonCompletableReminders,
                outlookChangeKey = changeKey,
                outlookCanEdit = canEdit,
                outlookIsDefaultCalendar = isDefaultCalendar,
                externalCalendarIntegrationId = integrationId
        )
        is ScheduledItemInfo.Planner.PinnedItem -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Planner.PinnedItem::class.intValue,
                span = span.toSerializable(),
                entity = content.toSerializable(),
                order = order,
                timeOfDay = timeOfDay.toSerializable()
        )
        is ScheduledItemInfo.Tracker -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.Tracker::class.intValue,
                time = time.toSerializable(),
                tracker = tracker
        )
        is ScheduledItemInfo.DayTheme -> ScheduledItemInfoSerializable(
                type = ScheduledItemInfo.DayTheme::class.intValue,
                theme = theme
        )
    }
}

/**
 * Uses the instance's runtime class, so a value held as a plain ScheduledItemInfo still resolves
 * to its concrete variant's code.
 */
val ScheduledItemInfo.intValue: Int
    get() = this::class.intValue

// Type code written as the first field of the serialized form
val <T : ScheduledItemInfo> KClass<T>.intValue: Int
    get() = when (this) {
        // Classes are matched by exact KClass equality, so a subclass of a listed variant matches
        // no entry and throws instead of inheriting its parent's code.
        ScheduledItemInfo.Planner.Reminder.HabitRecord::class -> 1
        // Reminder.Regular is 2, the code used in the worked example in toScheduledItemInfo.
        ScheduledItemInfo.Planner.Reminder.Regular::class -> 2
        ScheduledItemInfo.Planner.CalendarSession::class -> 3
        // The codes are not grouped by kind: the three ExternalCalendar variants are 4, 7 and 9. A
        // new variant needs an unused number here and a matching branch in both conversion
        // functions.
        ScheduledItemInfo.Planner.ExternalCalendar.Google::class -> 4
        ScheduledItemInfo.Planner.PinnedItem::class -> 5
        ScheduledItemInfo.DayTheme::class -> 6
        ScheduledItemInfo.Planner.ExternalCalendar.Apple::class -> 7
        ScheduledItemInfo.Tracker::class -> 8
        // Outlook holds 9, the highest code, so any type above 9 reaches the else branch in
        // toScheduledItemInfo. Reassigning an existing number would make stored records decode as
        // the wrong variant.
        ScheduledItemInfo.Planner.ExternalCalendar.Outlook::class -> 9
        else -> throw  IllegalArgumentException("Unknown ScheduledItemInfo class: $this")
    }
