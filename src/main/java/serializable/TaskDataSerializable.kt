/*
 * Holds a task's data in a form kotlinx.serialization can encode, with every nested value in a
 * serializable wrapper type. Defaults let missing keys decode to empty lists, null, an order of
 * 0.0 or an empty comment. stringify writes the object as text through the shared JSON component,
 * and toTaskData turns each wrapper back into its domain type to build a TaskData.
 */
package serializable

import entity.entityData.TaskData
import entity.support.RichContent
import entity.support.dateScheduler.CalendarSessionInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskDataSerializable(
    val dateCreated: DateTimeSerializable,
    val swatches: SwatchSerializable? = null,
    val organizers: List<ItemSerializable> = listOf(),
    val title: String,
    val stage: TaskStageSerializable,
    val comment: RichContentSerializable = RichContent.empty().toSerializable(),
    val order: Double = 0.0,
    val draftSessions: List<CalendarSessionInfoSerializable> = listOf(),
    val defaultTimeOfDay: TimeOfDaySerializable? = null,
    val kpis: List<CompletableItemKPIInfoSerializable> = listOf(),
    val attachments: List<AttachmentSerializable> = listOf(),
    val autoAddExclusions: List<ItemSerializable> = listOf(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null,
    val repeat: RepeatScheduleSerializable? = null,
    val schedulingSpan: SchedulingSpanSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Nullable fields convert through ?., so null stays null; lists convert element by element.
     * Each draft session must decode to CalendarSessionInfo.Draft, or the cast throws
     * ClassCastException.
     */
    fun toTaskData(): TaskData = TaskData(
        dateCreated = dateCreated.toDateTime(),
        swatches = swatches?.toSwatch(),
        order = order,
        organizers = organizers.map { it.toItem() },
        title = title,
        stage = stage.toTaskStage(),
        comment = comment.toRichContent(),
        draftSessions = draftSessions.map { it.toCalendarSessionInfo() as CalendarSessionInfo.Draft },
        defaultTimeOfDay = defaultTimeOfDay?.toTimeOfDay(),
        kpis = kpis.map { it.toCompletableItemKPIInfo() },
        attachments = attachments.map { it.toAttachment() },
        autoAddExclusions = autoAddExclusions.map { it.toItem() },
        viewConfigs = viewConfigs?.toOrganizerViewConfigs(),
        schedulingSpan = schedulingSpan?.toSchedulingSpan(),
        repeat = repeat?.toRepeatSchedule()
    )
}
