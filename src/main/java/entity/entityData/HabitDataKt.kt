package entity.entityData

import entity.Habit

/**
 * Every field of the habit is carried over; dateCreated comes from its metadata.
 */
fun Habit.toData(): HabitData = HabitData(
    dateCreated = metaData.dateCreated,
    title = title,
    organizers = organizers,
    order = order,
    dayCompletionsGoal = dayCompletionsGoal,
    defaultTimeOfDay = defaultTimeOfDay,
    endCondition = endCondition,
    futureGoalOverrides = futureGoalOverrides,
    linkedCollections = linkedCollections,
    kpis = kpis,
    startingDate = startingDate,
    archived = archived,
    state = state,
    dateEnded = dateEnded,
    swatches = swatch,
    pauseRange = pauseRange,
    attachments = attachments,
    description = description,
    autoAddExclusions = autoAddExclusions,
    viewConfigs = viewConfigs,
    subtaskDisplayMode = subtaskDisplayMode
)
