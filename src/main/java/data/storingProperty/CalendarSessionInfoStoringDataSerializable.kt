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

/**
 * One flat model holds the fields of every schema. The defaults let JSON written under an older
 * schema still decode, and schema selects which fields are read.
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
     * Schema 1 stored only a flag, so true gives LOW and false gives MEDIUM. Any schema above 4
     * throws.
     */
    val validPriority: Priority
    get() = when (schema) {
        1 -> if (lowPriority) Priority.LOW else Priority.MEDIUM
        // Schemas 2 to 4 require a non-null priority and ignore lowPriority; a missing priority
        // throws NullPointerException here.
        2, 3, 4 -> priority!!.toPriority()
        else -> throw IllegalArgumentException()
    }

    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCalendarSessionInfo(): CalendarSessionInfo =
        when (schema) {
            // schemas 1 and 2 are converted through the schema 2 model
            1, 2 -> toSchema3(toSchema2())
            // In schemas 3 and 4, a missing span defaults to one day and a missing addToTimeline
            // defaults to false.
            3, 4 -> {
                // Schema 3 wraps completableItems as CompletableItem subtasks, while schema 4
                // reads only subtasks and throws if it is null. Either way, distinctById drops
                // entries that repeat an id.
                when (schema) {
                    3 -> completableItems.map { it.toCompletableItemInfo() }
                        .map { ScheduledItemSubtaskInfo.CompletableItem(it) }
                    else -> subtasks!!.map { it.toScheduledItemSubtaskInfo() }
                }.distinctById().run {
                    when (type) {
                        // Base falls back to order 0.0, but Derived requires a stored order. Title
                        // and note must be present; the older customTitle and textNote fields are
                        // not read for schemas 3 and 4.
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
                        // Derived also requires id and relativeSchedulingDate. A missing one
                        // throws NullPointerException rather than IllegalArgumentException.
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
                        // Type 3 is a Draft and needs id, title, note and comment. No other type
                        // apart from 0 and 1 is accepted.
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
     * This works only for schemas 1 and 2 and reads their fields: customTitle, textNote and
     * medias. A blank customTitle becomes null, and type 1 needs id, order and
     * relativeSchedulingDate.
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
