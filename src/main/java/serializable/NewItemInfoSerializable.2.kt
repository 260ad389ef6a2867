package serializable

import org.welvitra.diary.core.data.NewItemInfo

/**
 * Arguments are positional, so their order must match the NewItemInfoSerializable constructor
 * exactly. Null optional fields stay null, lists map element by element, and a null actions list
 * stays null rather than becoming empty.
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
