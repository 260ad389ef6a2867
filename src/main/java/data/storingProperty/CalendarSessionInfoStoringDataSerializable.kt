/*
 * Keeps calendar session settings as a versioned JSON record and converts them to and from the
 * domain model in both directions. Reading starts at toCalendarSessionInfo. It branches on schema:
 * schemas 1 and 2 pass through toSchema2 and then toSchema3, while schemas 3 and 4 are built
 * directly. Writing a CalendarSessionInfo always stamps CURRENT_SCHEMA and fills subtasks, title
 * and note. Writing the schema-2 model stamps schema 2 and fills completableItems, customTitle,
 * textNote and medias instead. The type code selects the variant, and each non-null assertion
 * makes a record that lacks a field its schema and type need fail with a NullPointerException.
 */
package data.storingProperty

import data.getJIFiles
import entity.support.Priority
import entity.support.ScheduledItemSubtaskInfo
import entity.support.dateScheduler.CalendarSessionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.distinctById
import serializable.CompletableItemInfoSerializable
import serializable.CompletionActionSerializable
import serializable.ItemSerializable
import serializable.PrioritySerializable
import serializable.RelativeSchedulingDateSerializable
import serializable.ScheduledItemSubtaskInfoSerializable
import serializable.SchedulingSpanSerializable
import serializable.SwatchSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDaySerializable
import value.SchedulingSpan
import entity.support.toItem
import entity.support.toRichContent
import org.welvitra.diary.appcore.entity.support.JIFileModel
import serializable.toSerializable

/**
 * Which fields a record uses depends on its schema and type. Schema 1 takes its priority from
 * lowPriority, and schemas 2 to 4 take it from priority. Schemas 1 to 3 keep their items in
 * completableItems. Schemas 1 and 2 keep text in customTitle, textNote and medias, and schemas 3
 * and 4 use title and note. Only type 3 uses comment, and only type 1 uses relativeSchedulingDate;
 * id is needed for types 1 and 3.
 */
