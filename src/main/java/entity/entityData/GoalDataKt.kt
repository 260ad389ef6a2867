/*
 * Turns a Goal into editable GoalData, filling the fields of each goal kind only when the goal is
 * of that kind.
 */
package entity.entityData

import entity.Goal
import entity.type

/**
 * The goal's swatch goes into the swatches field, and the creation date comes from metaData.
 */
fun Goal.toData(): GoalData = GoalData(
        dateCreated = metaData.dateCreated,
    type = type,
    title = title,
    organizers = organizers,
    swatches = swatch,
    order = order,
    state = state,
    dateStarted = (this as? Goal.Single)?.dateStarted,
    dueDate = (this as? Goal.Single)?.dueDate,
    primaryKPIs = primaryKPIs,
    otherKPIs = otherKPIs,
    autoAddExclusions = autoAddExclusions,
    comment = comment,
    repeat = (this as? Goal.Repeatable)?.repeat,
    defaultTimeOfDay = defaultTimeOfDay,
    attachments = attachments,
    viewConfigs = viewConfigs

)
