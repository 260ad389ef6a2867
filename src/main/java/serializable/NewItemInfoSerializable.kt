/*
 * Mirrors NewItemInfo as a kotlinx.serialization class so new-item data can be turned into JSON
 * text and rebuilt from it. Conversion runs both ways: the extension function builds this class
 * from a NewItemInfo, and toNewItemInfo turns it back. Each nested value is converted through its
 * own Serializable counterpart's toX or toSerializable method. The two directions share no state,
 * and they can be called in any order.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.SimpleAnySerializer
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.NewItemInfo

/**
 * Every property has a default, so JSON that leaves a key out still decodes: lists become empty,
 * flags become false, text becomes empty and other objects become null. The otherParams values go
 * through SimpleAnySerializer because their element type is Any?.
 */
@Serializable
data class NewItemInfoSerializable(
        val typeIntValue: Int? = null,
        val forItem: ItemSerializable? = null,
        val parentEntity: ItemSerializable? = null,
        val organizers: List<ItemSerializable> = emptyList(),
        val addOrganizerNested: Boolean = false,
        val files: List<DeviceFileInfoSerializable> = emptyList(),
        val medias: List<String> = emptyList(),
        val jiFiles: List<String> = emptyList(),
        val text: String = "",
        val textRich: RichContentSerializable? = null,
        val title: String = "",
        val startByTakingPhoto: Boolean = false,
        val dateCreated: DateTimeSerializable? = null,
        val dateStart: SchedulingDateSerializable? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val timeOfDay: TimeOfDaySerializable? = null,
        val reminders: List<TaskReminderSerializable> = emptyList(),
        val repeat: RepeatScheduleSerializable? = null,
        val priority: PrioritySerializable? = null,
        val mood: MoodSerializable? = null,
        val feels: List<String> = emptyList(),
        val template: String? = null,
        val otherParams: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = emptyMap(),
        val json: String? = null,
        val order: Double? = null,
        val backlog: Boolean = false,
        val color: ColorSerializable? = null,
        val taskStage: TaskStageSerializable? = null,
        val favorite: Boolean = false,
        val completableItems: List<CompletableItemSerializable> = emptyList(),
        val trackingFields: List<TrackingFieldSerializable> = emptyList(),
        val parentNode: String? = null,
        val subtypeIntValue: Int? = null,
        val subtasks: List<ScheduledItemSubtaskSerializable>? = null,
        val folder: FolderPathSerializable? = null,
        val actions: List<CompletionActionSerializable>? = null,
        val schedulingSpan: SchedulingSpanSerializable? = null,
        val unit: String? = null,
        val slotCount: Int? = null
) {
        // Encodes this object with its generated serializer() through the shared JSON component,
        // so nested objects are written through their own serializers.
        fun stringify(): String {
                return JSON.stringify(serializer(), this)
        }

        // Builds the domain object by named arguments, so the order here need not match either
        // constructor. Each nullable nested value is converted only when present and otherwise
        // stays null. Each list is mapped element by element.
        fun toNewItemInfo(): NewItemInfo {
                // Two mappings change shape on the way in. In otherParams, entries with a null
                // value are dropped, so {"a": 1, "b": null} becomes {"a": 1}. A null subtasks or
                // actions list becomes an empty list, so after a round trip the serialized
                // subtasks hold an empty list rather than null.
                return NewItemInfo(
                        typeIntValue = typeIntValue,
                        subtypeIntValue = subtypeIntValue,
                        parentEntity = parentEntity?.toItem(),
                        forItem = forItem?.toItem(),
                        organizers = organizers.map { it.toItem() },
                        addOrganizerNested = addOrganizerNested,
                        files = files.map { it.toDeviceFileInfo() },
                        medias = medias,
                        jiFiles = jiFiles,
                        text = text,
                        textRich = textRich?.toRichContent(),
                        startByTakingPhoto = startByTakingPhoto,
                        title = title,
                        dateCreated = dateCreated?.toDateTime(),
                        dateStart = dateStart?.toSchedulingDate(),
                        dueDate = dueDate?.toDateTimeDate(),
                        repeat = repeat?.toRepeatSchedule(),
                        timeOfDay = timeOfDay?.toTimeOfDay(),
                        reminders = reminders.map { it.toTaskReminder() },
                        priority = priority?.toPriority(),
                        mood = mood?.toMood(),
                        feels = feels,
                        template = template,
                        otherParams = otherParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
                        json = json,
                        order = order,
                        backlog = backlog,
                        color = color?.toColor(),
                        taskStage = taskStage?.toTaskStage(),
                        favorite = favorite,
                        completableItems = completableItems.map { it.toCompletableItem() },
                        trackingFields = trackingFields.map { it.toTrackingField() },
                        parentNode = parentNode,
                        subtasks = subtasks?.map { it.toScheduledItemSubtask() } ?: emptyList(),
                        folder = folder?.toFolderPath(),
                        actions = actions?.map { it.toCompletionAction() } ?: emptyList(),
                        schedulingSpan = schedulingSpan?.toSchedulingSpan(),
                        unit = unit,
                        slotCount = slotCount
                )
        }
}

/**
 * The arguments are positional and must follow the constructor's order exactly, including
 * parentNode and subtypeIntValue near the end. Several neighbours share a type, such as the
 * Boolean flags backlog and favorite or the String lists medias, jiFiles and feels. Reordering the
 * constructor would swap those values silently, with no compile error. The subtasks list is always
 * mapped here, so the result never holds null for it.
 */
fun NewItemInfo.toSerializable(): NewItemInfoSerializable = NewItemInfoSerializable(
    typeIntValue,
    forItem?.toSerializable(),
    parentEntity?.toSerializable(),
    organizers.map { it.toSerializable() },
    addOrganizerNested,
    files.map { it.toSerializable() },
    medias,
    jiFiles,
    text,
    textRich?.toSerializable(),
    title,
    startByTakingPhoto,
    dateCreated?.toSerializable(),
    dateStart?.toSerializable(),
    dueDate?.toSerializable(),
    timeOfDay?.toSerializable(),
    reminders.map { it.toSerializable() },
    repeat?.toSerializable(),
    priority?.toSerializable(),
    mood?.toSerializable(),
    feels,
    template,
    otherParams,
    json,
    order,
    backlog,
    color?.toSerializable(),
    taskStage?.toSerializable(),
    favorite,
    completableItems.map { it.toSerializable() },
    trackingFields.map { it.toSerializable() },
    parentNode,
    subtypeIntValue,
    subtasks.map { it.toSerializable() },
    folder?.toSerializable(),
    actions?.map { it.toSerializable() },
    schedulingSpan?.toSerializable(),
    unit,
    slotCount
)