@Serializable
data class CalendarSessionInfoStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val completableItems: List<CompletableItemInfoSerializable> = emptyList(),
    val subtasks: List<ScheduledItemSubtaskInfoSerializable>? = null, /// schema 4
    val timeOfDay: TimeOfDaySerializable,
    val textNote: FormattedTextStoringDataSerializable? = null,
    val medias: List<ItemSerializable> = emptyList(),
    val reminderTimes: List<TaskReminderSerializable> = emptyList(),
    val customOrganizers: List<ItemSerializable>? = emptyList(),
    val customTitle: String? = null,
    val id: String? = null,
    val order: Double? = null,
    val relativeSchedulingDate: RelativeSchedulingDateSerializable? = null,
    val customSwatch: SwatchSerializable? = null,
    val lowPriority: Boolean = false,
    val priority: PrioritySerializable? = null,
    val addToTimeline: Boolean? = null,
    val title: String? = null,
    val note: RichContentStoringDataSerializable? = null,
    val comment: RichContentStoringDataSerializable? = null,
    val actions: List<CompletionActionSerializable>? = null,
    val span: SchedulingSpanSerializable? = null
) {

    /**
     * For schema 1, lowPriority = true gives LOW and false gives MEDIUM. Schemas 2 to 4 need a
     * non-null priority or they throw a NullPointerException. Any other schema throws
     * IllegalArgumentException, so this must grow along with CURRENT_SCHEMA.
     */
    val validPriority: Priority
    get() = when (schema) {
        1 -> if (lowPriority) Priority.LOW else Priority.MEDIUM
        2, 3, 4 -> priority!!.toPriority()
        else -> throw IllegalArgumentException()
    }

    /**
     * Uses the generated serializer with the shared JSON instance, so the output has the same
     * shape the reader expects.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Entry point for decoding a stored record. A schema outside 1 to 4 throws
     * IllegalArgumentException, so a record written by a newer schema cannot be read here.
     */
    fun toCalendarSessionInfo(): CalendarSessionInfo =
        when (schema) {
            // schemas 1 and 2 are converted through the schema 2 model
            1, 2 -> toSchema2().toSchema3()
            // Builds the subtask list first, then passes it as the receiver of run, where it
            // becomes the `this` argument of each constructor. Schema 3 wraps each completable
            // item in ScheduledItemSubtaskInfo.CompletableItem. Schema 4 needs subtasks to be
            // non-null. Both lists go through distinctById before use.
            3, 4 -> {
                when (schema) {
                    3 -> completableItems.map { it.toCompletableItemInfo() }
                        .map { ScheduledItemSubtaskInfo.CompletableItem(it) }
                    else -> subtasks!!.map { it.toScheduledItemSubtaskInfo() }
                }.distinctById().run {
                    // Only codes 0, 1 and 3 are handled. Code 2 or any other code reaches the else
                    // branch and throws.
                    when (type) {
                        // Base tolerates a missing order, which becomes 0.0. It also tolerates a
                        // missing span, which becomes SchedulingSpan.oneDay(). A null title or
                        // note throws, and id and relativeSchedulingDate are ignored.
                        0 -> CalendarSessionInfo.Repeat.Base(
                            title!!,
                            order ?: 0.0,
                            this,
                            timeOfDay.toTimeOfDay(),
                            note!!.toRichContent(),
                            reminderTimes.map { it.toTaskReminder() },
                            customOrganizers?.map { it.toItem() } ?: listOf(),
                            customSwatch?.toSwatch(),
                            validPriority,
                            addToTimeline ?: false,
                            span?.toSchedulingSpan() ?: SchedulingSpan.oneDay()

                        )
                        // Unlike Base, Derived needs id, order and relativeSchedulingDate to be
                        // non-null. A stored order of null throws here rather than falling back to
                        // 0.0.
                        1 -> CalendarSessionInfo.Repeat.Derived(
                            id!!,
                            title!!,
                            order!!,
                            this,
                            timeOfDay.toTimeOfDay(),
                            note!!.toRichContent(),
                            reminderTimes.map { it.toTaskReminder() },
                            customOrganizers?.map { it.toItem() } ?: listOf(),
                            customSwatch?.toSwatch(),
                            relativeSchedulingDate!!.toRelativeSchedulingDate(),
                            validPriority,
                            addToTimeline ?: false,
                            span?.toSchedulingSpan() ?: SchedulingSpan.oneDay()
                        )
                        // Draft takes no order or relativeSchedulingDate. It needs id, title, note
                        // and comment, and comment is passed last.
                        3 -> CalendarSessionInfo.Draft(
                            id!!,
                            title!!,
                            this,
                            timeOfDay.toTimeOfDay(),
                            note!!.toRichContent(),
                            reminderTimes.map { it.toTaskReminder() },
                            customOrganizers?.map { it.toItem() } ?: listOf(),
                            customSwatch?.toSwatch(),
                            validPriority,
                            addToTimeline ?: false,
                            span?.toSchedulingSpan() ?: SchedulingSpan.oneDay(),
                            comment!!.toRichContent()
                        )
                        else -> throw IllegalArgumentException("TaskSessionInfoSerializable toTaskSessionInfo with type $type")
                    }
                }
            }
            else -> throw IllegalArgumentException("TaskSessionInfoSerializable toTaskSessionInfo with schema $schema")
        }

    /**
     * Decodes only schemas 1 and 2, and only types 0 and 1, into the older model; every other
     * combination throws. A blank customTitle becomes null, so "  " is treated the same as an
     * absent title. textNote must be present, and medias are turned into files through getJIFiles.
     */
    fun toSchema2(): CalendarSessionInfoSchema2 = when (schema) {
        1, 2 -> {
            when (type) {
                0 -> CalendarSessionInfoSchema2.Base(
                    customTitle?.takeIf { it.isNotBlank() },
                    completableItems.map { it.toCompletableItemInfo() },
                    timeOfDay.toTimeOfDay(),
                    textNote!!.toFormattedText(),
                    medias.getJIFiles(),
                    reminderTimes.map { it.toTaskReminder() },
                    customOrganizers?.map { it.toItem() } ?: listOf(),
                    customSwatch?.toSwatch(),
                    validPriority,
                    addToTimeline ?: false)
                1 -> CalendarSessionInfoSchema2.Derived(
                    id!!,
                    customTitle?.takeIf { it.isNotBlank() },
                    order!!,
                    completableItems.map { it.toCompletableItemInfo() },
                    timeOfDay.toTimeOfDay(),
                    textNote!!.toFormattedText(),
                    medias.getJIFiles(),
                    reminderTimes.map { it.toTaskReminder() },
                    customOrganizers?.map { it.toItem() } ?: listOf(),
                    customSwatch?.toSwatch(),
                    relativeSchedulingDate!!.toRelativeSchedulingDate(),
                    validPriority,
                    addToTimeline ?: false)
                else -> throw IllegalArgumentException("TaskSessionInfoSerializable toTaskSessionInfo with type $type")
            }
        }
        else -> throw IllegalArgumentException("TaskSessionInfoSerializable toTaskSessionInfo with schema $schema")
    }
}

