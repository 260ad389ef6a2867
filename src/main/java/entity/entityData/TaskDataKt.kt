/*
 * Converts a Task entity into a TaskData record, copying the fields all tasks share and filling
 * schedulingSpan and repeat only when the task is a Task.Repeatable.
 */
package entity.entityData

import entity.Task

fun Task.toData(): TaskData {
    // Gates the two casts below: for any other kind of Task, schedulingSpan and repeat are stored
    // as null.
    val repeatable = this is Task.Repeatable
    return TaskData(
            dateCreated = metaData.dateCreated,
            title = title,
            swatches = swatch,
            order = order,
            stage = stage,
            organizers = organizers,
            comment = comment,
            draftSessions = draftSessions,
            defaultTimeOfDay = defaultTimeOfDay,
            kpis = kpis,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            schedulingSpan = if (repeatable) (this as Task.Repeatable).schedulingSpan else null,
            repeat = if (repeatable) (this as Task.Repeatable).repeat else null
    )
}
