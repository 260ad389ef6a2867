/*
 * Converts TaskData into TaskDataSerializable field by field, converting nested values and lists
 * element by element and copying title and order unchanged.
 */
package serializable

import entity.entityData.TaskData

/**
 * Nullable fields stay null, but a null attachments list becomes an empty list, so the serialized
 * data cannot tell the two apart.
 */
fun TaskData.toSerializable() = TaskDataSerializable(
        dateCreated = dateCreated.toSerializable(),
        swatches = swatches?.toSerializable(),
        organizers = organizers.map { it.toSerializable() },
        title = title,
        stage = stage.toSerializable(),
        comment = comment.toSerializable(),
        order = order,
        draftSessions = draftSessions.map { it.toSerializable() },
        defaultTimeOfDay = defaultTimeOfDay?.toSerializable(),
        kpis = kpis.map { it.toSerializable() },
        attachments = (attachments ?: emptyList()).map { it.toSerializable() },
        autoAddExclusions = autoAddExclusions.map { it.toSerializable() },
        viewConfigs = viewConfigs?.toSerializable(),
        repeat = repeat?.toSerializable(),
        schedulingSpan = schedulingSpan?.toSerializable()
)