// Stored type codes: 0 = base, 1 = derived, 3 = draft
fun CalendarSessionInfo.toStoringDataSerializable() = when(this) {
    is CalendarSessionInfo.Draft -> {
        // Type 3 is the only variant that writes comment. It leaves order unset, which matches the
        // Draft reader ignoring order.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = 3,
            id = id,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            comment = comment.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            customOrganizers = organizers.map { it.toSerializable() },
            customSwatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            span = span.toSerializable()
        )
    }
    is CalendarSessionInfo.Repeat.Derived -> {
        // Writes id, order and relativeSchedulingDate, because the type-1 reader asserts that all
        // three are non-null.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = 1,
            id = id,
            order = order,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            customOrganizers = organizers.map { it.toSerializable() },
            customSwatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            relativeSchedulingDate = relativeSchedulingDate.toSerializable(),
            span = span.toSerializable()
        )
    }
    is CalendarSessionInfo.Repeat.Base -> {
        // Base writes no id. completableItems stays empty and textNote stays null, because a
        // schema-4 reader takes its items from subtasks and its text from note.
        CalendarSessionInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = 0,
            subtasks = subtasks.map { it.toSerializable() },
            timeOfDay = timeOfDay.toSerializable(),
            note = note.toStoringDataSerializable(),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            customOrganizers = organizers.map { it.toSerializable() },
            customSwatch = swatch?.toSerializable(),
            priority = priority.toSerializable(),
            addToTimeline = addToTimeline,
            title = title,
            order = order,
            span = span.toSerializable()
        )
    }
}

/**
 * Writes the schema-2 layout so that toSchema2 can read it back. priority is always set, which
 * satisfies the non-null assertion in validPriority for schema 2. Each media file becomes an item
 * through toItem(JIFileModel), and toSchema2 turns these back into files with getJIFiles.
 */
fun CalendarSessionInfoSchema2.toStoringDataSerializable() = when(this) {
    is CalendarSessionInfoSchema2.Base -> CalendarSessionInfoStoringDataSerializable(
        schema = 2,
        type = 0,
        completableItems = subtasks.map { it.toSerializable() },
        customTitle = customTitle,
        timeOfDay = timeOfDay.toSerializable(),
        medias = medias.map { it.toItem(JIFileModel).toSerializable() },
        textNote = textNote.toStoringDataSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        customOrganizers = organizers.map { it.toSerializable() },
        customSwatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline
    )

    is CalendarSessionInfoSchema2.Derived -> CalendarSessionInfoStoringDataSerializable(
        schema = 2,
        type = 1,
        id = id,
        completableItems = subtasks.map { it.toSerializable() },
        customTitle = customTitle,
        timeOfDay = timeOfDay.toSerializable(),
        medias = medias.map { it.toItem(JIFileModel).toSerializable() },
        textNote = textNote.toStoringDataSerializable(),
        reminderTimes = reminderTimes.map { it.toSerializable() },
        customOrganizers = organizers.map { it.toSerializable() },
        customSwatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        order = order,
        relativeSchedulingDate = relativeSchedulingDate.toSerializable()
    )
}

/**
 * Lifts the schema-2 model into the current model and fills values that schema 2 does not hold. A
 * null customTitle becomes "Untitled", Base order becomes 0.0, and span is always one day.
 * Completable items are wrapped as CompletableItem subtasks and passed through distinctById. The
 * text note and media files are merged into a single rich-content note.
 */
fun CalendarSessionInfoSchema2.toSchema3(): CalendarSessionInfo = when(this) {
    is CalendarSessionInfoSchema2.Base -> {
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
 * Every write from the current model uses this value, and toCalendarSessionInfo and validPriority
 * read schemas 3 and 4 directly. If this value is raised, both of them need a branch for the new
 * number, or freshly written records will throw when read.
 */
private const val CURRENT_SCHEMA = 4
