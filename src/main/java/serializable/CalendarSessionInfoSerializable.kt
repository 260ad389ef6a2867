/*
 * Maps the three calendar session info variants to one flat serializable record and back, using an
 * integer type code: 0 for the base repeat, 1 for the derived repeat and 2 for a draft. Fields
 * that only some variants carry are nullable with defaults, so one record shape fits all three.
 * The extension function writes the record, toCalendarSessionInfo reads it back by switching on
 * the code, and stringify renders it as JSON text.
 */
package serializable

import entity.support.dateScheduler.CalendarSessionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.distinctById

/**
 * Only the derived repeat writes relativeSchedulingDate, only the draft writes comment, and only
 * the two repeats write order. The base repeat leaves id null. Fields a variant lacks keep their
 * defaults, and a null swatch stays null as customSwatch.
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
        customSwatch = swatch?.toSerializable(),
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
        customSwatch = swatch?.toSerializable(),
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
        customSwatch = swatch?.toSerializable(),
        priority = priority.toSerializable(),
        addToTimeline = addToTimeline,
        span = span.toSerializable()
    ) }
}

/**
 * The defaults let JSON that omits these keys still decode. Missing lists come back empty and
 * missing nullable fields come back null.
 */
@Serializable
data class CalendarSessionInfoSerializable(
        val type: Int,
        val subtasks: List<ScheduledItemSubtaskInfoSerializable> = emptyList(),
        val timeOfDay: TimeOfDaySerializable,
        val note: RichContentSerializable,
        val comment: RichContentSerializable? = null,
        val reminderTimes: List<TaskReminderSerializable> = emptyList(),
        val organizers: List<ItemSerializable> = emptyList(),
        val title: String,
        val id: String? = null,
        val order: Double? = null,
        val relativeSchedulingDate: RelativeSchedulingDateSerializable? = null,
        val customSwatch: SwatchSerializable? = null,
        val priority: PrioritySerializable,
        val addToTimeline: Boolean? = null,
        val span: SchedulingSpanSerializable) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Each branch rebuilds nested values through their own converters and passes subtasks through
     * distinctById, so subtasks sharing an id are not duplicated. A missing addToTimeline reads as
     * false.
     */
    fun toCalendarSessionInfo(): CalendarSessionInfo {
        return when (type) {
            0 -> {
                // Type 0 requires order; a null order throws at the !! operator.
                CalendarSessionInfo.Repeat.Base(title = title,
                        priority = priority.toPriority(),
                        order = order!!,
                        span = span.toSchedulingSpan(),
                        timeOfDay = timeOfDay.toTimeOfDay(),
                        subtasks = subtasks.map { it.toScheduledItemSubtaskInfo() }.distinctById(),
                        note = note.toRichContent(),
                        reminderTimes = reminderTimes.map { it.toTaskReminder() },
                        organizers = organizers.map { it.toItem() },
                        swatch = customSwatch?.toSwatch(),
                        addToTimeline = addToTimeline ?: false)
            }
            // Type 1 requires id, order and relativeSchedulingDate to all be non-null, which
            // matches what the extension function writes for the derived repeat.
            1 -> {
                CalendarSessionInfo.Repeat.Derived(id = id!!,
                        title = title,
                        priority = priority.toPriority(),
                        order = order!!,
                        span = span.toSchedulingSpan(),
                        timeOfDay = timeOfDay.toTimeOfDay(),
                        subtasks = subtasks.map { it.toScheduledItemSubtaskInfo() }.distinctById(),
                        note = note.toRichContent(),
                        reminderTimes = reminderTimes.map { it.toTaskReminder() },
                        organizers = organizers.map { it.toItem() },
                        swatch = customSwatch?.toSwatch(),
                        relativeSchedulingDate = relativeSchedulingDate!!.toRelativeSchedulingDate(),
                        addToTimeline = addToTimeline ?: false)
            }
            2 -> {
                // Type 2 requires id and comment. Any order or relativeSchedulingDate in the
                // record is ignored.
                CalendarSessionInfo.Draft(id = id!!,
                        title = title,
                        priority = priority.toPriority(),
                        span = span.toSchedulingSpan(),
                        timeOfDay = timeOfDay.toTimeOfDay(),
                        subtasks = subtasks.map { it.toScheduledItemSubtaskInfo() }.distinctById(),
                        note = note.toRichContent(),
                        reminderTimes = reminderTimes.map { it.toTaskReminder() },
                        organizers = organizers.map { it.toItem() },
                        swatch = customSwatch?.toSwatch(),
                        addToTimeline = addToTimeline ?: false,
                        comment = comment!!.toRichContent())
            }
            else -> {
                // Any other type code is rejected rather than mapped to a default variant.
                throw IllegalArgumentException("TaskSessionInfoSerializable toTaskSessionInfo with type $type")
            }
        }
    }
}
